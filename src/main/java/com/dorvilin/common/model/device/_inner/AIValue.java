/*
 * Pairs a position with a float value; DAIFeature.arrayToMap makes one of these for each weight
 * entry, with index counting from 0 within each sample.
 */
package com.dorvilin.common.model.device._inner;

import com.dorvilin.common.model.inter.GJSONModel;

/**
 * @Description AI 特征值
 * One feature index and its value.
 **/
public class AIValue implements GJSONModel {

    private Integer index;

    private Float value;

    public AIValue() {
    }

    public AIValue(Integer index, Float value) {
        this.index = index;
        this.value = value;
    }

    public Integer getIndex() {
        return index;
    }

    public Float getValue() {
        return value;
    }
}
