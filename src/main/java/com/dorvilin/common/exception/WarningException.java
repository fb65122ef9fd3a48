/*
 * Business exception built from plain text; it takes ProfessionalException's type and exception
 * level.
 */
package com.dorvilin.common.exception;

/**
 * 警告: 系统异常编号的普通业务异常
 */
public class WarningException extends ProfessionalException {

    public WarningException(String message) {
        super(message);
    }
}
