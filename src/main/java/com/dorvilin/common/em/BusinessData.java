/*
 * Business-data status enum with the single value 正常, carried as type 1.
 */
package com.dorvilin.common.em;

/**
 * 业务数据状态
 **/
public enum BusinessData {

	正常(1),
	;

	private final Integer type;

	BusinessData(Integer type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
