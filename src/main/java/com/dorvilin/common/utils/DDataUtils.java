/*
 * Converts scale data models to and from a tab-separated, CRLF-terminated line protocol, and to
 * and from an older format that names the model class and joins the records. Lines are read into
 * PublicExecute commands: the header keywords DWL, CLR, UPL and ASK open a command, END closes it,
 * and any other line is a record whose three-letter prefix picks a model class from matching
 * switch tables (Public_UnPackage, typeToModel, typeToClazz). A DDataExecute held in a static
 * field, set through setDataExecute, lets prefixes outside those tables resolve to DSpDWLV1
 * records. The streaming readers return the unterminated tail so a caller can put it in front of
 * the next chunk. The Distribute path caches raw columns in PublicExecuteModifyCache and turns
 * them into models later.
 */
package com.dorvilin.common.utils;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.exception.GeneralInternational;
import com.dorvilin.common.exception.ProfessionalException;
import com.dorvilin.common.model.device.DConstant;
import com.dorvilin.common.model.device._inner.PublicExecute;
import com.dorvilin.common.model.device._inner.PublicExecuteAsk;
import com.dorvilin.common.model.device._inner.PublicExecuteDelete;
import com.dorvilin.common.model.device._inner.PublicExecuteEnd;
import com.dorvilin.common.model.device._inner.PublicExecuteModify;
import com.dorvilin.common.model.device._inner.PublicExecuteModifyCache;
import com.dorvilin.common.model.device._inner.PublicExecuteRecovery;
import com.dorvilin.common.model.device._inner.UnPackageResponse;
import com.dorvilin.common.model.device.ai_feature.DAIFeatureV1;
import com.dorvilin.common.model.device.barcode_format.DBarcodeFormatV1;
import com.dorvilin.common.model.device.bitmap.DBitMapV1;
import com.dorvilin.common.model.device.category.DCategoryV1;
import com.dorvilin.common.model.device.data_parameter.DDataParameterV1;
import com.dorvilin.common.model.device.font.DFontV1;
import com.dorvilin.common.model.device.info.DDeviceInfo;
import com.dorvilin.common.model.device.info.DDeviceInfoV1;
import com.dorvilin.common.model.device.info.DTIM;
import com.dorvilin.common.model.device.info.inner.DDeviceInfo_INA;
import com.dorvilin.common.model.device.info.inner.DDeviceInfo_INF;
import com.dorvilin.common.model.device.info.inner.DDeviceInfo_INI;
import com.dorvilin.common.model.device.info.inner.DDeviceInfo_INM;
import com.dorvilin.common.model.device.label_format.DLabelFormatV1;
import com.dorvilin.common.model.device.log.DLOGV1;
import com.dorvilin.common.model.device.other.DSpDWL;
import com.dorvilin.common.model.device.other.DSpDWLV1;
import com.dorvilin.common.model.device.plu.DPLUV5;
import com.dorvilin.common.model.device.plu.inner.DAutoDiscount;
import com.dorvilin.common.model.device.plu.inner.DManualDiscount;
import com.dorvilin.common.model.device.salejob.DSaleJobV1;
import com.dorvilin.common.model.device.saleman.DSaleManV1;
import com.dorvilin.common.model.device.shortkey.DShortKeyV1;
import com.dorvilin.common.model.device.shortpage.DShortPageV1;
import com.dorvilin.common.model.device.shortpage_formwork.DShortPageFormworkV1;
import com.dorvilin.common.model.device.text_parameter.DTextParameterV1;
import com.dorvilin.common.model.inter.DataJSONModel;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 *   条码秤协议工具类
 */
public class DDataUtils {

    // 数据执行器
    private static DDataExecute dataExecute = null;

    /**
     * 不能被外部初始化
     */
    private DDataUtils() {
    }

    /**
     * Stores the executor in a static field shared by all callers and threads. Every special-key
     * lookup in this class reads it, so it must be set before data with such keys is parsed.
     * Passing null turns those lookups off again.
     */
    public static void setDataExecute(DDataExecute dataExecute) {
        DDataUtils.dataExecute = dataExecute;
    }

    /**
     * Returns the executor last set, or null before any call to setDataExecute.
     */
    public static DDataExecute getDataExecute() {
        return dataExecute;
    }

    /**
     * 获取特殊数据接收器
     *
     * @param key
     * @return
     */
    public static Integer getSpDWL(String key) {
        // Returns null both when no executor is set and when the executor has no value for the
        // key. The parsers treat a null as an unknown prefix.
        return getDataExecute() != null ? getDataExecute().getSpDWL(key) : null;
    }

    /**
     * 获取Integer类型的结果,不存在则返回null
     *
     * @param t
     * @param <T>
     * @return
     */
    @Deprecated
    public static <T> Integer getResultInteger(T t) {
        // Goes through String.valueOf, so any object whose text is an integer works: "12" and a
        // Long of 12 both give 12. Text such as "1.5" makes parseInt throw NumberFormatException.
        // Only null maps to null.
        return Objects.isNull(t) ? null : Integer.parseInt(String.valueOf(t));
    }
    @Deprecated
    public static <T> BigDecimal getResultBigDecimal(T t) {
        // Same pattern as getResultInteger but through the BigDecimal string constructor, so
        // "0.85" stays exact. Non-numeric text throws NumberFormatException.
        return Objects.isNull(t) ? null : new BigDecimal(String.valueOf(t));
    }

    @Deprecated
    public static List<DManualDiscount> getDManualDiscount(String manualDiscount) {
        // Reads three '|' groups, each holding an upper and a lower value joined by '#': the
        // limits, then the discount types, then the discount values. For "10#5|1#2|0.9#0.8" the
        // list holds (10, 1, 0.9) for the upper entry and then (5, 2, 0.8) for the lower one.
        List<DManualDiscount> manualDiscountList = new ArrayList<>();
        if (StringUtils.isBlank(manualDiscount)) {
            return null;
        }
        // StringUtils.split drops empty tokens, so adjacent '|' separators collapse and the later
        // groups shift left. Fewer than three groups, or a group without '#', ends in
        // ArrayIndexOutOfBoundsException.
        String[] split = StringUtils.split(manualDiscount, "|");
        if (Objects.isNull(split) && split.length <= 0) {
            return null;
        }
        String dmanualDiscounts = split[0];
        String[] dmanualDiscountss = dmanualDiscounts.split("#");
        String upperLimit = dmanualDiscountss[0];
        String lowerLimit = dmanualDiscountss[1];
        String manualDiscountTypes = split[1];
        String[] manualDiscountTypess = manualDiscountTypes.split("#");
        String upperDiscountType = manualDiscountTypess[0];
        String lowerDiscountType = manualDiscountTypess[1];
        String discounts = split[2];
        String[] discountss = discounts.split("#");
        String upperValue = discountss[0];
        String lowerValue = discountss[1];
        // Each piece passes through getResultInteger or getResultBigDecimal, so a non-numeric
        // piece throws rather than leaving a null in the entry.
        manualDiscountList.add(new DManualDiscount().setDiscount(getResultInteger(upperLimit), getResultInteger(upperDiscountType), getResultBigDecimal(upperValue)));
        manualDiscountList.add(new DManualDiscount().setDiscount(getResultInteger(lowerLimit), getResultInteger(lowerDiscountType), getResultBigDecimal(lowerValue)));
        return manualDiscountList;
    }

