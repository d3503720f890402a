/*
 * Defines the request and response holders for media homework RPCs: fetching auth values, sharing
 * and submitting recorded audio or video, liking, updating the share title, and reading homework
 * info in two versions. Requests describe media with MediaInfo, while MediaHomeworkInfo returns
 * media as Model_Common Video, Audio and Image. Every request and response class carries the
 * shared BaseReq or BaseResp under tag 255. MediaType names media kinds 0 to 2; its getValue
 * defers to PatchProxy, and its findByValue returns null for unknown numbers.
 */
package com.welsato.h.media_homework.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

public final class PB_MediaHomework {

    /**
     * MediaInfo.type and MediaHomeworkInfo.contentType are plain ints, not this enum, so
     * converting them goes through findByValue.
     */
    public enum MediaType {
        @SerializedName("0")
        UNKNOWN(0),
        @SerializedName("1")
        AUDIO(1),
        @SerializedName("2")
        VIDEO(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns the proxy result when PatchProxy supports the call. Otherwise UNRECOGNIZED
         * throws, because -1 is not a real media kind, and every other constant returns its
         * number, for example 2 for VIDEO.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4804);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Walks nested inequality checks: 0 gives UNKNOWN, 1 gives AUDIO and 2 gives VIDEO.
         * Anything else, for example 3 or -1, falls through to null, not UNRECOGNIZED.
         */
        public static MediaType findByValue(int i) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        return null;
                    }
                    return VIDEO;
                }
                return AUDIO;
            }
            return UNKNOWN;
        }

        private MediaType(int i) {
            this.value = i;
        }
    }

    /**
     * Has the same fields and tag numbers as GetMediaHomeworkInfoResp, so the two classes differ
     * only by name.
     */
    public static final class GetMediaHomeworkInfoV2Resp implements Serializable {
        @RpcFieldTag(a = 1)
        public MediaHomeworkInfo mediaHomework;
        @RpcFieldTag(a = 2)
        public boolean isLike;
        /**
         * REPEATED makes this a list of URL strings under tag 3, next to the single
         * MediaHomeworkInfo at tag 1.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<String> audio2VideoUrl;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;
    }

    public static final class GetMediaHomeworkInfoV2Req implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Declared before mediaHomeworkId but tagged 2. The tag numbers, not the declaration
         * order, pair fields on the wire.
         */
        @RpcFieldTag(a = 2)
        public long deviceUserId;
        @RpcFieldTag(a = 1)
        public long mediaHomeworkId;
        private static final long serialVersionUID = 0L;
    }

    public static final class UpdateMediaHomeworkResp implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;
    }

    public static final class UpdateMediaHomeworkReq implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long mediaHomeworkId;
        /**
         * The new title; MediaHomeworkInfo returns it at its own tag 3.
         */
        @RpcFieldTag(a = 2)
        public String shareTitle;
        private static final long serialVersionUID = 0L;
    }

    public static final class GetMediaHomeworkInfoResp implements Serializable {
        @RpcFieldTag(a = 1)
        public MediaHomeworkInfo mediaHomework;
        @RpcFieldTag(a = 2)
        public boolean isLike;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<String> audio2VideoUrl;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;
    }

    public static final class GetMediaHomeworkInfoReq implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long deviceUserId;
        @RpcFieldTag(a = 1)
        public long mediaHomeworkId;
        private static final long serialVersionUID = 0L;
    }

    public static final class MediaHomeworkLikeResp implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;
    }

    public static final class MediaHomeworkLikeReq implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long mediaHomeworkId;
        /**
         * True sets the like and false clears it, for the homework named by mediaHomeworkId.
         */
        @RpcFieldTag(a = 2)
        public boolean like;
        private static final long serialVersionUID = 0L;
    }

    public static final class SubmitMediaRecordResourceResp implements Serializable {
        /**
         * The id of the stored recording, which is returned only here.
         */
        @RpcFieldTag(a = 1)
        public long mediaRecordResourceId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;
    }

    public static final class SubmitMediaRecordResourceReq implements Serializable {
        @RpcFieldTag(a = 1)
        public MediaInfo video;
        @RpcFieldTag(a = 2)
        public MediaInfo audio;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * The int sourceType and the long sourceId together describe where the recording came
         * from; MediaHomeworkShareReq has no equivalent fields.
         */
        @RpcFieldTag(a = 3)
        public int sourceType;
        @RpcFieldTag(a = 4)
        public long sourceId;
        /**
         * A boolean flag sent alongside the separate video and audio MediaInfo slots at tags 1 and
         * 2.
         */
        @RpcFieldTag(a = 5)
        public boolean isVideoWithSound;
        private static final long serialVersionUID = 0L;
    }

    public static final class MediaHomeworkShareResp implements Serializable {
        /**
         * Returns a long id of the same name and type that the get, like and update requests take
         * at tag 1.
         */
        @RpcFieldTag(a = 1)
        public long mediaHomeworkId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;
    }

    /**
     * Uses the same MediaInfo slots at tags 1 and 2 as SubmitMediaRecordResourceReq, but without
     * the source fields.
     */
    public static final class MediaHomeworkShareReq implements Serializable {
        @RpcFieldTag(a = 1)
        public MediaInfo video;
        @RpcFieldTag(a = 2)
        public MediaInfo audio;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0L;
    }

    /**
     * The homework record that both get-info responses return. It carries media as Model_Common
     * Video and Audio, an icon Image, a nickname, a share title and a long createTime.
     */
    public static final class MediaHomeworkInfo implements Serializable {
        @RpcFieldTag(a = 1)
        public long mediaHomeworkId;
        @RpcFieldTag(a = 2)
        public int contentType;
        @RpcFieldTag(a = 3)
        public String shareTitle;
        @RpcFieldTag(a = 4)
        public Model_Common.Video video;
        @RpcFieldTag(a = 5)
        public Model_Common.Audio audio;
        @RpcFieldTag(a = 6)
        public long createTime;
        @RpcFieldTag(a = 7)
        public Model_Common.Image icon;
        @RpcFieldTag(a = 8)
        public String nickName;
        private static final long serialVersionUID = 0L;
    }

    /**
     * Describes one recorded media item: string identifiers vid, uri, url and posterUri, a float
     * duration, and int width, height, bitrate, fps and sampleRate.
     */
    public static final class MediaInfo implements Serializable {
        @RpcFieldTag(a = 1)
        public int type;
        @RpcFieldTag(a = 2)
        public String vid;
        @RpcFieldTag(a = 3)
        public String uri;
        @RpcFieldTag(a = 4)
        public String url;
        @RpcFieldTag(a = 5)
        public float duration;
        @RpcFieldTag(a = 6)
        public int width;
        @RpcFieldTag(a = 7)
        public int height;
        @RpcFieldTag(a = 8)
        public int bitrate;
        @RpcFieldTag(a = 9)
        public int fps;
        @RpcFieldTag(a = 10)
        public int sampleRate;
        @RpcFieldTag(a = 11)
        public String posterUri;
        private static final long serialVersionUID = 0L;
    }

    public static final class MediaHomeworkAuthResp implements Serializable {
        /**
         * The response returns two strings, ak and auth, while the request holds only the base
         * request.
         */
        @RpcFieldTag(a = 1)
        public String ak;
        @RpcFieldTag(a = 2)
        public String auth;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        private static final long serialVersionUID = 0L;
    }

    public static final class MediaHomeworkAuthReq implements Serializable {
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0L;
    }
}
