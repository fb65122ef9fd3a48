/*
 * Holds a name, no and version, with chained setters for name and no and a one-line display string
 * built by info().
 */
package com.dorvilin.common.model.device.info;

import com.dorvilin.common.model.inter.GJSONModel;

import org.apache.commons.lang3.StringUtils;

/**
 * 基本信息
 */
public class DInfo implements GJSONModel {

    private String name;    // 名称

    private String no;      // 码

    private String version; // 版本号

    public DInfo(){}

    public DInfo(String name, String no){
        this.name = name;
        this.no = no;
    }

    public DInfo(String name, String no,String version){
        this.name = name;
        this.no = no;
        this.version = version;
    }

    /**
     * Blank parts get placeholders: name becomes ~, no becomes -, and a version is shown with a
     * leading underscore or left out. For example name Scale, no A1, version 2 gives Scale
     * [A1][_2], and all three null gives ~ [-][].
     */
    public String info(){
        return String.format("%s [%s][%s]",StringUtils.isNotBlank(name)?name:"~",StringUtils.isNotBlank(no)?no:"-",StringUtils.isNotBlank(version)?"_"+version:"");
    }

    public String getName() {
        return name;
    }

    public DInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getNo() {
        return no;
    }

    public DInfo setNo(String no) {
        this.no = no;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
