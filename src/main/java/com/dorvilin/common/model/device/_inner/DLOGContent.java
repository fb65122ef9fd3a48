/*
 * Holds one log entry as a JSON model: a version, two sequence numbers, a log type, the log text
 * and a trade time. Each setter returns this, so fields can be set in one chained call such as new
 * DLOGContent().setFid(1).setLog(text).
 */
package com.dorvilin.common.model.device._inner;

import com.dorvilin.common.model.simple.JSONModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description 日志内容
 **/
@ApiModel("日志内容")
public class DLOGContent extends JSONModel {

    @ApiModelProperty(value = "版本", name = "edition")
    private Integer edition;

    @ApiModelProperty(value = "FID 日志流水编号", name = "fid")
    private Integer fid;

    @ApiModelProperty(value = "SID 日志流水编号", name = "sid")
    private Integer sid;

    @ApiModelProperty(value = "日志类型", name = "logType")
    private Integer logType;

    @ApiModelProperty(value = "Server日志数据", name = "log")
    private String log;

    /**
     * Kept as a boxed Long; nothing here fixes its unit.
     */
    @ApiModelProperty(value = "交易时间", name = "tradeDate")
    private Long tradeDate;

    public Integer getEdition() {
        return edition;
    }

    /**
     * Setters return this rather than void so calls chain, and every field is boxed, so one never
     * set reads back as null.
     */
    public DLOGContent setEdition(Integer edition) {
        this.edition = edition;
        return this;
    }

    public Integer getFid() {
        return fid;
    }

    public DLOGContent setFid(Integer fid) {
        this.fid = fid;
        return this;
    }

    public Integer getSid() {
        return sid;
    }

    public DLOGContent setSid(Integer sid) {
        this.sid = sid;
        return this;
    }

    public Integer getLogType() {
        return logType;
    }

    public DLOGContent setLogType(Integer logType) {
        this.logType = logType;
        return this;
    }

    public String getLog() {
        return log;
    }

    public DLOGContent setLog(String log) {
        this.log = log;
        return this;
    }

    public Long getTradeDate() {
        return tradeDate;
    }

    public DLOGContent setTradeDate(Long tradeDate) {
        this.tradeDate = tradeDate;
        return this;
    }
}
