/*
 * Gives setting classes a shared id, number and name. A subclass that binds T to itself gets
 * setters that return its own type, so calls chain without casts. None of these fields carries a
 * column annotation here.
 */
package com.dorvilin.common.model.device.plu.inner;

import com.dorvilin.common.model.simple.FieldModel;

import io.swagger.annotations.ApiModelProperty;

/**
 * Shared base of the id/num/name settings; the setters return the subclass type.
 */
public class DBParamSetting<T extends DBParamSetting> extends FieldModel {

    @ApiModelProperty(value = "ID",name = "id")
    private Long id;

    @ApiModelProperty(value = "编号",name = "num")
    private Integer num;

    @ApiModelProperty(value = "名称",name = "name")
    private String name;

    public Long getId() {
        return id;
    }

    /**
     * The cast to T is unchecked and erased to DBParamSetting, so it never fails inside this
     * method.
     */
    public T setId(Long id) {
        this.id = id;
        return (T)this;
    }

    public Integer getNum() {
        return num;
    }

    public T setNum(Integer num) {
        this.num = num;
        return (T)this;
    }

    public String getName() {
        return name;
    }

    public T setName(String name) {
        this.name = name;
        return (T)this;
    }
}
