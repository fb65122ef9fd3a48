/*
 * Mixin for request packages that carry version, nonce, timestamp, sign type, time zone and sign
 * fields. Implementers supply the getters and setters, and the default methods fill in missing
 * fields, turn the object's own fields into maps by reflection, build an MD5-based signature from
 * them with a key, and verify incoming packages. check runs checkPackage, which throws on missing
 * fields or a stale timestamp, before checkSign recomputes the signature and compares it. encrypt
 * and decrypt form a pair that interleaves content with characters picked from the nonce, so both
 * sides must use the same nonce and timestamp.
 */
package com.dorvilin.common.model.http;

import com.alibaba.fastjson.JSONObject;
import com.dorvilin.common.exception.GeneralInternational;
import com.dorvilin.common.exception.ProfessionalException;
import com.dorvilin.common.exception.SignatureException;
import com.dorvilin.common.utils.ByteUtils;
import com.dorvilin.common.utils.DateUtils;
import com.dorvilin.common.utils.MD5Utils;
import com.dorvilin.common.utils.RandomUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public interface Signature extends Serializable {
    /** 缺省字段处理 */
    default void defaultInit(){
        // Only values that are blank or null are filled, so fields set by the caller survive; the
        // timestamp is in seconds (current millis divided by 1000) and the nonce is 32 random
        // characters.
        setVersion(StringUtils.isNotBlank(getVersion()) ? getVersion() : "1.0");
        setNonce_str(StringUtils.isNotBlank(getNonce_str()) ? getNonce_str() : RandomUtils.getEncryptRandomStrByLength(32));
        setTimestamp(Objects.nonNull(getTimestamp()) ?  getTimestamp(): Long.parseLong(String.valueOf(System.currentTimeMillis()/1000)));
        setSign_type(StringUtils.isNotBlank(getSign_type()) ? getSign_type() : "MD5");
    }

    /**
     * Signs the raw field values from toObjectMap, minus the sign field and any field names passed
     * in ignore, with the given key; checkSign calls it with no ignored fields.
     */
    default String bulidSign(String key,String...ignore){
        return MD5Utils.bulidMD5Signature(toObjectMap(ignore),key);
    }

    default String bulidSign_ad(String key,String...ignore){
        return MD5Utils.bulidMD5Signature_ad(toObjectMap(ignore),key);
    }

    default String bulidSignSource(String key,String...ignore){
        return MD5Utils.bulidSourceSignature(toObjectMap(ignore),key);
    }

    default String buliMD5Sign(String result){
        return MD5Utils.bulidMD5Signature(result);
    }

    default boolean check(String key) throws SignatureException {
        return checkPackage(key) && checkSign(key);
    }

    default Map<String,String> toMap(String...params){
        // Field names in params are skipped; with none given, every field but sign is considered.
        boolean cont = false ;
        List<String> paramsList = new ArrayList<>();
        if(params != null && params.length > 0){
            cont = true ;
            paramsList = Arrays.asList(params);
        }
        Map<String,String> map = new HashMap<>();
        List<Field> fieldList = new ArrayList<>();
        getAllFieldList(this.getClass(),fieldList);
        // Fields come subclass first, then each superclass, so when two classes declare the same
        // name the superclass value is put last and wins.
        for (Field field :fieldList) {
            if("sign".equals(field.getName())){
                continue;
            }
            if(cont && paramsList.contains(field.getName())){
                continue;
            }

            try {
                field.setAccessible(true);
                Object obj = field.get(this);
                // A null value leaves its key out of the map entirely.
                if(obj == null){
                    continue;
                }
                if( (obj instanceof String ) || (obj instanceof BigDecimal ) ){
                    map.put(field.getName().replace("_$_",""),obj.toString());
                }else if(obj instanceof  List){
                    List list = (List) obj ;
                    if(!list.isEmpty()){
                        Object o = list.get(0);
                        if(o != null){
                            if( (o instanceof String ) || (o instanceof BigDecimal ) ){
                                map.put(field.getName().replace("_$_",""),o.toString());
                            }else{
                                map.put(field.getName().replace("_$_",""), JSONObject.toJSONString(obj));
                            }
                        }
                    }
                }else{
                    map.put(field.getName().replace("_$_",""),JSONObject.toJSONString(obj));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Same filtering as toMap, but it keeps the raw objects, which is what the signing methods
     * pass to MD5Utils.
     */
    default Map toObjectMap(String...params){
        boolean cont = false ;
        List<String> paramsList = new ArrayList<>();
        if(params != null && params.length > 0){
            cont = true ;
            paramsList = Arrays.asList(params);
        }
        Map map = new HashMap<>();
        List<Field> fieldList = new ArrayList<>();
        getAllFieldList(this.getClass(),fieldList);
        for (Field field :fieldList) {
            if("sign".equals(field.getName())){
                continue;
            }
            if(cont && paramsList.contains(field.getName())){
                continue;
            }

            try {
                field.setAccessible(true);
                Object obj = field.get(this);
                if(obj != null){
                    map.put(field.getName().replace("_$_",""),obj);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Fields are appended to the caller's list, and recursion ends when getSuperclass returns null
     * after Object.
     */
    default void getAllFieldList(Class clazz, List<Field> fields){
        Field[] declaredFields = clazz.getDeclaredFields();
        if(declaredFields != null && declaredFields.length > 0){
            fields.addAll(Arrays.asList(declaredFields));
        }
        Class superclass = clazz.getSuperclass();
        if(Objects.nonNull(superclass)){
            getAllFieldList(superclass,fields);
        }
    }

    /**
     * 包检查
     * 有效时间5分钟
     */
    default boolean checkPackage(String key) throws SignatureException {
        // 300 seconds is the five-minute window.
        return checkPackage(key,300);
    }

    /**
     * 包检查
     * @param validMin 秒
     */
    default boolean checkPackage(String key,int validMin) throws SignatureException {
        // Each missing value throws its own SignatureException in the order version, nonce,
        // timestamp, sign, key, so only the first missing one is reported.
        if(StringUtils.isBlank(getVersion())){
            throw new SignatureException(GeneralInternational.接口版本无效);
        }
        if(StringUtils.isBlank(getNonce_str())){
            throw new SignatureException(GeneralInternational.随机数无效);
        }
        if(Objects.isNull(getTimestamp())){
            throw new SignatureException(GeneralInternational.时间戳不存在);
        }
        if(StringUtils.isBlank(getSign())){
            throw new SignatureException(GeneralInternational.签名不存在);
        }
        if(StringUtils.isBlank(key)){
            throw new SignatureException(GeneralInternational.密钥不存在);
        }
        // Without a time zone on the package, "8" is passed to DateUtils.getLongTime; its result
        // is divided by 1000 so it compares in seconds with the timestamp.
        String timezone = StringUtils.isNotBlank(getTime_zone()) ? getTime_zone() : "8";
        Integer nowTime = Integer.parseInt(String.valueOf(DateUtils.getLongTime(new Date(),timezone)/ 1000));
        // Only age beyond validMin seconds fails: with now 1000, a timestamp of 700 gives 300 and
        // passes, while 699 gives 301 and throws; a timestamp later than now gives a negative
        // difference and passes.
        if(nowTime - getTimestamp() > validMin){
            throw new SignatureException(GeneralInternational.时间戳超时);
        }
        return true ;
    }

    default boolean checkSign(String key) throws SignatureException {
        String sign = getSign();
        // A null sign fails here too, since checkSign may be called without checkPackage; the
        // recomputed and received signs are compared byte for byte with MessageDigest.isEqual.
        if(sign == null || ! MessageDigest.isEqual(bulidSign(key).getBytes(StandardCharsets.UTF_8), sign.getBytes(StandardCharsets.UTF_8))){
            throw new SignatureException(GeneralInternational.签名无效);
        }
        return true ;
    }

    /** 接口版本 */
    String getVersion();
    void setVersion(String version);

    /** 随机字符串 */
    String getNonce_str();
    void setNonce_str(String nonce_str);

    /** 时间戳 */
    Long getTimestamp();
    void setTimestamp(Long timestamp);

    /** 签名 */
    String getSign();
    void setSign(String sign);

    /** 签名类型 */
    String getSign_type();
    void setSign_type(String sign_type);

    /** 时区 */
    String getTime_zone();
    void setTime_zone(String time_zone);


    /**
     * 加密
     */
    default String encrypt(String content){
        // A missing nonce or timestamp triggers defaultInit, which stores the generated values on
        // this object, so a later decrypt(content) on it reuses them.
        if(StringUtils.isBlank(getNonce_str()) || Objects.isNull(getTimestamp())){
            defaultInit();
        }
        return encrypt(content,getNonce_str(),getTimestamp());
    }

    default String encrypt(String content,String nonce_str,Long timestamp){
        if(StringUtils.isBlank(content) || StringUtils.isBlank(nonce_str) || Objects.isNull(timestamp)){
            return null ;
        }
        nonce_str = nonce_str.toUpperCase();
        // Output starts with the content length from ByteUtils.int2Hex followed by the timestamp
        // digits; decrypt finds the timestamp to split off that prefix and reads it back as base
        // 16.
        StringBuffer buffer = new StringBuffer(ByteUtils.int2Hex(content.length())).append(timestamp);
        //源数据 长度一定要小于随机串长度
        for (int i = 0;i<nonce_str.length() ;i++) {
            try {
                buffer.append(content.charAt(i));//access out 源数据结束
                int numChar = Integer.parseInt(String.valueOf(nonce_str.charAt(i)),16) + i ;
                buffer.append(nonce_str.charAt(numChar));
            }catch (Exception e) {
            }
        }
        return buffer.toString() ;
    }

    /**
     * 解密
     */
    default String decrypt(String content) throws ProfessionalException {
        // Uses this object's current nonce and timestamp without defaultInit, so they must already
        // hold the values encrypt used.
        return decrypt(content,getNonce_str(),getTimestamp());
    }

    default String decrypt(String content,String nonce_str,Long timestamp) throws ProfessionalException {
        if(StringUtils.isBlank(content) || StringUtils.isBlank(nonce_str) || Objects.isNull(timestamp)){
            return null ;
        }
        try {
            // The first occurrence of the timestamp digits marks the end of the hex length prefix;
            // what follows is the interleaved body.
            int sign_index = content.indexOf(timestamp.toString());
            Integer length = Integer.parseInt(content.substring(0, sign_index), 16);
            content = content.substring(sign_index + timestamp.toString().length());

            StringBuffer buffer = new StringBuffer();
            for (int i = 0, index = 0; i < nonce_str.length(); i++) {
                // Stops once length characters are recovered, so trailing filler is ignored.
                if (buffer.length() == length) break;
                buffer.append(content.charAt(index));
                //跳过加密时插入的干扰字符
                String part = null;
                try {
                    int numChar = Integer.parseInt(String.valueOf(nonce_str.charAt(i)), 16) + i;
                    part = String.valueOf(nonce_str.charAt(numChar));
                } catch (Exception e) {
                }
                // Repeats encrypt's choice of filler: when the nonce yields a filler char the read
                // index skips two, else one. For body "aAb" with nonce "1A2B": i=0 reads a, filler
                // A exists so the index becomes 2; i=1 reads b, no filler so the index becomes 3;
                // length 2 is reached, giving "ab".
                index = StringUtils.isNotBlank(part) ? index + 2 : index + 1;
            }
            return buffer.toString();
        }catch (Exception e){
            e.printStackTrace();
            throw new ProfessionalException(GeneralInternational.解密失败);
        }
    }
}
