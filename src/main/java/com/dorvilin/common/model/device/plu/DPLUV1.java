package com.dorvilin.common.model.device.plu;

/**
 * θ 串形式的 PLU：字段按名称排序后以 θ 连接（见 DataJSONModel.assemble / parse），
 * 读写的是运行时类（如 DPLUV2）的全部字段
 */
public class DPLUV1<T extends DPLUV1> implements DPLU<T> {

    public DPLUV1() {
    }

    /**
     * 压缩串解析为实例对象
     * @param data
     * @param base64    true 原串为base64串
     */
    public DPLUV1(String data, boolean base64) {
        parse(data, base64);
    }
}
