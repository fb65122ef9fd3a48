/*
 * Maps integer codes to the two restriction constants, 上限 with code 0 and 下限 with code 1; each
 * constant's description text is the same as its name.
 */
package com.dorvilin.common.model.device.plu.em;

// 限制性
public enum Restriction {
    上限(0,"上限"),
    下限(1,"下限")
    ;
    private int restriction;
    private String description;
    Restriction(int restriction, String description) {
        this.restriction = restriction;
        this.description = description;
    }

    public static Restriction restriction(int val){
        for(Restriction restriction : Restriction.values()){
            if(restriction.restriction == val){
                return restriction;
            }
        }
        // Any code that matches neither constant, such as 5, falls back to 上限 instead of returning
        // null.
        return 上限;
    }

    public int getRestriction() {
        return restriction;
    }

    public String getDescription() {
        return description;
    }
}
