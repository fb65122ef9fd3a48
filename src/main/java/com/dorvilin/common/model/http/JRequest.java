/*
 * The common fields of a signed request: version, nonce, timestamp in seconds, signature,
 * signature type and time zone. Each field implements a Signature accessor. Its snake_case name is
 * kept as written so that it equals the parameter name used for signing.
 */
package com.dorvilin.common.model.http;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 基础签名请求: 字段名即签名参数名，不声明静态字段 (静态字段也会参与签名)
 */
@ApiModel("基础请求对象")
public class JRequest implements Signature {

    /**
     * The example values only document the API. No field has a default, so every field starts as
     * null.
     */
    @ApiModelProperty(value = "接口版本",name = "version",example = "1.0")
    private String version;

    @ApiModelProperty(value = "随机字符串",name = "nonce_str")
    private String nonce_str;

    /**
     * Declared as a boxed Long so an unset timestamp stays null rather than reading as 0.
     */
    @ApiModelProperty(value = "时间戳（秒）",name = "timestamp")
    private Long timestamp;

    /**
     * The signature is stored on the same object as the parameters it is computed from.
     */
    @ApiModelProperty(value = "签名",name = "sign")
    private String sign;

    @ApiModelProperty(value = "签名类型",name = "sign_type",example = "MD5")
    private String sign_type;

    /**
     * The time zone is kept as text, such as "8", not as a number.
     */
    @ApiModelProperty(value = "时区",name = "time_zone",example = "8")
    private String time_zone;

    @Override
    public String getVersion() {
        return version;
    }

    /**
     * The setters return void rather than this, as the Signature overrides require, so requests
     * cannot be built by chaining.
     */
    @Override
    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String getNonce_str() {
        return nonce_str;
    }

    @Override
    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    @Override
    public Long getTimestamp() {
        return timestamp;
    }

    @Override
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String getSign() {
        return sign;
    }

    @Override
    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String getSign_type() {
        return sign_type;
    }

    @Override
    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    @Override
    public String getTime_zone() {
        return time_zone;
    }

    @Override
    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }
}
