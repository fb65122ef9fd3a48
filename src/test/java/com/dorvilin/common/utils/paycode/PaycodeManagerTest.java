/*
 * Builds payment codes from a customer sign with PaycodeManager and parses them back, using
 * dictionaries from PWDDictionayBulid with prefix "28" and offsets 1 and 2. It covers plain and
 * encrypted codes and version lookup through an IDectyptionActuator with its otherCheck hook. It
 * also checks each refusal's code and message and the per-minute issue limit.
 */
package com.dorvilin.common.utils.paycode;

import com.dorvilin.common.exception.GeneralInternational;
import com.dorvilin.common.exception.ProfessionalException;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import static org.junit.jupiter.api.Assertions.*;

class PaycodeManagerTest {

    private static final long SIGN = 5000000012345678L;

    /**
     * The tests use indexes 0 and 1, so the builder must yield at least two dictionaries.
     */
    private final List<PWDDictionary> dictionaries = PWDDictionayBulid.getInstance().addPrefix("28").addOffset(1, 2).bulid();

    /**
     * Finds a dictionary by version with a linear search and returns null when none matches.
     */
    private final IDectyptionActuator<PWDDictionary> actuator = version -> dictionaries.stream()
            .filter(d -> d.getVersion().equals(version)).findFirst().orElse(null);

    @Test
    void codesParseBackToTheCustomer() throws Exception {
        PWDDictionary dictionary = dictionaries.get(1);
        assertEquals(100, dictionary.getEncryptDictionaries().length);
        PaycodeManager manager = PaycodeManager.getInstance().addEnctyption(dictionary).addDectyption(dictionary);
        String plain = manager.bulidPaycode(SIGN);
        // A plain code is "28" followed by 26 digits, 28 characters in all.
        assertTrue(plain.matches("28\\d{26}"), plain);
        assertEquals(SIGN, manager.unpackPaycode(plain));
        assertEquals(SIGN, manager.unpackPaycode(dictionary, plain));

        String encrypted = manager.bulidPaycodeWithEncryption(SIGN);
        // The code built with dictionaries.get(1) reports version "02".
        assertEquals("02", manager.paycodeSysversion(encrypted));
        assertEquals(SIGN, manager.unpackPaycodeWithDncryption(encrypted));
        long[] checked = new long[1];
        // Delegates lookup to the shared actuator and records the sign handed to otherCheck,
        // proving the hook runs with the decoded sign.
        IDectyptionActuator<PWDDictionary> checking = new IDectyptionActuator<PWDDictionary>() {
            public PWDDictionary getDictionary(String version) {
                return actuator.getDictionary(version);
            }

            public void otherCheck(PWDDictionary dictionary, String uspaycode, long usSign) {
                checked[0] = usSign;
            }
        };
        assertEquals(SIGN, manager.unpackPaycode(checking, encrypted));
        assertEquals(SIGN, checked[0]);
    }

    @Test
    void badCodesAreRefused() throws Exception {
        PWDDictionary dictionary = dictionaries.get(0);
        PaycodeManager manager = new PaycodeManager().addEnctyption(dictionary).addDectyption(dictionary);
        String code = manager.bulidPaycode(SIGN);
        // Replacing the "28" prefix, passing a blank code, using a manager with no dictionaries,
        // or an actuator that finds none each raise their own error.
        assertRaises(GeneralInternational.付款码前缀不正确, () -> manager.unpackPaycode("39" + code.substring(2)));
        assertRaises(GeneralInternational.付款码不存在, () -> manager.unpackPaycodeWithDncryption(" "));
        assertRaises(GeneralInternational.加密字典不存在, () -> new PaycodeManager().bulidPaycode(SIGN));
        assertRaises(GeneralInternational.解密字典不存在, () -> new PaycodeManager().unpackPaycode(code));
        assertRaises(GeneralInternational.解密字典不存在, () -> manager.unpackPaycode(v -> null, code));

        PWDDictionary stale = new PWDDictionary();
        stale.setPrefix("28");
        // With base time U and window I, U−I−1 lies one unit past the window, so the code is
        // expired; a time after U makes it invalid.
        stale.setUnix(dictionary.getUnix() - dictionary.getInvalid() - 1);
        assertRaises(GeneralInternational.付款码过期, () -> manager.unpackPaycode(stale, code));
        stale.setUnix(dictionary.getUnix() + 1);
        assertRaises(GeneralInternational.付款码无效, () -> manager.unpackPaycode(stale, code));
    }

    @Test
    void theMinuteLimitIsKept() throws Exception {
        PWDDictionary dictionary = dictionaries.get(0);
        String[] codes = new String[200];
        long minute;
        // Regenerates all 200 codes until a run starts and ends in the same minute, so their
        // counters belong to one minute.
        do {
            minute = System.currentTimeMillis() / 60000;
            PaycodeManager manager = new PaycodeManager().addEnctyption(dictionary);
            for (int i = 0; i < codes.length; i++) {
                codes[i] = manager.bulidPaycode(SIGN);
            }
        } while (minute != System.currentTimeMillis() / 60000);
        // The max-th code, index max-1, is still accepted, while the next one is refused.
        int max = dictionary.getMinMax();
        assertEquals(SIGN, PaycodeManager.getInstance().unpackPaycode(dictionary, codes[max - 1]));
        assertRaises(GeneralInternational.付款码频率超限, () -> PaycodeManager.getInstance().unpackPaycode(dictionary, codes[max]));
        // Past a hundred codes the counter still takes two digits and is still refused.
        assertEquals(codes[0].length(), codes[199].length());
        assertRaises(GeneralInternational.付款码频率超限, () -> PaycodeManager.getInstance().unpackPaycode(dictionary, codes[199]));
    }

    /**
     * Matches both the code from getJsl and the description, so a wrong error with the same
     * exception type fails.
     */
    private static void assertRaises(GeneralInternational expected, Executable call) {
        ProfessionalException e = assertThrows(ProfessionalException.class, call);
        assertEquals(expected.getJsl(), e.getCode());
        assertEquals(expected.getDescription(), e.getMsg());
    }
}
