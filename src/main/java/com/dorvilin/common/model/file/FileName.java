/*
 * Builds slash-separated storage paths from an optional date, account, function segment (fuc),
 * name and type. Each of the public_ and server_ helpers calls fileName with different flags.
 * local supplies the current date when none is set, and file adds a generated name when neither
 * name nor type is present. project and addName are chainable helpers that fill fuc and extend
 * name before fileName runs.
 */
package com.dorvilin.common.model.file;

import com.dorvilin.common.em.Project;
import com.dorvilin.common.model.inter.GJSONModel;
import com.dorvilin.common.utils.DateUtils;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class FileName implements GJSONModel {

    @ApiModelProperty(value = "时间",name = "date")
    private Date date;
    @ApiModelProperty(value = "身份标识",name = "account")
    private String account;
    @ApiModelProperty(value = "功能点",name = "fuc")
    private String fuc;
    @ApiModelProperty(value = "文件名",name = "name",required = true)
    private String name;
    @ApiModelProperty(value = "文件类型",name = "type")
    private String type;

    public String public_fileName(){
        return fileName(true,true);
    }

    public String public_dir(){
        return fileName(true,false);
    }

    public String server_fileName(){
        return fileName(false,true);
    }

    public String server_dir(){
        return fileName(false,false);
    }

    public FileName project(Project project){
        // A null project sets fuc to an empty string, which fileName then skips as blank.
        this.fuc = Objects.nonNull(project) ? project.getOssPath() : "";
        return this;
    }

    /**
     * Appends each segment after a slash, starting from an empty string when name is null. For
     * example, addName("x","y") on name "a" gives "a/x/y".
     */
    public FileName addName(String... names){
        if(names != null && names.length > 0){
            if(this.name == null){
                this.name = "";
            }
            for(String n : names){
                this.name += "/" + n;
            }
        }
        return this;
    }


    public String fileName(boolean local,boolean file){
        StringBuilder sb = new StringBuilder();
        // A date that has been set is always used. Otherwise local paths use the current date and
        // server paths leave out the date segment.
        Date date = Objects.nonNull(this.date) ? this.date : local ? new Date() : null;
        if(Objects.nonNull(date)){
            String yymmdd = DateUtils.getDate_YYMMDD(date);
            sb.append("/").append(yymmdd);
        }
        if(StringUtils.isNotBlank(account)){
            sb.append("/").append(account);
        }
        if(StringUtils.isNotBlank(fuc)){
            sb.append("/").append(fuc);
        }
        // Makes the extension start with a dot: "png" becomes ".png", ".png" stays as it is, and a
        // blank type keeps its blank value.
        String type = StringUtils.isBlank(this.type) || this.type.startsWith(".") ? this.type : "." + this.type;
        // Strips leading slashes from the name field itself, so this call changes name. For
        // example, "/a/b" left by addName becomes "a/b".
        while (StringUtils.isNotBlank(name) && name.startsWith("/")){
            name = name.substring(1);
        }
        if(StringUtils.isNotBlank(name)){
            // A name containing a dot is taken to include its extension and is used as is. A
            // dotless name is written only when a type exists; otherwise it is left out.
            if(name.contains(".")){
                sb.append("/").append(name);
            }else {
                if(StringUtils.isNotBlank(type)){
                    sb.append("/").append(name).append(type);
                }
            }
        }else{
            // With no name, a millisecond timestamp names the file, followed by the type if there
            // is one. Otherwise ".jh" is added only when file is true, so directory calls return
            // just the prefix.
            if(StringUtils.isNotBlank(type)){
                sb.append("/").append(System.currentTimeMillis()).append(type);
            }else if(file){
                sb.append("/").append(System.currentTimeMillis()).append(".jh");
            }
        }
        String result = sb.toString();
        // Removes leading slashes so the path is relative. For example, with no date, account
        // "u1", fuc "img" and name "a.txt", server_fileName gives "u1/img/a.txt".
        while (StringUtils.isNotBlank(result) && result.startsWith("/")){
            result = result.substring(1);
        }
        return result;
    }



    public Date getDate() {
        return date;
    }

    public FileName setDate(Date date) {
        this.date = date;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public FileName setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getFuc() {
        return fuc;
    }

    public FileName setFuc(String fuc) {
        this.fuc = fuc;
        return this;
    }

    public String getName() {
        return name;
    }

    public FileName setName(String name) {
        this.name = name;
        return this;
    }

    public String getType() {
        return type;
    }

    public FileName setType(String type) {
        this.type = type;
        return this;
    }
}
