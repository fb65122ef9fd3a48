package com.dorvilin.common.model.device.barcode_format;

import com.dorvilin.common.model.inter.DataJSONModel;

/**
 * 条码格式
 */
public interface DBarcodeFormat<T extends DBarcodeFormat> extends DataJSONModel<T> {
    /**
     * 条码格式
     *
     * @return
     */
    Integer getFormat();

    /**
     * 校验码
     *
     * @return
     */
    Integer getCheck();

    /**
     * no_const1
     *
     * @return
     */
    Integer getnConst1();

    /**
     * no_const2
     *
     * @return
     */
    Integer getnConst2();

    /**
     * 描述
     * @return
     */
    String getDis();
}
