package com.garvolio.openx.adapter.com.alibaba.fastjson.serializer;

import java.util.List;

/**
 * Holds the filter chains FilterUtils runs; a list stays null until a filter is registered.
 */
public class JSONSerializer {

    List<PropertyPreFilter> propertyPreFilters;
    List<PropertyFilter> propertyFilters;
    List<NameFilter> nameFilters;
    List<ValueFilter> valueFilters;

    /**
     * Each ...Direct getter returns the field itself, not a copy, and null until a filter of that
     * kind is registered, so callers check for null.
     */
    public List<PropertyPreFilter> getPropertyPreFiltersDirect() {
        return propertyPreFilters;
    }

    public List<PropertyFilter> getPropertyFiltersDirect() {
        return propertyFilters;
    }

    public List<NameFilter> getNameFiltersDirect() {
        return nameFilters;
    }

    public List<ValueFilter> getValueFiltersDirect() {
        return valueFilters;
    }
}
