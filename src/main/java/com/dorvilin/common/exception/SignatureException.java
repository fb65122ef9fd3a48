package com.dorvilin.common.exception;

import com.dorvilin.common.em.ServerExp;

/**
 * 签名异常
 */
public class SignatureException extends GeneralException {

    /**
     * 国际化签名异常
     * Code is the resource number, msg the default text, and type is 1.
     */
    public SignatureException(GeneralInternational international) {
        super(international.getJsl(), international.getDescription());
        setType(1);
    }

    @Override
    public String getExpLevel() {
        return ServerExp.签名异常.getCode();
    }
}
