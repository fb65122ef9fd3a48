/*
 * Serializable snapshot of a GeneralException's code, message, parameter type and parameters. The
 * constructor copies them once, and they are read back through the getters or as one line of text
 * from toString.
 */
package com.dorvilin.common.internatonal;

import com.dorvilin.common.exception.GeneralException;
import com.dorvilin.common.model.exp.ExpKVModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 异常消息体
 * The jsl field is the exception number, msg the single value, type the data type, and expVal
 * the parameter set (msgs / kvModels).
 */
public class ExpInternationalEntity implements Serializable {

    private String jsl;

    private String msg;

    private String type;

    private ExpVal expVal;

    public ExpInternationalEntity(GeneralException e) {
        this.jsl = e.getCode();
        this.msg = e.getMsg();
        // Stores the parameter type as its name() text, or null when the exception has none.
        this.type = e.getParamType() == null ? null : e.getParamType().name();
        // expVal is created when either list is set, so it is null only when both are null;
        // readers must check it.
        if (e.getMsgs() != null || e.getKvModels() != null) {
            this.expVal = new ExpVal(e.getMsgs(), e.getKvModels());
        }
    }

    public String getJsl() {
        return jsl;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    public ExpVal getExpVal() {
        return expVal;
    }

    /**
     * 消息文本
     * Gives msg, or else msgs and the key=value pairs joined by ",".
     */
    @Override
    public String toString() {
        // A set msg wins even when parameters also exist.
        if (msg != null) {
            return msg;
        }
        // Example: msgs [a, b] and one pair with key k and value v give a,b,k=v.
        List<String> texts = new ArrayList<>();
        if (expVal != null && expVal.getMsgs() != null) {
            texts.addAll(expVal.getMsgs());
        }
        if (expVal != null && expVal.getKvModels() != null) {
            for (ExpKVModel model : expVal.getKvModels()) {
                // String concatenation shows a null key or value as null.
                texts.add(model.getKey() + "=" + model.getValue());
            }
        }
        return String.join(",", texts);
    }

    /**
     * 参数集合
     */
    public static class ExpVal implements Serializable {

        private List<String> msgs;

        private List<ExpKVModel> kvModels;

        public ExpVal(List<String> msgs, List<ExpKVModel> kvModels) {
            this.msgs = msgs;
            this.kvModels = kvModels;
        }

        public List<String> getMsgs() {
            return msgs;
        }

        public List<ExpKVModel> getKvModels() {
            return kvModels;
        }
    }
}
