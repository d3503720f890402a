/*
 * Carries the data for one client popup: its id, image, link scheme, reporting string, end time,
 * text for speech, and upload details. The image and upload types are reused from the feed and ops
 * models. There is no logic here; all seven data fields are public and set by the serializer.
 */
package com.welsato.h.model_popup.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.welsato.h.model_feed.proto.Model_Feed;
import com.welsato.h.model_ops.proto.Model_Ops;

import java.io.Serializable;

public final class Model_Popup {

    public static final class ClientPopupInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 弹窗ID
         */
        @RpcFieldTag(a = 1)

        public long popupId;
        /**
         * 弹窗图片信息
         */
        @RpcFieldTag(a = 2)

        public Model_Feed.ImageUrl image;
        /**
         * 跳转页面scheme
         */
        @RpcFieldTag(a = 3)

        public String scheme;
        /**
         * 打点信息，可为空
         */
        @RpcFieldTag(a = 4)

        public String reportInfo;
        /**
         * 弹窗挂载节点的结束时间
         */
        @RpcFieldTag(a = 5)

        public long endTime;
        /**
         * 需要tts合成语音的文字
         */
        @RpcFieldTag(a = 6)

        public String tts;
        /**
         * 弹窗上传信息
         */
        @RpcFieldTag(a = 7)

        public Model_Ops.ResourceUploadInfo uploadInfo;
    }

}
