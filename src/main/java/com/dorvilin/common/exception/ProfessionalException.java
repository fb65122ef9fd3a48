package com.dorvilin.common.exception;

import com.dorvilin.common.em.ServerExp;

/**
 * 业务异常
 */
public class ProfessionalException extends GeneralException {

    /**
     * 国际化业务异常
     * Code is the resource number, msg the default text, and type is 1.
     */
    public ProfessionalException(GeneralInternational international) {
        super(international.getJsl(), international.getDescription());
        setType(1);
    }

    /**
     * 系统异常编号的普通业务异常
     * Type is 0.
     */
    public ProfessionalException(String message) {
        super(message);
    }

    @Override
    public String getExpLevel() {
        return ServerExp.业务异常.getCode();
    }
}
