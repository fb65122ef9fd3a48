/*
 * Holds a label as a name and nickname pair, parsed from and rendered to one underscore-joined
 * string; each getter falls back to the other field when its own is blank.
 */
package com.dorvilin.common.ai;

import com.dorvilin.common.model.simple.JSONModel;
import com.dorvilin.common.utils.DateUtils;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description ai标签设置和获取
 * @className JLabel
 */
public class JLabel extends JSONModel {

	/**
	 * 标签名称
	 **/
	private String label_name;

	/**
	 * 标签昵称
	 **/
	private String nick_name;

	public JLabel() {
	}

	public JLabel(String label_name, String nick_name) {
		this.label_name = label_name;
		this.nick_name = nick_name;
	}

	public JLabel(String label_str) {
		try {
			// "fish_carp" gives "fish" and "carp", while "a_b_c" drops "c"; with no underscore,
			// s[1] throws after label_name is set, leaving nick_name null.
			String[] s = label_str.split("_");
			this.label_name = s[0];
			this.nick_name = s[1];
		}catch(Exception e){
			System.err.printf("Label_Str: %s%n", label_str);
		}
	}

	public String label_str() {
		if (StringUtils.isNotBlank(label_name) && StringUtils.isNotBlank(nick_name)) {
			return String.format("%s_%s", getLabel_name(), getNick_name());
		}
		// Unless both fields are non-blank, a date string for the current day is returned instead
		// of the pair.
		return DateUtils.getDate_YYMMDD(new Date());
	}

	public String getLabel_name() {
		return StringUtils.isBlank(label_name) ? nick_name : label_name;
	}

	public void setLabel_name(String label_name) {
		this.label_name = label_name;
	}

	public String getNick_name() {
		return StringUtils.isBlank(nick_name) ? label_name : nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	@Override
	public String toString() {
		return "JLabel{" + "label_name='" + label_name + '\'' + ", nick_name='" + nick_name + '\''
				+ '}';
	}
}
