package com.garvolio.openx.adapter.com.alibaba.fastjson.serializer;

/**
 * Decides, once the value is known, whether a property is written.
 */
public interface PropertyFilter {

    /**
     * Read by Paranamer's DefaultParanamer: method name, parameter types, then parameter names.
     */
    String __PARANAMER_DATA = "apply java.lang.Object,java.lang.String,java.lang.Object object,name,value \n";

    boolean apply(Object object, String name, Object value);
}
