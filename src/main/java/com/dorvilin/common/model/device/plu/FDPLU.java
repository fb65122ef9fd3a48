/*
 * Converts the implementing model to and from numbered text segments. package_method(pack) writes
 * segment 0 to 7 as values joined by the separator from the class's DataClass annotation.
 * un_package_method(contents, un_pack) reads the same segment from the front of the remaining
 * values and writes the results back through the abstract setters. Segment 5 carries a bit sign
 * and one value from prepose(), which also changes the model, so it shares state with segments 0
 * and 2. Segment 6 is a nested "level+tag:fields|" string built by to_otherPrices and parsed entry
 * by entry by toOtherPrice into per-level prices obtained from levelPrice.
 */
package com.dorvilin.common.model.device.plu;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.model.device.UnitType;
import com.dorvilin.common.model.device._inner.PublicUnPackage;
import com.dorvilin.common.model.device._inner.PublicUnPackageArray;
import com.dorvilin.common.model.device._inner.PublicUnPackageObject;
import com.dorvilin.common.model.device.plu.em.Restriction;
import com.dorvilin.common.model.device.plu.inner.DAutoDiscountV2;
import com.dorvilin.common.model.device.plu.inner.DManualDiscount;
import com.dorvilin.common.model.device.plu.module.DAIType;
import com.dorvilin.common.model.device.plu.module.DPriceV2;
import com.dorvilin.common.model.device.plu.module.DPrintWithBitMapV1;
import com.dorvilin.common.model.device.plu.module.DTextV1;
import com.dorvilin.common.model.device.plu.module.DTimeV2;
import com.dorvilin.common.model.device.plu.param.PLUPrepose;
import com.dorvilin.common.model.device.plu.param.Prepose;
import com.dorvilin.common.model.inter.DataJSONModel;
import com.dorvilin.common.utils.ArrayUtils;
import com.dorvilin.common.utils.BigDecimalUtils;
import com.dorvilin.common.utils.ByteUtils;
import com.dorvilin.common.ysscale.UnitEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * T is the implementing type and is the return type of every setter here; implementations also
 * need the DataClass annotation, since package_method reads its separator from it.
 */
public interface FDPLU<T extends FDPLU> extends DataJSONModel<T> {