    @Deprecated
    public static DAutoDiscount getAutoDiscount(String autoDiscount) {
        if (StringUtils.isBlank(autoDiscount)) {
            return null;
        }
        DAutoDiscount dAutoDiscount = new DAutoDiscount();
        // Expects five '#' fields in the order type, activation, lower bound, upper bound and
        // discount, plus an optional sixth interval type. For "1#0#10#50#0.9" the result has type
        // 1, date 0, lower 10, upper 50, discount 0.9 and a null interval type, because
        // getResultInteger maps the missing sixth field to null. Empty fields are skipped by
        // StringUtils.split and shift the later ones left.
        String[] split = StringUtils.split(autoDiscount, "#");
        String discountType = split[0];
        String activation = split[1];
        String min = split[2];
        String max = split[3];
        String discountValue = split[4];
        String intervalType = null;
        if (split.length > 5) {
            intervalType = split[5];
        }
        return dAutoDiscount.setType(getResultInteger(discountType)).setDate(getResultInteger(activation)).setLower(getResultBigDecimal(min)).setUpper(getResultBigDecimal(max)).setDiscount(getResultBigDecimal(discountValue)).setIntervalType(getResultInteger(intervalType));
    }

    /**
     * 根据String生成DAutoDiscount集合
     *
     * @param autoDiscount
     * @return
     */
    @Deprecated
    private static List<DAutoDiscount> getAutoDiscount(String... autoDiscount) {
        // Null or empty input returns null, not an empty list. Each string goes through the
        // single-string getAutoDiscount, so a blank entry becomes a null element and the list
        // keeps one slot per input, in input order.
        if (Objects.isNull(autoDiscount) || autoDiscount.length == 0) {
            return null;
        }
        List<DAutoDiscount> autoDiscountList = new ArrayList<>();
        Arrays.stream(autoDiscount).forEach(i -> {
            autoDiscountList.add(getAutoDiscount(i));
        });
        return autoDiscountList;
    }

    /**
     * GZIP算法压缩字符串
     *
     * @param models
     * @param <T>
     * @return
     */
    @Deprecated
    public static <T extends DataJSONModel> String gzip(T... models) {
        // Wraps the varargs in a list and defers to the list form, so both forms give the same
        // output for the same models.
        return gzip(Arrays.asList(models));
    }

    @Deprecated
    public static <T extends DataJSONModel> String gzip(List<T> models) {
        // Serializes the whole list as one JSON value through JSONUtils, then compresses that text
        // with GZIPUtils. ungzip reverses both steps.
        return GZIPUtils.compress(JSONUtils.objectToJSON(models));
    }

    @Deprecated
    public static <T extends DataJSONModel> List<T> ungzip(String content, Class<T> clazz) {
        // Expects text made by gzip. clazz tells JSONUtils which element type to build for each
        // array entry.
        return JSONUtils.jsonToList(GZIPUtils.uncompress(content), clazz);
    }

    @Deprecated
    public static <T extends DataJSONModel> String assemble(T... models) {
        // The varargs and list entry points default to base64 true, so the output goes through
        // Base64Utils.gzipString unless the caller uses a boolean overload.
        return assemble(true, models);
    }

    @Deprecated
    public static <T extends DataJSONModel> String assemble(List<T> models) {
        return assemble(true, models);
    }

    @Deprecated
    public static <T extends DataJSONModel> String assemble(boolean base64, T... models) {
        return assemble(base64, Arrays.asList(models));
    }

    @Deprecated
    public static <T extends DataJSONModel> List<String> assembleArr(T... models) {
        // Produces one string per model rather than one joined string. Each string carries its own
        // class-name header, so it can be passed to analyze on its own.
        return assembleArr(true, Arrays.asList(models));
    }

    @Deprecated
    public static <T extends DataJSONModel> List<String> assembleArr(List<T> models) {
        return assembleArr(true, models);
    }

    @Deprecated
    public static <T extends DataJSONModel> List<String> assembleArr(boolean base64, T... models) {
        return assembleArr(base64, Arrays.asList(models));
    }

    @Deprecated
    public static <T extends DataJSONModel> List<String> assembleArr(boolean base64, List<T> models) {
        // A null list maps to an empty result. Each model is packed as a one-element array through
        // assemble, so each string holds a single record and has no trailing separator.
        return Optional.ofNullable(models).orElse(Collections.emptyList()).stream()
                .map(model -> assemble(base64, new DataJSONModel[]{model})).collect(Collectors.toList());
    }

    /**
     * 数据转换成协议
     */
    @Deprecated
    public static <T extends DataJSONModel> String assemble(boolean base64, List<T> models) {
        // Returns null, not an empty string, for a null or empty list.
        if (models == null || models.isEmpty()) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        // Only the first model's class name is written, so analyze reads every record in the
        // string back as that class. The result has the shape className + "ωω" + record1 + "φ" +
        // record2.
        buffer.append(models.get(0).getClass().getName()).append("ωω");
        for (T model : models) {
            // Each model writes its own record through assemble(false). The separator follows
            // every record, and the trailing one is cut off below.
            buffer.append(model.assemble(false)).append("φ");
        }
        // Removes the last separator by its length, so two records yield "Cωωr1φr2" rather than
        // text ending in 'φ'.
        String result = buffer.substring(0, buffer.length() - "φ".length());
        // GZIP 压缩
        return base64 ? Base64Utils.gzipString(result) : result;
    }

    /**
     * 数据解析成对象
     * @param content
     * @param <T> DataJSONModel类型
     * @return
     * @throws ProfessionalException
     */
    public static <T extends DataJSONModel> List<T> analyze(String content) throws ProfessionalException {
        // Defaults to base64 true, matching the default of assemble.
        return analyze(content, true);
    }

    public static <T extends DataJSONModel> List<T> analyze(String content, boolean base64) throws ProfessionalException {
        // Blank input, or text that lacks the "ωω" marker after decoding, returns null rather than
        // an empty list.
        if (StringUtils.isNotBlank(content)) {
            // GZIP 解压
            content = base64 ? Base64Utils.ungzipString(content) : content;
            if (content.contains("ωω")) {
                String[] contentArr = content.split("ωω");
                Class<?> aClass = null;
                try {
                    // Loads the class named in the header without running its static initializers
                    // and keeps it only if it is a DataJSONModel, so only DataJSONModel types are
                    // ever instantiated here. An unknown name or any other type leaves aClass
                    // null, and ProfessionalException is thrown below.
                    Class<?> candidate = Class.forName(contentArr[0], false, DDataUtils.class.getClassLoader());
                    if (DataJSONModel.class.isAssignableFrom(candidate)) {
                        aClass = candidate;
                    }
                } catch (Exception ingore) {
                }
                if (aClass == null) {
                    throw new ProfessionalException(GeneralInternational.未找到对象信息);
                }
                List<T> dataList = new ArrayList<>();
                // Splits the records on 'φ', builds one fresh instance per record through the
                // no-argument constructor, and lets that instance parse itself with parse(str,
                // false). The list keeps the record order.
                String[] strArr = contentArr[1].split("φ");
                for (String str : strArr) {
                    Object data = null;
                    try {
                        data = aClass.newInstance();
                    } catch (Exception ignore) {
                    }
                    dataList.add((T) ((DataJSONModel) data).parse(str, false));
                }
                return dataList;
            }
        }
        return null;
    }

