package com.dorvilin.common.utils;

/**
 * 数据执行器
 * Tells DDataUtils which keys are special downloads.
 */
public interface DDataExecute {

    /**
     * @param key 数据头
     * @return non-null for a special download key
     */
    Integer getSpDWL(String key);
}
