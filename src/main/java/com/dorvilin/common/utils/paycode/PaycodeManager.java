/*
 * Builds and parses numeric payment codes made of a prefix, a frame, a system version, a password
 * version, a padded customer sign, and a minute timestamp with a per-minute counter. Encoding
 * reads the Enctyption set by addEnctyption and can substitute every character after the eighth
 * through one of its dictionaries. Decoding reverses that substitution with a Dectyption, checks
 * the prefix, the counter limit and the code's age, and rebuilds the sign as a long. getInstance
 * returns one shared instance, so the configured dictionaries and the per-minute counter map are
 * shared by all callers, and the matching add method must run before a build or unpack call.
 */
package com.dorvilin.common.utils.paycode;

import com.dorvilin.common.em.SequenceRule;
import com.dorvilin.common.exception.GeneralException;
import com.dorvilin.common.exception.GeneralInternational;
import com.dorvilin.common.exception.ProfessionalException;
import com.dorvilin.common.exception.TechnologyException;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

public class PaycodeManager {

    /**
     * Holder class: the instance is created when getInstance is first called, and class
     * initialization makes that creation happen once.
     */
    private static class Singleton {
        private static PaycodeManager paycodeManager = new PaycodeManager();
    }
    public static PaycodeManager getInstance(){
        return Singleton.paycodeManager;
    }

    private Enctyption enctyption;
    private Dectyption dectyption;

    /**
     * Maps the current minute offset to the number of timestamps bulidTimestamp has issued in that
     * minute. It is cleared when a new minute appears, so it holds at most one key.
     */
    private Map<Long,Integer> uninMap = new ConcurrentHashMap<>();

    public PaycodeManager addEnctyption(Enctyption enctyption){
        this.enctyption = enctyption;
        return this;
    }

    public PaycodeManager addDectyption(Dectyption dectyption){
        this.dectyption = dectyption;
        return this;
    }

    /**
     * 生成付款码
     * @param sign
     * @return
     * @throws ProfessionalException
     */
    public String bulidPaycode(long sign) throws ProfessionalException {
        //字典配置判断
        if (Objects.isNull(enctyption)){
            throw new ProfessionalException(GeneralInternational.加密字典不存在);
        }
        //密码版本获取
        int encryptIndex = (int)(Math.random() * enctyption.getEncryptDictionaries().length);
        int[] encryptDictionary = enctyption.getEncryptDictionaries()[encryptIndex];
        // Random frame from 0 to 99, added modulo 100 to both versions and to the counter so that
        // codes with equal values still differ; readers subtract it again. With system version 37
        // and frame 80, 117 becomes 17, and decoding gives 17-80+100 = 37.
        int frame = (int)(Math.random() * 100);
        String frameStr = String.valueOf(frame);
        if (frameStr.length() == 1){
            frameStr = "0"+frameStr;
        }
        int sysversion = enctyption.sysversion() + frame;
        sysversion = sysversion >= 100 ? sysversion - 100 : sysversion;
        String sysversionStr = String.valueOf(sysversion);
        if (sysversionStr.length() == 1){
            sysversionStr = "0" + sysversionStr;
        }
        int pwdversion = encryptIndex + frame;
        pwdversion = pwdversion >= 100 ? pwdversion - 100 : pwdversion;
        String pwdversionStr = String.valueOf(pwdversion);
        if (pwdversionStr.length() == 1){
            pwdversionStr = "0" + pwdversionStr;
        }
        // The first four digits of the sign are dropped, and the int parse removes leading zeros
        // from the rest; unpackPaycode does not recover those digits but prepends the
        // SequenceRule.客户编号 prefix instead.
        String signStr = String.valueOf(Integer.parseInt(String.valueOf(sign).substring(4)));
        //标识补齐
        int appentLen = enctyption.getSignLen()-signStr.length();
        if (appentLen < 0){
            throw new ProfessionalException(GeneralInternational.标识长度超长);
        }
        // Padding prepends the digits 0,1,2,… and then the pad count, so sign "123" with
        // getSignLen 6 becomes "3210123". Decoding reads the count from one character and skips
        // that many.
        for (int i = 0;i < appentLen;i++){
            signStr = i + signStr;
        }
        signStr = appentLen + signStr;
        StringBuffer buffer = new StringBuffer();
        buffer.append(enctyption.getPrefix()).append(frameStr).append(sysversionStr)
                .append(pwdversionStr).append(signStr).append(bulidTimestamp(frame));
        return buffer.toString();
    }

