/*
 * Lists ten transfer protocol versions, 0 to 9, each with its number, an "n.0" string and a name.
 * Both lookups fall back to VERSION00 on null, blank or unmatched input instead of returning null,
 * so an unknown version reads as version 0.
 */
package com.dorvilin.common.em;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 传输协议编号
 */
public enum Version {

    VERSION00(0,"0.0","VERSION00"),
    VERSION01(1,"1.0","VERSION01"),
    VERSION02(2,"2.0","VERSION02"),
    VERSION03(3,"3.0","VERSION03"),
    VERSION04(4,"4.0","VERSION04"),
    VERSION05(5,"5.0","VERSION05"),
    VERSION06(6,"6.0","VERSION06"),
    VERSION07(7,"7.0","VERSION07"),
    VERSION08(8,"8.0","VERSION08"),
    VERSION09(9,"9.0","VERSION09")
    ;

    private Integer version;

    private String versionStr;

    private String description;

    Version(Integer version, String versionStr, String description) {
        this.version = version;
        this.versionStr = versionStr;
        this.description = description;
    }

    public static Version version(Integer version){
        if (Objects.nonNull(version)){
            for(Version v:values()){
                // Integer.equals compares values, so 10 or -1 fall through to VERSION00.
                if(version.equals(v.getVersion()))return v;
            }
        }
        return VERSION00;
    }

    public static Version versionStr(String versionStr){
        if (StringUtils.isNotBlank(versionStr)){
            for(Version v:values()){
                // Exact match only: "1" or "1.00" do not equal "1.0" and so give VERSION00.
                if(versionStr.equals(v.getVersionStr()))return v;
            }
        }
        return VERSION00;
    }

    public Integer getVersion() {
        return version;
    }

    public String getVersionStr() {
        return versionStr;
    }

    public String getDescription() {
        return description;
    }
}
