/*
 * Enumerates license versions by integer serial and maps a stored serial back to its constant.
 */
package com.dorvilin.common.model.license;

import java.util.Objects;

public enum LicenseVersion {

    VERSION1(1);

    private final int serial ;
    LicenseVersion(int serial) {
        this.serial = serial;
    }

    /**
     * Returns the constant whose serial equals the argument, or null when it is null or matches
     * none; serial(1) gives VERSION1, and serial(2) gives null.
     */
    public static LicenseVersion serial(Integer serial){
        if(Objects.nonNull(serial)){
            for (LicenseVersion value : LicenseVersion.values()) {
                if (value.serial == serial) {
                    return value ;
                }
            }
        }
        return null;
    }

    public int getSerial() {
        return serial;
    }
}