    /**
     * 生成付款码
     * @param sign
     * @return
     * @throws ProfessionalException
     */
    public String bulidPaycodeWithEncryption(long sign) throws ProfessionalException{
        String paycode = bulidPaycode(sign);
        return enctyptionAndDectyption(paycode,enctyption.getEncryptDictionaries()[paycodePwdversion(paycode)]);
    }

    /**
     * 数据加密/解密（前8位保留，其余按字典逐两位替换）
     * @param paycode
     * @param dictionary
     * @return
     */
    public String enctyptionAndDectyption(String paycode, int[] dictionary){
        // The first eight characters (two-character prefix, frame and both versions) stay plain so
        // a reader can find the dictionary. The rest is read as two-digit indexes, so a trailing
        // odd character is dropped, and each looked-up value is zero-padded to even length (5
        // becomes "05"). Which dictionary is passed decides whether this encrypts or decrypts.
        String content = paycode.substring(8);
        StringBuffer buffer = new StringBuffer(paycode.substring(0,8));
        for (int i = 0;i < content.length()/2;i++){
            int val = Integer.parseInt(content.substring(i*2,(i*2)+2));
            String part = String.valueOf(dictionary[val]);
            if (part.length()%2 != 0){
                part = "0" + part;
            }
            buffer.append(part);
        }
        return buffer.toString();
    }

    /**
     * 时间戳随机值
     * 时间戳+频率（验证）
     * 防止同一密码不能使用
     * @param frame
     * @return
     * @throws ProfessionalException
     */
    public synchronized String bulidTimestamp(int frame) throws ProfessionalException{
        //字典配置判断
        if (Objects.isNull(enctyption)){
            throw new ProfessionalException(GeneralInternational.加密字典不存在);
        }
        // Synchronized because it reads and updates uninMap as one step. The offset counts minutes
        // since the dictionary's unix minute, and the counter counts codes made in that minute, so
        // a second code in minute 42 gets counter 2.
        long min = Long.parseLong(String.valueOf(System.currentTimeMillis()/60000));
        long unix = min - enctyption.getUnix();
        Integer counter = uninMap.get(unix);
        if (counter == null){
            counter = 1;
            uninMap.clear();
            uninMap.put(unix,counter);
        }else{
            counter = counter.intValue() + 1;
            uninMap.put(unix,counter);
        }
        String unixStr = String.valueOf(unix);
        // Padded like the sign: offset 42 becomes "4321042", and the leading 4 tells
        // unpackTimestamp how many pad digits to skip.
        int appentLen = 6 - unixStr.length();
        for (int i = 0;i < appentLen;i++){
            unixStr = i + unixStr;
        }
        unixStr = appentLen + unixStr;
        // The counter is capped at 99 so it fits in two digits before the frame is added modulo
        // 100. Counter 3 with frame 98 gives 01, and unpackTimestamp restores 1-98+100 = 3.
        int counterval = Math.min(counter.intValue(), 99) + frame;
        counterval = counterval >= 100 ? counterval - 100 : counterval;
        String counterStr = String.valueOf(counterval);
        if (counterStr.length() == 1){
            counterStr = "0" + counterStr;
        }
        return unixStr + counterStr;
    }

