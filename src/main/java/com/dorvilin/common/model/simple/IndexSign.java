/*
 * IndexSign has no members of its own and only groups IDSign, an immutable pair of id and sign
 * compared by value.
 */
package com.dorvilin.common.model.simple;

import java.io.Serializable;
import java.util.Objects;

/**
 * 编号与标识
 */
public class IndexSign {

    /**
     * 编号 + 标识，按值相等 (可作 Map 键)
     */
    public static class IDSign implements Serializable {

        /**
         * The final fields keep equals and hashCode stable after construction, which is what a map
         * key needs.
         */
        private final Integer id;

        private final String sign;

        public IDSign(Integer id, String sign) {
            this.id = id;
            this.sign = sign;
        }

        public Integer getId() {
            return id;
        }

        public String getSign() {
            return sign;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Comparing getClass() means an IDSign never equals an instance of a subclass, even
            // when the id and sign match.
            if (o == null || getClass() != o.getClass()) return false;
            IDSign idSign = (IDSign) o;
            // Nulls are allowed: (null, "a") equals (null, "a") but not (0, "a").
            return Objects.equals(id, idSign.id) && Objects.equals(sign, idSign.sign);
        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals, so equal pairs always hash alike.
            return Objects.hash(id, sign);
        }
    }
}
