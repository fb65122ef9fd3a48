/*
 * Checks the coded exception types in four ways. A JRSAUtil decrypt failure must surface as a
 * TechnologyException that carries a GeneralInternational code and its cause. WarningException's
 * getters and JSON message are compared with fixed values. The Object... constructors of
 * GeneralException must sort their arguments into msg, msgs and key/value models and pick an
 * ExpParamType from that mix. mapping must read an exception's message JSON back, whether the JSON
 * is bare or wrapped under a "message" key. Mixed reaches the constructors and Remote does the
 * reading, while assertCoded and assertSorted hold the checks the tests share.
 */
package com.dorvilin.common.exception;

import com.alibaba.fastjson.JSONObject;
import com.dorvilin.common.em.ExpParamType;
import com.dorvilin.common.em.ServerExp;
import com.dorvilin.common.model.exp.ExpKVModel;
import com.dorvilin.common.utils.JRSAUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GeneralExceptionTest {

    /** Rebuilds an exception from the JSON of another one, as a remote caller would. */
    static class Remote extends ProfessionalException {
        /**
         * Passes an empty msg to the parent and only then calls mapping, so every field the tests
         * read comes from the JSON and none comes from the constructor argument.
         */
        Remote(String json) {
            super("");
            mapping(json);
        }
    }

    /** Reaches the Object... constructors, with and without a cause. */
    static class Mixed extends GeneralException {
        /**
         * Both constructors pin the code to "JSL-mixed", so only the Object... arguments and the
         * optional cause differ between cases.
         */
        Mixed(Throwable cause, Object... objects) {
            super(cause, "JSL-mixed", objects);
        }

        Mixed(Object... objects) {
            super("JSL-mixed", objects);
        }

        @Override
        public String getExpLevel() {
            return "mixed";
        }
    }

    @Test
    void callersRaiseCodedExceptions() throws Exception {
        // Neither argument is a usable key or cipher text, so the call is expected to throw
        // TechnologyException instead of returning.
        TechnologyException technology = assertThrows(TechnologyException.class,
                () -> JRSAUtil.decryptByPrivateKey("AAAA", "bm90IGEga2V5"));
        // The code and message must come from the GeneralInternational entry, and the level must
        // come from ServerExp.技术异常.
        assertCoded(technology, GeneralInternational.证书解密失败, ServerExp.技术异常);
        // The library exception behind the failure must stay attached as the cause.
        assertNotNull(technology.getCause());

        ProfessionalException warning = new WarningException("xxx");
        // The code is expected to equal ServerExp.系统异常's code while getExpLevel equals
        // ServerExp.业务异常's code, so the two getters read different ServerExp entries.
        assertEquals(ServerExp.系统异常.getCode(), warning.getCode());
        assertEquals("xxx", warning.getMsg());
        assertEquals(ServerExp.业务异常.getCode(), warning.getExpLevel());
        assertEquals("WarningException", warning.getApplication());
        // The message is compared as exact text, so a change in key order or spacing of the JSON
        // fails this line.
        assertEquals("{\"jsl\":\"JSL-system_error\",\"msg\":\"xxx\",\"type\":\"SIMPLE\"}", warning.getMessage());
    }

    /**
     * With type 1, getMessage yields plain text rather than JSON, which is why it must equal the
     * description here; mappingReadsBackTheMessageJson shows the same switch with setType(1).
     */
    private static void assertCoded(GeneralException e, GeneralInternational gi, ServerExp level) {
        assertEquals(gi.getJsl(), e.getCode());
        assertEquals(gi.getDescription(), e.getMsg());
        assertEquals(ExpParamType.SIMPLE, e.getParamType());
        assertEquals(1, e.getType());
        assertEquals(level.getCode(), e.getExpLevel());
        assertEquals(gi.getDescription(), e.getMessage());
    }

    @Test
    void mappingReadsBackTheMessageJson() {
        ExpKVModel count = new ExpKVModel("count", "3");
        ExpKVModel limit = new ExpKVModel("limit", "5");
        // The two strings are expected to land in msgs and the two ExpKVModel values in kvModels,
        // leaving msg null and the type ALL.
        Mixed all = new Mixed("a", "b", count, limit);
        String json = all.getMessage();
        assertTrue(json.startsWith("{\"expVal\":{"), json);

        // mapping has to accept both the bare message JSON and the same JSON nested as the string
        // value of a "message" field.
        for (String message : Arrays.asList(json, new JSONObject().fluentPut("message", json).toJSONString())) {
            Remote remote = new Remote(message);
            assertEquals("JSL-mixed", remote.getCode());
            assertNull(remote.getMsg());
            assertEquals(ExpParamType.ALL, remote.getParamType());
            assertEquals(Arrays.asList("a", "b"), remote.getMsgs());
            // Models are compared as key=value text, because the values went in as strings and
            // only their text is checked.
            assertEquals(Arrays.asList("count=3", "limit=5"), kv(remote.getKvModels()));
        }

        // Switching to type 1 turns getMessage into the msgs followed by the key=value pairs, all
        // joined by commas.
        all.setType(1);
        assertEquals("a,b,count=3,limit=5", all.getMessage());
    }

    @Test
    void objectConstructorsSortMessagesAndModels() {
        ExpKVModel kv = new ExpKVModel("k", 1);
        // Every case runs twice, once without a cause and once with one, so both constructor pairs
        // must sort arguments the same way.
        for (boolean withCause : new boolean[]{false, true}) {
            Throwable cause = withCause ? new IllegalStateException() : null;
            Mixed one = withCause ? new Mixed(cause, "a") : new Mixed("a");
            // Worked cases: one string gives SIMPLE with msg "a". One model gives MAP. A string
            // and an Integer give STRING with msgs "a,2", the number as text. A string plus a
            // model gives MAP with both filled. Nulls are skipped, so "a", null, "b", kv gives ALL
            // with msgs "a,b".
            assertSorted(one, ExpParamType.SIMPLE, "a", null, null);
            assertSorted(withCause ? new Mixed(cause, kv) : new Mixed(kv), ExpParamType.MAP, null, null, "k=1");
            assertSorted(withCause ? new Mixed(cause, "a", 2) : new Mixed("a", 2), ExpParamType.STRING, null, "a,2", null);
            assertSorted(withCause ? new Mixed(cause, "a", kv) : new Mixed("a", kv), ExpParamType.MAP, null, "a", "k=1");
            assertSorted(withCause ? new Mixed(cause, "a", null, "b", kv) : new Mixed("a", null, "b", kv), ExpParamType.ALL, null, "a,b", "k=1");
            // Any null among the arguments makes msg fall back to "通用异常" while the remaining
            // strings still go to msgs, and the type stays SIMPLE.
            assertSorted(withCause ? new Mixed(cause, "a", null) : new Mixed("a", null), ExpParamType.SIMPLE, "通用异常", "a", null);
            assertSorted(withCause ? new Mixed(cause) : new Mixed(), ExpParamType.SIMPLE, "通用异常", null, null);
            // The first exception built in each pass must keep exactly the cause object it was
            // given, or none.
            assertSame(cause, one.getCause());
        }
    }

    /**
     * Compares the sorted fields directly, then re-reads getMessage through Remote and checks that
     * the type, msg and msgs survive that trip; the models are checked only on the original.
     */
    private static void assertSorted(GeneralException e, ExpParamType type, String msg, String msgs, String kvModels) {
        assertEquals(type, e.getParamType());
        assertEquals(msg, e.getMsg());
        assertEquals(msgs, e.getMsgs() == null ? null : String.join(",", e.getMsgs()));
        assertEquals(kvModels, e.getKvModels() == null ? null : String.join(",", kv(e.getKvModels())));
        Remote remote = new Remote(e.getMessage());
        assertEquals(type, remote.getParamType());
        assertEquals(msg, remote.getMsg());
        assertEquals(e.getMsgs(), remote.getMsgs());
    }

    /**
     * Renders models as key=value strings, and gives an empty list for null so the result can be
     * compared or joined without a null check.
     */
    private static List<String> kv(List<ExpKVModel> models) {
        return models == null ? Collections.emptyList()
                : models.stream().map(m -> m.getKey() + "=" + m.getValue()).collect(Collectors.toList());
    }
}
