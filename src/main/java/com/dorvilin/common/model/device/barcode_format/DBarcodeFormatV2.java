/*
 * Models a version-2 barcode format as a separator and a list of DBarV2 entries, built on DData.
 * The interface's format, check and two constant getters always return 0, and getDis returns an
 * empty string. Entries are appended through the add overloads, which create the list on first
 * use. split() gives a one-character separator and falls back to a space.
 */
package com.dorvilin.common.model.device.barcode_format;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.device.DData;
import com.dorvilin.common.model.device.barcode_format.module.DBarV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * V2版条码
 */
@DataClass(mark = "BAR", ignorePublicField = "code,last")
public class DBarcodeFormatV2<T extends DBarcodeFormatV2> extends DData<T> implements DBarcodeFormat<T> {

    /**
     * 分割符
     */
    @PublicField(type = 7, index = 3, defaultVal = " ")
    private String split;

    /**
     * 条码内容
     */
    @PublicField(type = 80, index = 4, list_type = 6, list_class = DBarV2.class)
    private List<DBarV2> bars;

    /**
     * 描述
     *
     * @return
     */
    @Override
    public String getDis() {
        return "";
    }

    /**
     * V2 没有条码头(0)
     *
     * @return
     */
    @Override
    public Integer getFormat() {
        return 0;
    }

    /**
     * 校验码 V2 默认0
     *
     * @return
     */
    @Override
    public Integer getCheck() {
        return 0;
    }

    /**
     * no_const1 V2 默认0
     *
     * @return
     */
    @Override
    public Integer getnConst1() {
        return 0;
    }

    /**
     * no_const2 V2 默认0
     *
     * @return
     */
    @Override
    public Integer getnConst2() {
        return 0;
    }

    /**
     * 分割符
     * @return
     */
    public String split() {
        // Only the first character is kept, so a split of "||" gives "|". Null, empty or
        // whitespace-only values give a single space.
        return StringUtils.isNotBlank(split) ? split.substring(0, 1) : " ";
    }

    public T add(DBarV2... bars) {
        // Null or empty varargs leave the list untouched. Otherwise the array is wrapped with
        // Arrays.asList and passed to the list overload.
        if (Objects.nonNull(bars) && bars.length > 0) {
            return add(Arrays.asList(bars));
        }
        return (T) this;
    }

    public T add(List<DBarV2> bars) {
        if (Objects.nonNull(bars) && !bars.isEmpty()) {
            // The list is created lazily, so bars stays null until the first non-empty add. The
            // argument's elements are added, and the argument list itself is not stored.
            if (Objects.isNull(this.bars)) {
                this.bars = new ArrayList<>();
            }
            this.bars.addAll(bars);
        }
        return (T) this;
    }

    public String getSplit() {
        return split;
    }

    public T setSplit(String split) {
        this.split = split;
        return (T) this;
    }

    public List<DBarV2> getBars() {
        return bars;
    }

    public T setBars(List<DBarV2> bars) {
        // The list is replaced by reference, and later add calls append to this same list object.
        this.bars = bars;
        return (T) this;
    }
}
