package com.dorvilin.common.utils.paycode;

/**
 * 付款码解密字典
 */
public interface Dectyption {

    /**
     * 付款码前缀（2位）
     */
    String getPrefix();

    /**
     * 标识长度（偶数）
     */
    int getSignLen();

    /**
     * 字典生成时间（分钟）
     */
    long getUnix();

    /**
     * 解密字典（加密字典的逆置换）
     */
    int[][] getDecryptDictionaries();

    /**
     * 每分钟最大生成次数
     */
    int getMinMax();

    /**
     * 有效期（分钟）
     */
    long getInvalid();
}
