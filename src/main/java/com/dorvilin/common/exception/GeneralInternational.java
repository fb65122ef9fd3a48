/*
 * Lists error message keys, each pairing a resource key in jsl with a description that repeats the
 * constant's own name. The keys form two families: those beginning "JSL-sign" cover signature,
 * key, timestamp and encryption errors, and those beginning "JSL-paycode" cover payment-code,
 * certificate and API errors. There is no lookup by key, so callers reach a constant by name and
 * read getJsl or getDescription.
 */
package com.dorvilin.common.exception;

/**
 * 国际化资源文件编号
 */
public enum GeneralInternational {

    接口版本无效("JSL-signversion_invalid", "接口版本无效"),
    随机数无效("JSL-signnonce_str_invalid", "随机数无效"),
    时间戳不存在("JSL-signtimestamp_invalid", "时间戳不存在"),
    签名不存在("JSL-signsign_exist", "签名不存在"),
    密钥不存在("JSL-signkey_exist", "密钥不存在"),
    密钥加密失败("JSL-signkey_encrypt_fail", "密钥加密失败"),
    密钥解密失败("JSL-signkey_decrypt_fail", "密钥解密失败"),
    时间戳超时("JSL-signtimestamp_timeout", "时间戳超时"),
    签名无效("JSL-signsign_invalid", "签名无效"),
    加密失败("JSL-signencrypt_error", "加密失败"),
    解密失败("JSL-signdecrypt_error", "解密失败"),
    标识长度超长("JSL-paycodesign_length_error", "标识长度超长"),
    加密字典不存在("JSL-paycodeencryption_not_exist", "加密字典不存在"),
    解密字典不存在("JSL-paycodedecryption_not_exist", "解密字典不存在"),
    加载字典执行器不存在("JSL-paycodeload_decrypt_not_exist", "加载字典执行器不存在"),
    付款码不存在("JSL-paycodepay_code_not_exist", "付款码不存在"),
    付款码前缀不正确("JSL-paycodepay_code_prefix_error", "付款码前缀不正确"),
    付款码无效("JSL-paycodepay_code_invalid", "付款码无效"),
    付款码过期("JSL-paycodepay_code_timeout", "付款码过期"),
    付款码频率超限("JSL-paycodepay_code_frequency_overrun", "付款码频率超限"),
    付款码解析失败("JSL-paycodepay_code_parse_error", "付款码解析失败"),
    网络接口获取失败("JSL-paycodenet_interface_error", "网络接口获取失败"),
    证书加密失败("JSL-paycodecert_encrypt_error", "证书加密失败"),
    证书解密失败("JSL-paycodecert_decrypt_error", "证书解密失败"),
    证书创建失败("JSL-paycodecert_build_error", "证书创建失败"),
    未找到对象信息("JSL-paycodebean_not_found", "未找到对象信息"),
    API废弃("JSL-paycodeapi_discard", "API废弃"),
    API变更("JSL-paycodeapi_change", "API变更"),
    ;

    /**
     * Holds the full key including its prefix, e.g. 签名无效 holds "JSL-signsign_invalid".
     */
    private String jsl;

    private String description;

    GeneralInternational(String jsl, String description) {
        this.jsl = jsl;
        this.description = description;
    }

    public String getJsl() {
        return jsl;
    }

    public String getDescription() {
        return description;
    }

}
