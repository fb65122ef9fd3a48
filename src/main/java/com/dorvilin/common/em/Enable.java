/*
 * Status codes 0 to 3; toString prints the code, and enable accepts that code as a String or an
 * Integer, so enable(SAFEGUARD.toString()) returns SAFEGUARD.
 */
package com.dorvilin.common.em;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public enum Enable {

	UNABLE(0),
	ENABLE(1),
	SAFEGUARD(2),
	DISABLE(3);
	private Integer val;
	Enable(Integer val){
		this.val=val;
	}
	public Integer getVal() {
		return val;
	}
	public static Enable enable(String enable){
		if(StringUtils.isBlank(enable)){
			return UNABLE;
		}
		for (Enable e : values()) {
			// This is an exact text match on the code, so "1" gives ENABLE but "01" or " 1" fall
			// through to UNABLE, as do blank and null.
			if(enable.equals(e.val.toString())){
				return e;
			}
		}
		return UNABLE;
	}
	public static Enable enable(Integer enable){
		if(Objects.isNull(enable)){
			return UNABLE;
		}
		for (Enable e : values()) {
			if(enable.equals(e.val)){
				return e;
			}
		}
		return UNABLE;
	}
	@Override
	public String toString() {
		return String.valueOf(val);
	}
}
