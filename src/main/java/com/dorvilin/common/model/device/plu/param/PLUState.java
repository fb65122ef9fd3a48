/*
 * Lists product states with string codes "0" to "5". It turns a code string into a constant, and a
 * constant's code into an Integer.
 */
package com.dorvilin.common.model.device.plu.param;

import org.apache.commons.lang3.StringUtils;

public enum  PLUState {
    未知("0","未知"),
    下架("1","下架"),
    正常("2","正常"),
    停售("3","停售"),
    缺货("4","缺货"),
    库存紧张("5","库存紧张");

    private String state;
    private String description;

    PLUState(String state, String description) {
        this.state = state;
        this.description = description;
    }

    /**
     * Matches the code ignoring case. Null, blank or unknown input, such as "9", yields 未知 instead
     * of null.
     */
    public static PLUState state(String state) {
        if (StringUtils.isNotBlank(state)) {
            for (PLUState pluState : PLUState.values()) {
                if (state.equalsIgnoreCase(pluState.getState())) {
                    return pluState;
                }
            }
        }
        return 未知;
    }

    /**
     * Parses the string code as an integer, so 缺货 gives 4.
     */
    public Integer state() {
        return Integer.parseInt(state);
    }

    public String getState() {
        return state;
    }

    public String getDescription() {
        return description;
    }
}
