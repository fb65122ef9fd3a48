/*
 * Maps a stored flag code of "0", "1" or "2" to one of three switch states, each holding that code
 * and a boolean that is true only for 启用. The String, Integer and char lookups compare the input's
 * string form with each constant's code in declaration order. They return 不启用 for null, blank or
 * unmatched input, so an unknown code reads as not enabled.
 */
package com.dorvilin.common.em;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 简单启用相关
 */
public enum SwitchState {

    不启用("0",false),
    启用("1",true),
    禁用("2",false);

    private String enable;
    /**
     * 是否开启功能(优先判断开关)
     */
    private boolean open;

    SwitchState(String enable,boolean open) {
        this.enable = enable;
        this.open = open;
    }

    public String getEnable() {
        return enable;
    }

    /**
     * Parses the code as an integer, so 禁用 gives 2 and 不启用 gives 0.
     */
    public Integer enable(){
        return Integer.parseInt(enable);
    }

    public boolean isOpen() {
        return open;
    }

    public static SwitchState switchState(String enable){
        if (StringUtils.isBlank(enable))return 不启用;
        for(SwitchState switchState:values()){
            if(enable.equals(switchState.getEnable()))return switchState;
        }
        return 不启用;
    }

    public static SwitchState switchState(Integer enable){
        if (Objects.isNull(enable))return 不启用;
        for(SwitchState switchState:values()){
            if(enable.toString().equals(switchState.getEnable()))return switchState;
        }
        return 不启用;
    }

    public static SwitchState switchState(char c){
        for(SwitchState value:values()){
            if(value.getEnable().equals(String.valueOf(c)))return value;
        }
        return 不启用;
    }

    @Override
    public String toString() {
        return enable;
    }
}
