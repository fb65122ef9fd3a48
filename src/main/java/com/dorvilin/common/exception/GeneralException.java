/*
 * Abstract checked exception that carries a code and a payload whose shape paramType names: msg
 * for SIMPLE, msgs for STRING, kvModels for MAP, and both lists for ALL. Two parallel constructor
 * sets exist, one taking a cause and one without. The typed constructors set paramType directly,
 * the Object... ones infer it from their arguments, and the shorthand ones delegate with a default
 * code or a single message. getMessage renders the exception through ExpInternationalEntity, and
 * the protected mapping reads a JSON message into code, msg, paramType, msgs and kvModels.
 */
package com.dorvilin.common.exception;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvilin.common.em.ExpParamType;
import com.dorvilin.common.em.ServerExp;
import com.dorvilin.common.internatonal.ExpInternationalEntity;
import com.dorvilin.common.model.exp.ExpKVModel;
import com.dorvilin.common.utils.JSONUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public abstract class GeneralException extends Exception {

    /**
     * 返回类型
     * 0：普通json
     * 1: I18N国际资源消息
     */
    private int type;
    /**
     *异常编号
     */
    private String code;
    /**
     *返回体数据类型
     */
    private ExpParamType paramType;
    /**
     *返回体返回单值 类型：SIMPLE
     */
    private String msg;
    /**
     *返回体数据集合 类型： STRING
     */
    private List<String> msgs;
    /**
     *参数返回值 ： MAP
     */
    private List<ExpKVModel> kvModels;

    /**
     * 获取异常等级
     * @return 异常等级
     */
    public abstract String getExpLevel();


    /**
     * Uses the runtime class, so each subclass reports its own simple name rather than
     * GeneralException.
     */
    public String getApplication(){return this.getClass().getSimpleName();}

    @Override
    public String getMessage() {
        // type 1 returns the entity's own toString; 0, the default, or any other value serialises
        // the entity to JSON with fastjson.
        if(type == 1){
            return new ExpInternationalEntity(this).toString();
        }
        return JSONObject.toJSONString(new ExpInternationalEntity(this));

    }

    /**
     * Copies the other exception's cause, not the exception itself, and takes its msgs and
     * kvModels list references as they are, so both exceptions share the same lists.
     */
    public GeneralException(GeneralException exception) {
        super(exception.getCause());
        this.type = exception.getType();
        this.code = exception.getCode();
        this.paramType = exception.getParamType();
        this.msg = exception.getMsg();
        this.msgs = exception.getMsgs();
        this.kvModels = exception.getKvModels();
    }


    /***************************************************************构造器******************************************************************************************/

    /**
     * 通用构造器
     * @param code 编号
     * @param paramType 数据类型
     * @param messages 参数信息
     */
    public GeneralException(Throwable cause,String code, ExpParamType paramType,String... messages) {
        super(cause);
        this.code = code;
        this.paramType = paramType;
        // SIMPLE keeps only messages[0] and throws ArrayIndexOutOfBoundsException on an empty
        // array; STRING keeps them all, while MAP or ALL store no messages here, unlike the
        // constructor without a cause.
        if (ExpParamType.SIMPLE.equals(paramType)) {
            this.msg = messages[0];
        } else if (ExpParamType.STRING.equals(paramType)) {
            this.msgs = Arrays.asList(messages);
        }
    }

    /**
     * 异常构造器 只返回 map
     * @param code 异常编号
     * @param models map 数据
     */
    public GeneralException(Throwable cause,String code,ExpKVModel... models) {
        super(cause);
        this.code = code;
        this.paramType = ExpParamType.MAP;
        // Arrays.asList gives a fixed-size list backed by the argument array, so adding to
        // kvModels later throws UnsupportedOperationException.
        this.kvModels = Arrays.asList(models);
    }

    /**
     * 异常构造器 只有一个参数
     * @param code
     * @param message
     */
    public GeneralException(Throwable cause, String code, String message) {
        // Wrapping the message in an array routes the call to the typed constructor with SIMPLE.
        this(cause,code, ExpParamType.SIMPLE, new String[]{message});
    }

    /**
     * 异常构造器 返回多个参数
     * @param code
     * @param messages
     */
    public GeneralException(Throwable cause,String code,String... messages) {
        // Two or more strings pick this overload over Object... because String... is more
        // specific; a single string resolves to the three-argument constructor above.
        this(cause,code, ExpParamType.STRING, messages);
    }


    /**
     * 异常构造器 返回多个参数
     * @param code
     * @param objects
     */
    public GeneralException(Throwable cause,String code,Object... objects){
        super(cause);
        this.code = code;
        // With one argument, a non-null ExpKVModel gives MAP and anything else gives SIMPLE with
        // its toString. With several, nulls are skipped, models go to kvModels and other values'
        // toString to msgs, and the checks below pick the type.
        if(objects != null && objects.length >0){
            if(objects.length == 1){
                Object obj = objects[0];
                if(Objects.nonNull(obj)){
                    if(obj instanceof ExpKVModel){
                        this.paramType = ExpParamType.MAP;
                        if(kvModels == null)this.kvModels = new ArrayList<>();
                        this.kvModels.add((ExpKVModel) obj);
                    }else{
                        this.paramType = ExpParamType.SIMPLE;
                        this.msg = obj.toString();
                    }
                }
            }else{
                for(Object obj:objects){
                    if(Objects.nonNull(obj)){
                        if(obj instanceof ExpKVModel){
                            if(Objects.isNull(this.kvModels))this.kvModels = new ArrayList<>();
                            this.kvModels.add((ExpKVModel) obj);
                        } else{
                            if(Objects.isNull(this.msgs))this.msgs = new ArrayList<>();
                            this.msgs.add(obj.toString());
                        }
                    }
                }
                // STRING needs two or more messages, any model makes MAP and both make ALL; ("a",
                // null) sets no type and falls to the SIMPLE default below with msgs still ["a"],
                // while ("a", model) ends as MAP with "a" kept in msgs.
                if((this.msgs != null && this.msgs.size()>1))this.paramType = ExpParamType.STRING;
                if((this.kvModels != null && !this.kvModels.isEmpty()))this.paramType = ExpParamType.MAP;
                if((this.msgs != null && this.msgs.size()>1) && (this.kvModels != null && !this.kvModels.isEmpty()))this.paramType = ExpParamType.ALL;
            }
        }
        // Reached with no type for a null or empty array, for only null arguments or for the
        // single-message case above; msg then gets the fixed default text.
        if(Objects.isNull(paramType)){
            this.paramType = ExpParamType.SIMPLE;
            this.msg = "通用异常";
        }
    }

    /**
     * 异常构造器 只有一个参数
     * @param serverExp 异常
     */
    public GeneralException(Throwable cause, ServerExp serverExp) {
        // Delegates the ServerExp code and message to the single-message overload, so the payload
        // is SIMPLE.
        this(cause,serverExp.getCode(), serverExp.getMessage());
    }

    public GeneralException(Throwable cause,String message) {
        // A bare message gets the code of ServerExp.系统异常.
        this(cause,ServerExp.系统异常.getCode(), message);
    }

    public GeneralException(Throwable cause,Integer code, String message) {
        // A null code throws NullPointerException from toString before any field is set.
        this(cause,code.toString(), message);
    }






    /**
     * 通用构造器
     * @param code 编号
     * @param paramType 数据类型
     * @param messages 参数信息
     */
    public GeneralException(String code,ExpParamType paramType,String... messages){
        this.code = code;
        this.paramType = paramType;
        // Without a cause, every type other than SIMPLE, including MAP and ALL, stores the
        // messages as msgs, and getCause() returns null.
        if(ExpParamType.SIMPLE.equals(paramType))
            this.msg = messages[0];
        else
            this.msgs = Arrays.asList(messages);
    }

    /**
     * 异常构造器 只返回 map
     * @param code 异常编号
     * @param models map 数据
     */
    public GeneralException(String code,ExpKVModel... models){
        this.code = code;
        this.paramType = ExpParamType.MAP;
        this.kvModels = Arrays.asList(models);
    }

    /**
     * 异常构造器 只有一个参数
     * @param code
     * @param message
     */
    public GeneralException(String code,String message){
       this(code,ExpParamType.SIMPLE,new String[]{message});
    }

    /**
     * 异常构造器 返回多个参数
     * @param code
     * @param messages
     */
    public GeneralException(String code,String... messages){
        this(code,ExpParamType.STRING,messages);
    }


    /**
     * 异常构造器 返回多个参数
     * @param code
     * @param objects
     */
    public GeneralException(String code,Object... objects){
        // Same inference as the Object... constructor that takes a cause, with getCause()
        // returning null.
        this.code = code;
        if(objects != null && objects.length >0){
            if(objects.length == 1){
                Object obj = objects[0];
                if(Objects.nonNull(obj)){
                    if(obj instanceof ExpKVModel){
                        this.paramType = ExpParamType.MAP;
                        if(kvModels == null)this.kvModels = new ArrayList<>();
                        this.kvModels.add((ExpKVModel) obj);
                    }else{
                        this.paramType = ExpParamType.SIMPLE;
                        this.msg = obj.toString();
                    }
                }
            }else{
                for(Object obj:objects){
                    if(Objects.nonNull(obj)){
                        if(obj instanceof ExpKVModel){
                            if(Objects.isNull(this.kvModels))this.kvModels = new ArrayList<>();
                            this.kvModels.add((ExpKVModel) obj);
                        } else{
                            if(Objects.isNull(this.msgs))this.msgs = new ArrayList<>();
                            this.msgs.add(obj.toString());
                        }
                    }
                }
                if((this.msgs != null && this.msgs.size()>1))this.paramType = ExpParamType.STRING;
                if((this.kvModels != null && !this.kvModels.isEmpty()))this.paramType = ExpParamType.MAP;
                if((this.msgs != null && this.msgs.size()>1) && (this.kvModels != null && !this.kvModels.isEmpty()))this.paramType = ExpParamType.ALL;
            }
        }
        if(Objects.isNull(paramType)){
            this.paramType = ExpParamType.SIMPLE;
            this.msg = "通用异常";
        }
    }

    /**
     * 异常构造器 只有一个参数
     * @param serverExp 异常
     */
    public GeneralException(ServerExp serverExp){
        this(serverExp.getCode(),serverExp.getMessage());
    }

    public GeneralException(String message){
        this(ServerExp.系统异常.getCode(),message);
    }

    public GeneralException(Integer code,String message){
        this(code.toString(),message);
    }

    /***************************************************************构造器******************************************************************************************/


    protected void mapping(String message){
        // Acts only on text JSONUtils.isJSON accepts. A non-blank "message" field is parsed as a
        // nested JSON object and read instead of the outer one: its "jsl" becomes the code, "msg"
        // the message and "type" the ExpParamType by enum name. Every exception is swallowed, so a
        // failure leaves earlier assignments in place.
        try{
            if(JSONUtils.isJSON(message)){
                JSONObject jsonObject = JSONObject.parseObject(message);
                String jsonMessage = jsonObject.getString("message");
                if(StringUtils.isNotBlank(jsonMessage)){
                    JSONObject messageObject = JSONObject.parseObject(jsonMessage);
                    setCode(messageObject.getString("jsl"));
                    setMsg(messageObject.getString("msg"));
                    // An absent or unknown type name makes valueOf throw after code and msg are
                    // already set, so the exception keeps those new values with its old paramType
                    // and skips the expVal step.
                    setParamType(ExpParamType.valueOf(messageObject.getString("type")));
                    mapping(messageObject);
                }else{
                    setCode(jsonObject.getString("jsl"));
                    setMsg(jsonObject.getString("msg"));
                    setParamType(ExpParamType.valueOf(jsonObject.getString("type")));
                    mapping(jsonObject);
                }
            }
        }catch (Exception ignored){
        }
    }

    /**
     * expVal is itself a JSON string holding msgs and kvModels arrays; a blank expVal or a missing
     * or empty array leaves the current list unchanged, and a present one replaces it.
     */
    private void mapping(JSONObject jsonObject){
        String expVal = jsonObject.getString("expVal");
        if(StringUtils.isNotBlank(expVal)){
            JSONObject expValObject = JSONObject.parseObject(expVal);
            JSONArray msgs = expValObject.getJSONArray("msgs");
            if(msgs != null && msgs.size()>0)setMsgs(JSONObject.parseArray(msgs.toJSONString(),String.class));
            JSONArray kvModels = expValObject.getJSONArray("kvModels");
            if(kvModels != null && kvModels.size()>0)setKvModels(JSONObject.parseArray(kvModels.toJSONString(),ExpKVModel.class));
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ExpParamType getParamType() {
        return paramType;
    }

    public void setParamType(ExpParamType paramType) {
        this.paramType = paramType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<String> msgs) {
        this.msgs = msgs;
    }

    public List<ExpKVModel> getKvModels() {
        return kvModels;
    }

    public void setKvModels(List<ExpKVModel> kvModels) {
        this.kvModels = kvModels;
    }
}
