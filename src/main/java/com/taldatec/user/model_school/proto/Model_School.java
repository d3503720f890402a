/*
 * Holds a school's base record as public serializable fields: a numeric id, a name, an address,
 * and province, city and district names, each with its own RpcFieldTag number.
 */
package com.taldatec.user.model_school.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;

import java.io.Serializable;

public final class Model_School {
    public static final class SchoolBase implements Serializable {
        @RpcFieldTag(a = 1)
        public int id;

        @RpcFieldTag(a = 2)
        public String name;

        @RpcFieldTag(a = 3)
        public String address;

        @RpcFieldTag(a = 4)
        public String provinceName;

        @RpcFieldTag(a = 5)
        public String cityName;

        @RpcFieldTag(a = 6)
        public String districtName;

        private static final long serialVersionUID = 0L;
    }
}
