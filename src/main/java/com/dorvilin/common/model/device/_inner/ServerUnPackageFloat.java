/*
 * Pairs the field indexes read from a bitmap with the Server-protocol content that is still
 * unread.
 */
package com.dorvilin.common.model.device._inner;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description Server协议浮动字段
 * The optional-field indexes read from the bitmap.
 **/
public class ServerUnPackageFloat extends ServerUnPackage {

    private List<Integer> index;

    public ServerUnPackageFloat() {
    }

    public ServerUnPackageFloat(String surplusContent, List<Integer> index) {
        super(surplusContent);
        this.index = index;
    }

    public List<Integer> getIndex() {
        // A null list comes back as a new empty list, so loops need no null check, but items added
        // to that returned list are not kept.
        return index != null ? index : new ArrayList<>();
    }

    public void setIndex(List<Integer> index) {
        this.index = index;
    }
}
