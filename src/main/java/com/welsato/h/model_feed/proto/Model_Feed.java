/*
 * Data holders for a feed sent over RPC and JSON. Each FeedCell carries a numeric cellType,
 * ranking and scheme strings, and a GroupCell slot holding text, images, author, counters and the
 * viewer's like state. ArticleInfo bundles similar author, share, count and relation parts around
 * article content. ImageUrl nests a list of Url entries beside its own url, uri and size. CellType
 * is the only type with behaviour, mapping cell kinds to and from their numbers.
 */
package com.welsato.h.model_feed.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Model_Feed {
    public enum CellType {
        @SerializedName("0") CellTypeReserved(0),
        @SerializedName("1") CellTypeGroupCell(1),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;
        CellType(int value) {
            this.value = value;
        }

        
        /**
         * Returns CellTypeReserved for 0 and CellTypeGroupCell for 1; any other number, including
         * -1, gives null and never UNRECOGNIZED.
         */
        public static CellType findByValue(int value){
            switch(value){
                case 0:return CellTypeReserved;
                case 1:return CellTypeGroupCell;
                default:return null;
            }
        }

        /**
         * If the hotfix proxy reports support, its boxed result is unboxed and returned before the
         * UNRECOGNIZED check runs; otherwise UNRECOGNIZED throws and the other two constants
         * return 0 or 1.
         */
        public final int getValue(){PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5152);if (proxy.isSupported) {return ((Integer) proxy.result).intValue();}

            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

    }
    public static final class ImageUrl implements Serializable {

        private static final long serialVersionUID = 0L;
        /**
         * Tag numbers follow the wire schema, not declaration order: width is 2 and height is 5,
         * so reordering the fields is harmless but renumbering them is not.
         */
        @RpcFieldTag(a = 1)
        public String url;
        @RpcFieldTag(a = 2)
        public int width;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Url> urlList;
        @RpcFieldTag(a = 4)
        public String uri;
        @RpcFieldTag(a = 5)
        public int height;
    }
    public static final class SharelInfo implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String shareUrl;
        @RpcFieldTag(a = 2)
        public String title;
        @RpcFieldTag(a = 3)
        public String description;
        @RpcFieldTag(a = 4)
        public ImageUrl coverImage;
    }
    public static final class CountInfo implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long readCount;
        /**
         * Both counters are longs; counterStr is a separate string field and is not derived from
         * them in this class.
         */
        @RpcFieldTag(a = 2)
        public long diggCount;
        @RpcFieldTag(a = 3)
        public String counterStr;
    }
    public static final class RelationInfo implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean isLike;
    }
    public static final class MediaAccountInfo implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String avatarUrl;
        @RpcFieldTag(a = 2)
        public String name;
        @RpcFieldTag(a = 3)
        @SerializedName("user_verified")
        public boolean userVerified;
        /**
         * Tags jump from 3 to 5; each number, not the field's position, identifies it on the wire.
         */
        @RpcFieldTag(a = 5)
        public long userId;
        @RpcFieldTag(a = 6)
        public String verifiedContent;
    }
    public static final class ArticleInfo implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long groupId;
        @RpcFieldTag(a = 2)
        public String content;
        @RpcFieldTag(a = 3)
        public String title;
        @RpcFieldTag(a = 4)
        public long publishTime;
        @RpcFieldTag(a = 5)
        public MediaAccountInfo author;
        @RpcFieldTag(a = 6)
        public SharelInfo shareInfo;
        @RpcFieldTag(a = 7)
        public CountInfo countInfo;
        @RpcFieldTag(a = 8)
        public RelationInfo relation;
    }
    public static final class GroupCell implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long groupId;
        /**
         * The JSON key is the capitalised "Title", unlike the title fields in ArticleInfo and
         * SharelInfo, which carry no SerializedName.
         */
        @RpcFieldTag(a = 2)
        @SerializedName("Title")
        public String title;
        @RpcFieldTag(a = 3)
        public String text;
        /**
         * A REPEATED list of ImageUrl, each of which can hold its own REPEATED list of Url.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageUrl> imageList;
        @RpcFieldTag(a = 5)
        public MediaAccountInfo author;
        @RpcFieldTag(a = 6)
        public long publishTime;
        @RpcFieldTag(a = 7)
        public CountInfo count;
        @RpcFieldTag(a = 8)
        public RelationInfo relation;
        @RpcFieldTag(a = 9)
        @SerializedName("Hot")
        public boolean hot;
        @RpcFieldTag(a = 10)
        public boolean noArticle;
    }
    public static final class FeedCell implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long cellId;
        /**
         * Raw int; CellType.findByValue turns 1 into CellTypeGroupCell and returns null for
         * numbers it does not list.
         */
        @RpcFieldTag(a = 2)
        public int cellType;
        @RpcFieldTag(a = 3)
        public long behotTime;
        @RpcFieldTag(a = 4)
        public String logPb;
        @RpcFieldTag(a = 5)
        public GroupCell groupCell;
        @RpcFieldTag(a = 6)
        public String scheme;
        @RpcFieldTag(a = 7)
        public String recommendType;
    }
    public static final class Url implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String url;
    }
}
