/*
 * A key and value pair naming one exception-message parameter and the value to substitute for it.
 * The value can be any Object, so Java serialization of the pair fails if that object is not
 * Serializable.
 */
package com.dorvilin.common.model.exp;

import java.io.Serializable;

/**
 * 异常参数 (KV替换)
 */
public class ExpKVModel implements Serializable {

    /** 参数名 */
    private String key;

    /** 参数值 */
    private Object value;

    public ExpKVModel() {
    }

    public ExpKVModel(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
