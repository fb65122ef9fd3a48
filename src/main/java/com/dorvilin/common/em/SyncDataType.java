/*
 * Enumerates sixteen kinds of synchronised data, each with a three-letter code, a number from 0 to
 * 15, a note and a fully qualified class name that is empty for kinds without one. Both lookups
 * scan the constants in order and return null, not a default, when nothing matches, so callers
 * must check the result before use.
 */
package com.dorvilin.common.em;

/**
 * 数据同步格式
 */
public enum SyncDataType {
    ALL("ALL",0,"所有数据备份信息","com.dorvilin.meter.wifi.entity.Backup"),
    PLU("PLU",1,"商品信息","com.dorvilin.meter.wifi.entity.PLU"),
    CLS("CLS",2,"分组","com.dorvilin.meter.wifi.entity.Group"),
    SAL("SAL",3,"营业员","com.dorvilin.meter.wifi.entity.Assistant"),
    SCP("SCP",4,"快捷键","com.dorvilin.meter.wifi.entity.Keyboard"),
    SCG("SCG",5,"POS快捷页",""),
    SGF("SGF",6,"POS快捷页模板",""),
    TMS("TMS",7,"数据参数","com.dorvilin.meter.wifi.entity.Data"),
    TMT("TMT",8,"文本参数","com.dorvilin.meter.wifi.entity.Text"),
    BAR("BAR",9,"条码参数",""),
    LTB("LTB",10,"小秤标签格式1",""),
    LTS("LTS",11,"小秤标签格式2",""),
    LTE("LTE",12,"小秤标签格式3",""),
    LAT("LAT",13,"POS标签格式",""),
    BMP("BMP",14,"位图",""),
    SAJ("SAJ",15,"营业员职称",""),
    ;

    private final String type;

    private Integer no;

    private String note;

    private String cmdClazz;

    SyncDataType(String type, Integer no, String note, String cmdClazz) {
        this.type = type;
        this.no = no;
        this.note = note;
        this.cmdClazz = cmdClazz;
    }

    public String getType() {
        return type;
    }

    public Integer getNo() {
        return no;
    }

    public String getNote() {
        return note;
    }

    public String getCmdClazz() {
        return cmdClazz;
    }

    public static SyncDataType type(String type){
        for (SyncDataType value : SyncDataType.values()) {
            // Case-insensitive, so "plu" finds PLU; a null argument matches nothing and yields
            // null.
            if(value.type.equalsIgnoreCase(type))return value;
        }
        return null;
    }

    public static SyncDataType no(Integer no){
        for (SyncDataType value : SyncDataType.values()) {
            // Compares with Integer.equals, so a null or out-of-range number such as 16 yields
            // null.
            if(value.no.equals(no))return value;
        }
        return null;
    }
}