    /**
     * 获取付款码系统版本
     * @param paycode
     * @return
     * @throws ProfessionalException
     */
    public String paycodeSysversion(String paycode) throws ProfessionalException{
        // Reads the frame at characters 2-3 and the shifted version at 4-5, which stay readable in
        // an encrypted code because the first eight characters are never substituted.
        if (StringUtils.isBlank(paycode)){
            throw new ProfessionalException(GeneralInternational.付款码不存在);
        }
        int frame = Integer.parseInt(paycode.substring(2,4));
        int version = Integer.parseInt(paycode.substring(4,6)) - frame;
        version = version < 0 ? version + 100 : version;
        String sysversion = String.valueOf(version);
        if (sysversion.length() == 1){
            sysversion = "0" + sysversion;
        }
        return sysversion;
    }

    /**
     * Gives the index of the dictionary used, read from either the plain or the encrypted code;
     * bulidPaycodeWithEncryption and unpackPaycodeWithDncryption use it to pick the dictionary.
     */
    public int paycodePwdversion(String paycode) throws ProfessionalException{
        if (StringUtils.isBlank(paycode)){
            throw new ProfessionalException(GeneralInternational.付款码不存在);
        }
        int frame = Integer.parseInt(paycode.substring(2,4));
        int pwdversion = Integer.parseInt(paycode.substring(6,8)) - frame;
        pwdversion = pwdversion < 0 ? pwdversion + 100 : pwdversion;
        return pwdversion;
    }

    /**
     * 付款码解析
     * @param paycode
     * @return
     * @throws ProfessionalException
     */
    public long unpackPaycodeWithDncryption(String paycode) throws ProfessionalException {
        if (StringUtils.isBlank(paycode)){
            throw new ProfessionalException(GeneralInternational.付款码不存在);
        }
        //字典配置判断
        if (Objects.isNull(dectyption)){
            throw new ProfessionalException(GeneralInternational.解密字典不存在);
        }
        //数据解密
        paycode = enctyptionAndDectyption(paycode,dectyption.getDecryptDictionaries()[paycodePwdversion(paycode)]);
        //付款码解析
        return unpackPaycode(paycode);
    }



    /**
     * Expects an already decrypted code and uses the Dectyption set by addDectyption. The sign
     * field is exactly getSignLen characters after the pad-count digit at position 8, and
     * everything after it is the timestamp.
     */
    public long unpackPaycode(String paycode) throws ProfessionalException {
        if (StringUtils.isBlank(paycode)){
            throw new ProfessionalException(GeneralInternational.付款码不存在);
        }
        //字典配置判断
        if (Objects.isNull(dectyption)){
            throw new ProfessionalException(GeneralInternational.解密字典不存在);
        }
        //付款码前缀判断
        if (!paycode.startsWith(dectyption.getPrefix())){
            throw new ProfessionalException(GeneralInternational.付款码前缀不正确);
        }
        int frame = Integer.parseInt(paycode.substring(2,4));
        int sysversion = Integer.parseInt(paycode.substring(4,6)) - frame;
        sysversion = sysversion < 0 ? sysversion + 100 : sysversion;
        int pwdversion = Integer.parseInt(paycode.substring(6,8)) - frame;
        pwdversion = pwdversion < 0 ? pwdversion + 100 : pwdversion;
        int signAppentLen = Integer.parseInt(paycode.substring(8,9));
        String signStr = paycode.substring(9,9+dectyption.getSignLen());
        String timestamp = paycode.substring(9+dectyption.getSignLen());
        //时间戳校验
        unpackTimestamp(timestamp,frame);
        // Strips the pad digits, left-pads with zeros to 12 digits and prepends the
        // customer-number prefix, so "3210123" yields 12 digits ending in 123.
        signStr = signStr.substring(signAppentLen);
        signAppentLen = 12-signStr.length();
        for (int i = 0;i < signAppentLen;i++){
            signStr = "0" + signStr;
        }
        signStr = SequenceRule.客户编号.getPrefix() + signStr;
        return Long.parseLong(signStr);
    }

