package com.dorvilin.common.model.device.saleman;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.device.DData;

import java.math.BigDecimal;
import java.util.List;

/**
 * 营业员
 * One SAL line of no, name, the disabled powers as one number (package_method(0)), and
 * the upper and lower change limits.
 */
@DataClass(mark = "SAL", ignorePublicField = "code,last")
public class DSaleManV1<T extends DSaleManV1> extends DData<T> implements DSaleMan<T> {

    /**
     * 名称
     */
    @PublicField(type = 7, index = 2)
    private String name;

    /**
     * 禁用权限
     */
    @PublicField(type = 100, index = 3)
    private List<Integer> disPowers;

    /**
     * 改价上限
     */
    @PublicField(type = 5, index = 4)
    private BigDecimal changeUpper;

    /**
     * 改价下限
     */
    @PublicField(type = 5, index = 5)
    private BigDecimal changeLower;

    /**
     * Written by hand because @DataClass is not inherited: subclasses such as DefaultDSaleManV1
     * have no reflective layout.
     */
    @Override
    public StringBuilder Public_Package_No_Reflex() {
        return super.Public_Package_No_Reflex()
                .append(to_append("SAL"))
                .append(to_append(no()))
                .append(to_append_text(getName()))
                .append(to_append(package_method(0)))
                .append(to_append(getChangeUpper()))
                .append(to_append(getChangeLower()))
                .append("\r\n");
    }

    /**
     * Index 0 is no, 1 is name, 2 the disabled powers, 3 and 4 the change limits.
     */
    @Override
    public T Public_UnPackage_No_Reflex(String[] all_fields) {
        setNo(toInteger(all_fields, 0))
                .setName(toText(all_fields, 1))
                .setDisPowers(toDisPowers(all_fields, 2))
                .setChangeUpper(toBigDecimal(all_fields, 3))
                .setChangeLower(toBigDecimal(all_fields, 4));
        return (T) this;
    }

    @Override
    public String getName() {
        return name;
    }

    public T setName(String name) {
        this.name = name;
        return (T) this;
    }

    @Override
    public List<Integer> getDisPowers() {
        return disPowers;
    }

    @Override
    public T setDisPowers(List<Integer> disPowers) {
        this.disPowers = disPowers;
        return (T) this;
    }

    public BigDecimal getChangeUpper() {
        return changeUpper;
    }

    public T setChangeUpper(BigDecimal changeUpper) {
        this.changeUpper = changeUpper;
        return (T) this;
    }

    public BigDecimal getChangeLower() {
        return changeLower;
    }

    public T setChangeLower(BigDecimal changeLower) {
        this.changeLower = changeLower;
        return (T) this;
    }
}
