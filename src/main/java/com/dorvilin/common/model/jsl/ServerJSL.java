/*
 * Model for one server internationalization entry, pairing a jsl identifier with its Chinese name
 * and an optional numeric id, serialized through JSONModel.
 */
package com.dorvilin.common.model.jsl;

import com.dorvilin.common.model.simple.JSONModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "服务器国际化字段")
public class ServerJSL extends JSONModel {

    /**
     * Hidden from the Swagger docs, so API consumers see only jsl and name.
     */
    @ApiModelProperty(value = "国际化编号",name = "id",hidden = true)
    private Integer id ;

    @ApiModelProperty(value = "国际化标识",name = "jsl")
    private String jsl ;

    @ApiModelProperty(value = "国际化名称（中文）",name = "name")
    private String name ;

    public ServerJSL() {
    }

    /**
     * Leaves id null, for entries that have not been assigned a number yet.
     */
    public ServerJSL(String jsl, String name) {
        this.jsl = jsl;
        this.name = name;
    }

    public ServerJSL(Integer id, String jsl, String name) {
        this.id = id;
        this.jsl = jsl;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getJsl() {
        return jsl;
    }

    public void setJsl(String jsl) {
        this.jsl = jsl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