    /**
     * Chooses the decryption dictionary per code: the system version, read from the plain first
     * eight characters, goes to the actuator, whose dictionary then decrypts and validates the
     * code. otherCheck finally sees the decrypted code and the sign. A ProfessionalException
     * passes through unchanged, and any other failure, such as a malformed or too short code, is
     * wrapped in TechnologyException.
     */
    public long unpackPaycode(IDectyptionActuator actuator,String paycode) throws GeneralException {
        try{
            if (StringUtils.isBlank(paycode)){
                throw new ProfessionalException(GeneralInternational.付款码不存在);
            }
            if (Objects.isNull(actuator)){
                throw new ProfessionalException(GeneralInternational.加载字典执行器不存在);
            }
            int frame = Integer.parseInt(paycode.substring(2,4));
            int sysversion = Integer.parseInt(paycode.substring(4,6)) - frame;
            sysversion = sysversion < 0 ? sysversion + 100 : sysversion;
            String sysversionStr = String.valueOf(sysversion);
            if (sysversionStr.length() == 1){
                sysversionStr = "0" + sysversionStr;
            }
            Dectyption dectyption = actuator.getDictionary(sysversionStr);
            //字典配置判断
            if (Objects.isNull(dectyption)){
                throw new ProfessionalException(GeneralInternational.解密字典不存在);
            }
            //付款码前缀判断
            if (!paycode.startsWith(dectyption.getPrefix())){
                throw new ProfessionalException(GeneralInternational.付款码前缀不正确);
            }
            int pwdversion = Integer.parseInt(paycode.substring(6,8)) - frame;
            pwdversion = pwdversion < 0 ? pwdversion + 100 : pwdversion;
            //数据解密
            paycode = enctyptionAndDectyption(paycode,dectyption.getDecryptDictionaries()[pwdversion]);
            int signAppentLen = Integer.parseInt(paycode.substring(8,9));
            String signStr = paycode.substring(9,9+dectyption.getSignLen());
            String timestamp = paycode.substring(9+dectyption.getSignLen());
            //时间戳校验
            unpackTimestamp(dectyption,timestamp,frame);
            signStr = signStr.substring(signAppentLen);
            signAppentLen = 12-signStr.length();
            for (int i = 0;i < signAppentLen;i++){
                signStr = "0" + signStr;
            }
            signStr = SequenceRule.客户编号.getPrefix() + signStr;
            long usSign = Long.parseLong(signStr);
            //其他字段验证
            actuator.otherCheck(dectyption,paycode,usSign);
            return usSign;
        }catch (ProfessionalException p){
            throw p;
        } catch (Exception e) {
            throw new TechnologyException(e,GeneralInternational.付款码解析失败);
        }
    }



