/*
 * Sorts products into ordinary (0), trained AI (1) or awaiting AI training (2), using string
 * codes.
 */
package com.dorvilin.common.model.device.plu.param;

import org.apache.commons.lang3.StringUtils;

public enum PLUType {
    普通商品("0","普通商品"),
    AI商品("1","AI商品 (训练过的商品)"),
    AI训练商品("2","AI待训练商品(用户创建商品)");
    private String type;
    private String description;

    PLUType(String type, String description) {
        this.type = type;
        this.description = description;
    }

    /**
     * Looks up the code ignoring case. Null, blank or unmatched input, such as "7", defaults to
     * 普通商品, so callers never receive null.
     */
    public static PLUType type(String type) {
        if (StringUtils.isNotBlank(type)) {
            for (PLUType pluType : PLUType.values()) {
                if (type.equalsIgnoreCase(pluType.getType())) {
                    return pluType;
                }
            }
        }
        return 普通商品;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
