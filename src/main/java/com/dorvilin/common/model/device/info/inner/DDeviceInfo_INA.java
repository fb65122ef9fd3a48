/*
 * Stores four version strings of a device (configuration, main board, program and AI) as the
 * columns of one record tagged INA, nested in DDeviceInfoV1. Setters return this cast to T for
 * chaining.
 */
package com.dorvilin.common.model.device.info.inner;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.model.simple.FieldModel;

/**
 * 设备的基本特性
 * The version texts that DDataUtils.version joins (config, board, app, ai).
 */
@DataClass(mark = "INA")
public class DDeviceInfo_INA<T extends DDeviceInfo_INA> extends FieldModel {

    /** 配置版本 */
    @PublicField(index = 1, type = 7)
    private String config;

    /** 主板版本 */
    @PublicField(index = 2, type = 7)
    private String board;

    /** 程序版本 */
    @PublicField(index = 3, type = 7)
    private String app;

    /** AI版本 */
    @PublicField(index = 4, type = 7)
    private String ai;

    /**
     * Each getter hands back the stored text as it is, so an unset version is null rather than an
     * empty string, and any code that joins the versions must handle null.
     */
    public String getConfig() {
        return config;
    }

    public T setConfig(String config) {
        this.config = config;
        return (T) this;
    }

    public String getBoard() {
        return board;
    }

    public T setBoard(String board) {
        this.board = board;
        return (T) this;
    }

    public String getApp() {
        return app;
    }

    public T setApp(String app) {
        this.app = app;
        return (T) this;
    }

    public String getAi() {
        return ai;
    }

    public T setAi(String ai) {
        this.ai = ai;
        return (T) this;
    }
}