    /**
     * 判断是否是新格式
     *
     * @param data
     * @param base64
     * @return
     */
    public static boolean isNew(String data, boolean base64) {
        // Detects the joined format by the same "ωω" marker that analyze looks for. base64 decides
        // whether the text first goes through Base64Utils.ungzipString. Blank input counts as not
        // new.
        if (StringUtils.isNotBlank(data)) {
            // GZIP 解压
            data = base64 ? Base64Utils.ungzipString(data) : data;
            return data.contains("ωω");
        }
        return false;
    }

    public static <T extends DataJSONModel> T analyze(String content, boolean uncompress, Class<T> clazz) {
        // Reads a single JSON object rather than a list. uncompress decides whether
        // GZIPUtils.uncompress runs first.
        return uncompress ? JSONUtils.jsonToObject(GZIPUtils.uncompress(content), clazz) : JSONUtils.jsonToObject(content, clazz);
    }

    /**
     * 默认启用GZIP压缩
     *
     * @param content
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T extends DataJSONModel> T analyze(String content, Class<T> clazz) {
        // Assumes compressed content, so plain JSON must use the three-argument form with false.
        return analyze(content, true, clazz);
    }

    /**
     * Builds the opening header of a model from its DataClass annotation: the keyword, the
     * separator, the annotation's mark, then its line value. mark 1 to 4 selects DWL, CLR, UPL or
     * ASK, and ASK is written only when the annotation's ask() is true. A null model, a class
     * without DataClass, or any other mark yields an empty string.
     */
    public static String Public_Start(DataJSONModel jsonModel, int mark) {
        StringBuffer buffer = new StringBuffer();
        if (jsonModel != null) {
            DataClass annotation = jsonModel.getClass().getAnnotation(DataClass.class);
            if (annotation != null) {
                switch (mark) {
                    case 1:
                        buffer.append("DWL").append(annotation.separator()).append(annotation.mark()).append(annotation.line());
                        break;
                    case 2:
                        buffer.append("CLR").append(annotation.separator()).append(annotation.mark()).append(annotation.line());
                        break;
                    case 3:
                        buffer.append("UPL").append(annotation.separator()).append(annotation.mark()).append(annotation.line());
                        break;
                    case 4: {
                        if (annotation.ask()) {
                            buffer.append("ASK").append(annotation.separator()).append(annotation.mark()).append(annotation.line());
                        }
                    }
                    break;
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Builds the closing line as END, separator, mark and separator again. Unlike the opening
     * header, it ends with the separator and not with the annotation's line value. A null model or
     * one without DataClass gives an empty string.
     */
    public static String Public_End(DataJSONModel jsonModel) {
        StringBuffer buffer = new StringBuffer();
        if (jsonModel != null) {
            DataClass annotation = jsonModel.getClass().getAnnotation(DataClass.class);
            if (annotation != null) {
                return buffer.append("END").append(annotation.separator()).append(annotation.mark()).append(annotation.separator()).toString();
            }
        }
        return buffer.toString();
    }

    /**
     * The four keywords that open a command block in Public_UnPackage_Reflex. END is handled in
     * its own branch.
     */
    private final static List<String> Valid_Field_Top = Arrays.asList(new String[]{"DWL", "CLR", "UPL", "ASK"});


    /**
     * 更新、删除/恢复 解包（直接使用模板配置信息）
     *
     * @param all_package
     * @return
     */
    public static List<PublicExecute> Public_UnPackage(String all_package) {
        // Uses the switch tables rather than reflection, by passing reflex false.
        return Public_UnPackage_Reflex(all_package, false);
    }

    /**
     * 更新、删除/恢复 解包
     *
     * @param all_package
     * @param reflex      是否使用反射解包
     * @return
     */
    public static List<PublicExecute> Public_UnPackage_Reflex(String all_package, boolean reflex) {
        // Walks a CRLF-separated packet while holding at most one open command in execute. A
        // header line opens or extends that command, data lines add models to it, and END or a
        // header of another kind pushes it to the result. serial holds the column count of the
        // latest record line and is stamped onto commands pushed at CLR, UPL and END.
        List<PublicExecute> publicExecutes = new ArrayList<>();
        // 截取单行
        String[] lines = all_package.split("\r\n");
        PublicExecute execute = null;
        int serial = 0;
        for (String line : lines) {
            // Blank lines are skipped. Each line gets its CRLF back before being split on tabs,
            // because String.split drops trailing empty strings: "CLR\tPLU\t7\t" becomes [CLR,
            // PLU, 7, CRLF], four pieces, where splitting without the added break would give
            // three. The last piece therefore always carries the line break.
            if (StringUtils.isNotBlank(line)) {
                // 截取单个命令
                String[] all_fields = (line + "\r\n").split("\t");
                // 头
                if (Valid_Field_Top.contains(all_fields[0])) {
                    // A header of a different kind than the open command's getExecute value first
                    // closes that command. It is pushed as it stands, with no validity check and
                    // no new serial.
                    if (execute != null && !all_fields[0].equals(execute.getExecute())) {
                        publicExecutes.add(execute);
                        execute = null;
                    }
                    switch (all_fields[0]) {
                        case "DWL": {
                            // DWL always starts a fresh modify command whose type is the second
                            // column. The record lines that follow are attached to it.
                            execute = new PublicExecuteModify(all_fields[1]);
                            break;
                        }
                        case "CLR": {
                            // Consecutive CLR headers for the same type reuse the open delete
                            // command, so their indexes gather in one command. A valid open
                            // command of another type is stamped with serial and pushed first.
                            if (execute != null && execute.valid()) {
                                if (!execute.getType().equals(all_fields[1])) {
                                    execute.setSerial(serial);
                                    publicExecutes.add(execute);
                                    execute = null;
                                }
                            }
                            execute = execute == null ? new PublicExecuteDelete(all_fields[1]) : execute;
                            // An index is read only from a four-piece split, that is, from a
                            // header with a trailing tab such as CLR, PLU, 7, break. A non-numeric
                            // third column throws NumberFormatException.
                            if (all_fields.length == 4 && StringUtils.isNotBlank(all_fields[2])) {
                                ((PublicExecuteDelete) execute).add(Integer.parseInt(all_fields[2]));
                            }
                            break;
                        }
                        case "UPL": {
                            if (execute != null && execute.valid()) {
                                if (!execute.getType().equals(all_fields[1])) {
                                    execute.setSerial(serial);
                                    publicExecutes.add(execute);
                                    execute = null;
                                }
                            }
                            // Works like the CLR branch and gathers recovery indexes for one type
                            // into one command.
                            execute = execute == null ? new PublicExecuteRecovery(all_fields[1]) : execute;
                            if (all_fields.length == 4 && StringUtils.isNotBlank(all_fields[2])) {
                                ((PublicExecuteRecovery) execute).add(Integer.parseInt(all_fields[2]));
                            }
                            // 直接在此结束 DInnerInfo 数据 block
                            // INF、MAC、TIM
                            switch (execute.getType()) {
                                // For these types a new recovery command carrying only the type is
                                // pushed, so an index added just above stays on the open command,
                                // which is then dropped. Clearing execute means the next data line
                                // is read alone through Public_UnPackage_Line.
                                case "INF":
                                case "MAC":
                                case "TIM": {
                                    // 必定一条，无需返回解析，直接结束
                                    publicExecutes.add(new PublicExecuteRecovery(all_fields[1]));
                                    execute = null;
                                    break;
                                }
                            }
                            break;
                        }
                        case "ASK": {
                            // Each ASK header replaces the open command with a new ask command.
                            // Data lines that follow are not added to it, because models are
                            // attached only to modify commands.
                            execute = new PublicExecuteAsk(all_fields[1]);
                            break;
                        }
                    }
                }
                // 尾 END 有可能破坏修改命令的columns，因此判断是否可以添加
                else if ("END".equals(all_fields[0])
                        || (all_fields.length > 1 && "END".equals(all_fields[1]))) {
                    // The END check also matches END in the second column, so lines such as CLR
                    // END close a block too. The open command is stamped and pushed only when
                    // valid; an invalid one is dropped. In both cases the block ends with no open
                    // command.
                    if (execute != null && execute.valid()) {
                        execute.setSerial(serial);
                        publicExecutes.add(execute);
                    }
                    if (execute != null) {
                        execute = null;
                    }
                }
                // 数据域名
                else {
                    // 只有 modify 命令才会加入数据域
                    if (execute != null) {
                        // Data lines reach this branch only while a command is open. The model
                        // built below is attached only when that command is a modify command, and
                        // is dropped otherwise.
                        DataJSONModel model = null;
                        // 内部数据解析
                        switch (all_fields[0]) {
                            case "INA":
                                // The device-info sections share one DDeviceInfoV1. The model
                                // returned by execute.remove_first gets the parsed section set on
                                // it and is added back below, so INA, INM, INF and INI lines fill
                                // the same object. Each section parses the columns after its tag.
                                model = execute.remove_first(DDeviceInfoV1.class);
                                ((DDeviceInfo) model).setIna((DDeviceInfo_INA) new DDeviceInfo_INA().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length)));
                                break;
                            case "INM":
                                model = execute.remove_first(DDeviceInfoV1.class);
                                ((DDeviceInfo) model).setInm((DDeviceInfo_INM) new DDeviceInfo_INM().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length)));
                                break;
                            case "INF":
                                model = execute.remove_first(DDeviceInfoV1.class);
                                ((DDeviceInfo) model).setInf((DDeviceInfo_INF) new DDeviceInfo_INF().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length)));
                                break;
                            case "INI":
                                model = execute.remove_first(DDeviceInfoV1.class);
                                ((DDeviceInfo) model).setIni((DDeviceInfo_INI) new DDeviceInfo_INI().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length)));
                                break;
                            case "TIM":
                                // TIM yields its own DTIM model rather than a section of the
                                // device info.
                                model = new DTIM().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                                break;
                            default:
                                // serial becomes the column count of this record line, counting
                                // the break piece. For example, PLU, a, b, c and the break give 5.
                                serial = all_fields.length;
                                if (reflex) {
                                    // With reflex, the prefix table in Public_UnPackage builds and
                                    // fills the model. Otherwise typeToModel supplies an empty
                                    // instance that parses itself through
                                    // Public_UnPackage_No_Reflex.
                                    model = Public_UnPackage(all_fields);
                                } else {
                                    model = typeToModel(all_fields[0]);
                                    if (model != null) {
                                        // DSpDWL models get the full array, prefix included,
                                        // because the prefix is their key. Other models get only
                                        // the columns after the prefix.
                                        model.Public_UnPackage_No_Reflex(model instanceof DSpDWL ? all_fields : Arrays.copyOfRange(all_fields, 1, all_fields.length));
                                    }
                                }
                                break;
                        }
                        if (model != null) {
                            if (execute instanceof PublicExecuteModify) {
                                ((PublicExecuteModify) execute).add(model);
                            }
                        }
                    } else {
                        // With no open command, the raw line is parsed alone by
                        // Public_UnPackage_Line and its result becomes the open command. Later
                        // data lines can then attach to it if it is a modify command.
                        execute = Public_UnPackage_Line(line);
                    }
                }
            }
        }
        // 结束
        if (execute != null) {
            // A command still open when the packet ends is pushed as it is, with no validity check
            // and no serial stamp.
            publicExecutes.add(execute);
        }
        return publicExecutes;
    }

    /**
     * 拆分命令集（命令头）
     *
     * @param all_package
     * @return
     */
    public static List<PublicExecute> Public_UnPackage_Lines(String all_package) {
        // Parses every CRLF line on its own through Public_UnPackage_Line and keeps only the
        // non-null results. Lines such as DWL headers or unknown prefixes therefore vanish, and
        // commands are not grouped into blocks. Blank or null input returns an empty list.
        List<PublicExecute> executes = new ArrayList<>();
        if (StringUtils.isNotBlank(all_package)) {
            // 截取单行
            String[] lines = all_package.split("\r\n");
            for (String line : lines) {
                PublicExecute execute = Public_UnPackage_Line(line);
                if (execute != null) {
                    executes.add(execute);
                }
            }
        }
        return executes;
    }

    /**
     * 按行拆分包
     *
     * @param all_package
     * @return
     */
    public static UnPackageResponse Public_UnPackage_End_Lines(String all_package) {
        // Runs without timing output.
        return Public_UnPackage_End_Lines(all_package, false);
    }

    /**
     * 按行拆分包
     *
     * @param all_package
     * @return
     */
    public static UnPackageResponse Public_UnPackage_End_Lines(String all_package, boolean log) {
        // Consumes the packet line by line and returns the parsed commands together with the
        // unterminated remainder. For "CLR\tPLU\t3\r\nEND\tCLR\r\nPLU\t12" the result holds a
        // delete for PLU with index 3 and an end for CLR, and the surplus is "PLU\t12", which the
        // caller can put in front of the next chunk.
        List<PublicExecute> executes = new ArrayList<>();
        String surplus = "";
        if (StringUtils.isNotBlank(all_package)) {
            int index = 0;
            while (index != -1) {
                long start = System.currentTimeMillis();
                // Each pass searches from the start of the shortened packet, so the loop stops
                // once no CRLF remains.
                index = all_package.indexOf("\r\n");
                long index_time = System.currentTimeMillis();
                if (index != -1) {
                    String line = all_package.substring(0, index);
                    // 处理 line
                    // 数据拆分
                    long split_time = System.currentTimeMillis();
                    long un_package_time = split_time;
                    // Blank lines are consumed but produce nothing.
                    if (StringUtils.isNotBlank(line)) {
                        PublicExecute execute = Public_UnPackage_Line(line);
                        un_package_time = System.currentTimeMillis();
                        if (execute != null) {
                            executes.add(execute);
                        }
                    }
                    // 剩余启用
                    all_package = all_package.substring(index + "\r\n".length());
                    long surplus_time = System.currentTimeMillis();
                    // With log set, prints the milliseconds spent on the whole pass, the search,
                    // the split step, the parsing and the cut of the remainder.
                    if (log) {
                        System.out.println(String.format("All:[%s], index:[%s], split:[%s], un_package:[%s], surplus:[%s]", surplus_time - start, index_time - start, split_time - index_time, un_package_time - split_time, surplus_time - un_package_time));
                    }
                } else {
                    // A remainder that is only whitespace is reported as an empty surplus.
                    surplus = StringUtils.isNotBlank(all_package) ? all_package : "";
                }
            }
        }
        return new UnPackageResponse(executes, surplus);
    }

    /**
     * 一行拆分包
     *
     * @param line
     * @return
     */
    public static PublicExecute Public_UnPackage_Line(String line) {
        // Parses one header or record line split on tabs as given, so unlike the Distribute
        // variant the line here has no break piece. A CLR or UPL line with exactly three columns,
        // such as CLR, PLU, 3, carries an index. serial is the column count of this split.
        PublicExecute execute = null;
        int serial = 0;
        if (StringUtils.isNotBlank(line)) {
            String[] all_fields = line.split("\t");
            serial = all_fields.length;
            switch (all_fields[0]) {
                case "DWL": {
                    // DWL alone returns null. Its records arrive as separate lines, and each of
                    // them yields its own modify command.
                    break;
                }
                case "CLR": {
                    if (!"END".equals(all_fields[1])) {
                        // Integer.parseInt throws NumberFormatException when the third column is
                        // not a number.
                        execute = all_fields.length == 3 ? new PublicExecuteDelete(all_fields[1], Integer.parseInt(all_fields[2])) : new PublicExecuteDelete(all_fields[1]);
                    } else {
                        // A header whose second column is END gives an end command named by its
                        // first column, so CLR END gives an end for CLR.
                        execute = new PublicExecuteEnd(all_fields[0]);
                    }
                    break;
                }
                case "UPL": {
                    if (!"END".equals(all_fields[1])) {
                        execute = all_fields.length == 3 ? new PublicExecuteRecovery(all_fields[1], Integer.parseInt(all_fields[2])) : new PublicExecuteRecovery(all_fields[1]);
                    } else {
                        execute = new PublicExecuteEnd(all_fields[0]);
                    }
                    break;
                }
                case "ASK": {
                    if (!"END".equals(all_fields[1])) {
                        // Columns after the type become the ask's arguments. With only two columns
                        // the range is empty.
                        execute = new PublicExecuteAsk(all_fields[1]);
                        ((PublicExecuteAsk) execute).add(Arrays.copyOfRange(all_fields, 2, all_fields.length));
                    } else {
                        execute = new PublicExecuteEnd(all_fields[0]);
                    }
                    break;
                }
                case "END": {
                    // A line starting with END gives an end command named by its second column.
                    execute = new PublicExecuteEnd(all_fields[1]);
                    break;
                }
                // 内部数据
                case "INA": {
                    // Device-info sections and TIM each become their own modify command, typed by
                    // the tag and holding the section parsed from the columns after the tag.
                    DDeviceInfo_INA ina = (DDeviceInfo_INA) new DDeviceInfo_INA().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                    execute = new PublicExecuteModify("INA", ina);
                    break;
                }
                case "INM": {
                    DDeviceInfo_INM inm = (DDeviceInfo_INM) new DDeviceInfo_INM().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                    execute = new PublicExecuteModify("INM", inm);
                    break;
                }
                case "INF": {
                    DDeviceInfo_INF inf = (DDeviceInfo_INF) new DDeviceInfo_INF().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                    execute = new PublicExecuteModify("INF", inf);
                    break;
                }
                case "INI": {
                    DDeviceInfo_INI ini = (DDeviceInfo_INI) new DDeviceInfo_INI().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                    execute = new PublicExecuteModify("INI", ini);
                    break;
                }
                case "TIM": {
                    DTIM tim = (DTIM) new DTIM().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                    execute = new PublicExecuteModify("TIM", tim);
                    break;
                }
                default: {
                    // Record lines keep their trailing empty columns, as in the block reader.
                    DataJSONModel jsonModel = Public_UnPackage((line + "\r\n").split("\t"));
                    if (jsonModel != null) {
                        // Special records take their type from the key stored on the model. Other
                        // models use the mark of their DataClass annotation.
                        if (jsonModel instanceof DSpDWL) {
                            execute = new PublicExecuteModify(((DSpDWL) jsonModel).getKey(), jsonModel);
                        } else {
                            DataClass annotation = jsonModel.getClass().getAnnotation(DataClass.class);
                            execute = new PublicExecuteModify(annotation.mark(), jsonModel);
                        }
                    }
                    break;
                }
            }
        }
        if (execute != null) {
            // serial comes from the plain tab split, so a record line PLU, a, b gets 3.
            execute.setSerial(serial);
        }
        return execute;
    }

    /**
     * Picks the model class from the three-letter prefix and passes it the columns after the
     * prefix through Public_UnPackage_This. The table lists the same fifteen prefixes as
     * typeToModel and typeToClazz.
     */
    public static DataJSONModel Public_UnPackage(String[] all_fields) {
        DataJSONModel model = null;
        switch (all_fields[0]) {
            case "TMS": {
                model = new DDataParameterV1().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                break;
            }
            case "TMT": {
                model = new DTextParameterV1().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                break;
            }
            case "CLS": {
                model = new DCategoryV1().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                break;
            }
            case "PLU": {
                model = new DPLUV5().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                break;
            }
            case "BAR": {
                model = new DBarcodeFormatV1().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                break;
            }
            case "LAT": {
                model = new DLabelFormatV1().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                break;
            }
            case "SAJ": {
                model = new DSaleJobV1().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                break;
            }
            case "SAL": {
                model = new DSaleManV1().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                break;
            }
            case "SCP": {
                model = new DShortKeyV1().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                break;
            }
            case "SCG": {
                model = new DShortPageV1().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                break;
            }
            case "SGF": {
                model = new DShortPageFormworkV1().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                break;
            }
            case "BMP": {
                model = new DBitMapV1().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                break;
            }
            case "FNT": {
                model = new DFontV1().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                break;
            }
            case "REP": {
                model = new DLOGV1().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                break;
            }
            case "AIF": {
                model = new DAIFeatureV1().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                break;
            }
            default: {
                // An unknown prefix becomes a DSpDWLV1 only when an executor is set and reports a
                // value for it. That model then gets the whole array, prefix included. Otherwise
                // the result is null and callers drop the line.
                if (dataExecute != null) {
                    Integer spDWL = dataExecute.getSpDWL(all_fields[0]);
                    if (spDWL != null) {
                        model = new DSpDWLV1();
                        model.Public_UnPackage_No_Reflex(all_fields);
                    }
                }
                break;
            }
        }
        return model;
    }

    /**
     * 打包
     *
     * @param executes
     * @return
     */
    public static String Public_Package(PublicExecute... executes) {
        // Arrays.asList keeps the argument order, which is the order of the packed commands in the
        // output.
        return Public_Package(Arrays.asList(executes));
    }

    /**
     * 打包
     *
     * @param executes
     * @return
     */
    public static String Public_Package(List<PublicExecute> executes) {
        // Packs through Package_No_Reflex.
        return Public_Package_Reflex(executes, false);
    }

    public static String Public_Package_Reflex(List<PublicExecute> executes, boolean reflex) {
        // Concatenates each command's own packed text with no separator between them, so any line
        // breaks must come from the commands themselves. A null or empty list yields an empty
        // string.
        StringBuffer buffer = new StringBuffer();
        if (executes != null && !executes.isEmpty()) {
            for (PublicExecute execute : executes) {
                if (reflex) {
                    buffer.append(execute.Package());
                } else {
                    buffer.append(execute.Package_No_Reflex());
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Gives the same result as Public_Package_Reflex with reflex false.
     */
    public static String Public_Package_No_Reflex(List<PublicExecute> executes) {
        StringBuffer buffer = new StringBuffer();
        if (executes != null && !executes.isEmpty()) {
            for (PublicExecute execute : executes) {
                buffer.append(execute.Package_No_Reflex());
            }
        }
        return buffer.toString();
    }

    public static String Public_Package_No_Reflex(PublicExecute... executes) {
        // A null or empty array gives an empty string.
        return executes != null && executes.length > 0 ? Public_Package_No_Reflex(Arrays.asList(executes)) : "";
    }

    /**
     * 分配式解析
     *
     * @param all_package
     * @return
     */
    public static UnPackageResponse Public_UnPackage_Lines_Distribute(String all_package) {
        // Runs without timing output.
        return Public_UnPackage_Lines_Distribute(all_package, false);
    }

    /**
     * 分配式解析
     *
     * @param all_package
     * @return
     */
    public static UnPackageResponse Public_UnPackage_Lines_Distribute(String all_package, boolean log) {
        // Works like Public_UnPackage_End_Lines, but splits on a bare line feed and hands each
        // line to Public_UnPackage_Line_Distribute with its terminator still attached.
        List<PublicExecute> executes = new ArrayList<>();
        String surplus = "";
        if (StringUtils.isNotBlank(all_package)) {
            int index = 0;
            while (index != -1) {
                long start = System.currentTimeMillis();
                int len = "\r\n".length();
                // index is set to -1 just before the check, so the line-feed search always runs. A
                // CRLF line still ends in "\r\n" because the carriage return comes before the
                // feed. For "CLR\tPLU\t7\t\r\nPLU\ta" one line is parsed and "PLU\ta" is the
                // surplus.
                index = -1;
                if (index == -1) {
                    len = "\n".length();
                    index = all_package.indexOf("\n");
                }
                long index_time = System.currentTimeMillis();
                if (index != -1) {
                    // The substring up to index + len keeps the terminator in the line.
                    String line = all_package.substring(0, index + len);
                    // 处理 line
                    // 数据拆分
                    long split_time = System.currentTimeMillis();
                    long un_package_time = split_time;
                    if (StringUtils.isNotBlank(line)) {
                        PublicExecute execute = Public_UnPackage_Line_Distribute(line);
                        un_package_time = System.currentTimeMillis();
                        if (execute != null) {
                            executes.add(execute);
                        }
                    }
                    // 剩余启用
                    all_package = all_package.substring(index + len);
                    long surplus_time = System.currentTimeMillis();
                    if (log) {
                        System.out.printf("Distribute All:[%s], index:[%s], split:[%s], un_package:[%s], surplus:[%s]%n",
                                surplus_time - start,
                                index_time - start,
                                split_time - index_time,
                                un_package_time - split_time,
                                surplus_time - un_package_time);
                    }
                } else {
                    // Whatever follows the last line feed is returned as surplus. Whitespace-only
                    // text gives an empty surplus.
                    surplus = StringUtils.isNotBlank(all_package) ? all_package : "";
                }
            }
        }
        return new UnPackageResponse(executes, surplus);
    }

    /**
     * 分配式解析，一行拆分包
     *
     * @param line
     * @return
     */
    public static PublicExecute Public_UnPackage_Line_Distribute(String line) {
        // Parses one line that still ends with its terminator, so the final tab piece carries the
        // break. This shifts the index rule: CLR or UPL yields an index only with four pieces, as
        // in CLR, PLU, 7, break from "CLR\tPLU\t7\t\r\n". serial counts the break piece too.
        PublicExecute execute = null;
        int serial = 0;
        if (StringUtils.isNotBlank(line)) {
            String[] all_fields = line.split("\t");
            serial = all_fields.length;
            switch (all_fields[0]) {
                case "DWL": {
                    break;
                }
                case "CLR": {
                    if (!"END".equals(all_fields[1])) {
                        execute = all_fields.length == 4 ? new PublicExecuteDelete(all_fields[1], Integer.parseInt(all_fields[2])) : new PublicExecuteDelete(all_fields[1]);
                    } else {
                        execute = new PublicExecuteEnd(all_fields[0]);
                    }
                    break;
                }
                case "UPL": {
                    if (!"END".equals(all_fields[1])) {
                        execute = all_fields.length == 4 ? new PublicExecuteRecovery(all_fields[1], Integer.parseInt(all_fields[2])) : new PublicExecuteRecovery(all_fields[1]);
                    } else {
                        execute = new PublicExecuteEnd(all_fields[0]);
                    }
                    break;
                }
                case "ASK": {
                    if (!"END".equals(all_fields[1])) {
                        // The arguments are the pieces between the type and the break piece.
                        // Math.max keeps the start of the range no greater than its end, so a line
                        // with just ASK and a type gives an empty argument list.
                        execute = new PublicExecuteAsk(all_fields[1]);
                        // The last piece is the line break, as in CLR and UPL.
                        ((PublicExecuteAsk) execute).add(Arrays.copyOfRange(all_fields, 2, Math.max(2, all_fields.length - 1)));
                    } else {
                        execute = new PublicExecuteEnd(all_fields[0]);
                    }
                    break;
                }
                case "END": {
                    // The second column keeps the line break unless a tab follows it.
                    execute = new PublicExecuteEnd(all_fields[1]);
                    break;
                }
                // 内部数据
                case "INA": {
                    // Device-info sections and TIM are parsed at once, and their last column
                    // includes the line break.
                    DDeviceInfo_INA ina = (DDeviceInfo_INA) new DDeviceInfo_INA().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                    execute = new PublicExecuteModify("INA", ina);
                    break;
                }
                case "INM": {
                    DDeviceInfo_INM inm = (DDeviceInfo_INM) new DDeviceInfo_INM().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                    execute = new PublicExecuteModify("INM", inm);
                    break;
                }
                case "INF": {
                    DDeviceInfo_INF inf = (DDeviceInfo_INF) new DDeviceInfo_INF().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                    execute = new PublicExecuteModify("INF", inf);
                    break;
                }
                case "INI": {
                    DDeviceInfo_INI ini = (DDeviceInfo_INI) new DDeviceInfo_INI().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                    execute = new PublicExecuteModify("INI", ini);
                    break;
                }
                case "TIM": {
                    DTIM tim = (DTIM) new DTIM().Public_UnPackage_This(Arrays.copyOfRange(all_fields, 1, all_fields.length));
                    execute = new PublicExecuteModify("TIM", tim);
                    break;
                }
                default: {
                    // typeToModel serves only to check that the prefix is known; the model is
                    // discarded. The line's columns are stored raw in a modify cache for a later
                    // call to a Public_UnPackage_ModifyCache_To_Modify method. Special keys keep
                    // their prefix column and other types drop it; both keep the trailing break
                    // piece.
                    DataJSONModel jsonModel = typeToModel(all_fields[0]);
                    if (jsonModel != null) {
                        if (dataExecute != null && dataExecute.getSpDWL(all_fields[0]) != null) {
                            execute = new PublicExecuteModifyCache(all_fields[0], new String[][]{all_fields});
                        } else {
                            execute = new PublicExecuteModifyCache(all_fields[0], new String[][]{Arrays.copyOfRange(all_fields, 1, all_fields.length)});
                        }
                    }
                    break;
                }
            }
        }
        if (execute != null) {
            execute.setSerial(serial);
        }
        return execute;
    }

    /**
     * 根据 modifyCache 解析-模板内部
     *
     * @param modifyCache
     * @return
     */
    public static PublicExecuteModify Public_UnPackage_ModifyCache_To_Modify(PublicExecuteModifyCache modifyCache) {
        // Runs without timing output.
        return Public_UnPackage_ModifyCache_To_Modify(modifyCache, false);
    }

    /**
     * 根据 modifyCache 解析-模板内部
     *
     * @param modifyCache
     * @return
     */
    public static PublicExecuteModify Public_UnPackage_ModifyCache_To_Modify(PublicExecuteModifyCache modifyCache, boolean log) {
        // Rebuilds a modify command from cached rows, copying execute, type and serial from the
        // cache.
        PublicExecuteModify modify = new PublicExecuteModify();
        modify.setExecute(modifyCache.getExecute());
        modify.setType(modifyCache.getType());
        modify.setSerial(modifyCache.getSerial());
        if (modifyCache.size() > 0) {
            // The class comes from typeToClazz, which has no entry for special keys, so such a
            // cache gives a command that has header data and no models.
            Class clazz = typeToClazz(modifyCache.getType());
            if (clazz != null) {
                // 全部字段
                List<Field> fields = null;
                long start = System.currentTimeMillis();
                for (int i = 0; i < modifyCache.getLines().size(); i++) {
                    String[] all_fields = modifyCache.getLines().get(i);
                    if (all_fields != null && all_fields.length > 0) {
                        DataJSONModel jsonModel = null;
                        try {
                            // Each non-empty row gets a fresh instance, filled through
                            // Public_UnPackage with a null field list. An instance that cannot be
                            // created is reported through printStackTrace and its row is skipped.
                            jsonModel = (DataJSONModel) clazz.newInstance();
                        } catch (InstantiationException | IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        if (jsonModel != null) {
                            long line_start = System.currentTimeMillis();
                            jsonModel.Public_UnPackage(all_fields, fields);
                            long line_end = System.currentTimeMillis();
                            if (log) {
                                System.out.println(String.format("ModifyCache_To_Modify Line Length: [%s] Time: [%s]", all_fields.length, line_end - line_start));
                            }
                            modify.add(jsonModel);
                        }
                    }
                }
                long end = System.currentTimeMillis();
                if (log) {
                    System.out.println(String.format("ModifyCache_To_Modify Size: [%s] Time: [%s]", modifyCache.size(), end - start));
                }
            }
        }
        return modify;
    }

    /**
     * 根据 modifyCache 解析-外部无执行器
     *
     * @param modifyCache
     * @return
     */
    public static PublicExecuteModify Public_UnPackage_ModifyCache_To_Modify_No_Reflex(PublicExecuteModifyCache modifyCache) {
        // Runs without timing output.
        return Public_UnPackage_ModifyCache_To_Modify_No_Reflex(modifyCache, false);
    }

    /**
     * 根据 modifyCache 解析-外部无执行器
     *
     * @param modifyCache
     * @return
     */
    public static PublicExecuteModify Public_UnPackage_ModifyCache_To_Modify_No_Reflex(PublicExecuteModifyCache modifyCache, boolean log) {
        // Copies the header data the same way, but each row gets a model from typeToModel and
        // fills itself through Public_UnPackage_No_Reflex, so special keys resolve when an
        // executor is set. An unknown type gives no models, and null or empty rows are skipped.
        PublicExecuteModify modify = new PublicExecuteModify();
        modify.setExecute(modifyCache.getExecute());
        modify.setType(modifyCache.getType());
        modify.setSerial(modifyCache.getSerial());
        if (modifyCache.size() > 0) {
            long start = System.currentTimeMillis();
            for (int i = 0; i < modifyCache.getLines().size(); i++) {
                // A new instance per row is needed because each model is added to the command.
                // Reusing one instance would add the same object again and again, holding only the
                // last row.
                DataJSONModel jsonModel = typeToModel(modifyCache.getType());
                if (jsonModel != null) {
                    String[] all_fields = modifyCache.getLines().get(i);
                    if (all_fields != null && all_fields.length > 0) {
                        long line_start = System.currentTimeMillis();
                        jsonModel.Public_UnPackage_No_Reflex(all_fields);
                        long line_end = System.currentTimeMillis();
                        if (log) {
                            System.out.println(String.format("ModifyCache_To_Modify Line Length: [%s] Time: [%s]", all_fields.length, line_end - line_start));
                        }
                        modify.add(jsonModel);
                    }
                }
            }
            long end = System.currentTimeMillis();
            if (log) {
                System.out.println(String.format("ModifyCache_To_Modify Size: [%s] Time: [%s]", modifyCache.size(), end - start));
            }
        }
        return modify;
    }

    /**
     * Special download keys resolve only through the executor.
     */
    private static DataJSONModel typeToModel(String type) {
        // Returns a new, unfilled model for a known prefix and null for a blank or unrecognised
        // one. No columns are parsed here.
        DataJSONModel model = null;
        if (StringUtils.isNotBlank(type)) {
            switch (type) {
                case "TMS": {
                    model = new DDataParameterV1();
                    break;
                }
                case "TMT": {
                    model = new DTextParameterV1();
                    break;
                }
                case "CLS": {
                    model = new DCategoryV1();
                    break;
                }
                case "PLU": {
                    model = new DPLUV5();
                    break;
                }
                case "BAR": {
                    model = new DBarcodeFormatV1();
                    break;
                }
                case "LAT": {
                    model = new DLabelFormatV1();
                    break;
                }
                case "SAJ": {
                    model = new DSaleJobV1();
                    break;
                }
                case "SAL": {
                    model = new DSaleManV1();
                    break;
                }
                case "SCP": {
                    model = new DShortKeyV1();
                    break;
                }
                case "SCG": {
                    model = new DShortPageV1();
                    break;
                }
                case "SGF": {
                    model = new DShortPageFormworkV1();
                    break;
                }
                case "AIF": {
                    model = new DAIFeatureV1();
                    break;
                }
                case "BMP": {
                    model = new DBitMapV1();
                    break;
                }
                case "FNT": {
                    model = new DFontV1();
                    break;
                }
                case "REP": {
                    model = new DLOGV1();
                    break;
                }
                default: {
                    if (dataExecute != null) {
                        Integer spDWL = dataExecute.getSpDWL(type);
                        if (spDWL != null) {
                            model = new DSpDWLV1();
                        }
                    }
                    break;
                }
            }
        }
        return model;
    }

    /**
     * Class-level counterpart of typeToModel for the reflective path. It covers only the fixed
     * prefixes, so blank, unknown and special keys all give null.
     */
    private static Class typeToClazz(String type) {
        Class clazz = null;
        if (StringUtils.isNotBlank(type)) {
            switch (type) {
                case "TMS": {
                    clazz = DDataParameterV1.class;
                    break;
                }
                case "TMT": {
                    clazz = DTextParameterV1.class;
                    break;
                }
                case "CLS": {
                    clazz = DCategoryV1.class;
                    break;
                }
                case "PLU": {
                    clazz = DPLUV5.class;
                    break;
                }
                case "BAR": {
                    clazz = DBarcodeFormatV1.class;
                    break;
                }
                case "LAT": {
                    clazz = DLabelFormatV1.class;
                    break;
                }
                case "SAJ": {
                    clazz = DSaleJobV1.class;
                    break;
                }
                case "SAL": {
                    clazz = DSaleManV1.class;
                    break;
                }
                case "SCP": {
                    clazz = DShortKeyV1.class;
                    break;
                }
                case "SCG": {
                    clazz = DShortPageV1.class;
                    break;
                }
                case "AIF": {
                    clazz = DAIFeatureV1.class;
                    break;
                }
                case "SGF": {
                    clazz = DShortPageFormworkV1.class;
                    break;
                }
                case "BMP": {
                    clazz = DBitMapV1.class;
                    break;
                }
                case "FNT": {
                    clazz = DFontV1.class;
                    break;
                }
                case "REP": {
                    clazz = DLOGV1.class;
                    break;
                }
            }
        }
        return clazz;
    }

    // Models_Field
    private static Map<Class<? extends DataJSONModel>, List<Field>> DataJSONModelFieldMap = new HashMap<>();

    public static List<Field> Public_Fields(Class<? extends DataJSONModel> clazz) {
        List<Field> fields = DataJSONModelFieldMap.get(clazz);
        if (fields != null) {
            return fields;
        }
        fields = new ArrayList<>();
        try {
            DataClass class_annotation = clazz.getAnnotation(DataClass.class);
            if (class_annotation != null) {
                // Names in ignorePublicField are split on commas only, with no trimming, so "a,b"
                // excludes both a and b while "a, b" does not match b.
                List<String> ignorePublicFields = StringUtils.isNotBlank(class_annotation.ignorePublicField()) ? Arrays.asList(class_annotation.ignorePublicField().split(",")) : new ArrayList<>();
                // A throwaway instance supplies allAndroidField, so the class needs an accessible
                // no-argument constructor. If creation fails, the list cached is empty.
                DataJSONModel dataJSONModel = clazz.newInstance();
                Map<String, Field> fieldMap = dataJSONModel.allAndroidField();
                for (Field field : fieldMap.values()) {
                    if (!ignorePublicFields.contains(field.getName())) {
                        PublicField annotation = field.getAnnotation(PublicField.class);
                        if (annotation != null) {
                            fields.add(field);
                        }
                    }
                }
                // Sorting by the annotation index fixes the order in which the map's values
                // arrived. Fields with equal index keep that map order, because Collections.sort
                // is stable.
                Collections.sort(fields, new Comparator<Field>() {
                    @Override
                    public int compare(Field o1, Field o2) {
                        PublicField oa1 = o1.getAnnotation(PublicField.class);
                        PublicField oa2 = o2.getAnnotation(PublicField.class);
                        return oa1.index() - oa2.index();
                    }
                });
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        DataJSONModelFieldMap.put(clazz, fields);
        return fields;
    }

    /**
     * 权限集 -> 权限
     *
     * @param disPowers
     * @return
     */
    public static long disPowersToDisPower(List<Integer> disPowers) {
        // Turns a list of permission numbers into a bit mask in which number i sets bit i - 1.
        // Only numbers 1 to DConstant.BAR_SCALE_AUTH_LENGTH are looked at; others are ignored and
        // duplicates add nothing. The string is built from the highest number down, so [1, 3]
        // gives ...0101 in binary, which is 5. A null or empty list gives 0.
        if (disPowers != null && !disPowers.isEmpty()) {
            String binary = "";
            for (int i = 1; i <= DConstant.BAR_SCALE_AUTH_LENGTH; i++) {
                binary = (disPowers.contains(i) ? '1' : '0') + binary;
            }
            return Long.parseLong(binary, 2);
        }
        return 0;
    }

    /**
     * 权限 -> 权限集
     *
     * @param disPower
     * @return
     */
    public static List<Integer> disPowerToDisPowers(long disPower) {
        // Reverses disPowersToDisPower by reading the binary digits from the lowest bit up: 5 is
        // "101", giving [1, 3] in ascending order. 0 gives an empty list.
        String binary = Long.toBinaryString(disPower);
        List<Integer> disPowers = new ArrayList<>();
        int dp = 1;
        for (int i = binary.length() - 1; i >= 0; i--) {
            if (binary.charAt(i) == '1') {
                disPowers.add(dp);
            }
            dp++;
        }
        return disPowers;
    }

    /**
     * 权限 -> 权限集
     *
     * @param disPowerStr
     * @return
     */
    public static List<Integer> disPowerToDisPowers(String disPowerStr) {
        // Text that is not a valid long, null included, falls back to 0 and so to an empty list.
        long disPower = 0;
        try {
            disPower = Long.parseLong(disPowerStr);
        } catch (Exception ignore) {
        }
        return disPowerToDisPowers(disPower);
    }

    /**
     * Joins the board, config and app versions with single spaces, board first. Each blank part
     * gets a default, and YS or ys in the board version is rewritten to P. With all three blank
     * the result is "PB0 DL000 V3.0.0"; a board value of "YSB2" becomes "PB2".
     */
    public static String version(String config_v, String board_v, String app_v) {
        board_v = StringUtils.isNotBlank(board_v) ? board_v : "YSB0";
        board_v = board_v.replace("YS", "P").replace("ys", "P");
        config_v = StringUtils.isNotBlank(config_v) ? config_v : "DL000";
        app_v = StringUtils.isNotBlank(app_v) ? app_v : "V3.0.0";
        return String.format("%s %s %s", board_v, config_v, app_v);
    }

    /**
     * 版本信息，存在AI版本时追加在末尾
     *
     * @param config_v
     * @param board_v
     * @param app_v
     * @param ai_v
     * @return
     */
    public static String version(String config_v, String board_v, String app_v, String ai_v) {
        // Appends the AI version after a space only when it is not blank. Otherwise the result
        // equals the three-argument version.
        return StringUtils.isNotBlank(ai_v) ? String.format("%s %s", version(config_v, board_v, app_v), ai_v) : version(config_v, board_v, app_v);
    }
}
