/*
 * Prints an AccessKey built from an id and secret as JSON; a private helper tries a HashMap lookup
 * keyed by IDSign.
 */
package com.dorvilin.test.util;

import com.dorvilin.common.exception.ProfessionalException;
import com.dorvilin.common.model.http.AccessKey;
import com.dorvilin.common.model.simple.IndexSign;

import java.util.HashMap;
import java.util.Map;

public class SystemTest {
    public static void main(String[] args) throws ProfessionalException {

AccessKey accessKey = new AccessKey("YOUR_ACCESS_KEY_ID","YOUR_ACCESS_KEY_SECRET");
        System.out.println(accessKey.toJSON());
    }


    private static void before(){
        Map<IndexSign.IDSign,String> map = new HashMap<>();

        map.put(new IndexSign.IDSign(1,"45"),"1");

        // A new IDSign is built for the lookup, so this finds "1" only if IDSign defines equals
        // and hashCode by value; otherwise it prints null.
        String s = map.get(new IndexSign.IDSign(1, "45"));
        System.out.println(s);
    }
}
