/*
 * String helpers for the case of the first letter, masking the middle of a value, padding with
 * zeros to a fixed length and replacing one character. The case and masking helpers return blank
 * input (null, empty or whitespace-only) unchanged, and the padding helpers treat it as empty.
 * privacyWithlength builds a mask sized to the hidden part and then hands over to privacy.
 */
package com.dorvilin.common.utils;

import org.apache.commons.lang3.StringUtils;

public class StringUtil {

    private StringUtil(){}

    public static String firstToLowerCase(String str){
        if(StringUtils.isBlank(str)){
            return str;
        }
        String first = String.valueOf(str.charAt(0));
        // Only the first char changes, e.g. UserName becomes userName.
        return first.toLowerCase() + str.substring(1);
    }

    public static String firstToUpperCase(String str){
        if(StringUtils.isBlank(str)){
            return str;
        }
        String first = String.valueOf(str.charAt(0));
        return first.toUpperCase() + str.substring(1);
    }

    /**
     * 信息脱敏
     * @param str
     * @param top
     * @param botton
     * @param replace
     * @return
     */
    public static String privacy(String str, int top, int botton, String replace){
        if(StringUtils.isBlank(str)){
            return str;
        }
        int length = str.length();
        // str is kept whole when top exceeds its length or top plus botton does. ABCDEFGHIJK (11
        // chars) with top 3 and botton 4 gives ABC******HIJK; ABCD with 2 and 2 still gets the
        // mask, AB******CD.
        return (top > length || length < (top + botton)) ? str : str.substring(0,top) + replace + str.substring((length -  botton),length);
    }



    /**
     * 信息脱敏
     * @param str
     * @param top
     * @param botton
     * @return
     */
    public static String privacy(String str, int top, int botton){
        return privacy(str,top,botton,"******");
    }

    /**
     * 信息脱敏，保留*号长度跟数据长度一致
     * @param str
     * @param top
     * @param botton
     * @param replace
     * @return
     */
    public static String privacyWithlength(String str, int top, int botton,String replace){
        if(replace.length() > 0){
            String privacy = "";
            // str must be non-null, since length() runs before privacy's blank check; replace is
            // repeated once per hidden char, so ABCDEFGHIJK with 3, 4 and * gives ABC****HIJK, and
            // a two-char replace gives a mask twice as long.
            int length = str.length() - top - botton;
            for(int i = 0; i < length; i++){
                privacy = privacy + replace;
            }
            return privacy(str,top,botton,privacy);
        }else{
            // An empty replace drops the middle: ABCDEFGHIJK with 3 and 4 gives ABCHIJK.
            return privacy(str,top,botton,replace);
        }
    }

    /**
     * 信息脱敏，保留*号长度跟数据长度一致
     * @param str
     * @param top
     * @param botton
     * @return
     */
    public static String privacyWithlength(String str, int top, int botton){
        String replace = "";
        // A negative count leaves replace empty, but privacy then returns str unchanged because
        // top plus botton exceeds its length.
        int length = str.length() - top - botton;
        for(int i = 0; i < length; i++){
            replace = replace + "*";
        }
        return privacy(str,top,botton,replace);
    }

    /**
     * 短字符前补0至指定长度
     * @param data
     * @param length
     * @return
     */
    public static String completeTString(String data, int length) {
        if(StringUtils.isBlank(data)){
            data = "";
        }
        // Too-long input keeps its first length chars, e.g. 123456 with 4 gives 1234, while 12
        // with 5 gives 00012.
        if (data.length() > length) {
            return data.substring(0, length);
        }
        for (int i = data.length(); i < length; i++) {
            data = "0" + data;
        }
        return data;
    }

    /**
     * 短字符后补0至指定长度
     * @param data
     * @param length
     * @return
     */
    public static String completeEString(String data, int length) {
        if (StringUtils.isBlank(data)) {
            data  = "";
        }
        // Same cut as completeTString, but the zeros go at the end: 12 with 5 gives 12000.
        if(data.length() > length){
            return data.substring(0,length);
        }
        for (int i = data.length(); i < length; i++) {
            data += "0";
        }
        return data;
    }

    /**
     * 字符串替换
     * @param data
     * @param index
     * @param c
     * @return
     */
    public static String replace(String data, int index, char c) {
        try {
            // abc with 1 and X gives aXc; an index outside 0 to length-1 or a null data throws,
            // and the catch returns data as given.
            return data.substring(0, index) + c + data.substring(index + 1);
        } catch (Exception e){
            return data;
        }
    }
}
