/*
 * Holds the data for one client popup as public, serializable fields: an id, a feed image, a
 * scheme string, report info, an end time, tts text and ops upload info, each marked with its own
 * RpcFieldTag number.
 */
package com.taldatec.user.model_popup.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_feed.proto.Model_Feed;
import com.taldatec.user.model_ops.proto.Model_Ops;

import java.io.Serializable;

public final class Model_Popup {
    public static final class ClientPopupInfo implements Serializable {
        @RpcFieldTag(a = 1)
        public long popupId;

        @RpcFieldTag(a = 2)
        public Model_Feed.ImageUrl image;

        @RpcFieldTag(a = 3)
        public String scheme;

        @RpcFieldTag(a = 4)
        public String reportInfo;

        @RpcFieldTag(a = 5)
        public long endTime;

        @RpcFieldTag(a = 6)
        public String tts;

        @RpcFieldTag(a = 7)
        public Model_Ops.ResourceUploadInfo uploadInfo;

        private static final long serialVersionUID = 0L;
    }
}
