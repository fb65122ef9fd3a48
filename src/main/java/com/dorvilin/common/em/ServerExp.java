/*
 * Pairs each server error kind with a code string starting with "JSL-" and a message equal to the
 * constant's name.
 */
package com.dorvilin.common.em;

/**
 * @Description 服务端异常
 *
 */
public enum ServerExp {
    系统异常("JSL-system_error","系统异常"),
    技术异常("JSL-technology_error","技术异常"),
    签名异常("JSL-signature_error","签名异常"),
    时间解析异常("JSL-time_parse_error","时间解析异常"),
    URL识别异常("JSL-url_error","URL识别异常"),
    IO异常("JSL-IO_error","IO异常"),
    文件未发现("JSL-file_not_found","文件未发现"),
    业务异常("JSL-profession_error","业务异常");

    private String code;
    private String message;
    ServerExp(String code,String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    /**
     * The setters overwrite the shared constant, so a changed code or message is seen by every
     * later caller.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