    @Override
    default Prepose prepose(){
        // sign is a bit sum: 1 for unit text, 2 for saveAsWeight on piece units or fixed weight on
        // weight units, 4 for percent tare; signVal holds at most one number.
        int sign = 0; String signVal="";
        // For UnitType.计件 the unit-text and saveAsWeight branches exclude each other, so sign ends
        // as 0, 1 or 2 and signVal stays empty.
        if(UnitType.计件.equals(UnitEnum.unit(getUnit()).getType())){ // 计件
            if(StringUtils.isNotBlank(getUnitText())){ // 设置单位
                sign += 1;
                DTextV1 text = getText();
                // Creating the text object here changes the model as a side effect of prepose(),
                // so that the unit text has somewhere to live.
                if(text==null){ text = new DTextV1(); setText(text); }
                // Unit text goes into slot 6, the last of the seven slots segment 2 writes;
                // un_package case 5 reads it back from that slot.
                List<String> texts = ArrayUtils.addIndex(text.getTexts(), 6, getUnitText());
                text.setTexts(texts);
            }else{ // 设置分拣或计数
                if(getSaveAsWeight()!=null && saveAsWeight()){ // 分拣
                    sign += 2;
                }
            }
        }else{ // 计重
            // For weight units sign ends as 0, 2 or 4; fixed weight takes precedence over percent
            // tare, and it clears tare on the model, so later calls see no tare.
            if(Objects.nonNull(getFixedWeight())){ // 设置固定重量 与 计算皮 互斥
                sign += 2;
                signVal = BigDecimalUtils.bigDecimalToString(getFixedWeight());
                setTare(null);
            }else if(Objects.nonNull(getPercentTare())){ // 设置计算皮
                sign += 4;
                signVal = BigDecimalUtils.bigDecimalToString(getPercentTare());
            }
        }
        return new PLUPrepose(sign,signVal);
    }
    @Override
    default String package_method(int pack) {
        // With no annotation the first separator() call throws, the catch swallows it, and the
        // result is empty or partial.
        DataClass annotation = getClass().getAnnotation(DataClass.class);
        StringBuffer sb = new StringBuffer();
        try{
            switch (pack){
                case 0:{
                    DPriceV2 price = getPrice();
                    // A missing price object packs as zero rather than an empty field.
                    BigDecimal pcs = Objects.nonNull(price)?price.price():BigDecimal.ZERO;
                    // Three fields, in the order un_package case 0 reads them: price, costTrade(),
                    // tare().
                    sb.append(BigDecimalUtils.bigDecimalToString(pcs)).append(annotation.separator())
                            .append(BigDecimalUtils.bigDecimalToString(costTrade())).append(annotation.separator())
                            .append(BigDecimalUtils.bigDecimalToString(tare()));
                    break;
                }
                case 1:{
                    DPrintWithBitMapV1 print = getPrint();
                    // Six print fields; with no print object every field is empty but all five
                    // separators are still written, so the field count stays fixed.
                    sb.append(Objects.nonNull(print)?print.type1():"").append(annotation.separator())
                            .append(Objects.nonNull(print)?print.barcode1():"").append(annotation.separator())
                            .append(Objects.nonNull(print)?print.sign1():"").append(annotation.separator())
                            .append(Objects.nonNull(print)?print.type2():"").append(annotation.separator())
                            .append(Objects.nonNull(print)?print.barcode2():"").append(annotation.separator())
                            .append(Objects.nonNull(print)?print.sign2():"");
                    break;
                }
                case 2:{
                    DTextV1 text = getText();
                    boolean text_null = text==null || text.getTexts()==null;
                    // Always seven fields with six separators, whatever the list size; with ',' as
                    // separator, texts ["a","b"] give "a,b,,,,,".
                    for(int i=0;i<7;i++){
                        if(!text_null && i<text.getTexts().size() && StringUtils.isNotBlank(text.getTexts().get(i))){
                            // Each slot is capped by ByteUtils.strMaxLength at 128 and converted
                            // by tryParseToString; unpack case 2 reverses it with
                            // tryParseFromString.
                            sb.append(ByteUtils.tryParseToString(ByteUtils.strMaxLength(text.getTexts().get(i),128)));
                        }
                        sb.append(i!=6?annotation.separator():"");
                    }
                    break;
                }
                case 3 :{
                    DTimeV2 time = getTime();
                    // A default time object keeps the segment produced when no time is set.
                    time = time==null?new DTimeV2():time;
                    sb.append(time.Public_Package(annotation.separator()));
                    break;
                }
                case 4:{
                    DPriceV2 price = getPrice();
                    price = price==null?new DPriceV2():price;
                    List<DManualDiscount> manualDiscounts = price.getManualDiscounts();
                    // Four manual-discount fields (upper type, lower type, upper discount, lower
                    // discount), each followed by a separator; with no discounts, four bare
                    // separators keep the same count.
                    if(manualDiscounts==null||manualDiscounts.isEmpty()){
                        for(int j=0;j<4;j++){
                            sb.append(annotation.separator());
                        }
                    }else {
                        DManualDiscount upper = price._manualDiscount(Restriction.上限.getRestriction());
                        DManualDiscount lower = price._manualDiscount(Restriction.下限.getRestriction());
                        sb.append( upper!=null && upper.getType()!=null ? upper.getType() : "").append(annotation.separator())
                                .append(lower!=null && lower.getType()!=null ? lower.getType() : "").append(annotation.separator())
                                .append( upper!=null && upper.getDiscount()!=null ? BigDecimalUtils.bigDecimalToString(upper.getDiscount()) : "" ).append(annotation.separator())
                                .append( lower!=null && lower.getDiscount()!=null ? BigDecimalUtils.bigDecimalToString(lower.getDiscount()) : "" ).append(annotation.separator());
                    }

                    // Unpack reads five fields per auto-discount slot; an empty slot writes four
                    // separators (five empty fields) and slots are joined by one more, so the
                    // segment holds 4 + 4×5 = 24 fields.
                    for(int i=0;i<4;i++){
                        DAutoDiscountV2 autoDiscount = price._autoDiscount(i);
                        if(autoDiscount!=null){
                            sb.append(autoDiscount.Public_Package(annotation.separator()));
                        }else {
                            for(int j=0;j<4;j++){
                                sb.append(annotation.separator());
                            }
                        }
                        if(i!=3){
                            sb.append(annotation.separator());
                        }
                    }
                    break;
                }
                case 5:{
                    DPrintWithBitMapV1 print = getPrint();
                    // prepose() is run again here and may update text and tare once more; the cast
                    // relies on it returning a PLUPrepose, as the default does.
                    PLUPrepose prepose = (PLUPrepose)prepose();
                    // Three fields: sign, signVal, bitmap, matching unpack case 5.
                    sb.append(prepose.getSign()).append(annotation.separator())
                            .append(prepose.getSignVal()).append(annotation.separator())
                            .append(print!=null?print.bitmap():"");
                    break;
                }
                case 6 : {
                    sb.append(to_otherPrices(getOtherPrices()));
                    break;
                }
                case 7:{
                    sb.append(getAiType().Public_Package_No_Reflex());
                    break;
                }
            }
        }catch (Exception e){
        }
        // An exception ends the current case early; whatever was appended before it is still
        // returned.
        return sb.toString();
    }

