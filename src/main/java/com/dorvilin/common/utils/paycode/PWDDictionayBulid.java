/*
 * Builds a batch of PWDDictionary entries, each holding a prefix, the creation minute, an encrypt
 * dictionary generated from the source array and the decrypt dictionary derived from it, plus a
 * two-digit version. Setters chain on one builder. addOffset sets the first version and how many
 * entries remain, then bulid calls next until that count reaches zero, and each call advances the
 * version by one.
 */
package com.dorvilin.common.utils.paycode;

import java.util.ArrayList;
import java.util.List;

public class PWDDictionayBulid {

    private int[] source = PWDDictionaryUtils.dictionary;
    private String prefix;
    private int offset;
    /**
     * Passed with source to PWDDictionaryUtils.getEncryptDictionaries for every entry.
     */
    private int length = 100;
    /**
     * Number of entries still to produce; hasNext and bulid stop only when it reaches exactly
     * zero.
     */
    private int size;
    private int version_length = 2;

    public static PWDDictionayBulid getInstance(){
        return new PWDDictionayBulid();
    }

    /**
     * 添加源字典
     * @param source
     * @return
     */
    public PWDDictionayBulid addSource(int[] source){
        this.source = source;
        return this;
    }

    /**
     * 添加付款码前缀
     * @param prefix
     * @return
     */
    public PWDDictionayBulid addPrefix(String prefix){
        this.prefix = prefix;
        return this;
    }

    /**
     * 添加初始版本号
     * @param offset
     * @param size
     * @return
     */
    public PWDDictionayBulid addOffset(int offset,int size){
        this.offset = offset;
        this.size = size;
        return this;
    }

    /**
     * 添加初始版本
     * @param sysversion
     * @param size
     * @return
     */
    public PWDDictionayBulid addOffset(String sysversion,int size){
        this.offset = Integer.parseInt(sysversion);
        this.size = size;
        return this;
    }

    /**
     * 添加密码长度
     * @param length
     * @return
     */
    public PWDDictionayBulid addPWDLength(int length){
        this.length = length;
        return this;
    }

    /**
     * 添加版本长度
     * @param version_length
     * @return
     */
    public PWDDictionayBulid addVersionLength(int version_length){
        this.version_length = version_length;
        return this;
    }

    public boolean hasNext(){
        return size != 0;
    }

    /**
     * Synchronized so one entry's offset increment and size decrement are not interleaved with
     * another caller's. The unix field is whole minutes since the epoch, which matches the minute
     * arithmetic in PaycodeManager.
     */
    public synchronized PWDDictionary next(){
        PWDDictionary dictionary = new PWDDictionary();
        dictionary.setPrefix(prefix);
        dictionary.setUnix(Long.parseLong(String.valueOf(System.currentTimeMillis()/60000)));
        dictionary.setEncryptDictionaries(PWDDictionaryUtils.getEncryptDictionaries(source,length));
        dictionary.setDecryptDictionaries(PWDDictionaryUtils.getDecryptDictionaries(dictionary.getEncryptDictionaries()));
        // Versions wrap into two digits: with addOffset(98,4), bulid yields 98, 99, 00, 01.
        String version = String.valueOf(offset());
        if (version.length() == 1){
            version = "0"+version;
        }
        dictionary.setVersion(version);
        offset++;
        size--;
        return dictionary;
    }

    public List<PWDDictionary> bulid(){
        List<PWDDictionary> dictionaries = new ArrayList<>();
        while (hasNext()){
            PWDDictionary next = next();
            if (next != null){
                dictionaries.add(next);
            }
        }
        return dictionaries;
    }

    public int offset(){
        return offset >= 100 ? offset - 100 : offset;
    }
}
