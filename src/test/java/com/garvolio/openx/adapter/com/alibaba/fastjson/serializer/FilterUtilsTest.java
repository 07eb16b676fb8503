/*
 * Exercises FilterUtils' four helpers on a JSONSerializer whose filter lists the tests assign
 * directly. Value and name filters fold, each feeding its result to the next. Pre-filters and
 * property filters stop at the first refusal. Unassigned lists leave key and value unchanged and
 * accept everything.
 */
package com.garvolio.openx.adapter.com.alibaba.fastjson.serializer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The serializer's filter chains as FilterUtils runs them. */
public class FilterUtilsTest {

    private final JSONSerializer serializer = new JSONSerializer();

    @Test
    public void valueAndNameFiltersChainInOrder() {
        // Each value filter gets the previous one's result: "v" becomes "v-a", then "v-a-b".
        serializer.valueFilters = Arrays.asList(
                (object, name, value) -> value + "-a",
                (object, name, value) -> value + "-b");
        // "k" becomes "k1", then the second filter appends "2" and the value, giving "k12v".
        serializer.nameFilters = Arrays.asList(
                (object, name, value) -> name + "1",
                (object, name, value) -> name + "2" + value);
        assertEquals("v-a-b", FilterUtils.processValue(serializer, this, "k", "v"));
        // every name filter sees the original value, the key is the previous filter's
        assertEquals("k12v", FilterUtils.processKey(serializer, this, "k", "v"));
    }

    @Test
    public void firstRefusingFilterWinsAndLaterOnesAreNotConsulted() {
        // Records which filters ran, in order; add returns true, so it never changes the &&
        // result.
        List<String> asked = new ArrayList<>();
        serializer.propertyPreFilters = Arrays.asList(
                (s, object, name) -> asked.add("pre1") && name.equals("ok"),
                (s, object, name) -> asked.add("pre2"));
        serializer.propertyFilters = Arrays.asList(
                (object, name, value) -> asked.add("prop1") && value != null,
                (object, name, value) -> asked.add("prop2"));
        // pre1 refuses "no", so pre2 is never asked.
        assertFalse(FilterUtils.applyName(serializer, this, "no"));
        // prop1 refuses the null value, so prop2 is never asked.
        assertFalse(FilterUtils.apply(serializer, this, "k", null));
        assertEquals(Arrays.asList("pre1", "prop1"), asked);
        assertTrue(FilterUtils.applyName(serializer, this, "ok"));
        assertTrue(FilterUtils.apply(serializer, this, "k", "v"));
        // When every filter accepts, both lists are walked to their end.
        assertEquals(Arrays.asList("pre1", "prop1", "pre1", "pre2", "prop1", "prop2"), asked);
    }

    @Test
    public void nullListsPassEverything() {
        // This serializer gets no lists assigned, so each helper must pass its input through.
        assertEquals("v", FilterUtils.processValue(serializer, this, "k", "v"));
        assertEquals("k", FilterUtils.processKey(serializer, this, "k", "v"));
        assertTrue(FilterUtils.applyName(serializer, this, "k"));
        assertTrue(FilterUtils.apply(serializer, this, "k", "v"));
    }
}