    @Override
    default PublicUnPackage un_package_method(String[] contents, int un_pack) {
        // Each case replaces this with the result of consuming its fields, and that result is
        // returned so the caller can hand its surplus contents to the next segment; if a case
        // throws after consuming, the consumed result is still returned.
        PublicUnPackage publicUnPackage = new PublicUnPackage(contents);
        try{
            switch (un_pack){
                case 0 :{
                    // Price that converts to null is stored as zero, while cost trade and tare may
                    // be stored as null.
                    publicUnPackage = contents_copyOfRange(publicUnPackage.getSurplusContents(),3);
                    String[] args = ((PublicUnPackageArray)publicUnPackage).getContents();
                    BigDecimal pcs = BigDecimalUtils.stringToBigDecimal(args[0]);
                    DPriceV2 price = getPrice();
                    if(price==null){
                        price = new DPriceV2();
                        setPrice(price);
                    }
                    price.setPrice(pcs!=null?pcs:BigDecimal.ZERO);
                    setCostTrade(BigDecimalUtils.stringToBigDecimal(args[1]));
                    setTare(BigDecimalUtils.stringToBigDecimal(args[2]));
                    break;
                }
                case 1 :{
                    // Blank print fields become null; a non-integer throws, leaving later print
                    // fields unchanged.
                    publicUnPackage = contents_copyOfRange(publicUnPackage.getSurplusContents(),6);
                    String[] args = ((PublicUnPackageArray)publicUnPackage).getContents();
                    DPrintWithBitMapV1 print = getPrint();
                    if(print==null){
                        print = new DPrintWithBitMapV1();
                        setPrint(print);
                    }
                    print.setType1(StringUtils.isNotBlank(args[0])?Integer.parseInt(args[0]):null);
                    print.setBarcode1(StringUtils.isNotBlank(args[1])?Integer.parseInt(args[1]):null);
                    print.setSign1(StringUtils.isNotBlank(args[2])?Integer.parseInt(args[2]):null);
                    print.setType2(StringUtils.isNotBlank(args[3])?Integer.parseInt(args[3]):null);
                    print.setBarcode2(StringUtils.isNotBlank(args[4])?Integer.parseInt(args[4]):null);
                    print.setSign2(StringUtils.isNotBlank(args[5])?Integer.parseInt(args[5]):null);
                    break;
                }
                case 2 :{
                    // Seven fields replace the whole text object, including slot 6 that case 5
                    // reads for unit text.
                    publicUnPackage = contents_copyOfRange(publicUnPackage.getSurplusContents(),7);
                    List<String> texts = new ArrayList<>();
                    for(String text : ((PublicUnPackageArray)publicUnPackage).getContents()){
                        texts.add(ByteUtils.tryParseFromString(text));
                    }
                    setText(new DTextV1().setTexts(texts));
                    break;
                }
                case 3:{
                    // DTimeV2 consumes its own field count and its result carries the remaining
                    // contents.
                    publicUnPackage = new DTimeV2().Public_UnPackage(publicUnPackage.getSurplusContents());
                    setTime((DTimeV2)((PublicUnPackageObject)publicUnPackage).getObj());
                    break;
                }
                case 4:{
                    // The price object is created even when this segment holds no discounts.
                    DPriceV2 price = getPrice();
                    if(price==null){
                        price = new DPriceV2();
                        setPrice(price);
                    }
                    publicUnPackage = contents_copyOfRange(publicUnPackage.getSurplusContents(),4);

                    String[] args = ((PublicUnPackageArray)publicUnPackage).getContents();

                    // 手动折扣
                    boolean isMD = false;
                    // Manual discounts are added only when any of the four fields is non-blank;
                    // then both bounds are added, args[0] and args[2] for upper, args[1] and
                    // args[3] for lower, with blank type 0 and blank discount null.
                    for(String arg : args){
                        if(StringUtils.isNotBlank(arg)) {
                            isMD = true;
                            break;
                        }
                    }
                    if(isMD){
                        price.addManualDiscounts(
                                new DManualDiscount(Restriction.上限.getRestriction(),
                                        StringUtils.isNotBlank(args[0])?Integer.parseInt(args[0]):0,
                                        StringUtils.isNotBlank(args[2])?BigDecimalUtils.stringToBigDecimal(args[2]):null)
                                ,
                                new DManualDiscount(Restriction.下限.getRestriction(),
                                        StringUtils.isNotBlank(args[1])?Integer.parseInt(args[1]):0,
                                        StringUtils.isNotBlank(args[3])?BigDecimalUtils.stringToBigDecimal(args[3]):null)
                        );

                    }

                    // 自动折扣
                    List<DAutoDiscountV2> autoDiscounts = new ArrayList<>();
                    // Each of the four slots consumes five fields from what the previous step
                    // left.
                    for(int i=0;i<4;i++){
                        publicUnPackage = contents_copyOfRange(publicUnPackage.getSurplusContents(),5);
                        args = ((PublicUnPackageArray)publicUnPackage).getContents();

                        boolean isAD = false;
                        for(String arg : args){
                            if(StringUtils.isNotBlank(arg)) {
                                isAD = true;
                                break;
                            }
                        }
                        // An all-blank slot adds null so later slots keep their index: filled
                        // slots 1 and 3 give [null, d1, null, d3].
                        if(isAD){
                            PublicUnPackageObject unPackageObject = new DAutoDiscountV2().Public_UnPackage(args);
                            autoDiscounts.add((DAutoDiscountV2) unPackageObject.getObj());
                        }else{ autoDiscounts.add(null); }
                    }
                    // The list is stored only if some slot is non-null; otherwise the existing
                    // auto discounts stay as they are.
                    for(DAutoDiscountV2 autoDiscount : autoDiscounts){
                        if(autoDiscount!=null){ price.setAutoDiscounts(autoDiscounts); break; }
                    }
                    break;
                }
                case 5:{
                    // Three fields: sign, signVal, bitmap.
                    publicUnPackage = contents_copyOfRange(publicUnPackage.getSurplusContents(),3);
                    String[] args = ((PublicUnPackageArray)publicUnPackage).getContents();
                    DPrintWithBitMapV1 print = getPrint();
                    if(print==null){
                        print = new DPrintWithBitMapV1();
                        setPrint(print);
                    }
                    // The sign is padded to 4 bits: value 1 is charAt(3), 2 is charAt(2) and 4 is
                    // charAt(1). Fixed weight and percent tare share args[1], because prepose()
                    // writes only one signVal.
                    String sign = ByteUtils.appendFill(Integer.toBinaryString(Integer.parseInt(args[0])),4);
                    // The piece branch reads unit text from text slot 6, so segment 2 must be
                    // unpacked first; a null text throws here and the catch skips saveAsWeight and
                    // bitmap.
                    if(UnitType.计件.equals(UnitEnum.unit(getUnit()).getType())){ // 计件
                        if(sign.charAt(3)=='1'){ // 单位
                            DTextV1 text = getText();
                            setUnitText(text.getTexts().get(6));
                        }
                        // 分拣
                        setSaveAsWeight(sign.charAt(2)=='1'?1:0);
                    }else{ // 计重
                        // Example: sign "2" pads to "0010", so args[1] becomes the fixed weight;
                        // "4" pads to "0100" and sets percent tare instead.
                        if(sign.charAt(2)=='1'){  // 设置固定重量
                            setFixedWeight(BigDecimalUtils.stringToBigDecimal(args[1]));
                        }
                        if(sign.charAt(1)=='1'){ // 设置计算皮
                            setPercentTare(BigDecimalUtils.stringToBigDecimal(args[1]));
                        }
                    }
                    // Bitmap is the third field; blank becomes null.
                    print.setBitmap(StringUtils.isNotBlank(args[2])?Integer.parseInt(args[2]):null);
                    break;
                }
                case 6:{
                    // One field holding the whole "|"-joined string written by to_otherPrices.
                    publicUnPackage = contents_copyOfRange(publicUnPackage.getSurplusContents(),1);
                    String[] args = ((PublicUnPackageArray)publicUnPackage).getContents();
                    if(args!=null && args.length==1 && StringUtils.isNotBlank(args[0])){
                        // split takes a regex, hence the escaped pipe; "1P:3|1A1:0:0" yields
                        // entries split into ["1P","3"] and ["1A1","0","0"].
                        String[] other_prices = args[0].split("\\|");
                        for(String other_price : other_prices){
                            if(StringUtils.isNotBlank(other_price)){
                                String[] other_price_part = other_price.split(":");
                                if(other_price_part.length>0){
                                    toOtherPrice(other_price_part);
                                }
                            }
                        }
                    }
                    break;
                }
                case 7 : {
                    publicUnPackage = contents_copyOfRange(publicUnPackage.getSurplusContents(),1);
                    String[] args = ((PublicUnPackageArray)publicUnPackage).getContents();
                    if(args!=null && args.length==1 && StringUtils.isNotBlank(args[0])){
                        // AI type is only replaced when the single field is non-blank.
                        setAiType(new DAIType().Public_UnPackage_No_Reflex(args[0]));
                    }
                    break;
                }
            }
        }catch (Exception e){
        }
        return publicUnPackage;
    }

