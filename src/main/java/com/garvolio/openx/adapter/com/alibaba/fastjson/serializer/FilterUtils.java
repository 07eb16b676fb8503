/*
 * Runs the serializer's filter chains over one property while it is being written. Value and name
 * filters rewrite the value or key in list order, each filter receiving the previous one's output.
 * Pre-filters and property filters decide whether the property is written and stop at the first
 * rejection. Each chain comes from the serializer's Direct getter, and a null list means no
 * filters: the input passes through unchanged and both checks return true.
 */
package com.garvolio.openx.adapter.com.alibaba.fastjson.serializer;

import java.util.List;

public class FilterUtils {

    /**
     * Each line holds one public method's name, its parameter types and its parameter names,
     * separated by spaces.
     */
    public static final String __PARANAMER_DATA = "apply com.garvolio.openx.adapter.com.alibaba.fastjson.serializer.JSONSerializer,java.lang.Object,java.lang.String,java.lang.Object serializer,object,key,propertyValue \napplyName com.garvolio.openx.adapter.com.alibaba.fastjson.serializer.JSONSerializer,java.lang.Object,java.lang.String serializer,object,key \nprocessKey com.garvolio.openx.adapter.com.alibaba.fastjson.serializer.JSONSerializer,java.lang.Object,java.lang.String,java.lang.Object serializer,object,key,propertyValue \nprocessValue com.garvolio.openx.adapter.com.alibaba.fastjson.serializer.JSONSerializer,java.lang.Object,java.lang.String,java.lang.Object serializer,object,key,propertyValue \n";

    public static Object processValue(JSONSerializer serializer, Object object, String key, Object propertyValue) {
        List<ValueFilter> valueFilters = serializer.getValueFiltersDirect();

        if (valueFilters != null) {
            for (ValueFilter valueFilter : valueFilters) {
                // Filters are chained, so with filters A then B, B sees the value A returned, not
                // the original.
                propertyValue = valueFilter.process(object, key, propertyValue);
            }
        }
        return propertyValue;
    }

    public static String processKey(JSONSerializer serializer, Object object, String key, Object propertyValue) {
        List<NameFilter> nameFilters = serializer.getNameFiltersDirect();

        if (nameFilters != null) {
            for (NameFilter nameFilter : nameFilters) {
                // The key each filter gets is the one renamed by the filter before it, while
                // propertyValue stays the same for all.
                key = nameFilter.process(object, key, propertyValue);
            }
        }
        return key;
    }

    public static boolean applyName(JSONSerializer serializer, Object object, String key) {
        List<PropertyPreFilter> filters = serializer.getPropertyPreFiltersDirect();

        if (filters != null) {
            for (PropertyPreFilter filter : filters) {
                // Later pre-filters are not called once one returns false; the decision uses only
                // the key, before any value is read.
                if (!filter.apply(serializer, object, key)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean apply(JSONSerializer serializer, Object object, String key, Object propertyValue) {
        List<PropertyFilter> propertyFilters = serializer.getPropertyFiltersDirect();

        if (propertyFilters != null) {
            for (PropertyFilter propertyFilter : propertyFilters) {
                // Unlike applyName, this check also sees the property value, and it likewise stops
                // at the first filter that returns false.
                if (!propertyFilter.apply(object, key, propertyValue)) {
                    return false;
                }
            }
        }
        return true;
    }
}
