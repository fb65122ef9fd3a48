/*
 * Holds small runnable snippets that build request objects and print them. Login fills its two
 * fields, signs itself with the class-wide KEY and prints its JSON. UK serialises a device type,
 * id and key to JSON, then prints both that text and its Base64Utils.gzipString form. The entry
 * point does none of this and only throws a WarningException.
 */
package com.dorvilin.test.network;

import com.alibaba.fastjson.JSONObject;
import com.dorvilin.common.em.DeviceType;
import com.dorvilin.common.exception.ProfessionalException;
import com.dorvilin.common.exception.WarningException;
import com.dorvilin.common.model.http.JRequest;
import com.dorvilin.common.utils.Base64Utils;
import com.dorvilin.common.utils.JSONUtils;

public class VPSRequest {

    /**
     * Shared by Login.request as the key passed to bulidSign.
     */
    private static final String KEY = "YOUR_SIGN_KEY";

    public static void main(String[] args) throws ProfessionalException {

        throw new WarningException("xxx");
    }

    public static class Login extends JRequest {
        private String unique;
        private String random;

        public static void request() {

            Login login = new Login();

            login.defaultInit();

            login.setUnique("20100000000001");
            login.setRandom("12545325824");
            // Signing runs after unique and random are set, so any fields the signature reads
            // already hold their values.
            login.setSign(login.bulidSign(KEY));

            System.out.println(JSONObject.toJSONString(login));

        }

        public String getUnique() {
            return unique;
        }

        public void setUnique(String unique) {
            this.unique = unique;
        }

        public String getRandom() {
            return random;
        }

        public void setRandom(String random) {
            this.random = random;
        }
    }

    public static class UK {

        private DeviceType type;
        private String unique;
        private String key;

        public static void info() {
            UK uk = new UK();
            uk.setType(DeviceType.VPS_PC_Scales);
            uk.setUnique("2021033399016206336");
            uk.setKey("YOUR_SIGN_KEY");

            String s = JSONUtils.objectToJSON(uk);
            System.out.println(s);

            // The same JSON text s is packed here, so the two printed lines show one payload
            // before and after gzipString.
            String info = Base64Utils.gzipString(s);

            System.out.println(info);
        }


        public String getUnique() {
            return unique;
        }

        public void setUnique(String unique) {
            this.unique = unique;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public DeviceType getType() {
            return type;
        }

        public void setType(DeviceType type) {
            this.type = type;
        }
    }

}
