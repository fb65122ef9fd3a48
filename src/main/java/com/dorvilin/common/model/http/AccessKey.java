/*
 * An access key id and its secret as a JSONModel bean. The no-argument constructor and setters let
 * it be filled field by field, and the two-argument constructor builds it in one step.
 */
package com.dorvilin.common.model.http;

import com.dorvilin.common.model.simple.JSONModel;

/**
 * 访问密钥
 */
public class AccessKey extends JSONModel {

    /** 密钥编号 */
    private String accessKeyId;

    /** 密钥 */
    private String accessKeySecret;

    public AccessKey() {
    }

    /**
     * The id comes first and the secret second; swapping the arguments compiles but mixes up the
     * two values.
     */
    public AccessKey(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }
}
