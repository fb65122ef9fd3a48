/*
 * Describes the original trade that a log entry points back to, by group fid, number, unique mark
 * and trade time, and DLOGV1 keeps it as its source. Because the class binds FieldModel's type
 * parameter to itself, setters return DSource directly without a cast.
 */
package com.dorvilin.common.model.device.log.module;

import com.dorvilin.common.model.simple.FieldModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 日志来源 (原交易)
 */
@ApiModel(value = "日志来源")
public class DSource extends FieldModel<DSource> {

    @ApiModelProperty(value = "FID 群组ID", name = "fid")
    private Integer fid;

    @ApiModelProperty(value = "编号", name = "no")
    private Integer no;

    @ApiModelProperty(value = "唯一标识", name = "unique")
    private String unique;

    @ApiModelProperty(value = "交易时间", name = "tradeTime")
    private Date tradeTime;

    public DSource() {
    }

    public DSource(Integer fid) {
        // Builds a source known only by its fid, and the number, unique mark and time stay null
        // until set.
        this.fid = fid;
    }

    public Integer getFid() {
        return fid;
    }

    /**
     * Each setter here returns this, so a source can be built in one chained expression.
     */
    public DSource setFid(Integer fid) {
        this.fid = fid;
        return this;
    }

    public Integer getNo() {
        return no;
    }

    public DSource setNo(Integer no) {
        this.no = no;
        return this;
    }

    public String getUnique() {
        return unique;
    }

    public DSource setUnique(String unique) {
        this.unique = unique;
        return this;
    }

    public Date getTradeTime() {
        return tradeTime;
    }

    public DSource setTradeTime(Date tradeTime) {
        this.tradeTime = tradeTime;
        return this;
    }
}
