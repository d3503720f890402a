/*
 * Defines the request and response messages for checking a picture: the request sends image data
 * as a string, a crop flag and an expected layout string, and the response returns a match flag
 * and a base response header. Both are field-only serializable holders.
 */
package com.welsato.h.tuition_stem.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;

public final class PB_Tuition_Stem {
    public PB_Tuition_Stem() {
    }

    public static final class CheckKlotskiPictureResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(
                a = 1
        )
        public boolean isMatch;

        public CheckKlotskiPictureResp() {
        }
    }

    public static final class CheckKlotskiPictureReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Tag values here do not follow declaration order (3, 1, 2), so edits must keep each
         * field's existing tag rather than renumber by position.
         */
        @RpcFieldTag(
                a = 3
        )
        public String expectLayout;
        @RpcFieldTag(
                a = 1
        )
        public String imageData;
        @RpcFieldTag(
                a = 2
        )
        public boolean needCrop;

        public CheckKlotskiPictureReq() {
        }
    }
}
