/*
 * Payment channels, each with an int code, a string code, a cloud-channel flag and a description.
 * Lookups go by the numeric code, as an Integer or as decimal text (orderPay), or by the string
 * code (strType), and return null when nothing matches. cloudPayChannel lists the flagged
 * channels, and toString prints the numeric code.
 */
package com.dorvilin.common.em;

import com.dorvilin.common.model.simple.PaySimple;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public enum PayWay {

	Aggregate_PAY (0,"00",false,"聚合支付"),
	ALI_PAY (1,"01",true,"支付宝支付"),
	WECHAT_PAY (2,"02",true,"微信支付"),
	CASH_PAY (3,"03",false,"现金支付"),
	JK_PAY (4,"04",false,"吉卡云支付"),
	OTHER_PAY (5,"05",false,"其他聚合支付"),
	WECHAT_OA_PAY (6,"06",false,"微信收付通支付"),
	UNION_T_PAY (7,"07",false,"银联支付"),
	UNION_PAY (70,"70",true,"云闪付"),
	JH_PAY (71,"71",true,"龙支付"),
	YZ_PAY(72,"72",true,"邮政支付"),
	ICBC_PAY (74,"74",true,"工行支付"),
	UNION_PAY2 (75,"75",true,"云闪付天满"),
	FUBEI_PAY(76,"76",true,"付贝支付"),
	SQB_PAY(77,"77",true,"收钱吧支付"),
	SB_PAY(78,"78",true,"扫贝支付"),

	O_UNION_PAY (700,"700",false,"其他银联支付"),
	QQ_PAY (8,"08",true,"QQ支付"),

	TOTAL_PAY (10,"10",false,"汇总")

	;

	private final int type;

	private final String strType;

	private final boolean cloudChannel;

	private final String description;

	PayWay(int type, String strType, boolean cloudChannel, String description) {
		this.type = type;
		this.strType = strType;
		this.cloudChannel = cloudChannel;
		this.description = description;
	}

	public Integer getType() {
		return type;
	}

	public String getStrType() {
		return strType;
	}

	public boolean isCloudChannel() {
		return cloudChannel;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public String toString() {
		return String.valueOf(type);
	}

	public static PayWay orderPay(Integer type){
		if (Objects.nonNull(type)){
			for (PayWay payWay : values()) {
				if (payWay.getType().equals(type)){
					return payWay;
				}
			}
		}
		return null;
	}

	public static PayWay orderPay(String type){
		if (StringUtils.isNotBlank(type)){
			for (PayWay payWay : values()) {
				// Compares with the plain decimal text, so "70" gives UNION_PAY but "07" gives
				// null, even though UNION_T_PAY's string code is "07".
				if (payWay.getType().toString().equals(type)){
					return payWay;
				}
			}
		}
		return null;
	}

	public static PayWay strType(String type){
		if (StringUtils.isNotBlank(type)){
			for (PayWay payWay : values()) {
				// Needs the padded string code: "07" gives UNION_T_PAY, while "7" gives null.
				if (payWay.getStrType().equals(type)){
					return payWay;
				}
			}
		}
		return null;
	}

	/**
	 * Builds a new list on each call, in declaration order; it holds 11 channels from ALI_PAY to
	 * QQ_PAY, with QQ_PAY last because it is declared after O_UNION_PAY despite its code 8.
	 */
	public static List<PaySimple> cloudPayChannel(){
		List<PaySimple> channels = new ArrayList<>();
		for (PayWay value : values()) {
			if (value.cloudChannel){
				channels.add(new PaySimple(value.type,value.strType,value.description));
			}
		}
		return channels;
	}
}
