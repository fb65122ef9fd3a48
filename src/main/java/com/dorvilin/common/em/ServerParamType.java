/*
 * Maps an integer parameter class, 0 or 1, to its constant and a description.
 */
package com.dorvilin.common.em;

/**
 *  参数类型
 *
 */
public enum ServerParamType {
    使用参数(0,"使用参数"),
    出厂参数(1,"出厂参数");

    private int type;
    private String description;

    ServerParamType(int type, String description) {
        this.type = type;
        this.description = description;
    }

    /**
     * Scans values() for an equal type and returns null for any other number. For example, type(1)
     * gives 出厂参数 and type(2) gives null.
     */
    public static ServerParamType type(int type){
        for (ServerParamType paramType : ServerParamType.values()) {
            if (type == paramType.getType()){
                return paramType;
            }
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
