/*
 * Payment results and methods, each with an int code, a two-digit string code and a description;
 * the type lookups fall back to UNKNOWN_PAY for null, blank or unmatched input rather than
 * returning null.
 */
package com.dorvilin.common.em;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 支付方式
 * 本平台
 **/
public enum PayType {

	PAY_FAIL(0,"00","支付失败"),
	ALI_PAY(1,"01","支付宝支付"),
	WECHAT_PAY(2,"02","微信支付"),
	UNION_PAY(3,"03","云闪付"),
	Special_PAY3(4,"04","特殊支付3"),
	Special_PAY4(5,"05","特殊支付4"),
	Special_PAY5(6,"06","特殊支付5"),
	Special_PAY6(7,"07","特殊支付6"),
	UNKNOWN_PAY(8,"08","未知支付")
	;

	/**
	 * These fields are not final, but nothing here changes them after construction.
	 */
	private int type;

	private String strType;

	private String description;

	PayType(int type, String strType, String description) {
		this.type = type;
		this.strType = strType;
		this.description = description;
	}

	public Integer getType() {
		return type;
	}

	public String getStrType() {
		return strType;
	}

	public String getDescription() {
		return description;
	}

	public static PayType type(Integer type){
		if (Objects.nonNull(type)){
			for (PayType payType : values()) {
				if (payType.getType().equals(type)){
					return payType;
				}
			}
		}
		return UNKNOWN_PAY;
	}

	public static PayType type(String strType){
		if (StringUtils.isNotBlank(strType)){
			for (PayType payType : values()) {
				// Either form is accepted, so "04" and "4" both give Special_PAY3.
				if (payType.getStrType().equals(strType) || payType.getType().toString().equals(strType)){
					return payType;
				}
			}
		}
		return UNKNOWN_PAY;
	}

}