    /**
     * Entries with a null key or value are skipped and the map's iteration order sets entry order;
     * key 2 holding only a price p gives "2P:p".
     */
    default String to_otherPrices(Map<Integer,DPriceV2> otherPrices){
        StringBuilder builder = new StringBuilder();
        if(otherPrices!=null && !otherPrices.isEmpty()){
            for(Map.Entry<Integer,DPriceV2> entry : otherPrices.entrySet() ){
                Integer key = entry.getKey();
                DPriceV2 value = entry.getValue();
                if(key!=null && value!=null){
                    BigDecimal pcs = value.getPrice();
                    if(pcs!=null){
                        // Price tag: level, "P", then the price.
                        builder.append(key).append("P").append(":")
                                .append(BigDecimalUtils.bigDecimalToString(pcs))
                                .append("|");
                    }

                    List<DManualDiscount> otherManualDiscounts = value.getManualDiscounts();
                    if(otherManualDiscounts!=null && !otherManualDiscounts.isEmpty()){
                        DManualDiscount upper = value.manualDiscount(Restriction.上限.getRestriction());
                        DManualDiscount lower = value.manualDiscount(Restriction.下限.getRestriction());
                        // Manual tag writes lower before upper (lower type, upper type, lower
                        // discount, upper discount), unlike segment 4; toOtherPrice reads the same
                        // order.
                        builder.append(key).append("M").append(":")
                                .append(lower.getType()).append(":")
                                .append(upper.getType()).append(":")
                                .append(BigDecimalUtils.bigDecimalToString(lower.getDiscount())).append(":")
                                .append(BigDecimalUtils.bigDecimalToString(upper.getDiscount()))
                                .append("|");
                    }

                    List<DAutoDiscountV2> otherAutoDiscounts = value.getAutoDiscounts();
                    if(otherAutoDiscounts!=null && !otherAutoDiscounts.isEmpty()){
                        // Auto tags are numbered by list position from 1 (A1 for index 0) and null
                        // slots are skipped, so toOtherPrice can put tag An back at index n-1 and
                        // gaps survive.
                        for(int i=0;i<otherAutoDiscounts.size();i++){
                            DAutoDiscountV2 temp = otherAutoDiscounts.get(i);
                            if(temp!=null){
                                builder.append(key).append("A"+(i+1)).append(":")
                                        .append(temp.type()).append(":")
                                        .append(temp.date()).append(":")
                                        .append(BigDecimalUtils.bigDecimalToString(temp.lower())).append(":")
                                        .append(BigDecimalUtils.bigDecimalToString(temp.upper())).append(":")
                                        .append(BigDecimalUtils.bigDecimalToString(temp.discount()))
                                        .append("|");
                            }
                        }
                    }
                }
            }
        }
        String content = builder.toString();
        // Drops the trailing '|' left by the last entry; an empty or null map yields "".
        if(StringUtils.isNotBlank(content)){
            content = content.substring(0,content.length()-1);
        }
        return content;
    }

