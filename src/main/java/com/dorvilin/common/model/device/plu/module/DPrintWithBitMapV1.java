/*
 * Extends the V2 print data with an integer bitmap, annotated as field index 7 of a DataClass
 * whose separator is #.
 */
package com.dorvilin.common.model.device.plu.module;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;

import java.util.Objects;

@DataClass(separator = "#")
public class DPrintWithBitMapV1 extends DPrintV2<DPrintWithBitMapV1>{
    @PublicField(index = 7, type = 1)
    private Integer bitmap;

    /**
     * Returns 0 when no bitmap was set, where getBitmap would return null.
     */
    public Integer bitmap() {
        return Objects.nonNull(bitmap) ? bitmap  : 0;
    }

    public Integer getBitmap() {
        return bitmap;
    }

    public DPrintWithBitMapV1 setBitmap(Integer bitmap) {
        this.bitmap = bitmap;
        return this;
    }
}
