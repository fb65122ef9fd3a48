/*
 * Accessor contract with key, name, kid and content strings; every setter returns void, so calls
 * cannot be chained.
 */
package com.dorvilin.common.model.device.other;

import com.dorvilin.common.model.inter.DataJSONModel;

/**
 * 视频广告模型
 */
public interface DSpDWL<T extends DSpDWL> extends DataJSONModel<T> {

    String getKey();

    void setKey(String key);

    String getName();

    void setName(String name);

    String getKid();

    void setKid(String kid);

    String getContent();

    void setContent(String content) ;
}