    /**
     * Tags are tested in order P, M, A, and the digits before the tag letter are parsed as the
     * level.
     */
    default void toOtherPrice(String[] other_price_part){
        if(other_price_part[0].contains("P")){ // 自定义价格
            int index = other_price_part[0].indexOf("P");
            int level = Integer.parseInt(other_price_part[0].substring(0,index));
            DPriceV2 level_price = levelPrice(level);
            level_price.setPrice(BigDecimalUtils.stringToBigDecimal(other_price_part[1]));
        }else if(other_price_part[0].contains("M")){ // 手动折扣
            int index = other_price_part[0].indexOf("M");
            int level = Integer.parseInt(other_price_part[0].substring(0,index));
            DPriceV2 level_price = levelPrice(level);
            // part[1] is lower type, part[2] upper type, part[3] lower discount, part[4] upper
            // discount; missing or blank types become 0 and discounts null.
            level_price.addManualDiscounts(
                    new DManualDiscount(Restriction.上限.getRestriction(), other_price_part.length>2 && StringUtils.isNotBlank(other_price_part[2])?Integer.parseInt(other_price_part[2]):0,other_price_part.length>4 && StringUtils.isNotBlank(other_price_part[4])?BigDecimalUtils.stringToBigDecimal(other_price_part[4]):null)
                    ,
                    new DManualDiscount(Restriction.下限.getRestriction(), other_price_part.length>1 && StringUtils.isNotBlank(other_price_part[1])?Integer.parseInt(other_price_part[1]):0,other_price_part.length>3 && StringUtils.isNotBlank(other_price_part[3])?BigDecimalUtils.stringToBigDecimal(other_price_part[3]):null)
            );

        }else if(other_price_part[0].contains("A")){ // 自动折扣
            int index = other_price_part[0].indexOf("A");
            int level = Integer.parseInt(other_price_part[0].substring(0,index));
            // Digits after 'A' give the 1-based slot: "3A2" is level 3, stored at index 1.
            int i = Integer.parseInt(other_price_part[0].substring(index+1));
            DPriceV2 level_price = levelPrice(level);
            level_price.addAutoDiscounts(i-1, new DAutoDiscountV2(other_price_part.length>1 && StringUtils.isNotBlank(other_price_part[1])?Integer.parseInt(other_price_part[1]):0
                    ,other_price_part.length>2 && StringUtils.isNotBlank(other_price_part[2])?Integer.parseInt(other_price_part[2]):0
                    ,other_price_part.length>3 && StringUtils.isNotBlank(other_price_part[3])?BigDecimalUtils.stringToBigDecimal(other_price_part[3]):null
                    ,other_price_part.length>4 && StringUtils.isNotBlank(other_price_part[4])?BigDecimalUtils.stringToBigDecimal(other_price_part[4]):null
                    ,other_price_part.length>5 && StringUtils.isNotBlank(other_price_part[5])?BigDecimalUtils.stringToBigDecimal(other_price_part[5]):null));
        }
    }

