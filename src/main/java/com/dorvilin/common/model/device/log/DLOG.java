/*
 * Log entry contract that packs and unpacks field by field through a serial index. package_method
 * turns serials 0, 1 and 2 into the type, the source fid and the trade amount. un_package_method
 * reads the same three values back, taking one leading surplus entry per serial, so both switches
 * must keep the same numbering.
 */
package com.dorvilin.common.model.device.log;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.model.device._inner.PublicUnPackage;
import com.dorvilin.common.model.device._inner.PublicUnPackageArray;
import com.dorvilin.common.model.device.log.module.DSource;
import com.dorvilin.common.model.inter.DataJSONModel;
import com.dorvilin.common.utils.BigDecimalUtils;

import java.math.BigDecimal;

public interface DLOG<T extends DLOG> extends DataJSONModel<T> {

    @Override
    default String package_method(int serial) {
        String result = "";
        try {
            // Any other serial returns an empty string.
            switch (serial) {
                case 0 : {      // 操作码
                    result = getType().toString();
                    break;
                }
                case 1 : {      // fid 群组ID
                    DSource source = getSource();
                    if (source != null) {       // 有内容时才回操作
                        result = source.getFid().toString();
                    }
                    break;
                }
                case 2 : {      // 交易金额
                    DataClass annotation = this.getClass().getAnnotation(DataClass.class);
                    result = BigDecimalUtils.bigDecimalToString(getTradeVal());
                    // Sixteen separators follow the amount; the annotation comes from the runtime
                    // class, which must carry DataClass.
                    for (int i=0;i<16;i++) {
                        result += annotation.separator();
                    }
                    break;
                }
            }
        } catch (Exception e) { }
        return result;
    }

    @Override
    default PublicUnPackage un_package_method(String[] contents, int serial) {
        // Unhandled serials return this wrapper around the untouched contents.
        PublicUnPackage unPackage = new PublicUnPackage(contents);
        try {
            switch (serial) {
                case 0: {
                    // The first surplus entry is cut off before parsing, so a failed parse still
                    // consumes it and leaves the field unset; a surplus starting with 3 sets the
                    // type to 3.
                    unPackage = contents_copyOfRange(unPackage.getSurplusContents(),1);
                    setType(Integer.parseInt(((PublicUnPackageArray) unPackage).getContents()[0]));
                    break;
                }
                case 1: {
                    unPackage = contents_copyOfRange(unPackage.getSurplusContents(),1);
                    setSource(new DSource(Integer.parseInt(((PublicUnPackageArray) unPackage).getContents()[0])));
                    break;
                }
                case 2: {
                    unPackage = contents_copyOfRange(unPackage.getSurplusContents(),1);
                    // The amount is the one field taken; the 16 empty separators after it are left.
                    setTradeVal(BigDecimalUtils.stringToBigDecimal(((PublicUnPackageArray) unPackage).getContents()[0]));
                    break;
                }
            }
        } catch (Exception e) { }
        return unPackage;
    }

    BigDecimal getTradeVal();

    T setTradeVal(BigDecimal tradeVal);

    Integer getType();

    T setType(Integer type);

    DSource getSource();

    T setSource(DSource source);
}
