/*
 * Two-state permission enum pairing a numeric code with a boolean; allow maps a code back, and any
 * unknown code such as 2 yields 不允许.
 */
package com.dorvilin.common.em;

public enum  Allow {

	不允许(0,false),允许(1,true);

	private final int value;

	private final boolean can;

	Allow(int value, boolean can) {
		this.value = value;
		this.can = can;
	}

	public static Allow allow(int value) {
		for (Allow allow : values()) {
			if (allow.value == value) {
				return allow;
			}
		}
		return 不允许;
	}

	public int getValue() {
		return value;
	}

	public boolean isCan() {
		return can;
	}
}
