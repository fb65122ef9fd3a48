package com.dorvilin.common.model.device.shortkey;

import com.dorvilin.common.model.inter.DataJSONModel;

/**
 * 快捷键
 */
public interface DShortKey<T extends DShortKey> extends DataJSONModel<T> {

    /**
     * 页
     * @return
     */
    Integer getPage();

    T setPage(Integer page);

    /**
     * 键位
     * @return
     */
    Integer getIndex();

    T setIndex(Integer index);

    /**
     * PLU 编号
     * @param plu
     * @return
     */
    T setPlu(Integer plu);

    /**
     * 键盘
     * @return
     */
    Integer getBoard();

    T setBoard(Integer board);
}
