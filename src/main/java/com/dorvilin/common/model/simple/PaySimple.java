/*
 * A payment method as a Serializable bean: a numeric type, its two-digit text form and a
 * description. All three are stored independently, and nothing keeps them consistent with one
 * another.
 */
package com.dorvilin.common.model.simple;

import java.io.Serializable;

/**
 * 支付方式
 * The type field is the number, strType the two-digit number, and description the description.
 */
public class PaySimple implements Serializable {

    private Integer type;

    private String strType;

    private String description;

    public PaySimple() {
    }

    /**
     * Callers must pass matching values, for example type 3 with strType "03", because the
     * constructor does not derive one from the other.
     */
    public PaySimple(Integer type, String strType, String description) {
        this.type = type;
        this.strType = strType;
        this.description = description;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Changing type does not update strType.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public String getStrType() {
        return strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
