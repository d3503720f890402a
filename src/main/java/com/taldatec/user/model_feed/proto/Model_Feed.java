/*
 * Plain data holders for feed content: each is a public-field Serializable class with RpcFieldTag
 * numbers for the RPC codec, and a few fields also carry Gson JSON names. A FeedCell wraps one
 * GroupCell. GroupCell and ArticleInfo both point to a MediaAccountInfo author, a CountInfo and a
 * RelationInfo, while images nest as an ImageUrl holding a list of Url. CellType maps the integers
 * 0 and 1 to constants. Only the enum has logic, so every other field stays null, zero or false
 * until a decoder or caller sets it.
 */
package com.taldatec.user.model_feed.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Model_Feed {

    public static final class ArticleInfo implements Serializable {
        /**
         * A fixed serialVersionUID stops Java serialization from deriving one from the class
         * shape; every nested class here pins it the same way.
         */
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
        public Model_Feed.SharelInfo shareInfo;
        @RpcFieldTag(a = 7)
        public Model_Feed.CountInfo countInfo;
        @RpcFieldTag(a = 8)
        public Model_Feed.RelationInfo relation;
    }



    public static final class FeedCell implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long cellId;
        @RpcFieldTag(a = 2)
        public int cellType;
        @RpcFieldTag(a = 3)
        public long behotTime;
        @RpcFieldTag(a = 4)
        public String logPb;
        @RpcFieldTag(a = 5)
        public Model_Feed.GroupCell groupCell;
        @RpcFieldTag(a = 6)
        public String scheme;
        @RpcFieldTag(a = 7)
        public String recommendType;
    }

    public static final class GroupCell implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long groupId;
        /**
         * Gson reads and writes this field under the JSON key "Title"; fields without
         * SerializedName use their Java names, such as "groupId".
         */
        @SerializedName("Title")
        @RpcFieldTag(a = 2)
        public String title;
        @RpcFieldTag(a = 3)
        public String text;
        /**
         * REPEATED marks a list field; it has no initializer, so it is null, not empty, until
         * filled.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Feed.ImageUrl> imageList;
        @RpcFieldTag(a = 5)
        public Model_Feed.MediaAccountInfo author;
        @RpcFieldTag(a = 6)
        public long publishTime;
        @RpcFieldTag(a = 7)
        public Model_Feed.CountInfo count;
        @RpcFieldTag(a = 8)
        public Model_Feed.RelationInfo relation;
        /**
         * Gson maps this field to the JSON key "Hot".
         */
        @SerializedName("Hot")
        @RpcFieldTag(a = 9)
        public boolean hot;
        @RpcFieldTag(a = 10)
        public boolean noArticle;
    }

    public enum CellType {
	/**
	 * Gson writes these two constants as the strings "0" and "1" and reads them back the same way;
	 * UNRECOGNIZED has no such name, so Gson uses its constant name.
	 */
	@SerializedName("0")
        CellTypeReserved(0),
	@SerializedName("1")
        CellTypeGroupCell(1),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        private CellType(int value) {
            this.value = value;
        }


        /**
         * Returns the constructor's number, e.g. 1 for CellTypeGroupCell; UNRECOGNIZED throws
         * rather than expose its -1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }

	/**
	 * Only 0 and 1 resolve; any other number, including -1, returns null rather than UNRECOGNIZED,
	 * so callers must handle null.
	 */
	public static CellType findByValue(int value) { 
	    switch (value) {
		    case 0: return CellTypeReserved;
		    case 1: return CellTypeGroupCell;
	        default: return null;
	    }
	}

    }

    public static final class MediaAccountInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String avatarUrl;
        @RpcFieldTag(a = 2)
        public String name;
        /**
         * Gson maps this field to the JSON key user_verified.
         */
        @RpcFieldTag(a = 3)
        @SerializedName("user_verified")
        public boolean userVerified;
        @RpcFieldTag(a = 5)
        public long userId;
        @RpcFieldTag(a = 6)
        public String verifiedContent;
    }

    public static final class RelationInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean isLike;
    }

    public static final class CountInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long readCount;
        @RpcFieldTag(a = 2)
        public long diggCount;
        @RpcFieldTag(a = 3)
        public String counterStr;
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
        public Model_Feed.ImageUrl coverImage;
    }

    public static final class ImageUrl implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String url;
        @RpcFieldTag(a = 2)
        public int width;
        /**
         * height is declared before urlList and uri but carries tag 5 while they carry 3 and 4;
         * the annotation records the tag number, not the declaration order.
         */
        @RpcFieldTag(a = 5)
        public int height;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Feed.Url> urlList;
        @RpcFieldTag(a = 4)
        public String uri;
    }


    public static final class Url implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String url;
    }

}
