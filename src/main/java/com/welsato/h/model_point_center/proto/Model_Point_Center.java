/*
 * Describes one entry of a point history as a description, a long value and a createTime, with no
 * logic of its own.
 */
package com.welsato.h.model_point_center.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;

import java.io.Serializable;

public final class Model_Point_Center {

    public static final class PointFlowDetail implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)

        public String description;
        @RpcFieldTag(a = 2)

        public long value;
        @RpcFieldTag(a = 3)

        public long createTime;
    }

}
