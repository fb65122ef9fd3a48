package com.dorvilin.common.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 集合工具
 */
public class ArrayUtils {

    /**
     * A copy of list (null is empty) padded with "" up to index, with value set at index.
     */
    public static List<String> addIndex(List<String> list, int index, String value) {
        List<String> result = list != null ? new ArrayList<>(list) : new ArrayList<>();
        while (result.size() <= index) {
            result.add("");
        }
        result.set(index, value);
        return result;
    }
}
