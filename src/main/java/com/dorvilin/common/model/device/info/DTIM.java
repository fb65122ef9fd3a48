/*
 * Time record marked TIM holding one Date annotated as public field index 1; it overrides no
 * packing methods, so it relies wholly on the inherited DataJSONModel behaviour.
 */
package com.dorvilin.common.model.device.info;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.inter.DataJSONModel;

import java.util.Date;

@DataClass(mark = "TIM")
public class DTIM<T extends DTIM> implements DataJSONModel<T> {

    @PublicField(index = 1,type = 41,field_length = 6)
    private Date time;

    public Date getTime() {
        return time;
    }

    public DTIM<T> setTime(Date time) {
        this.time = time;
        return this;
    }
}
