package com.dorvilin.common.exception;

import com.dorvilin.common.em.ServerExp;

/**
 * 业务异常
 */
public class ProfessionalException extends GeneralException {

    /**
     * 国际化业务异常: code 为资源编号，msg 为缺省描述，type = 1
     */
    public ProfessionalException(GeneralInternational international) {
        super(international.getJsl(), international.getDescription());
        setType(1);
    }

    /**
     * 系统异常编号的普通业务异常，type = 0
     */
    public ProfessionalException(String message) {
        super(message);
    }

    @Override
    public String getExpLevel() {
        return ServerExp.业务异常.getCode();
    }
}
