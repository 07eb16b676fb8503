package com.garvolio.openx.adapter.com.alibaba.fastjson.serializer;

/**
 * Decides by name alone, before the value is read, whether a property is written.
 */
public interface PropertyPreFilter {

    /**
     * DefaultParanamer data; the type list must match apply's signature exactly for the names to
     * be found.
     */
    String __PARANAMER_DATA = "apply com.garvolio.openx.adapter.com.alibaba.fastjson.serializer.JSONSerializer,java.lang.Object,java.lang.String serializer,object,name \n";

    boolean apply(JSONSerializer serializer, Object object, String name);
}
