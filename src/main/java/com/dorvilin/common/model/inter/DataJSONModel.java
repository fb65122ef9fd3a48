package com.dorvilin.common.model.inter;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.annotation.Default;
import com.dorvilin.common.annotation.PublicField;
import com.dorvilin.common.annotation.ServerField;
import com.dorvilin.common.em.Version;
import com.dorvilin.common.model.device.DBContent;
import com.dorvilin.common.model.device.DConstant;
import com.dorvilin.common.model.device._inner.PublicUnPackage;
import com.dorvilin.common.model.device._inner.PublicUnPackageArray;
import com.dorvilin.common.model.device._inner.PublicUnPackageObject;
import com.dorvilin.common.model.device._inner.ServerUnPackage;
import com.dorvilin.common.model.device._inner.ServerUnPackageFloat;
import com.dorvilin.common.model.device._inner.ServerUnPackageObject;
import com.dorvilin.common.model.device._inner.ServerUnPackageSubstring;
import com.dorvilin.common.model.device.plu.param.Prepose;
import com.dorvilin.common.model.simple.FieldModel;
import com.dorvilin.common.utils.Base64Utils;
import com.dorvilin.common.utils.BigDecimalUtils;
import com.dorvilin.common.utils.ByteUtils;
import com.dorvilin.common.utils.DDataUtils;
import com.dorvilin.common.utils.DateUtils;
import com.dorvilin.common.utils.GJSONUtils;
import com.dorvilin.common.utils.GZIPUtils;
import com.dorvilin.common.utils.JSONUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * T is the implementing type itself; every method that returns T casts this, so a class must pass
 * its own type for those returns to be sound.
 */
public interface DataJSONModel <T extends DataJSONModel> extends GJSONModel {

	/**
	 * The default sequence number is 0 and sno ignores its argument, so a class that needs a real
	 * number must override both.
	 */
	default Integer no () { return 0; };

	default void sno (Integer no) {  }

	/**
	 * Returns null unless the implementing class overrides it.
	 */
	default DBContent toDBContent() { return null; };

	//初始化字段

