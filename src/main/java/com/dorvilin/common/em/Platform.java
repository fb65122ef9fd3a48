/*
 * Client platforms keyed by a one-letter sign; sign() matches it ignoring case and returns null
 * for blank or unknown input. Sign and name differ for WA, WP and PS, so sign("a") gives WA and
 * sign("PS") gives null.
 */
package com.dorvilin.common.em;

import org.apache.commons.lang3.StringUtils;

public enum Platform {

	C("C", "TMS软件"),
	V("V", "第三方"),
	W("W","Web终端"),
	WA("A","WEB_APP"),
	WP("P","WEB_HTML"),
	S("S","内部服务器"),
	PS("B","POS终端")
	;
	private String sign;

	private String description;

	Platform(String sign, String description) {
		this.sign = sign;
		this.description = description;
	}

	public static Platform sign(String sign){
		if (StringUtils.isNotBlank(sign)){
			for (Platform platform : values()) {
				if (sign.equalsIgnoreCase(platform.sign)){
					return platform;
				}
			}
		}
		return null;
	}

	public String getSign() {
		return sign;
	}

	public String getDescription() {
		return description;
	}
}
