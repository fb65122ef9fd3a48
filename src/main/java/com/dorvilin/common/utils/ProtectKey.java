/*
 * Scrambles hex strings, byte arrays and text by looking each byte value up in a fixed table, and
 * reverses this with a second table. The hex variants work on two hex digits at a time and return
 * upper-case hex. The byte variants map each byte. The UTF-8 variants map the text's UTF-8 bytes
 * and carry them in an ISO-8859-1 string. A token pairs a hex string t1 with t2 = encodeHex(t1),
 * so validity is checked by recomputing t2, and the nested Token can be saved and restored as one
 * string.
 */
package com.dorvilin.common.utils;

import com.dorvilin.common.content.JHContents;
import com.dorvilin.common.model.simple.JSONModel;

import io.swagger.annotations.ApiModelProperty;

import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;

/**
 * token生成
 */
public class ProtectKey {

	private ProtectKey() {
	}

	/**
	 * 字节置换表（加密）
	 */
	private static final int codeArr[] = new int[] { 16,15,156,139,94,46,77,125,248,232,108,217, 
			201,63,186,170,48,138,14,157,76,95,107,231,
			45,249,200,126,218,169,17,187,188,137,80,44,
			75,158,230,106,199,49,250,18,168,219,13,127,
			112,189,74,81,105,229,12,198,159, 19,167,251,
			50,43,220,136,144,20,190,113,228,104,197,42,
			82,166,11,51,252,135,73,221, 222,103,145,227,
			52,191,196,114,41,165,10,83,134,253,72,21, 
			176,223,226,22,53,195, 146,71,164,115,9,133,
			84,40,254,102,208,225,8,177, 194,70,39,163,
			147,54,132,116,23, 101,85,255,240,224,86,209,
			193,69,178,162,38,131, 148,24,100,117,7,55,
			239,241,192,56,210, 161,87,179,130,6,99,149, 
			25,37,118,68,160,26,242, 129,211,207,57,180,
			98,88,36,150,67,5,119,238,128,120,206,243,
			35,212,97,175,181,4,66,89,151,58,237,27,96,
			205,121,28,244, 174,213,65,3,182,34,143,90,
			236,152,59,204, 64,111,173,122,245,60,214, 
			2,142,183,33,235,29,91, 153,154,172,110,92,
			79,123,246, 141,215,32,184,234,61,30,203,1,
			171,47,155,93,0,140,62, 247,124,216,233,31,
			185,202,78,109 };

	/**
	 * 字节置换表（解密），为加密表的逆置换
	 */
	private static final int decodeArr[] = new int[] {244,239,216,200,185,
			173,153,142,114,106,90,74,54,46,18,1,0, 30,43,57,65,
			95,99,124,139,156,161, 191,195,221,237,251,233,219,202,
			180,170, 157,136,118,109,88,71,61,35,24,5,241,16,41,60,
			75,84,100,121, 143,147,166,189,207,214,236,246,13,209,
			199,186,172, 159,133,117, 103,94,78,50,36,20,6,254,228,
			34,51,72,91, 108,126,130, 150,169,187,204,222,227,243,
			4,21,192,182,168,154, 140, 125,111,81,69,52,39,22,10,
			255,226,210, 48,67,87, 105,123,141,158,174,177,194,212,
			229,248,7,27, 47,176,163, 152,137,122,107,92,77,63,33,
			17,3,245,231,217, 203,64, 82,102,120, 138,155,171,188,
			206,223,224,242,2, 19,37, 56,160,149, 135,119,104, 89,
			73,58,44, 29,15,240,225,211, 197,183,96,115,134,151,167,
			184,201, 218,234,252,14,31, 32,49,66, 85,146,132,116,101,
			86,70, 55,40, 26,12,253,238,208,193,178,165,112, 131,
			148, 164,181,198,215,232,249,11,28,45,62, 79,80,97,129,
			113,98,83, 68,53,38,23,9, 250,235,220,205,190,175,144,
			128,145, 162,179,196,213,230,247,8,25,42,59,76,93,110,127 };