	/**
	 * 校验初始化 是否默认值 是-> null
	 * */
	@Deprecated
	default T serialInit  () {
		// The field map comes from allAndroidField; a null or empty map leaves the object
		// unchanged.
		Map<String, Field> fieldMap = allAndroidField();
		if(fieldMap == null || fieldMap.isEmpty()) {
			return (T)this;
		}
		fieldMap.forEach((k,f)->{
			// Only fields carrying @Default are touched; the rest keep their values and are not
			// descended into.
			Default annotation = f.getAnnotation(Default.class);
			if(annotation != null) {
				String defaultVal = annotation.value();
				try {
					f.setAccessible(true);
					Object value = f.get(this);
					if(value != null) {
						// A non-blank default means a scalar compare, and a value equal to the
						// parsed default is set to null. Example: @Default("0") on an Integer
						// holding 0 becomes null, while 5 is kept.
						if (StringUtils.isNotBlank(defaultVal)) {
							if( (value instanceof Integer && value.equals(Integer.parseInt(defaultVal)))
								||(value instanceof String && value.equals(defaultVal))
								||(value instanceof BigDecimal && BigDecimalUtils.compareEqual((BigDecimal) value,new BigDecimal(defaultVal)))
								||(value instanceof Long && value.equals(Long.parseLong(defaultVal)))
							){
								f.set(this,null);
							}
						} else {
							// A blank default recurses instead into nested models, list elements
							// and map values, each of which strips its own defaults in place.
							if (value instanceof DataJSONModel) {
								((DataJSONModel) value).serialInit();
							}else if(value instanceof List){
								((List)value).forEach(lv -> {
									if(lv != null && lv instanceof DataJSONModel){
										((DataJSONModel)lv).serialInit();
									}
								});
							}else if(value instanceof Map){
								((Map)value).forEach((mk,mv) -> {
									if(mv != null && mv instanceof DataJSONModel){
										((DataJSONModel)mv).serialInit();
									}
								});
							}
						}
					}
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		});
		return (T)this;
	}

	/**
	 * 包  gzip
	 * */
	@Deprecated
	default String gzip() {
		// Compresses the JSON of the whole object as it stands, without stripping defaults first.
		return GZIPUtils.compress(this.toJSON());
	}

	/**
	 * 包  config serialInit -> gzip
	 * */
	@Deprecated
	default String init_gzip () {
		// serialInit runs first, so fields equal to their defaults are nulled before toJSON and
		// take no space in the compressed text.
		return GZIPUtils.compress(this.serialInit().toJSON());
	};
	/**
	 * 解析 JSON
	 * */
	@Deprecated
	default T ungzip (String content,Class<T> clazz) {
		// Ignores this instance and builds a new object of clazz from content; this method has no
		// decompression step of its own.
		return GJSONUtils.jsonToObject(content,clazz);
	}

	/**
	 * 组装
	 * */
	@Deprecated
	default String assemble() {
		// Zips the assembled text by default.
		return assemble(true);
	}

	/**
	 * 组装
	 * return String
	 * */
	@Deprecated
	default String assemble (boolean zip) {
		// Fields are laid out in the order sortMapKey gives, and parse must use the same order, so
		// adding or removing a field shifts every later position.
		Map<String, Field> fieldMap = allAndroidField();
		List<String> keys = sortMapKey(fieldMap);
		// No fields yields an empty string rather than a zipped empty payload.
		if(keys == null || keys.isEmpty()) {
			return "";
		}
		String content = assemble(fieldMap,keys);
		return zip ? Base64Utils.gzipString(content) : content;
	}

	/**
	 * 组装
	 * return String
	 * */
	@Deprecated
	default String assemble(Map<String, Field> fieldMap,List<String> keys) {
		StringBuffer buffer = new StringBuffer();
		keys.forEach(key -> {
			try {
				Field field = fieldMap.get(key);
				field.setAccessible(true);
				Object obj = field.get(this);
				buffer.append(innerObject(obj)).append("\u03b8");
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		});
		return buffer.length() > 0 ? buffer.substring(0,buffer.length() - 1) : buffer.toString();
	}

	default StringBuffer innerObject (Object obj ) {
		StringBuffer buffer = new StringBuffer();
		if(Objects.nonNull(obj)){
			// FieldModel
			if(obj instanceof FieldModel) {
				buffer.append(((FieldModel)obj).assembleFieldVal());
			}else if(obj instanceof String || obj instanceof Integer || obj instanceof Long || obj instanceof BigDecimal || obj instanceof Double || obj instanceof Boolean ) {
				buffer.append(obj.toString());
			}else if(obj instanceof List) {
				buffer.append("{");
				((List)obj).forEach(o -> {
					buffer.append((o instanceof FieldModel) ? innerObject(o) : (o instanceof String) ? o.toString() : GJSONUtils.objectToJSON(o)).append("\u03b7");
				});
				buffer.append("}");
			}else if(obj instanceof Map) {
				buffer.append("{");
				((Map)obj).forEach((k,v) -> {
					buffer.append(k).append("\u03b4").append((v instanceof FieldModel) ? innerObject(v) : (v instanceof String) ? v.toString() : GJSONUtils.objectToJSON(v)).append("\u03b7");
				});
				buffer.append("}");
			}else {
				buffer.append(GJSONUtils.objectToJSON(obj));
			}
		}else {
			// Null becomes a single space, which parse treats as blank and skips, so on the way
			// back the field stays unset.
			buffer.append(" ");
		}
		return buffer;
	}

	/**
	 * 解析
	 * return Object
	 * */
	@Deprecated
	default T parse (String data) {
		// Assumes zipped input, matching assemble().
		return this.parse(data,true);
	}


	/**
	 * 解析
	 * return Object
	 * */
	@Deprecated
	default T parse (String data,boolean zip) {
		// Blank input leaves the object as it is.
		if(StringUtils.isNotBlank(data)) {
			data = zip ? Base64Utils.ungzipString(data) : data;
			String[] fieldSplits = data.split("\u03b8");
			if(fieldSplits != null && fieldSplits.length > 0) {
				Map<String, Field> fieldMap = allAndroidField();
				List<String> keys = sortMapKey(fieldMap);
				// Pieces are matched to fields by position. Pieces beyond the field count are
				// ignored, and missing trailing pieces leave their fields untouched.
				for (int i = 0 ; i < fieldSplits.length && i < keys.size() ; i ++) {
					String fieldSplit = fieldSplits[i];
					if(StringUtils.isNotBlank(fieldSplit)) {
						addField(this,fieldMap.get(keys.get(i)),fieldSplit);
					}
				}
			}
		}
		return (T)this;
	}

	@Deprecated
	default void addField (Object obj,Field field,String fieldStr) {

		try {
			// The parse is chosen by the exact declared type, so any type other than the listed
			// scalars, List or Map falls to the FieldModel branch.
			field.setAccessible(true);

			if (field.getType().equals(Integer.class)) {
				field.set(obj,Integer.parseInt(fieldStr));

			}else if (field.getType().equals(Double.class)) {
				field.set(obj,Double.parseDouble(fieldStr));

			}else if (field.getType().equals(Boolean.class)) {
				field.set(obj,Boolean.parseBoolean(fieldStr));

			}else if (field.getType().equals(Long.class)) {
				field.set(obj,Long.parseLong(fieldStr));

			}else if (field.getType().equals(BigDecimal.class)) {
				field.set(obj,new BigDecimal(fieldStr));

			}else if (field.getType().equals(String.class)) {
				field.set(obj,fieldStr);

			//容器类型
			}else if (field.getType().equals(List.class) || field.getType().equals(Map.class) ) {

				fieldStr = fieldStr.trim();
				if(fieldStr.startsWith("{") && fieldStr.endsWith("}")) {
					fieldStr = fieldStr.substring(1,fieldStr.length() -1);
				}
				List<String> listPart = Arrays.asList(fieldStr.split("\u03b7"));
				// The generic type carries the element, key and value classes that toList and
				// toMap need.
				Type genericType = field.getGenericType();
				field.set(obj,field.getType().equals(List.class) ? toList(listPart,genericType) : toMap(listPart,genericType));
			//FieldModel
			}else {
				// Any other type is built with its no-argument constructor and filled by
				// parseFieldVal, so it must implement FieldModel.
				field.set(obj,((FieldModel)field.getType().newInstance()).parseFieldVal(fieldStr));
			}
		}catch (IllegalAccessException | InstantiationException e){
			e.printStackTrace();
		}
	}

	@Deprecated
	default Map toMap(List<String> listPart,Type genericType) {
		// Reads the key and value classes from the declared Map type; a raw Map leaves all of them
		// null.
		Class keyClazz = null;
		Class valClazz = null;

		Class innerValClazz = null;
		boolean valClazzIsList = false;
		if(genericType instanceof ParameterizedType){
			keyClazz = (Class)((ParameterizedType)genericType).getActualTypeArguments()[0];
			//value : List<T>
			Type valType = ((ParameterizedType)genericType).getActualTypeArguments()[1];
			// A parameterized value type such as List<Long> is treated as a list, and only its
			// first type argument is kept, for jsonToList.
			if(valType instanceof ParameterizedType) {
				Type[] innerValType = ((ParameterizedType)valType).getActualTypeArguments();
				valClazzIsList = true;
				innerValClazz = (Class)innerValType[0];
			}else {
				valClazz = (Class)valType;
			}
		}
		Map map = new HashMap();
		Class finalKeyClazz = keyClazz;
		Class finalValClazz = valClazz;
		Class finalInnerValClazz = innerValClazz;
		boolean finalValClazzIsList = valClazzIsList;
		// A null list of parts gives an empty map.
		Optional.ofNullable(listPart).orElse(Collections.emptyList()).stream().forEach(kv -> {
			try {
				//key - value
				String[] kvArray = kv.split("\u03b4");
				Object val = null;
				// An entry that does not split into exactly two parts still gets its key put, with
				// a null value.
				if(kvArray.length == 2) {
					//List
					if(finalValClazzIsList) {
						val = GJSONUtils.jsonToList(kvArray[1],finalInnerValClazz);
					//FieldModel
					}else {
						// The value class decides the parse. A FieldModel value needs a no-argument
						// constructor; if instantiation fails, the exception is caught and the entry
						// is not put.
						if(FieldModel.class.isAssignableFrom(finalValClazz)) {
							val = ((FieldModel)finalValClazz.newInstance()).parseFieldVal(kvArray[1]);
						}else {
							//其他类型 kvArray[1] JSON
							//Double
							if(Double.class.equals(finalValClazz)) {
								val = Double.parseDouble(kvArray[1]);
							//Boolean
							}else if(Boolean.class.equals(finalValClazz)) {
								val = Boolean.parseBoolean(kvArray[1]);
							//Long
							}else if(Long.class.equals(finalValClazz)) {
								val = Long.parseLong(kvArray[1]);
							//Integer
							}else if(Integer.class.equals(finalValClazz)) {
								val = Integer.parseInt(kvArray[1]);
							//BigDecimal
							}else if(BigDecimal.class.equals(finalValClazz)) {
								val = new BigDecimal(kvArray[1]);
							//MAP
							}else if(GJSONUtils.isJSON(kvArray[1])) {
								val = GJSONUtils.gsonToMaps(kvArray[1]);
							}else{
								val = kvArray[1];
							}
						}
					}
				}
				map.put(val(kvArray[0],finalKeyClazz),val);
			} catch (InstantiationException | IllegalAccessException e) {
				e.printStackTrace();
			}
		});

		return map;
	}

	default List toList(List<String> listPart,Type genericType ) {
		// Turns each string piece into an element of the declared element class: FieldModel via
		// parseFieldVal, String as is, and anything else via jsonToObject.
		Class innerClazz = null;
		if(genericType instanceof ParameterizedType){
			// A raw List field leaves innerClazz null, and the later class check then throws
			// outside the caught types.
			innerClazz = (Class)((ParameterizedType)genericType).getActualTypeArguments()[0];
		}
		Class finalInnerClazz = innerClazz;
		return Optional.ofNullable(listPart).orElse(Collections.emptyList()).stream().map(part -> {
			try {
				// The element class decides the parse. A FieldModel element whose class cannot be
				// instantiated is kept as the raw string piece.
				if(FieldModel.class.isAssignableFrom(finalInnerClazz)) {
					return ((FieldModel)finalInnerClazz.newInstance()).parseFieldVal(part);
				}else if(String.class.equals(finalInnerClazz)){
					return part;
				}else {
					return GJSONUtils.jsonToObject(part,finalInnerClazz);
				}
			} catch (InstantiationException | IllegalAccessException e) {
				e.printStackTrace();
			}
			return part;
		}).collect(Collectors.toList());
	}

	/**
	 * Builds a value of type by calling its public constructor that takes one String. If there is
	 * no such constructor or it throws, the error is printed and null is returned.
	 */
	default <T> T val(String val,Class<T> type) {
		T value = null;
		try {
			Constructor<T> constructor = type.getConstructor(String.class);
			constructor.setAccessible(true);
			value = constructor.newInstance(val);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/** Server_Package*/
	default List<Field> Server_Fields () {
		// Collects every @ServerField field from allAndroidField and sorts them by the
		// annotation's index, which fixes the order of the packed output.
		Map<String, Field> fieldMap = allAndroidField();
		List<Field> fields = new ArrayList<>();
		for(Field field : fieldMap.values()) {
			ServerField annotation = field.getAnnotation(ServerField.class);
			if(annotation == null) {
				continue;
			}
			fields.add(field);
		}
		//Index 排序
		Collections.sort(fields, new Comparator<Field>() {
			@Override
			public int compare(Field o1, Field o2) {
				ServerField oa1 = o1.getAnnotation(ServerField.class);
				ServerField oa2 = o2.getAnnotation(ServerField.class);
				// Compares by index difference; Collections.sort is stable, so equal indexes keep
				// the order in which the field map yielded them.
				return oa1.index() - oa2.index();
			}
		});
		return fields;
	}

	/**
	 * Same selection and order as Server_Fields, limited to fields marked must; these fields are
	 * written without any presence marker.
	 */
	default List<Field> Server_Fields_Must () {
		Map<String, Field> fieldMap = allAndroidField();
		List<Field> fields = new ArrayList<>();
		for(Field field : fieldMap.values()) {
			ServerField annotation = field.getAnnotation(ServerField.class);
			if(annotation == null || !annotation.must()) {
				continue;
			}
			fields.add(field);
		}
		//Index 排序
		Collections.sort(fields, new Comparator<Field>() {
			@Override
			public int compare(Field o1, Field o2) {
				ServerField oa1 = o1.getAnnotation(ServerField.class);
				ServerField oa2 = o2.getAnnotation(ServerField.class);
				return oa1.index() - oa2.index();
			}
		});
		return fields;
	}

	/**
	 * The optional fields in index order. A field's position in this list is the bit number
	 * Float_Package sets and the number Server_UnPackage uses to find the field again.
	 */
	default List<Field> Server_Fields_Not_Must () {
		Map<String, Field> fieldMap = allAndroidField();
		List<Field> fields = new ArrayList<>();
		for(Field field : fieldMap.values()) {
			ServerField annotation = field.getAnnotation(ServerField.class);
			if(annotation == null || annotation.must()) {
				continue;
			}
			fields.add(field);
		}
		//Index 排序
		Collections.sort(fields, new Comparator<Field>() {
			@Override
			public int compare(Field o1, Field o2) {
				ServerField oa1 = o1.getAnnotation(ServerField.class);
				ServerField oa2 = o2.getAnnotation(ServerField.class);
				return oa1.index() - oa2.index();
			}
		});
		return fields;
	}

	/**包实体  返回所用服务器字段包体*/
	default String Server_Package_All_Field(Version version) {
		// Concatenates every server field in index order, required or not, with no presence bitmap
		// between them.
		StringBuilder builder = new StringBuilder();
		for (Field field:Server_Fields()) {
			builder.append( Server_Field_Package(field,version) );
		}
		return builder.toString();
	}

	default String Server_Package() {
		// Uses VERSION04 when no version is given.
		return Server_Package(Version.VERSION04);
	}
	/**包实体 必填字段成功  非必填字段默认*/
	default String Server_Package(Version version) {
		// Required fields are packed first in index order; a null required field is still written,
		// with its zero or default value.
		StringBuilder builder = new StringBuilder();
		for (Field field:Server_Fields_Must()) {
			builder.append( Server_Field_Package(field,version) );
		}
		List<Field> fields = Server_Fields_Not_Must();
		// With no optional fields, neither a bitmap nor any optional payload is written.
		if(fields == null || fields.isEmpty()) {
			return builder.toString();
		}
		List<String> not_must_list = new ArrayList<>();
		// Each optional field is packed once. Its list position is kept even for a blank payload,
		// so Float_Package can map position to bit.
		for(int i = 0; i < fields.size() ; i ++) {
			not_must_list.add(i,Server_Field_Package(fields.get(i),version));
		}
		// When every optional payload is blank, the bitmap is row 0 alone, "00".
		String float_package = Float_Package(not_must_list);
		builder.append(float_package);
		// Only non-blank payloads follow the bitmap, in index order, which is the order in which
		// the bitmap bits are read back.
		for (String not_must : not_must_list) {
			if(StringUtils.isNotBlank(not_must)) {
				builder.append(not_must);
			}
		}
		return builder.toString();
	}

	default String Server_Field_Package(Field field,Version version) {
		return Server_Field_Package(field,true,version);
	}

	/**字段包*/
	default String Server_Field_Package(Field field,boolean convert,Version version) {
		// A field without @ServerField packs to an empty string.
		ServerField annotation = field.getAnnotation(ServerField.class);
		if(annotation != null) {
			try {
				field.setAccessible(true);
				// Every layout detail comes from the annotation, and the current field value is
				// read reflectively.
				return Server_Field_Content_Package(annotation.type(), annotation.length(), annotation.must(), annotation.field_class(), field.get(this), convert,
						annotation.list_type(), annotation.list_class(),
						annotation.map_key_type(), annotation.map_key_class(),
						annotation.map_val_type(), annotation.map_val_class(),version);
			} catch (IllegalAccessException e) {
				System.err.printf("Server_Field_Package %s - %s - %s%n",this.getClass().getSimpleName(),field.getName(),e.getMessage());
				e.printStackTrace();
				return "";
			}
		}
		return "";
	}
	/**字段包当前字段内容*/
	default String Server_Field_Content_Package(int type,int length,boolean must,Class clazz, Object val, boolean convert,
												int list_type, Class list_clazz,
												int map_key_type,Class map_key_clazz,
												int map_val_type,Class map_val_clazz,Version version) {
		StringBuffer part = new StringBuffer();
		// Lists and maps are handled here with count and length prefixes; every other type is
		// passed to the seven-argument overload.
		switch (type){
			case 8:{ //List
				if(val != null) {
					List list = (List)val;
					// The element count is written in hex, with width 4 handed to appendFill. Each
					// element is packed with width -1 and must false, so a null element packs to
					// nothing and is left out.
					part.append(append_convert(Integer.toHexString(list.size()),4,convert)); //LENGTH 组数
					list.forEach(oval -> {
						String list_part = Server_Field_Content_Package(list_type,-1,false,list_clazz,oval,convert,version);
						if(StringUtils.isNotBlank(list_part)){
							// Each element is prefixed by its byte count: the hex payload length
							// halved, with width 8. Example: the payload 0001 has 4 characters, so
							// the prefix is built from hex 2.
							part.append(append_convert(Integer.toHexString(list_part.length()/2),8,convert)).append(list_part);
						}
					});
				}else if(must){
					// A null required list still writes a zero count, so the reader finds a count
					// field; a null optional list writes nothing.
					part.append(append_convert(Integer.toHexString(0),4,convert));
				}

				break;
			}
			case 9:{ //Map
				if(val != null) {
					Map map = (Map)val;
					part.append(append_convert(Integer.toHexString(map.size()),4,convert)); //LENGTH 组数
					map.forEach((k,v) -> {
						//key
						String key_part = Server_Field_Content_Package(map_key_type,-1,false,map_key_clazz,k,convert,version);
						if(StringUtils.isNotBlank(key_part)) {
							String val_part = Server_Field_Content_Package(map_val_type, -1, false, map_val_clazz, v, convert,version);
							// An entry is written only when its key packs to something, as key
							// length, key, value length, value, with each length in bytes.
							part.append(append_convert(Integer.toHexString(key_part.length() / 2), 8, convert)).append(key_part)
									.append(append_convert(Integer.toHexString(val_part.length() / 2), 8, convert)).append(val_part);
						}
					});
				}else if(must){
					part.append(append_convert(Integer.toHexString(0),4,convert));
				}
				break;
			}
			default:{
				// Every non-container type is packed by the seven-argument overload.
				part.append(Server_Field_Content_Package(type,length,must,clazz,val,convert,version));
			}
		}
		return part.toString();
	}
	/**字段包当前字段内容*/
	default String Server_Field_Content_Package(int type,int length,boolean must,Class clazz, Object val, boolean convert,Version version) {
		String part = "";
		switch (type){
			case 1:{ //Integer
				// A null value packs only when required, and then as zero. Otherwise the field
				// packs to an empty string, which leaves it unflagged in the optional bitmap.
				Integer i = val != null ? (Integer)val : (must ? 0 : null);
				if(i != null){
					// Hex digits of the number, with width length handed to appendFill, then
					// converted if requested.
					part = append_convert(Integer.toHexString(i),length,convert);
				}

				break;
			}
			case 2:{ //Long
				Long l = val != null ? (Long)val : (must ? Long.valueOf(0L) : null);
				if(l != null){
					part = append_convert(Long.toHexString(l),length,convert);
				}
				break;
			}
			case 3:{ //时间戳
				// A missing required timestamp uses DateUtils.getDefaultTime instead of zero.
				Long lt = val != null ? (Long)val : (must ? DateUtils.getDefaultTime().getTime() : null);
				if(lt != null) {
					part = append_convert(ByteUtils.timeToStr(lt),convert);
				}
				break;
			}
			case 4:{ //Date
				Date time = val != null ? (Date)val : (must ? DateUtils.getDefaultTime() : null);
				if(time != null) {
					part = append_convert(ByteUtils.timeToStrNoConvert(time),convert);
				}
				break;
			}
			case 5:{ //BigDecimal
				BigDecimal db = val != null ? (BigDecimal)val : (must ? BigDecimal.ZERO : null);
				if(db != null) {
					// The encoding depends on version. VERSION02 and VERSION03 use
					// bigDecimalToStr, read back as 8 characters; every other version uses
					// bigDecimalToStr2, read back as 16.
					switch (version){
						case VERSION02:
						case VERSION03:{
							part = append_convert(ByteUtils.bigDecimalToStr(db),convert);
							break;
						}
						case VERSION04:{
							part = append_convert(ByteUtils.bigDecimalToStr2(db),convert);
							break;
						}
						default:{
							part = append_convert(ByteUtils.bigDecimalToStr2(db),convert);
							break;
						}
					}

				}
				break;
			}
			case 6:{ //FieldModel
				try{
					// A missing required model is created through its no-argument constructor and
					// packs itself; any exception leaves the part empty.
					FieldModel fm = val != null ? (FieldModel) val : ( must ? (FieldModel) clazz.newInstance() : null);
					if(fm != null){
						part = fm.Server_Package(version);
					}
					break;
				}catch (Exception e) {
					break;
				}
			}
			case 7:{ //文本
				String text = val != null ? (String)val : (must ? "" : null);
				if(text != null) {
					if(version == null) {
						// Text is encoded but not converted, and it ends with 00, which the reader
						// looks for to find where the text stops. VERSION02 uses txtToStr, while
						// null and every other version use the UTF-8 encoder.
						part = append(ByteUtils.txtToStr_UTF8(text)) + "00";
					}else {
						switch (version){
							case VERSION02:{
								part = append(ByteUtils.txtToStr(text)) + "00";
								break;
							}
							case VERSION03:{
								part = append(ByteUtils.txtToStr_UTF8(text)) + "00";
								break;
							}
							default:{
								part = append(ByteUtils.txtToStr_UTF8(text)) + "00";
								break;
							}
						}
					}

				}
				break;
			}
		}
		return part;
	}

	/**解包实体  返回所用服务器字段包体*/
	default String Server_UnPackage_All_Field(String content,Version version) {
		String surplus = content;
		for (Field field:Server_Fields()) {
			surplus = Server_Field_UnPackage(field,surplus,version).getSurplusContent();
		}
		return content;
	}

	/**解包实体  返回 FIELD 和 剩余字段包体*/
	default ServerUnPackageObject Server_UnPackage (String content) {
		return Server_UnPackage(content,Version.VERSION04);
	}

	/**解包实体  返回 FIELD 和 剩余字段包体*/
	default ServerUnPackageObject Server_UnPackage (String content,Version version) {
		// Reads the layout Server_Package writes: required fields first, in index order, each
		// consuming its share of the string.
		ServerUnPackage unPackage = new ServerUnPackage(content);
		for (Field field:Server_Fields_Must()) {
			unPackage = Server_Field_UnPackage(field,unPackage.getSurplusContent(),version);
		}
		// No optional fields means there is no bitmap to read.
		List<Field> fields = Server_Fields_Not_Must();
		if(fields == null || fields.isEmpty()){
			return new ServerUnPackageObject(unPackage.getSurplusContent(),this);
		}
		// Reads the presence bitmap; an empty index list means no optional payload follows.
		unPackage = Float_UnPackage(unPackage.getSurplusContent());
		if(((ServerUnPackageFloat) unPackage).getIndex().isEmpty()){
			return new ServerUnPackageObject(unPackage.getSurplusContent(),this);
		}
		// Only the flagged optional fields are read, in bitmap order, each looked up by its
		// position in the optional list. Example: indexes [0, 8] decode the first and ninth
		// optional fields and skip the rest.
		for ( int index : ((ServerUnPackageFloat) unPackage).getIndex()) {
			unPackage = Server_Field_UnPackage(fields.get(index),unPackage.getSurplusContent(),version);
		}
		// Returns the remainder after the last field, so a caller can go on with the next
		// structure.
		return new ServerUnPackageObject(unPackage.getSurplusContent(),this);
	}

	/**解包实体  返回 FIELD 和 剩余字段包体*/
	default ServerUnPackageObject Server_Field_UnPackage (Field field,String content,Version version ) {
		// Unpacks with convert on, matching the packing default.
		return Server_Field_UnPackage(field,content,true,version);
	}

	/**解包实体  返回 FIELD 和 剩余字段包体*/
	default ServerUnPackageObject Server_Field_UnPackage (Field field,String content,boolean convert,Version version ) {
		ServerField annotation = field.getAnnotation(ServerField.class);
		// A field without @ServerField, or blank input, consumes nothing and returns the content
		// unchanged.
		if(annotation != null && StringUtils.isNotBlank(content)) {
			ServerUnPackageObject unPackageObject = Server_UnPackage(content, annotation.type(), annotation.length(), annotation.field_class(), convert,
				annotation.list_type(),annotation.list_class(),annotation.map_key_type(),annotation.map_key_class(),annotation.map_val_type(),annotation.map_val_class(),
					version);
			// Only a non-null decoded value is stored and advances the content. A null result
			// returns the original content, so a field that fails to decode consumes no input.
			if (unPackageObject.getObj() != null) {
				try {
					field.setAccessible(true);
					field.set(this, unPackageObject.getObj());
				} catch (IllegalAccessException e) {
					//LOG
					System.err.println(String.format("Server_Field_UnPackage %s - %s - %s",this.getClass().getSimpleName(),field.getName(),e.getMessage()));
					e.printStackTrace();
				}
				return new ServerUnPackageObject(unPackageObject.getSurplusContent(),this);
			}
		}
		//无解析的字段
		return new ServerUnPackageObject(content,this);
	}

	/**解包当前字段值*/
	default ServerUnPackageObject Server_UnPackage (String content,int type,int length,Class clazz,boolean convert,int list_type, Class list_clazz,int map_key_type,Class map_key_clazz,int map_val_type,Class map_val_clazz,Version version) {
		Object result = null;
		// The whole content starts out as the remainder, so blank input, or an exception before
		// any read, gives back the content unchanged with a null result.
		ServerUnPackage unPackage = new ServerUnPackage(content);
		if(StringUtils.isNotBlank(content)) {
			try {
				switch (type) {
					case 8: { //List
						result = new ArrayList();
						// Reads the 4-character count, applying convert just as packing did.
						unPackage = content_substring_convert(content, 4,convert); //LENGTH 组数
						// A missing count yields an empty list together with whatever remains.
						if(StringUtils.isBlank(((ServerUnPackageSubstring)unPackage).getSubString())) {
							return new ServerUnPackageObject(unPackage.getSurplusContent(),result);
						}
						int list_size = Integer.parseInt(((ServerUnPackageSubstring)unPackage).getSubString(),16);
						for (int i = 0; i < list_size; i++) {
							unPackage = content_substring_convert(unPackage.getSurplusContent(), 8,convert);
							if(StringUtils.isBlank(((ServerUnPackageSubstring)unPackage).getSubString())) {
								// Running out of length fields stops the loop early and keeps the
								// elements read so far.
								break;
							}
							// Lengths are byte counts, doubled to give character counts. Example:
							// a length that parses to 2 takes the next 4 characters.
							int oval_length = Integer.parseInt(((ServerUnPackageSubstring)unPackage).getSubString(),16) * 2;
							unPackage = content_substring(unPackage.getSurplusContent(), oval_length);
							// Each element is decoded from exactly its own slice, and null
							// elements are dropped.
							ServerUnPackageObject list_unPackageObject = Server_UnPackage(((ServerUnPackageSubstring)unPackage).getSubString(), list_type, oval_length, list_clazz, convert,version);
							if (list_unPackageObject.getObj() != null) {
								((ArrayList) result).add(list_unPackageObject.getObj());
							}
						}
						break;
					}
					case 9: { //Map
						result = new HashMap();
						unPackage = content_substring_convert(content, 4,convert); //LENGTH 组数
						if(StringUtils.isBlank(((ServerUnPackageSubstring)unPackage).getSubString())) {
							return new ServerUnPackageObject(unPackage.getSurplusContent(),result);
						}
						int map_size = Integer.parseInt(((ServerUnPackageSubstring)unPackage).getSubString(),16);
						for (int i = 0; i < map_size; i++) {
							//key
							unPackage = content_substring_convert(unPackage.getSurplusContent(), 8,convert);
							if(StringUtils.isBlank(((ServerUnPackageSubstring)unPackage).getSubString())) {
								break;
							}
							int map_key_length = Integer.parseInt(((ServerUnPackageSubstring)unPackage).getSubString(),16) * 2;
							unPackage = content_substring(unPackage.getSurplusContent(), map_key_length);

							// Key and value each carry their own byte-length prefix and are
							// decoded from their own slices.
							ServerUnPackageObject map_key_unPackageObject = Server_UnPackage(((ServerUnPackageSubstring)unPackage).getSubString(),map_key_type,map_key_length,map_key_clazz,convert,version);
							if (map_key_unPackageObject.getObj() != null) {
								//val
								unPackage = content_substring_convert(unPackage.getSurplusContent(), 8,convert);
								if(StringUtils.isBlank(((ServerUnPackageSubstring)unPackage).getSubString())) {
									break;
								}
								int map_val_length = Integer.parseInt(((ServerUnPackageSubstring)unPackage).getSubString(),16) * 2;
								unPackage = content_substring(unPackage.getSurplusContent(), map_val_length);
								ServerUnPackageObject map_val_unPackageObject = Server_UnPackage(((ServerUnPackageSubstring)unPackage).getSubString(),map_val_type,map_val_length,map_val_clazz,convert,version);
								((HashMap) result).put(map_key_unPackageObject.getObj(), map_val_unPackageObject.getObj());
							}
						}
						break;
					}
					default: {
						// Non-container types go to the six-argument overload, which returns both
						// the value and the remainder.
						unPackage = Server_UnPackage(content, type, length, clazz, convert,version);
						result = ((ServerUnPackageObject)unPackage).getObj();
					}
				}
			}catch (Exception e) {
				System.err.printf("UnPackage %s-%s-%s%n",type,content,e.getMessage());
				e.printStackTrace();
			}
		}
		return new ServerUnPackageObject(unPackage.getSurplusContent(),result);
	}

	/**解包当前字段值*/
	default ServerUnPackageObject Server_UnPackage (String content,int type,int length,Class clazz,boolean convert,Version version) {
		Object result = null;
		ServerUnPackage unPackage = new ServerUnPackage(content);
		if(StringUtils.isNotBlank(content)) {
			try {
				switch (type) {
					case 1: { //Integer
						// Integer and Long read exactly length characters, so the annotation
						// length must match the width used when packing.
						unPackage = content_substring_convert(content,length,convert);
						result = Integer.parseInt(((ServerUnPackageSubstring)unPackage).getSubString(), 16);
						break;
					}
					case 2: { //Long
						unPackage = content_substring_convert(content,length,convert);
						result = Long.parseLong(((ServerUnPackageSubstring)unPackage).getSubString(), 16);
						break;
					}
					case 3: { //时间戳
						// Timestamps and dates always take 8 characters, whatever the annotation
						// length says.
						unPackage = content_substring_convert(content, 8,convert);
						result = ByteUtils.strToTimeMillis(((ServerUnPackageSubstring)unPackage).getSubString());
						break;
					}
					case 4: { //Date
						unPackage = content_substring_convert(content, 8,convert);
						result = ByteUtils.strToDate(((ServerUnPackageSubstring)unPackage).getSubString());
						break;
					}
					case 5: { //BigDecimal
						// The width follows the version, matching the packing side: 8 characters
						// for VERSION02 and VERSION03, 16 otherwise.
						switch (version){
							case VERSION02:
							case VERSION03:{
								unPackage = content_substring_convert(content,8,convert);
								break;
							}
							case VERSION04:{
								unPackage = content_substring_convert(content,16,convert);
								break;
							}
							default:{
								unPackage = content_substring_convert(content,16,convert);
								break;
							}
						}

						result = ByteUtils.strToBigDecimal(((ServerUnPackageSubstring)unPackage).getSubString());
						break;
					}
					case 6: { //FieldModel
						// A nested model reads itself from the content and reports its own
						// remainder.
						unPackage = ((FieldModel) clazz.newInstance()).Server_UnPackage(content,version);
						result = ((ServerUnPackageObject)unPackage).getObj();
						break;
					}
					case 7: { //文本
						// The text runs up to the position indexOfWithStr reports for 00, and
						// decoding makes the same version choice as packing.
						unPackage = content_substring(content, ByteUtils.indexOfWithStr(content, "00"));
						if(version == null) {
							result = ByteUtils.strToTxt_UTF8(((ServerUnPackageSubstring) unPackage).getSubString());
						}else{
							switch (version){
								case VERSION02:{
									result = ByteUtils.strToTxt(((ServerUnPackageSubstring) unPackage).getSubString());
									break;
								}
								case VERSION03:{
									result = ByteUtils.strToTxt_UTF8(((ServerUnPackageSubstring) unPackage).getSubString());
									break;
								}
								default:{
									result = ByteUtils.strToTxt_UTF8(((ServerUnPackageSubstring) unPackage).getSubString());
									break;
								}
							}
						}
						break;
					}
				}
			}catch (Exception e) {
				System.err.printf("UnPackage %s-%s-%s%n",type,content,e.getMessage());
				e.printStackTrace();
			}
		}
		return new ServerUnPackageObject(unPackage.getSurplusContent(),result);
	}

	default String append (String content) {
		// Plain append, with no fixed width and no convert.
		return append_convert(content,-1,false);
	};

	default String append_convert(String content,boolean convert) {
		return append_convert(content,-1,convert);
	}

	default String append_convert(String content,int length,boolean convert) {
		// appendFill applies the width first, and convert then runs on the filled string.
		return convert(ByteUtils.appendFill(content,length),convert);
	};

	default String convert(String content,boolean convert){
		// Blank content becomes empty, so convert is never run on it.
		if(StringUtils.isBlank(content)){
			return "";
		}
		return convert ? ByteUtils.convert(content) : content;
	};

	default String append_convert(String content) {
		return append_convert(content,-1,true);
	};
	
	default String append_convert(String content,int length) {
		return append_convert(content,length,true);
	};

	default ServerUnPackageSubstring content_substring (String content,int length) {
		return content_substring_convert(content,length,false);
	};

	default ServerUnPackageSubstring content_substring_convert (String content,int length,boolean convert) {
		// The length is capped at the content length, so a short input yields a shorter piece and
		// an empty remainder instead of an exception. Example: content abc with length 8 gives the
		// piece abc and an empty remainder.
		length = Math.min(content.length(), length);
		String substring = content.substring(0,length);
		substring = convert(substring,convert);
		content = content.substring(length);
		return new ServerUnPackageSubstring(content,substring);
	}

	/**打包-浮动字段*/
	default String Float_Package(List<String> not_must_list) {
		// Bitmap of 10 rows by 8 bits. Row 0 bits 0 to 6 flag optional fields 0 to 6, and bit 7
		// says row 1 follows. Row 1 bit j says row j+2 follows, and rows 2 to 9 flag fields 7 to
		// 70.
		int[][] Float = new int[10][8];
		for (int i = 0; i < not_must_list.size(); i++) {
			if(StringUtils.isNotBlank(not_must_list.get(i))) {
				if(i < 7) { //第一块
					Float[0][i] = 1;
				}else { //第二块开始
					// A field i from 7 on maps to bit i+9, counted across rows. Example: i = 7
					// gives 16, which is row 2 bit 0. i = 70 gives 79, row 9 bit 7, the last slot,
					// so a position above 70 falls outside the array.
					int index = i + 9;
					Float[index/8][index%8] = 1;
				}
			}
		}

		// Each data row that has a set bit is flagged in row 1, so the reader knows which rows to
		// read.
		if(ArrayUtils.contains(Float[2],1)) {
			Float[1][0] = 1;
		}

		if(ArrayUtils.contains(Float[3],1)) {
			Float[1][1] = 1;
		}

		if(ArrayUtils.contains(Float[4],1)) {
			Float[1][2] = 1;
		}

		if(ArrayUtils.contains(Float[5],1)) {
			Float[1][3] = 1;
		}

		if(ArrayUtils.contains(Float[6],1)) {
			Float[1][4] = 1;
		}

		if(ArrayUtils.contains(Float[7],1)) {
			Float[1][5] = 1;
		}

		if(ArrayUtils.contains(Float[8],1)) {
			Float[1][6] = 1;
		}
		
		if(ArrayUtils.contains(Float[9],1)) {
			Float[1][7] = 1;
		}

		// Row 0 bit 7 is set only when row 1 has a flag.
		if(ArrayUtils.contains(Float[1],1)) {
			Float[0][7] = 1;
		}

		StringBuffer buffer = new StringBuffer();
		// Row 0 is always written, as Float_UnPackage always reads it; the other rows only when
		// they contain a 1. Example: optional fields 0 and 8 filled gives rows 10000001, 10000000
		// and 01000000, written in that order. Float_UnPackage reads each row as exactly two
		// characters.
		for (int[] ints:Float) {
			if(ints == Float[0] || ArrayUtils.contains(ints,1)) {
				String binary = "";
				for (int anInt : ints) {
					binary += anInt;
				}
				buffer.append(ByteUtils.binaryToHex(binary));
			}
		}
		return buffer.toString();
	}

	/**解包-浮动字段*/
	default ServerUnPackageFloat Float_UnPackage (String content) {
		List<Integer> index = new ArrayList<>();
		// Row 0 is always the first two characters of the content.
		ServerUnPackageSubstring unPackageSubstring = content_substring(content, 2);
		char[] chars1 = ByteUtils.hexToBinary(unPackageSubstring.getSubString()).toCharArray();
		boolean line2_has = false;
		for (int i = 0 ; i < chars1.length ;i ++) {
			// Bit 7 of row 0 is not a field; a 1 there means row 1 follows.
			if(i == 7) { //特殊处理
				if(chars1[i] == '1') {
					line2_has = true;
					break;
				}
			}else {
				if(chars1[i] == '1') {
					index.add(i);
				}
			}
		}

		if(line2_has) {
			//第二行
			unPackageSubstring = content_substring(unPackageSubstring.getSurplusContent(), 2);
			char[] chars2 = ByteUtils.hexToBinary(unPackageSubstring.getSubString()).toCharArray();
			// Each set bit j of row 1 means one more two-character row follows, and these rows are
			// read in order of j.
			for (int j = 0; j < chars2.length; j++) { //第二行判断
				if(chars2[j] == '1') { //有数据区
					unPackageSubstring = content_substring(unPackageSubstring.getSurplusContent(), 2);
					char[] chars = ByteUtils.hexToBinary(unPackageSubstring.getSubString()).toCharArray();
					for (int k = 0; k < chars.length; k++) {
						if(chars[k] == '1') {
							// Bit k of the row for j maps back to field 7 + 8j + k. Example: j = 0
							// and k = 1 give field 8, which Float_Package set at row 2 bit 1.
							index.add(7+(j*8 + k));
						}
					}
				}
			}
		}
		// The remainder after the last row read is where the optional payloads start.
		return new ServerUnPackageFloat(unPackageSubstring.getSurplusContent(),index);
	}

	/**Public 打包字段*/
	default List<Field> Public_Fields () {
		// Which fields take part, and in what order, is decided by DDataUtils.Public_Fields.
		return DDataUtils.Public_Fields(this.getClass());
	}

	/**
	 * 打包
	 **/
	default String Public_Package() {
		StringBuffer buffer = new StringBuffer();
		// Without @DataClass, the class packs to an empty string.
		DataClass annotation = this.getClass().getAnnotation(DataClass.class);
		if(annotation != null) {
			buffer.append(Public_Package(annotation.separator()));
		}
		return buffer.toString();
	}

	/**
	 * 打包
	 **/
	default String Public_Package(List<Field> fields) {
		StringBuffer buffer = new StringBuffer();
		DataClass annotation = this.getClass().getAnnotation(DataClass.class);
		if(annotation != null) {
			buffer.append(Public_Package(annotation.separator(),fields));
		}
		return buffer.toString();
	}

	/**
	 * 打包
	 **/
	default StringBuilder Public_Package_No_Reflex() {

		// prepose runs before anything is packed, and its return value is not used.
		prepose();

		return new StringBuilder();
	}

	/**
	 * 打包
	 **/
	default String Public_Package(String separator) {
		return Public_Package(separator,Public_Fields());
	}

	/**
	 * 打包
	 **/
	default String Public_Package(String separator,List<Field> fields) {

		// prepose is called before each reflective pack, and its return value is not used.
		prepose();

		StringBuffer buffer = new StringBuffer();
		DataClass annotation = this.getClass().getAnnotation(DataClass.class);
		if(annotation != null) {
			// Example: mark M, separator "," and field values 1 and x give M,1,x, followed by ","
			// and the line value. A blank mark writes neither the leading mark nor the trailing
			// separator and line.
			buffer.append(annotation.mark())
					.append(StringUtils.isNotBlank(annotation.mark()) ? separator : "");
			for (int i = 0 ; i < fields.size() ; i ++) {
				// Every field is written, even an empty one, so positions stay fixed; separators
				// go only between fields.
				buffer.append(Public_Field_Package(fields.get(i),annotation)).append((i != fields.size() - 1) ? separator : "");
			}
			buffer.append(StringUtils.isNotBlank(annotation.mark()) ? (separator + annotation.line()) : "");
		}
		return buffer.toString();
	}
	/**
	 * 打包
	 **/
	default List<String> Public_Package_Array() {
		// The same field values as Public_Package, but kept as a list with no mark, separator or
		// line, so the RES block packer can place them by index.
		List<String> list = new ArrayList<>();
		DataClass annotation = this.getClass().getAnnotation(DataClass.class);
		if(annotation != null) {
			List<Field> fields = Public_Fields();
			for (int i = 0 ; i < fields.size() ; i ++) {
				list.add(Public_Field_Package(fields.get(i),annotation));
			}
		}
		return list;
	}


	/*
	 * 字段打包
	 * */
	default String Public_Field_Package(Field field,DataClass class_annotation) {
		PublicField field_annotation = field.getAnnotation(PublicField.class);
		if(class_annotation != null && field_annotation != null) {
			try {
				field.setAccessible(true);
				String public_field_content_package = Public_Field_Content_Package(class_annotation,field_annotation, field.get(this));
				// The print flag on @DataClass logs each packed field to standard output.
				if(class_annotation.print()){
					//log
					System.out.println(String.format("Server_Field_Package %s - %s - %s", this.getClass().getSimpleName(),field.getName(),public_field_content_package));
				}
				return public_field_content_package;
			} catch (IllegalAccessException e) {
				//log
				System.err.println(String.format("Field_Package %s - %s - %s",this.getClass().getSimpleName(),field.getName(),e.getMessage()));
				e.printStackTrace();
				return "";
			}
		}
		return "";
	}
	/*
	 * List打包
	 * */
	default String Public_Field_Content_Package (DataClass class_annotation,PublicField field_annotation,Object val) {
		StringBuffer buffer = new StringBuffer();
		switch (field_annotation.type()) {
			case 8: { //List
				// A null list falls back to the JSON default from the annotation. Elements are
				// packed with the scalar overload and joined by set_split.
				List list = (List) ((val == null) ? defaultVal(8, field_annotation.defaultVal(), field_annotation.list_class(), null) : val);
				if (list != null && !list.isEmpty()) {
					for (int i = 0; i < list.size(); i++) {
						buffer.append(Public_Field_Content_Package(class_annotation.separator(),field_annotation.list_type(), "", field_annotation.list_class(), list.get(i))).append((i != list.size() - 1) ? field_annotation.set_split() : "");
					}
				} else {
					buffer.append("");
				}
				break;
			}
			case 9: { //Map
				// Each entry is written as key, set_kv_split, value, with set_split between
				// entries; null keys are not written.
				Map map = (Map) ((val == null) ? defaultVal(9, field_annotation.defaultVal(), field_annotation.map_key_class(), field_annotation.map_val_class()) : val);
				if (map != null && !map.isEmpty()) {
					int count = 0;
					Object[] keys = map.keySet().toArray();
					for (Object key : keys) {
						count++;
						if(Objects.nonNull(key)) {
							//key
							buffer.append(Public_Field_Content_Package(class_annotation.separator(), field_annotation.map_key_type(), "", field_annotation.map_key_class(), key))
								//key - val
								.append(field_annotation.set_kv_split())
								//val
								.append(Public_Field_Content_Package(class_annotation.separator(),field_annotation.map_val_type(), "", field_annotation.map_val_class(), map.get(key)))
								//more
								.append((count < map.size()) ? field_annotation.set_split() : "");
						}
					}

				} else {
					buffer.append("");
				}
				break;
			}
			case 80: { //List<FieldModel> RES ... REE
				// Type 80 writes each model as a block: line, RES, separator, a serial counting
				// from 1, then its packed fields. package_method(0) follows the seventh field and
				// package_method(1) the thirteenth.
				List list_m1 = (List) ((val == null) ? defaultVal(8, field_annotation.defaultVal(), field_annotation.list_class(), null) : val);
				if(list_m1 != null && !list_m1.isEmpty()) {
					for (int i = 0; i < list_m1.size(); i++) {
						// The element's field list must have at least 13 entries, because indexes
						// 0 to 12 are read unconditionally.
						List array = ((FieldModel)list_m1.get(i)).Public_Package_Array();
						buffer.append(class_annotation.line()).append("RES").append(class_annotation.separator()).append(i + 1).append(class_annotation.separator());
						for(int j = 0 ; j < 7 ; j ++) {
							buffer.append(array.get(j)).append(class_annotation.separator());
						}
						buffer.append(package_method(0)).append(class_annotation.separator());
						for(int j = 7 ; j < 13 ; j ++) {
							buffer.append(array.get(j)).append(class_annotation.separator());
						}
						buffer.append(package_method(1)).append(class_annotation.separator());
						for(int j = 13 ; j < array.size() ; j ++) {
							buffer.append(array.get(j)).append( (j == array.size() - 1) ? "" : class_annotation.separator());
						}
					}
				}else {
					// An empty or null list writes a single block with serial 0, followed by
					// package_method(2).
					buffer.append(class_annotation.line()).append("RES").append(class_annotation.separator()).append( 0 ).append(class_annotation.separator()).append(package_method(2));
				}
				// Every list closes with the line, REE and a separator, which is the marker the
				// decoder stops at.
				buffer.append(class_annotation.line()).append("REE").append(class_annotation.separator());
				break;
			}
			default: {
				// Other types are scalars, packed with the field's default and class.
				buffer.append(Public_Field_Content_Package(class_annotation.separator(),field_annotation.type(), field_annotation.defaultVal(), field_annotation.field_class(), val));
			}
		}
		return buffer.toString();
	}

	default String Public_Field_Content_Package (String separator,int type, String defaultVal,Class clazz, Object val) {
		StringBuffer buffer = new StringBuffer();
		// A null value falls back to the annotation default, parsed for the type; a value that is
		// still null writes nothing.
		switch (type) {
			case 1: { //Integer
				Integer i = (Integer) ((val == null) ? defaultVal(defaultVal, Integer.class) : val);
				if (i != null) {
					buffer.append(i);
				}
				break;
			}
			case 2: { //Long
				Long l = (Long) ((val == null) ? defaultVal(defaultVal, Long.class) : val);
				if (l != null) {
					buffer.append(l);
				}
				break;
			}
			case 3: { //时间戳
				Long lt = (Long) ((val == null) ? defaultVal(defaultVal, Long.class) : val);
				if (lt != null) {
					// The timestamp is formatted as date-time text with spaces, and each
					// space-separated part becomes its own field, so one timestamp takes several
					// separator-joined positions.
					String time_space = DateUtils.getFormatDate_YYYY_MM_DD_HH_MM_SS_Space(new Date(lt));
					String[] split = time_space.split(" ");
					for(int index = 0 ; index < split.length ; index ++){
						buffer.append(split[index]).append((index != split.length - 1) ? separator : "");
					}
				}
				break;
			}
			case 4: { //Date
				Date date = (Date) ((val == null) ? defaultVal(defaultVal, Date.class) : val);
				if (date != null) {
					String time_space = DateUtils.getFormatDate_YYYY_MM_DD_HH_MM_SS_Space(date);
					String[] split = time_space.split(" ");
					for(int index = 0 ; index < split.length ; index ++){
						buffer.append(split[index]).append((index != split.length - 1) ? separator : "");
					}
				}
				break;
			}
			case 5: {
				BigDecimal bigDecimal = (BigDecimal) ((val == null) ? defaultVal(defaultVal, BigDecimal.class) : val);
				//BigDecimal
				if (bigDecimal != null) {
					buffer.append(BigDecimalUtils.bigDecimalToString(bigDecimal));
				}
				break;
			}
			case 6: { //FieldModel
				FieldModel fieldModel = (FieldModel) ((val == null) ? defaultVal(defaultVal,clazz) : val);
				if (fieldModel != null) {
					buffer.append(fieldModel.Public_Package());
				}
				break;
			}
			case 7: { //文本
				String str = (String) ((val == null) ? defaultVal(defaultVal, String.class) : val);
				if (StringUtils.isNotBlank(str)) {
					// Type 7 text goes through tryParseToString and is matched on read by
					// tryParseFromString; type 70 writes the text unchanged.
					buffer.append(ByteUtils.tryParseToString(str));
				}
				break;
			}
			case 10: { //Double
				Double d = (Double) ((val == null) ? defaultVal(defaultVal, Double.class) : val);
				if (d != null) {
					buffer.append(d);
				}
				break;
			}
			case 41: { //Date YY_MM_DD_HH_MM_SS
				Date date = (Date) ((val == null) ? defaultVal(defaultVal, Date.class) : val);
				if (date != null) {
					String time_space = DateUtils.getFormatDate_YY_MM_DD_HH_MM_SS_Space(date);
					String[] split = time_space.split(" ");
					for(int index = 0 ; index < split.length ; index ++){
						buffer.append(split[index]).append((index != split.length - 1) ? separator : "");
					}
				}
				break;
			}
			case 60: { //FieldModel M1
				FieldModel fieldModel_M1 = (FieldModel) ((val == null) ? defaultVal(defaultVal,clazz) : val);
				if (fieldModel_M1 != null) {
					buffer.append(fieldModel_M1.Public_Package());
				}
				break;
			}
			case 70: { //文本 M1 (原样)
				String str_m1 = (String) ((val == null) ? defaultVal(defaultVal, String.class) : val);
				if (StringUtils.isNotBlank(str_m1)) {
					buffer.append(str_m1);
				}
				break;
			}
			// Types 100 to 107 write nothing of their own and delegate to the package_method hook
			// with serials 0 to 7.
			case 100:
				buffer.append(package_method(0));break;
			case 101:
				buffer.append(package_method(1));break;
			case 102:
				buffer.append(package_method(2));break;
			case 103:
				buffer.append(package_method(3));break;
			case 104:
				buffer.append(package_method(4));break;
			case 105:
				buffer.append(package_method(5));break;
			case 106:
				buffer.append(package_method(6));break;
			case 107:
				buffer.append(package_method(7));break;
		}
		return buffer.toString();
	}

	/**
	 * The default returns a new Prepose and has no other effect.
	 */
	default Prepose prepose (){
		return new Prepose();
	}

	/**
	 * Hook for extra content at a fixed slot; the default writes nothing.
	 */
	default String package_method(int serial) { return ""; }

	/** (直接 this -> T) 判断返回数组 */
	default PublicUnPackage un_package_method(String[] contents , int serial) { return new PublicUnPackage(contents); }

	default T Public_UnPackage(String content) {
		// Blank content leaves the object unchanged, and so does a class without @DataClass.
		if (StringUtils.isNotBlank(content)) {
			DataClass annotation = this.getClass().getAnnotation(DataClass.class);
			if(annotation != null) {
				if(StringUtils.isNotBlank(annotation.mark()) && content.startsWith(annotation.mark())){
					// The mark is stripped together with one following character, so this assumes
					// a one-character separator after the mark. A blank mark strips nothing.
					content = content.substring(annotation.mark().length() + 1);
				}
				// The trailing line text is removed before splitting.
				if(content.endsWith(annotation.line())){
					content = content.substring(0, (content.length() - annotation.line().length()));
				}
				// String.split treats the separator as a regular expression and drops trailing
				// empty pieces, so fields left empty at the end produce no entries.
				String[] contents = content.split(annotation.separator());
				if(contents.length > 0 ){
					Public_UnPackage(contents);
				}
			}
		}
		return (T) this;
	}

	default T Public_UnPackage_No_Reflex(String content) {
		if (StringUtils.isNotBlank(content)) {
			// Splits the input on tabs, drops the first piece and passes the rest to the
			// non-reflective overload, which by default does nothing.
			String[] all_fields = content.split("\t");
			// 跳过首字段
			Public_UnPackage_No_Reflex(Arrays.copyOfRange(all_fields,1,all_fields.length));
		}
		return (T) this;
	}

	default T Public_UnPackage_WithOut_SE(String content) {
		if (StringUtils.isNotBlank(content)) {
			DataClass annotation = this.getClass().getAnnotation(DataClass.class);
			if(annotation != null) {
				// Unlike Public_UnPackage(String), this does not strip the mark and line; the type
				// 6 decoder uses it for a nested model's piece.
				String[] contents = content.split(annotation.separator());
				if(contents.length > 0 ){
					Public_UnPackage(contents);
				}
			}
		}
		return (T) this;
	}

	default PublicUnPackageObject Public_UnPackage(String[] contents) {
		PublicUnPackage unPackage = new PublicUnPackage(contents);
		if (contents != null && contents.length > 0) {
			DataClass class_annotation = this.getClass().getAnnotation(DataClass.class);
			if (class_annotation != null) {
				// With @DataClass present, decoding walks Public_Fields in order; without it, the
				// contents come back untouched.
				return Public_UnPackage(contents,Public_Fields());
			}
		}
		return new PublicUnPackageObject(unPackage.getSurplusContents(), this);
	}
	default T Public_UnPackage_No_Reflex( String[] all_fields ) { return (T)this; }

	default PublicUnPackageObject Public_UnPackage (String[] contents ,List<Field> fields) {
		PublicUnPackage unPackage = new PublicUnPackage(contents);
		if (contents != null && contents.length > 0) {
			DataClass class_annotation = this.getClass().getAnnotation(DataClass.class);
			if(class_annotation != null) {
				// A null field list means all public fields, and an empty list decodes nothing.
				if(fields == null){
					fields = Public_Fields();
				}
				if(fields == null || fields.isEmpty()){
					return new PublicUnPackageObject(unPackage.getSurplusContents(), this);
				}
				for (Field field:fields) {
					PublicField field_annotation = field.getAnnotation(PublicField.class);
					if(field_annotation != null ) {
						// Each field consumes pieces from the front of the remaining array, so the
						// field order must match the order Public_Package used.
						unPackage = Public_Field_UnPackage(unPackage.getSurplusContents(), class_annotation,field_annotation);
						try {
							// A null result leaves the field's current value in place.
							if (((PublicUnPackageObject)unPackage).getObj() != null) {
								field.setAccessible(true);
								//log
								if(class_annotation.print()){
									System.out.println(String.format("Public_UnPackage %s - %s - %s", this.getClass().getSimpleName(),field.getName(),JSONUtils.objectToJSON(((PublicUnPackageObject)unPackage).getObj())));

								}
								field.set(this, ((PublicUnPackageObject)unPackage).getObj());
							}
						} catch (IllegalAccessException e) {
							//log
							System.err.println(String.format("Public_UnPackage %s - %s - %s",this.getClass().getSimpleName(),field.getName(),e.getMessage()));
							e.printStackTrace();
						}
					}
				}
			}
		}
		return new PublicUnPackageObject(unPackage.getSurplusContents(), this);
	}

	default T Public_UnPackage_This(String[] contents) {
		// Returns this for chaining, and the remainder is discarded.
		Public_UnPackage(contents);
		return (T) this;
	}

	default PublicUnPackageObject Public_Field_UnPackage (String[] contents,DataClass class_annotation,PublicField field_annotation) {
		Object result = null;
		PublicUnPackage unPackage = new PublicUnPackage(contents);
		try {
			switch (field_annotation.type()) {
				case 8: { //List
					// A list occupies one piece, which is split on set_split as a regular
					// expression.
					unPackage = contents_copyOfRange(contents,1);
					String[] cs = ((PublicUnPackageArray)unPackage).getContents();
					if(cs != null && cs.length > 0) {
						String content_list = cs[0];
						if(StringUtils.isNotBlank(content_list)){
							String[] splits = content_list.split(field_annotation.set_split());
							result = new ArrayList();
							// Elements are decoded one at a time from the split pieces, each
							// taking field_length of them, until none remain; null elements are
							// skipped.
							while (splits.length > 0) {
								PublicUnPackageObject unPackageObject = Public_Field_UnPackage(null,field_annotation.list_type(), field_annotation.field_length(), field_annotation.list_class(), splits);
								if (unPackageObject.getObj() != null) {
									((ArrayList) result).add(unPackageObject.getObj());
								}
								splits = unPackageObject.getSurplusContents();
							}
						}
					}
					break;
				}
				case 9: { //Map
					unPackage = contents_copyOfRange(contents,1);
					// A map also takes one piece: entries are split on set_split, then each key
					// and value on set_kv_split.
					String content_map = ((PublicUnPackageArray)unPackage).getContents()[0];
					if(StringUtils.isNotBlank(content_map)){
						String[] splits = content_map.split(field_annotation.set_split());
						result = new HashMap();
						for (String split : splits) {
							String[] kv = split.split(field_annotation.set_kv_split());
							PublicUnPackageObject key = Public_Field_UnPackage(null,field_annotation.map_key_type(), field_annotation.field_length(), field_annotation.map_key_class(), kv[0]);
							PublicUnPackageObject value = Public_Field_UnPackage(null,field_annotation.map_val_type(), field_annotation.field_length(), field_annotation.map_val_class(), kv[1]);
							// Entries with a null key or a null value are left out.
							if(key.getObj() != null && value.getObj() != null) {
								((HashMap)result).put(key.getObj(),value.getObj());
							}
						}
					}
					break;
				}
				case 80: { //List<FieldModel> RES ... REE
					// Decodes the blocks the type 80 packer writes. Each pass finds the marker
					// pieces that contain RES or REE, strips the markers, and takes the pieces
					// between them as one block; REE ends the loop after that block.
					result = new ArrayList();
					boolean run = true;
					boolean isStart = false;
					while (run) {
						int start = 0, end = 0;
						for (int i = 0; i < unPackage.getSurplusContents().length; i++) {
							String content = unPackage.getSurplusContents()[i];
							if (StringUtils.isNotBlank(content)) {
								if (content.contains("RES") || content.contains("REE")) {
									if (content.contains("REE")) {
										run = false;
									}
									unPackage.getSurplusContents()[i] = content.replace("RES", "").replace("REE", "").trim();
									// Only the very first marker sets start just past it. In later
									// passes the block starts at index 0, because the previous
									// pass already cut the array just after its closing marker.
									if (start == 0 && !isStart) {
										start = i + 1;
										isStart = true;
										continue;
									}
									// The closing marker's piece holds the block's last value with
									// the next marker appended, so end includes it. Example:
									// pieces [RES, 1, a, b, cRES] give start 1, end 5 and the
									// block [1, a, b, c].
									end = i + 1;
									break;
								}
							}
						}
						unPackage = contents_copyOfRange(unPackage.getSurplusContents(), start, end);
						PublicUnPackage unPackageArray = new PublicUnPackage(((PublicUnPackageArray) unPackage).getContents());
						// Serial 0 marks an empty-list block, and only un_package_method with
						// serial 2 is run for it.
						if("0".equals(unPackageArray.getSurplusContents()[0])) {
							un_package_method(unPackageArray.getSurplusContents(),2);
							continue;
						}
						String[] part_contents = new String[]{};
						// A block is the serial plus seven fields, the slot for hook 0, six
						// fields, the slot for hook 1, and the rest. For the element's fields to
						// line up, un_package_method with serials 0 and 1 must consume the pieces
						// package_method wrote in those slots.
						unPackageArray = contents_copyOfRange(unPackageArray.getSurplusContents(), 8);
						part_contents = ByteUtils.byteMerger(part_contents,((PublicUnPackageArray) unPackageArray).getContents());
						unPackageArray = un_package_method(unPackageArray.getSurplusContents(), 0);
						unPackageArray = contents_copyOfRange(unPackageArray.getSurplusContents(), 6);
						part_contents = ByteUtils.byteMerger(part_contents,((PublicUnPackageArray) unPackageArray).getContents());
						unPackageArray = un_package_method(unPackageArray.getSurplusContents(),1);
						part_contents = ByteUtils.byteMerger(part_contents,unPackageArray.getSurplusContents());
						// The serial is dropped before the element decodes its own fields.
						part_contents = Arrays.copyOfRange(part_contents, 1, part_contents.length);
						PublicUnPackageObject unPackageObject = ((FieldModel)field_annotation.list_class().newInstance()).Public_UnPackage(part_contents);
						((ArrayList) result).add(unPackageObject.getObj());
					}
					break;
				}
				default:{
					// Scalars and nested types go through the varargs overload, with the field's
					// length and default.
					unPackage = Public_Field_UnPackage(field_annotation,field_annotation.type(), field_annotation.field_length(), field_annotation.field_class(), contents);
					result = ((PublicUnPackageObject)unPackage).getObj();
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return new PublicUnPackageObject(unPackage.getSurplusContents(), result);
	}

	default PublicUnPackageObject Public_Field_UnPackage(PublicField field_annotation,int type,int length,Class clazz,String... contents ) {
		Object result = null;
		PublicUnPackage unPackage = new PublicUnPackage(contents);
		try {
			switch (type){
				case 1 :{ //Integer
					// Takes the first length pieces. If fewer remain, contents_copyOfRange returns
					// no piece and the annotation default is used. Example: length 1 on ["7", "x"]
					// gives 7 and leaves ["x"].
					unPackage = contents_copyOfRange(contents,length);
					String[] cs_int = ((PublicUnPackageArray)unPackage).getContents();
					if(cs_int != null && cs_int.length > 0) {
						if(StringUtils.isNotBlank(cs_int[0])) {
							result = Integer.parseInt(cs_int[0]);
							break;
						}
					}
					if(field_annotation != null && StringUtils.isNotBlank(field_annotation.defaultVal())){
						result = Integer.parseInt(field_annotation.defaultVal());
					}
					break;
				}
				case 2:{ //Long
					unPackage = contents_copyOfRange(contents,length);
					String[] cs_lng = ((PublicUnPackageArray)unPackage).getContents();
					if(cs_lng != null && cs_lng.length > 0) {
						if(StringUtils.isNotBlank(cs_lng[0])) {
							result = Long.parseLong(cs_lng[0]);
							break;
						}
					}
					if(field_annotation != null && StringUtils.isNotBlank(field_annotation.defaultVal())){
						result = Long.parseLong(field_annotation.defaultVal());
					}
					break;
				}
				case 3:{ //时间戳
					// For a timestamp or date, a length of 0 means six pieces, the count
					// dateUnPackage requires.
					unPackage = contents_copyOfRange(contents,(length == 0 ? 6 : length));
					Date date = dateUnPackage(((PublicUnPackageArray)unPackage).getContents());
					result = date != null ? date.getTime() : date;
					break;
				}
				case 4:{ //Date
					unPackage = contents_copyOfRange(contents,(length == 0 ? 6 : length));
					result = dateUnPackage(((PublicUnPackageArray)unPackage).getContents());
					break;
				}
				case 5:{ //BigDecimal
					unPackage = contents_copyOfRange(contents,length);
					String[] cs_bdl = ((PublicUnPackageArray)unPackage).getContents();
					if(cs_bdl != null && cs_bdl.length > 0) {
						if(StringUtils.isNotBlank(cs_bdl[0])) {
							result = BigDecimalUtils.stringToBigDecimal(cs_bdl[0]);
							break;
						}
					}
					if(field_annotation != null && StringUtils.isNotBlank(field_annotation.defaultVal())){
						result = new BigDecimal(field_annotation.defaultVal());
					}
					break;
				}
				case 6:{ //FieldModel
					unPackage = contents_copyOfRange(contents,length);
					String[] cs_fml = ((PublicUnPackageArray)unPackage).getContents();
					// The nested model is read from the first piece, using its own separator.
					if(cs_fml != null && StringUtils.isNotBlank(cs_fml[0])) {
						result = ((FieldModel)clazz.newInstance()).Public_UnPackage_WithOut_SE(contents[0]);
					}
					break;
				}
				case 7:{ //文本
					unPackage = contents_copyOfRange(contents,length);
					String[] cs_txt = ((PublicUnPackageArray)unPackage).getContents();
					if(cs_txt != null && cs_txt.length > 0) {
						if(StringUtils.isNotBlank(cs_txt[0])) {
							result = ByteUtils.tryParseFromString(cs_txt[0]);
							break;
						}
					}
					if(field_annotation != null ){
						// Text falls back to the annotation default even when that default is
						// blank.
						result = field_annotation.defaultVal();
					}
					break;
				}
				case 10: { //Double
					unPackage = contents_copyOfRange(contents,length);
					String[] cs_double = ((PublicUnPackageArray)unPackage).getContents();
					if(cs_double != null && cs_double.length > 0) {
						if(StringUtils.isNotBlank(cs_double[0])) {
							result = Double.parseDouble(cs_double[0]);
							break;
						}
					}
					if(field_annotation != null && StringUtils.isNotBlank(field_annotation.defaultVal())){
						result = Double.parseDouble(field_annotation.defaultVal());
					}
					break;
				}
				case 41:{ //Date YY_MM_DD_HH_MM_SS
					unPackage = contents_copyOfRange(contents,(length == 0 ? 6 : length));
					result = dateUnPackage1(((PublicUnPackageArray)unPackage).getContents());
					break;
				}
				case 60:{ //FieldModel M1
					unPackage = contents_copyOfRange(contents,length);
					// Type 60 hands the taken pieces to a new model of clazz as an array that is
					// already split.
					result = ((FieldModel)clazz.newInstance()).Public_UnPackage(((PublicUnPackageArray)unPackage).getContents()).getObj();
					break;
				}
				case 70:{ //文本 M1 (原样)
					unPackage = contents_copyOfRange(contents,length);
					String[] cs_txt_m1 = ((PublicUnPackageArray)unPackage).getContents();
					if(cs_txt_m1 != null && cs_txt_m1.length > 0) {
						if(StringUtils.isNotBlank(cs_txt_m1[0])) {
							result = cs_txt_m1[0];
							break;
						}
					}
					if(field_annotation != null && StringUtils.isNotBlank(field_annotation.defaultVal())){
						result = field_annotation.defaultVal();
					}
					break;
				}
				// Types 100 to 107 leave the result null and let un_package_method decide how many
				// pieces to consume.
				case 100 :
					unPackage = un_package_method(contents,0);break;
				case 101 :
					unPackage = un_package_method(contents,1);break;
				case 102 :
					unPackage = un_package_method(contents,2);break;
				case 103 :
					unPackage = un_package_method(contents,3);break;
				case 104 :
					unPackage = un_package_method(contents,4);break;
				case 105 :
					unPackage = un_package_method(contents,5);break;
				case 106 :
					unPackage = un_package_method(contents,6);break;
				case 107 :
					unPackage = un_package_method(contents,7);break;
			}
		}catch (Exception e ) {
			System.err.println(String.format("Public_Field_UnPackage %s-%s-%s",type,contents,e.getMessage()));
			e.printStackTrace();
		}
		return new PublicUnPackageObject(unPackage.getSurplusContents(), result);
	}



	/**
	 * Splits off the first length pieces. If length exceeds the array, the whole array stays as
	 * the remainder and the piece array is null.
	 */
	default PublicUnPackageArray contents_copyOfRange (String[] contents ,int length) {
		try {
			return new PublicUnPackageArray(Arrays.copyOfRange(contents, length, contents.length), Arrays.copyOf(contents, length));
		}catch (Exception e){
			return new PublicUnPackageArray(contents, null);
		}
	}

	default PublicUnPackageArray contents_copyOfRange (String[] contents ,int start ,int end) {
		// The piece runs from start to end and the remainder is everything from end on; anything
		// before start is dropped.
		return new PublicUnPackageArray(Arrays.copyOfRange(contents, end, contents.length), Arrays.copyOfRange(contents, start, end));
	}

	default Date dateUnPackage (String[] contents) {
		// Exactly six pieces are joined with spaces and parsed with the four-digit-year format;
		// any other count gives null.
		if(contents.length == 6) {
			StringBuffer tim_date = new StringBuffer();
			for (int i = 0 ; i < 6 ; i ++) {
				tim_date.append(contents[i]).append((i == 5) ? "" : " ");
			}
			return DateUtils.getDateTime_YYYY_MM_DD_HH_MM_SS_Space(tim_date.toString());
		}
		return null;
	}

	/**
	 * Same as dateUnPackage, but parsed with the two-digit-year format.
	 */
	default Date dateUnPackage1 (String[] contents) {
		if(contents.length == 6) {
				StringBuffer tim_date = new StringBuffer();
				for (int i = 0 ; i < 6 ; i ++) {
					tim_date.append(contents[i]).append((i == 5) ? "" : " ");
				}
				return DateUtils.getDateTime_YY_MM_DD_HH_MM_SS_Space(tim_date.toString());
		}
		return null;
	}

	default Object defaultVal(int type,String defaultVal,Class clazz1,Class clazz2) {

		Object result = null;
		// Only types 8 and 9 have a default, read from JSON; a blank default or any other type
		// gives null.
		if(StringUtils.isNotBlank(defaultVal)) {
			switch (type) {
				case 8: { //List
					result = GJSONUtils.jsonToList(defaultVal,clazz1);
					break;
				}
				case 9: { //Map
					// A map default is read as a JSON object, then each key and value is converted
					// to the annotation's key and value classes.
					Map map = GJSONUtils.jsonToObject(defaultVal,Map.class);
					if(map != null) {
						result = new HashMap();
						Object[] keys = map.keySet().toArray();
						for (Object key : keys) {
							((HashMap) result).put(GJSONUtils.objectToObject(key,clazz1), GJSONUtils.objectToObject(map.get(key),clazz2));
						}
					}
					break;
				}
			}
		}
		return result;
	}
	
	default Object defaultVal(String defaultVal,Class clazz) {
		// Parses a scalar default by class. Classes other than Integer, Long, Date, BigDecimal,
		// FieldModel and String, and any parse failure, yield null.
		if(StringUtils.isNotBlank(defaultVal)) {
			try {
				if (Integer.class.equals(clazz)) {
						return Integer.parseInt(defaultVal);
				} else if (Long.class.equals(clazz)) {
						return Long.parseLong(defaultVal);
				} else if (Date.class.equals(clazz)) {
					return DateUtils.timeStrFormat(defaultVal);
				} else if (BigDecimal.class.equals(clazz)) {
					return new BigDecimal(defaultVal);
				} else if (FieldModel.class.equals(clazz) || FieldModel.class.isAssignableFrom(clazz)) {
					return GJSONUtils.jsonToObject(defaultVal, clazz);
				} else if (String.class.equals(clazz)) {
					return defaultVal;
				}
			}catch (Exception e ) {
					System.err.println(String.format("DefaultVal %s-%s-%s",clazz.getSimpleName(),defaultVal,e.getMessage()));
					e.printStackTrace();
					return null;
			}
		}
		return null;
	}

	/*
	 * 取Int 无值默认0 错误默认0
	 * */
	default Integer toInteger(String[] all_fields,int index ) {
		// Lenient read: a missing index or unparsable text gives 0.
		return toInteger(all_fields,index, DConstant.ZERO);
	}

	/*
	 * 取Int 无值默认0 错误默认0
	 * */
	default Integer toInteger(String[] all_fields,int index ,Integer def) {
		try {
			return toIntegerDefault(all_fields,index,def);
		}catch (Exception e) {
			// Any failure returns def, or DConstant.ZERO when def is null.
			return Objects.nonNull(def) ? def : DConstant.ZERO;
		}
	}
	/*
	 * 取Int 有错误 直接抛出
	 * */
	default Integer toIntegerDefault(String[] all_fields,int index ) {
		return toIntegerDefault(all_fields,index,DConstant.ZERO);
	}

	/*
	 * 取Int 有错误 直接抛出
	 * */
	default Integer toIntegerDefault(String[] all_fields,int index ,Integer def) {
		// Strict read: a missing index still yields def through toString, but non-numeric text
		// throws. Example: index 3 of a two-piece array with def 0 parses "0" and returns 0.
		return Integer.parseInt(this.toString(all_fields,index,def));
	}

	/*
	 * 取String 无值\错误 返回的默认空 ""
	 * */
	default String toString(String[] all_fields,int index) {
		// A missing index gives an empty string.
		return toString(all_fields,index,"");
	}

	/**
	 * Decodes text written by to_append_text, using tryParseFromString.
	 */
	default String toText(String[] all_fields,int index) {
		return ByteUtils.tryParseFromString(toString(all_fields,index));
	}

	default String toText(String[] all_fields,int index,String def) {
		return ByteUtils.tryParseFromString(toString(all_fields,index,def));
	}


	/*
	 * 取String List 无值 返回 null
	 * */
	default List<String> toStringList(String[] all_fields,int index ) {
		// Values are joined by & in to_append_list(List); a blank piece gives null.
		String str = toString(all_fields, index);
		if(StringUtils.isNotBlank(str)){
			return Arrays.asList( str.split("&"));
		}
		return null;
	}

	/*
	 * 取Integer List 无值 默认空列表
	 * */
	default List<Integer> toIntegerList(String[] all_fields,int index ) {
		// Unlike toStringList, absence gives an empty list here; blank items are skipped and a
		// non-numeric item throws.
		List<String> strList = toStringList(all_fields, index);
		List<Integer> integerList = new ArrayList<>();
		if(strList == null || strList.isEmpty()){
			return integerList;
		}
		for (String str : strList) {
			if(StringUtils.isBlank(str)){
				continue;
			}
			integerList.add(Integer.parseInt(str));
		}
		return integerList;
	}

	/*
	 * 取 BigDecimal
	 * */
	default BigDecimal toBigDecimal(String[] all_fields,int index ) {
		// Parses the trimmed piece with BigDecimalUtils; a missing index hands it an empty string.
		return BigDecimalUtils.stringToBigDecimal(toString(all_fields,index));
	}

	/*
	 * 取String 无值\错误 返回的默认非空 DEF(def = null -> "")
	 * */
	default String toString(String[] all_fields,int index,Object def) {
			try{
				// Any failure, including an index past the end or a null entry, returns def as a
				// string, or an empty string when def is null. Example: [" 7 "] with index 0 gives
				// 7, and index 2 gives def.
				return all_fields[index].trim();
			}catch (Exception e) {
				return Objects.nonNull(def) ? def.toString() : "";
			}
	}

	default String to_append_text ( String text ){
		// Encodes with tryParseToString and writes the result as a tab-terminated piece, matching
		// toText.
		return to_append(ByteUtils.tryParseToString(text),"");
	}

	default String to_append(BigDecimal bigDecimal ) {
		return to_append_bigDecimal(bigDecimal);
	}

	default String to_append_bigDecimal ( BigDecimal bigDecimal ) {
		return to_append(BigDecimalUtils.bigDecimalToString(bigDecimal));
	}

	/*
	 * 根据长度追加
	 * */
	default String to_append_length( int length ) {
		// Writes length empty pieces, each a lone tab, to keep later positions in place.
		StringBuilder builder = new StringBuilder();
		for (int i = 0 ; i < length ; i ++) {
			builder.append(to_append(null));
		}
		return builder.toString();
	}

	/**
	 * Writes exactly length tab-terminated pieces, left empty where the list is short or an item
	 * is blank. Example: ["a"] with length 3 gives a followed by three tabs.
	 */
	default String to_append_list(List<String> texts,int length) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0 ; i < length ; i ++) {
			try {
				String text = texts.get(i);
				if(StringUtils.isNotBlank(text)) {
					builder.append(text);
				}
			}catch (Exception e ) {

			}
			builder.append("\t");
		}
		return builder.toString();
	}

	/**
	 * Joins the items with &, writing null items as empty, then writes the result as one
	 * tab-terminated piece for toStringList to split.
	 */
	default String to_append_list(List list) {
		StringBuilder builder = new StringBuilder();
		if(list != null && !list.isEmpty()){
			for (int i = 0; i < list.size(); i++) {
				Object o = list.get(i);
				builder.append(Objects.nonNull(o) ? o.toString() : "").append((i != list.size() - 1) ? "&" : "");
			}
		}
		return to_append(builder.toString());
	}

	/*
	 * 配合 to_string  解包
	 * */
	default String to_append(Object obj ){
		return to_append(obj,"");
	}

	/**
	 * 组装
	 * */
	default String to_append(Object obj,Object def ){
		// Every piece ends with a tab. A null value falls back to def, then to empty. Example:
		// to_append(5) gives 5 followed by a tab.
		return (Objects.nonNull(obj) ? obj : (Objects.nonNull(def) ? def : "")).toString() + "\t";
	}
}
