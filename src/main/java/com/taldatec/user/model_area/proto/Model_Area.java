/*
 * Describes a geographic area node with province, city, area and current codes, a level and a
 * name, and nests child areas to form a tree.
 */
package com.taldatec.user.model_area.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;

import java.io.Serializable;
import java.util.List;

public final class Model_Area {
    public static  final class AreaBase implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 3)
        public int areaCode;
        @RpcFieldTag(a = 2)
        public int cityCode;
        @RpcFieldTag(a = 4)
        public int currentCode;
        @RpcFieldTag(a = 6)
        public int level;
        @RpcFieldTag(a = 5)
        public String name;
        @RpcFieldTag(a = 1)
        public int provinceCode;
        /**
         * Each child is itself an AreaBase, so subArea lets one object hold a tree of areas of any
         * depth.
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<AreaBase> subArea;
    }
}