	private static String code(String str, int[] arr) {
		// An odd-length input gets a leading 0 so it splits into whole pairs, e.g. ABC becomes
		// 0ABC and is read as pairs 0A and BC, that is, table indexes 10 and 188.
		str = str.length() % 2 != 0 ? "0" + str : str;
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < str.length() / 2; i++) {
			// Radix 16 accepts both upper and lower case; a pair that is not hex throws
			// NumberFormatException, which is not caught here.
			int index = Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
			String val = Integer.toHexString(arr[index]);
			// toHexString drops leading zeros, so values below 16 are padded back to two digits,
			// keeping the output as long as the padded input.
			if (val.length() != 2) {
				val = "0" + val;
			}
			builder.append(val);
		}
		// Output is upper case whatever the input case; checkToken relies on this because it
		// compares with equals.
		return builder.toString().toUpperCase();
	}

	private static byte[] code(byte[] source, int[] arr) {
		byte[] target = new byte[source.length];
		for (int i = 0; i < source.length; i++){
			// Masking with 0xff turns the signed byte (-128 to 127) into 0 to 255; a bare negative
			// byte would be a negative array index.
			int index = source[i]&0xff;
			// The cast keeps the low 8 bits of the table value.
			target[i] = (byte)arr[index];
		}
		return target;
	}

	public static byte[] encodeByte(byte[] bytes){
		return code(bytes, codeArr);
	}


	/**
	 * 16进制密文加密
	 * 
	 * @param data
	 *            16进制数据
	 * @return
	 */
	public static String encodeHex(String data) {
		return code(data, codeArr);
	}

	public static String encodeUTF8(String text){
		// ISO-8859-1 maps each byte to exactly one char and back, so decodeByte(String) recovers
		// the same bytes; decoding as UTF-8 could alter byte sequences that are not valid UTF-8.
		return new String(code(text.getBytes(JHContents.UTF_8), codeArr),StandardCharsets.ISO_8859_1);
	}

	public static byte[] decodeByte(byte[] bytes){
		return code(bytes, decodeArr);
	}

	public static String decodeHex(String data) {
		return code(data, decodeArr);
	}

	public static String decodeByte(String text){
		// Reverses encodeUTF8: the ISO-8859-1 chars give back the scrambled bytes, which go
		// through decodeArr and are read as UTF-8 text.
		return new String(code(text.getBytes(StandardCharsets.ISO_8859_1), decodeArr),JHContents.UTF_8);
	}

	/**
	 * 生成token
	 * @param length
	 * @return
	 */
	public static Token obtainToken(int length){
		String t1 = RandomUtils.getRandomHex(length);
		// t2 depends only on t1, so checkToken can verify the pair without any stored state.
		String t2 = encodeHex(t1);
		return  new Token(t1,t2);
	}

	/**
	 * 验证token
	 * @param token
	 * @return
	 */
	public static boolean checkToken(Token token) {
		// A blank t1 or t2 fails at once; otherwise t2 is recomputed from t1 and compared exactly,
		// so a lower-case t2 fails even when it matches ignoring case.
		return StringUtils.isNotBlank(token.getT1()) && StringUtils.isNotBlank(token.getT2()) && token.getT2().equals(encodeHex(token.getT1()));
	}

	/**
	 * 解析t2->t1
	 * @return
	 */
	public static String parseToken(String t2){
		// Blank or null input yields an empty string and never reaches decodeHex.
		return StringUtils.isNotBlank(t2) ? decodeHex(t2) : "";
	}


	/**
	 * Holds a sent flag beside t1 and t2; content() and the String constructor turn it into and
	 * back from the form send&&t1&&t2.
	 */
	public static class  Token extends JSONModel{
		@ApiModelProperty(value = "是否已发送",name = "send")
		public boolean send = false;
		@ApiModelProperty(value = "t1",name = "t1")
		private String t1;
		@ApiModelProperty(value = "t2",name = "t2")
		private String t2;

		public Token(){}

		public Token(String t1,String t2) {
			this.t1 = t1;
			this.t2 = t2;
		}

		public Token(String content){
			if(StringUtils.isNotBlank(content)){
				// content must hold three parts joined by &&, as content() writes them, e.g.
				// false&&0A&&3F gives send false, t1 0A and t2 3F; parseBoolean yields true only
				// for the word true in any case.
				String [] split = content.split("&&");
				this.send = Boolean.parseBoolean(split[0]);
				this.t1 = split[1];
				this.t2 = split[2];
			}
		}

		public String content(){
			// A null t1 or t2 is written as the text null.
			return this.send + "&&" + this.t1 + "&&" + this.t2;
		}

		/**
		 * Returns the previous flag and sets it under this Token's lock, so among callers of this
		 * method on one Token only the first gets false; direct writes to the public send field
		 * bypass the lock.
		 */
		public synchronized boolean getAndSet(){
			boolean s = this.send;
			this.send = true;
			return s;
		}

		public String getT1() {
			return t1;
		}

		public void setT1(String t1) {
			this.t1 = t1;
		}

		public String getT2() {
			return t2;
		}

		public void setT2(String t2) {
			this.t2 = t2;
		}
	}
}
