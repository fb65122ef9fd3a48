package com.dorvilin.common.model.device;

import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.inter.DataJSONModel;

/**
 * Base of the V1 device records: the record number (first column) plus the system code and
 * last-change time, which are not part of the line.
 */
public class DData<T extends DData> implements DataJSONModel<T> {

    /**
     * 编号
     */
    @PublicField(index = 1, type = 1)
    private Integer no;

    /**
     * 系统编码
     */
    private Long code;

    /**
     * 最后修改时间
     */
    private Long last;

    @Override
    public Integer no() {
        return no;
    }

    @Override
    public void sno(Integer no) {
        this.no = no;
    }

    public Integer getNo() {
        return no;
    }

    public T setNo(Integer no) {
        this.no = no;
        return (T) this;
    }

    public Long getCode() {
        return code;
    }

    public T setCode(Long code) {
        this.code = code;
        return (T) this;
    }

    public Long getLast() {
        return last;
    }

    public T setLast(Long last) {
        this.last = last;
        return (T) this;
    }
}
