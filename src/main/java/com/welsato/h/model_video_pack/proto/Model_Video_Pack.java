/*
 * Plain serializable data holders for a video pack: VideoPack carries an id, three text fields,
 * two timestamps and a list of Media entries, and each Media pairs a ModelAiComm.Media with its
 * own title. There are no methods or checks, so fields are set and read directly and any of them
 * may be left null or zero.
 */
package com.welsato.h.model_video_pack.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_ai_comm.proto.ModelAiComm;

import java.io.Serializable;
import java.util.List;

public final class Model_Video_Pack {

    public static final class VideoPack implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long id;
        @RpcFieldTag(a = 2)
        public String title;
        @RpcFieldTag(a = 3)
        public String subtitle;
        @RpcFieldTag(a = 4)
        public String description;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Media> medias;
        /**
         * Only the two time fields get a Gson key name, so Gson reads and writes them as
         * create_time and modify_time while every other field keeps its Java name.
         */
        @SerializedName("create_time")
        @RpcFieldTag(a = 6)
        public long createTime;
        @SerializedName("modify_time")
        @RpcFieldTag(a = 7)
        public long modifyTime;

    }

    public static final class Media implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public ModelAiComm.Media media;
        @RpcFieldTag(a = 2)
        public String title;

    }


}
