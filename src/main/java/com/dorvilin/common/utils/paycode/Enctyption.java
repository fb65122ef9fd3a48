package com.dorvilin.common.utils.paycode;

/**
 * 付款码加密字典
 */
public interface Enctyption {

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
     * 加密字典（每张为0..99的置换）
     */
    int[][] getEncryptDictionaries();

    /**
     * 系统版本（0..99）
     */
    int sysversion();
}
