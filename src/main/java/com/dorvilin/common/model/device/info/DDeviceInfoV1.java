/*
 * Groups the four sub-records of a device information message (version set INA, name INM and the
 * feature texts INF and INI) as nested objects that the reflective layout handles in index order.
 * Setters implement the DDeviceInfo contract and return this cast to T, so calls chain on a
 * subclass type. A getter returns null for a sub-record that was never set.
 */
package com.dorvilin.common.model.device.info;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.device.info.inner.DDeviceInfo_INA;
import com.dorvilin.common.model.device.info.inner.DDeviceInfo_INF;
import com.dorvilin.common.model.device.info.inner.DDeviceInfo_INI;
import com.dorvilin.common.model.device.info.inner.DDeviceInfo_INM;

/**
 * 设备信息
 * One tagged line per sub-record, so records are split on "\r\n" and fields on "\t".
 */
@DataClass(mark = "", separator = "\r\n", line = "\t")
public class DDeviceInfoV1<T extends DDeviceInfoV1> implements DDeviceInfo<T> {

    /** 设备的基本特性 */
    @PublicField(index = 1, type = 6, field_class = DDeviceInfo_INA.class)
    private DDeviceInfo_INA ina;

    /** 设备名称 */
    @PublicField(index = 2, type = 6, field_class = DDeviceInfo_INM.class)
    private DDeviceInfo_INM inm;

    /** 设备特性 */
    @PublicField(index = 3, type = 6, field_class = DDeviceInfo_INF.class)
    private DDeviceInfo_INF inf;

    /** 设备特性 */
    @PublicField(index = 4, type = 6, field_class = DDeviceInfo_INI.class)
    private DDeviceInfo_INI ini;

    public DDeviceInfo_INA getIna() {
        return ina;
    }

    /**
     * The cast to T is unchecked and erased to the bound, so it cannot fail here. A mismatched T
     * would surface as a ClassCastException where the caller uses the result.
     */
    @Override
    public T setIna(DDeviceInfo_INA ina) {
        this.ina = ina;
        return (T) this;
    }

    public DDeviceInfo_INM getInm() {
        return inm;
    }

    @Override
    public T setInm(DDeviceInfo_INM inm) {
        this.inm = inm;
        return (T) this;
    }

    public DDeviceInfo_INF getInf() {
        return inf;
    }

    @Override
    public T setInf(DDeviceInfo_INF inf) {
        this.inf = inf;
        return (T) this;
    }

    public DDeviceInfo_INI getIni() {
        return ini;
    }

    @Override
    public T setIni(DDeviceInfo_INI ini) {
        this.ini = ini;
        return (T) this;
    }
}
