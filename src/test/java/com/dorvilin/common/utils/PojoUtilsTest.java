/*
 * Checks how PojoUtils fills the audit fields of a bean. init sets state and the creation pair.
 * initAll sets both pairs from one Date instance. initUpdate touches only the update pair and
 * falls back to the default user id when none is passed. clone gives a deep copy.
 */
package com.dorvilin.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import com.dorvilin.common.content.JHContents;
import com.dorvilin.common.em.BusinessData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class PojoUtilsTest {

    /**
     * Serializable, with a mutable list that has no setter, so clone's depth shows in whether the
     * copy gets its own list.
     */
    public static class Entity implements Serializable {
        private Integer state;
        private Long createMan;
        private Date createTime;
        private Long lastupdateMan;
        private Date lastupdateTime;
        private List<String> tags = new ArrayList<>();

        public Integer getState() { return state; }
        public void setState(Integer state) { this.state = state; }
        public Long getCreateMan() { return createMan; }
        public void setCreateMan(Long createMan) { this.createMan = createMan; }
        public Date getCreateTime() { return createTime; }
        public void setCreateTime(Date createTime) { this.createTime = createTime; }
        public Long getLastupdateMan() { return lastupdateMan; }
        public void setLastupdateMan(Long lastupdateMan) { this.lastupdateMan = lastupdateMan; }
        public Date getLastupdateTime() { return lastupdateTime; }
        public void setLastupdateTime(Date lastupdateTime) { this.lastupdateTime = lastupdateTime; }
        public List<String> getTags() { return tags; }
    }

    @Test
    void initStampsCreationOnly() {
        Entity e = new Entity();
        PojoUtils.init(e);
        assertEquals(BusinessData.正常.getType(), e.getState());
        // With no user id given, init records JHContents.DEFAULT_INVENT_CODE as creator and leaves
        // the update pair null.
        assertEquals(JHContents.DEFAULT_INVENT_CODE, e.getCreateMan());
        assertNotNull(e.getCreateTime());
        assertNull(e.getLastupdateMan());
        assertNull(e.getLastupdateTime());
    }

    @Test
    void initAllStampsBothWithOneInstantAndInitUpdateOnlyTheUpdate() {
        Entity e = new Entity();
        PojoUtils.initAll(e, 7L);
        assertEquals(BusinessData.正常.getType(), e.getState());
        assertEquals(Long.valueOf(7), e.getCreateMan());
        assertEquals(Long.valueOf(7), e.getLastupdateMan());
        // assertSame requires the very same Date object in both fields, not merely equal times.
        assertSame(e.getCreateTime(), e.getLastupdateTime());

        Entity u = new Entity();
        PojoUtils.initUpdate(u, 9L);
        assertEquals(Long.valueOf(9), u.getLastupdateMan());
        assertNotNull(u.getLastupdateTime());
        // initUpdate leaves state and the creation fields untouched.
        assertNull(u.getState());
        assertNull(u.getCreateMan());
        // The no-id overload overwrites the earlier 9 with the default code.
        PojoUtils.initUpdate(u);
        assertEquals(JHContents.DEFAULT_INVENT_CODE, u.getLastupdateMan());
    }

    @Test
    void cloneIsDeep() {
        Entity e = new Entity();
        PojoUtils.initAll(e);
        e.getTags().add("a");
        Entity c = PojoUtils.clone(e);
        assertNotSame(e, c);
        // A different list instance after cloning, plus the original staying at one tag after the
        // copy gains "b", shows the copy is deep.
        assertNotSame(e.getTags(), c.getTags());
        assertEquals(e.getTags(), c.getTags());
        assertEquals(e.getCreateTime(), c.getCreateTime());
        c.getTags().add("b");
        assertEquals(1, e.getTags().size());
        // clone returns null for a bare Object, which does not implement Serializable.
        assertNull(PojoUtils.clone(new Object()));
    }
}
