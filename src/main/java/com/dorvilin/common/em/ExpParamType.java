/*
 * Parameter substitution kinds, each carrying only a fixed Chinese description.
 */
package com.dorvilin.common.em;

public enum ExpParamType {
	SIMPLE("普通类型"),
	STRING("%s字符串替换"),
	MAP("KV替换"),
	ALL("兼容"),
	;
	private final String description;
	private ExpParamType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
