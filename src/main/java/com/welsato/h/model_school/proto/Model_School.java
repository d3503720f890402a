/*
 * Holds one plain record, SchoolBase, whose public fields carry a school's id, name, address and
 * its province, city and district names.
 */
package com.welsato.h.model_school.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;

import java.io.Serializable;

public final class Model_School {

    /**
     * The fields start at Java defaults, so a new instance has id 0 and null strings until a
     * caller or deserializer fills them.
     */
    public static final class SchoolBase implements Serializable {
        private static final long serialVersionUID = 0L;
        // 学校ID
        @RpcFieldTag(a = 1)
        public int id;
        // 学校名
        @RpcFieldTag(a = 2)
        public String name;
        // 学校地址
        @RpcFieldTag(a = 3)
        public String address;
        // 学校所在省名称
        @RpcFieldTag(a = 4)
        public String provinceName;
        // 学校所在市名称
        @RpcFieldTag(a = 5)
        public String cityName;
        // 学校所在区县名
        @RpcFieldTag(a = 6)
        public String districtName;
    }

}
