/*
 * Maps an Integer category code to one of two dish categories, 普通分类 (0) or 快捷分类 (1), and gives
 * back each constant's code and description.
 */
package com.dorvilin.common.model.device.plu.param;

import java.util.Objects;

/**
 * 菜品分类 快捷分类和普通分类
 *
 */
public enum  CategoryType {
    普通分类(0,"普通分类"),
    快捷分类(1,"快捷分类");


    private Integer type;
    private String description;

    CategoryType(Integer type, String description) {
        this.type = type;
        this.description = description;
    }
    /**
     * Finds the constant whose code equals the argument. A null or unmatched code, such as 5,
     * falls back to 普通分类, so this never returns null.
     */
    public static CategoryType type(Integer type){
        if(Objects.nonNull(type)){
            for(CategoryType categoryType:CategoryType.values()){
                if(type.equals(categoryType.getType())){
                    return categoryType;
                }
            }
        }
        return 普通分类;
    }

    public Integer getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
