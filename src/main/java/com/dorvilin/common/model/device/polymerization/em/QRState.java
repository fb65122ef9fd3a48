/*
 * Tracks the stages of a QR code scan: waiting for a scan, replaced, invalid, scanned, completed
 * or failed. Each state carries an int code, a string name and a description. Either the code or
 * the name can be resolved back to a constant, and both lookups return null when nothing matches.
 */
package com.dorvilin.common.model.device.polymerization.em;

import org.apache.commons.lang3.StringUtils;

public enum QRState {
    NEW_CODE(0,"NEW_CODE","待扫码"),
    REPLACED(1,"REPLACED","已替换"),
    INVALID(2,"INVALID","已失效"),
    SCANNED(3,"SCANNED","已扫码"),
    SUCCESS(4,"SUCCESS","完成扫码"),
    FAIL(5,"FAIL","扫码失败"),
    ;
    private final int code;
    private final String state;
    private final String description;

    /**
     * The second argument is stored in the state field, which the state lookup compares against.
     */
    QRState(int code, String type, String description) {
        this.code = code;
        this.state = type;
        this.description = description;
    }

    /**
     * Searches by int code; 3 gives SCANNED, while 6 or -1 gives null.
     */
    public static QRState code(int code){
        for (QRState value : QRState.values()) {
            if(value.code == code){
                return value;
            }
        }
        return null;
    }

    /**
     * Matches the name exactly and case-sensitively: "SCANNED" gives SCANNED, while "scanned" or a
     * blank string gives null.
     */
    public static QRState state(String state){
        if(StringUtils.isBlank(state)){
            return null;
        }
        for (QRState value : QRState.values()) {
            if(value.state.equals(state)){
                return value;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getState() {
        return state;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Prints the state name under the label type.
     */
    @Override
    public String toString() {
        return "QRState{" +
                "code=" + code +
                ", type='" + state + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