    /**
     * The unit code is resolved through UnitEnum.unit to choose the piece or weight rules in
     * prepose() and unpack case 5.
     */
    Integer getUnit();

    DPriceV2 getPrice();
    T setPrice(DPriceV2 price);

    Map<Integer,DPriceV2> getOtherPrices();
    T setOtherPrices(Map<Integer,DPriceV2> otherPrices);

    /**
     * Creates the map and the level entry on demand and returns the stored object, so callers fill
     * it in place; a map created here is a HashMap, so to_otherPrices then writes levels in hash
     * order.
     */
    default DPriceV2 levelPrice(Integer level){
        Map<Integer,DPriceV2> otherPrices = getOtherPrices();
        if(otherPrices==null){ otherPrices = new HashMap<>();setOtherPrices(otherPrices); }
        DPriceV2 price = otherPrices.get(level);
        if(price==null){ price = new DPriceV2(); otherPrices.put(level,price); }
        return price;
    }

    /**
     * Packing writes costTrade() and tare(), while unpacking stores through setCostTrade and
     * setTare.
     */
    BigDecimal costTrade();

    BigDecimal getCostTrade();
    T setCostTrade(BigDecimal costTrade);

    BigDecimal tare();
    BigDecimal getTare();
    T setTare(BigDecimal tare);

    DPrintWithBitMapV1 getPrint();
    T setPrint(DPrintWithBitMapV1 print);

    DTextV1 getText();
    T setText(DTextV1 text);

    DTimeV2 getTime();
    T setTime(DTimeV2 time);

    DAIType getAiType();
    T setAiType(DAIType type);

    String getUnitText();
    T setUnitText(String unitText);

    Integer getSaveAsWeight();
    T setSaveAsWeight(Integer saveAsWeight);
    /**
     * True only for the value 1; null or any other value is false.
     */
    default boolean saveAsWeight(){
        return getSaveAsWeight()==null?false:getSaveAsWeight()==1;
    }

    BigDecimal getPercentTare();
    T setPercentTare(BigDecimal percentTare);

    BigDecimal getFixedWeight();
    T setFixedWeight(BigDecimal fixedWeight);
}
