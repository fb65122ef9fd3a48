/*
 * Result of reading a line-based stream: executes holds the commands parsed as PublicExecute
 * items, and surplus holds the text that was not turned into a command. Both fields are set only
 * through the constructor.
 */
package com.dorvilin.common.model.device._inner;

import com.dorvilin.common.model.inter.GJSONModel;

import java.util.List;

/**
 * @Description 按行解包结果
 * The commands read and the unfinished text left.
 **/
public class UnPackageResponse implements GJSONModel {

    private List<PublicExecute> executes;

    private String surplus;

    public UnPackageResponse() {
    }

    public UnPackageResponse(List<PublicExecute> executes, String surplus) {
        this.executes = executes;
        this.surplus = surplus;
    }

    public List<PublicExecute> getExecutes() {
        return executes;
    }

    public String getSurplus() {
        return surplus;
    }
}
