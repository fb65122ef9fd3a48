package com.dorvilin.common.em;

import java.util.Objects;

/**
 * 条码秤键盘
 * @param board 键盘编号
 **/
public enum BarcodeScale {

	键盘1(1),
	键盘2(2),
	;
	private final Integer board;
	BarcodeScale(Integer board) {
		this.board = board;
	}
	public Integer getBoard() {
		return board;
	}
	/**
	 * Null, 0 or an unknown board gives 键盘1, never null.
	 */
	public static BarcodeScale board(Integer board) {
		if (Objects.nonNull(board)) {
			for (BarcodeScale scale : values()) {
				if (scale.board.equals(board)) {
					return scale;
				}
			}
		}
		return 键盘1;
	}
}