    /**
     * Parses like unpackPaycode(String) but with the caller's dictionary, which also drives the
     * timestamp check; the code must already be decrypted.
     */
    public long unpackPaycode(Dectyption dectyption,String paycode) throws ProfessionalException {
        if (StringUtils.isBlank(paycode)){
            throw new ProfessionalException(GeneralInternational.付款码不存在);
        }
        //字典配置判断
        if (Objects.isNull(dectyption)){
            throw new ProfessionalException(GeneralInternational.解密字典不存在);
        }
        //付款码前缀判断
        if (!paycode.startsWith(dectyption.getPrefix())){
            throw new ProfessionalException(GeneralInternational.付款码前缀不正确);
        }
        int frame = Integer.parseInt(paycode.substring(2,4));
        int sysversion = Integer.parseInt(paycode.substring(4,6)) - frame;
        sysversion = sysversion < 0 ? sysversion + 100 : sysversion;
        int pwdversion = Integer.parseInt(paycode.substring(6,8)) - frame;
        pwdversion = pwdversion < 0 ? pwdversion + 100 : pwdversion;
        int signAppentLen = Integer.parseInt(paycode.substring(8,9));
        String signStr = paycode.substring(9,9+dectyption.getSignLen());
        String timestamp = paycode.substring(9+dectyption.getSignLen());
        //时间戳校验
        unpackTimestamp(dectyption,timestamp,frame);
        signStr = signStr.substring(signAppentLen);
        signAppentLen = 12-signStr.length();
        for (int i = 0;i < signAppentLen;i++){
            signStr = "0" + signStr;
        }
        signStr = SequenceRule.客户编号.getPrefix() + signStr;
        return Long.parseLong(signStr);
    }
    /**
     * 时间戳校验
     * @param timestamp
     * @param frame
     * @return
     * @throws ProfessionalException
     */
    public long unpackTimestamp(String timestamp,int frame) throws ProfessionalException {
        if (StringUtils.isBlank(timestamp)){
            throw new ProfessionalException(GeneralInternational.付款码不存在);
        }
        //字典配置判断
        if (Objects.isNull(dectyption)){
            throw new ProfessionalException(GeneralInternational.解密字典不存在);
        }
        // The first digit is the pad count, so for "4321042" followed by the counter the parsed
        // minute offset is 42; the last two characters are the frame-shifted counter.
        int timestampAppentLen = Integer.parseInt(timestamp.substring(0,1));
        String timestampPart = timestamp.substring((timestampAppentLen+1),timestamp.length() - 2);
        int counter = Integer.parseInt(timestamp.substring(timestamp.length() - 2));
        counter = counter - frame;
        counter = counter < 0 ? counter + 100 : counter;
        // Rejects a code whose restored per-minute counter exceeds getMinMax.
        if (counter > dectyption.getMinMax()){
            throw new ProfessionalException(GeneralInternational.付款码频率超限);
        }
        long paytimestamp = Long.parseLong(timestampPart) + dectyption.getUnix();
        long nowtimestamp = Long.parseLong(String.valueOf(System.currentTimeMillis()/60000));
        // Age in minutes: a code dated in the future is invalid, and one older than getInvalid
        // minutes is expired.
        long timeDiff = nowtimestamp - paytimestamp;
        //校验付款码时间
        //负数无效
        if (timeDiff < 0){
            throw new ProfessionalException(GeneralInternational.付款码无效);
        }
        //超时无效
        if (timeDiff > dectyption.getInvalid()){
            throw new ProfessionalException(GeneralInternational.付款码过期);
        }
        return paytimestamp;
    }

    /**
     * Same check as the overload above, but against the given dictionary rather than the
     * configured field.
     */
    public long unpackTimestamp(Dectyption dectyption,String timestamp,int frame) throws ProfessionalException {
        if (StringUtils.isBlank(timestamp)){
            throw new ProfessionalException(GeneralInternational.付款码不存在);
        }
        //字典配置判断
        if (Objects.isNull(dectyption)){
            throw new ProfessionalException(GeneralInternational.解密字典不存在);
        }
        int timestampAppentLen = Integer.parseInt(timestamp.substring(0,1));
        String timestampPart = timestamp.substring((timestampAppentLen+1),timestamp.length() - 2);
        int counter = Integer.parseInt(timestamp.substring(timestamp.length() - 2));
        counter = counter - frame;
        counter = counter < 0 ? counter + 100 : counter;
        if (counter > dectyption.getMinMax()){
            throw new ProfessionalException(GeneralInternational.付款码频率超限);
        }
        long paytimestamp = Long.parseLong(timestampPart) + dectyption.getUnix();
        long nowtimestamp = Long.parseLong(String.valueOf(System.currentTimeMillis()/60000));
        long timeDiff = nowtimestamp - paytimestamp;
        //校验付款码时间
        //负数无效
        if (timeDiff < 0){
            throw new ProfessionalException(GeneralInternational.付款码无效);
        }
        //超时无效
        if (timeDiff > dectyption.getInvalid()){
            throw new ProfessionalException(GeneralInternational.付款码过期);
        }
        return paytimestamp;
    }
}
