/*
 * Plain data holders for encyclopaedia content sent over RPC and JSON. TopicInfoWithCategory pairs
 * a Category with TopicInfo items, each TopicInfo pairs a Topic with its Entry list, and each
 * Entry carries a type number plus slots for a VideoResource and a BaikeResource. RpcFieldTag
 * numbers, with REPEATED marking lists, identify fields on the wire, and SerializedName sets the
 * JSON key where one is given. The only behaviour is in EntryType, which maps entry kinds to and
 * from their numbers.
 */
package com.welsato.h.model_encyclopaedia.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_ai_comm.proto.ModelAiComm;
import com.welsato.h.model_ai_video.proto.Model_Ai_Video;

import java.io.Serializable;
import java.util.List;

public final class ModelEncyclopaedia {

    public static final class BaikeResource implements Serializable {

        /**
         * Fixed at 0 so Java serialization uses this declared version instead of computing one
         * from the class shape; every class here does the same.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        @SerializedName("query_text")
        public String queryText;
        @RpcFieldTag(a = 2)
        public String name;
        @RpcFieldTag(a = 3)
        public String cover;
    }
    public static final class VideoResource implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Model_Ai_Video.Video video;
        @RpcFieldTag(a = 2)
        public String name;
        @RpcFieldTag(a = 3)
        @SerializedName("media_info")
        public ModelAiComm.Media mediaInfo;
    }
    public static final class Entry implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long id;
        /**
         * Kept as a raw int; EntryType.findByValue maps 0, 1 and 2 to kinds and gives null for
         * anything else.
         */
        @RpcFieldTag(a = 2)
        public int type;
        @RpcFieldTag(a = 3)
        public VideoResource video;
        @RpcFieldTag(a = 4)
        public BaikeResource baike;
    }
    public static final class Category implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long id;
        @RpcFieldTag(a = 2)
        public String title;
        @RpcFieldTag(a = 3)
        public String subtitle;
        @RpcFieldTag(a = 4)
        public String cover;
        @RpcFieldTag(a = 5)
        @SerializedName("blur_cover")
        public String blurCover;
    }
    public static final class Topic implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long id;
        @RpcFieldTag(a = 2)
        public String title;
        @RpcFieldTag(a = 3)
        public String cover;
    }
    public enum EntryType {
        @SerializedName("0") Unknown(0),
        @SerializedName("1") Video(1),
        @SerializedName("2") Baike(2),
        /**
         * Has the value -1, but findByValue never returns it, and calling getValue on it throws.
         */
        UNRECOGNIZED(-1);

        /**
         * Hotfix redirect hook read by getValue; while PatchProxy reports a patch as supported,
         * the patch's result replaces the stored number.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;
        EntryType(int value) {
            this.value = value;
        }

        
        /**
         * Looks up a kind by number, for example 2 returns Baike; numbers outside 0 to 2,
         * including -1, give null rather than UNRECOGNIZED, so callers must handle null.
         */
        public static EntryType findByValue(int value){
            switch(value){
                case 0:return Unknown;
                case 1:return Video;
                case 2:return Baike;
                default:return null;
            }
        }

        public final int getValue(){
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5149);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

    }
    public static final class TopicInfoWithCategory implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Category category;
        /**
         * Marked REPEATED because it holds a list; CategoryInfo below uses the same category field
         * but lists plain Topic items instead of TopicInfo.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<TopicInfo> topics;
    }
    public static final class TopicInfo implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Topic topic;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Entry> entries;
    }
    public static final class CategoryInfo implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Category category;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Topic> topics;
    }
}
