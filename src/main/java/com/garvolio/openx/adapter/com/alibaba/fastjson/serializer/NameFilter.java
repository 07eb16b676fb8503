package com.garvolio.openx.adapter.com.alibaba.fastjson.serializer;

/**
 * Renames a property before it is written.
 */
public interface NameFilter {

    /**
     * Read by Paranamer's DefaultParanamer: method name, parameter types, then parameter names.
     */
    String __PARANAMER_DATA = "process java.lang.Object,java.lang.String,java.lang.Object object,name,value \n";

    String process(Object object, String name, Object value);
}
