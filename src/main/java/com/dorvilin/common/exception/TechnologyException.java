package com.dorvilin.common.exception;

import com.dorvilin.common.em.ServerExp;

/**
 * 技术异常
 */
public class TechnologyException extends GeneralException {

    /**
     * 国际化技术异常，保留原因
     * Code is the resource number, msg the default text, and type is 1.
     */
    public TechnologyException(Throwable cause, GeneralInternational international) {
        super(cause, international.getJsl(), international.getDescription());
        setType(1);
    }

    @Override
    public String getExpLevel() {
        return ServerExp.技术异常.getCode();
    }
}
