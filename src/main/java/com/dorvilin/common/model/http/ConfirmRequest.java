/*
 * Request model that adds a boolean confirm flag to the JRequest fields; it defaults to false, and
 * true asks for a forced confirmation.
 */
package com.dorvilin.common.model.http;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("基础确认请求对象")
public class ConfirmRequest extends JRequest {

    /** 强制确认标识 */
    @ApiModelProperty(value = "强制确认标识",name = "confirm",example = "false-不强制 true-强制")
    private boolean confirm;

    public boolean isConfirm() {
        return confirm;
    }

    public void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }
}
