/*
 * Defines the data shapes for fetching a mission list. The request carries only the base envelope.
 * The response pairs a list of MissionInfo entries with a point total and the base envelope. The
 * types have no behavior and are only filled and read through their annotated public fields.
 */
package com.welsato.h.mission.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

public final class PB_Mission {
    public static final class GetMissionListReq implements Serializable {
        @RpcFieldTag(a = 255)
        @com.google.gson.annotations.SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;
    }

    public static final class GetMissionListResp implements Serializable {
        /**
         * Has no initializer, so it is null until something assigns it, and readers must check for
         * null before iterating.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<MissionInfo> missionList;
        @RpcFieldTag(a = 2)
        public int point;
        @RpcFieldTag(a = 255)
        @com.google.gson.annotations.SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;
    }

    /**
     * One mission entry made only of plain values; nothing checks that currentNum stays within
     * totalNum or that getPoint lies between minPoint and maxPoint.
     */
    public static final class MissionInfo implements Serializable {
        @RpcFieldTag(a = 1)
        public String title;
        @RpcFieldTag(a = 2)
        public String iconUrl;
        @RpcFieldTag(a = 3)
        public int minPoint;
        @RpcFieldTag(a = 4)
        public int maxPoint;
        @RpcFieldTag(a = 5)
        public int getPoint;
        @RpcFieldTag(a = 6)
        public int status;
        @RpcFieldTag(a = 7)
        public int currentNum;
        @RpcFieldTag(a = 8)
        public int totalNum;
        @RpcFieldTag(a = 9)
        public String schema;
        @RpcFieldTag(a = 10)
        public String buttonText;

        private static final long serialVersionUID = 0L;
    }

}
