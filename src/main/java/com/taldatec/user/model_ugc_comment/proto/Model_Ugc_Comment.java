/*
 * Data shapes for user comments and the replies under them, with int-coded enums for comment
 * status, content type and comment kind. UgcComment carries its replies as a list of UgcReply, and
 * each UgcReply can carry its own list of UgcReply, so reply data can nest to any depth using only
 * these two classes and the shared CommentExtraData. The classes hold only public fields tagged
 * with RpcFieldTag numbers and have no logic. Status and type fields are plain ints; each enum's
 * findByValue turns such a number into a constant and getValue turns a constant back into its
 * number.
 */
package com.taldatec.user.model_ugc_comment.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_ugc_user.proto.Model_Ugc_User;
import com.taldatec.user.model_user.proto.Model_User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Model_Ugc_Comment {

    /**
     * Each constant pairs a number with a Gson name that is the same number as a string, so DELETE
     * is written as "0"; UNRECOGNIZED has no such name and its -1 is never given out as a value.
     */
    public enum CommentStatus implements Serializable {
        @SerializedName("0") DELETE(0),
        @SerializedName("1") ALL_VISIBLE(1),
        @SerializedName("2") SELF_VISBLE(2),
        @SerializedName("3") STAR(3),
        UNRECOGNIZED(-1);

        private final int value;

        private CommentStatus(int value) {
            this.value = value;
        }

        /**
         * Looks up a constant by number, e.g. 2 gives SELF_VISBLE; any number outside 0 to 3,
         * including -1, returns null rather than UNRECOGNIZED, so callers must check for null.
         */
        public static Model_Ugc_Comment.CommentStatus findByValue(int value) {
            switch(value) {
            case 0:
                return DELETE;
            case 1:
                return ALL_VISIBLE;
            case 2:
                return SELF_VISBLE;
            case 3:
                return STAR;
            default:
                return null;
            }
        }

        /**
         * Returns the stored number, e.g. 3 for STAR; only UNRECOGNIZED throws, since its -1 is
         * not a real value.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
    }

    public enum CommentContentType implements Serializable {
        @SerializedName("0") TEXT(0),
        UNRECOGNIZED(-1);

        private final int value;

        private CommentContentType(int value) {
            this.value = value;
        }

        /**
         * Only 0 is known here: findByValue(0) gives TEXT, and any other number, such as 1, gives
         * null.
         */
        public static Model_Ugc_Comment.CommentContentType findByValue(int value) {
            return value != 0 ? null : TEXT;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
    }

    /**
     * Fields start at Java defaults (0 or null) until set; status is a plain int, not a
     * CommentStatus constant.
     */
    public static final class UgcCommentContent implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long commentId;
        @RpcFieldTag(a = 2)
        public String text;
        @RpcFieldTag(a = 3)
        public int status;

        public UgcCommentContent() {
        }
    }

    public static final class UgcComment implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Model_User.LiteUserInfo userInfo;
        @RpcFieldTag(a = 2)
        public long groupId;
        @RpcFieldTag(a = 3)
        public long commentId;
        @RpcFieldTag(a = 4)
        public String text;
        /**
         * Tagged as repeated; the list stays null until assigned, because the constructor sets
         * nothing.
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<UgcReply> replys;
        @RpcFieldTag(a = 6)
        public long createTime;
        @RpcFieldTag(a = 7)
        public long buryCount;
        @RpcFieldTag(a = 8)
        public boolean userBury;
        @RpcFieldTag(a = 9)
        public long diggCount;
        @RpcFieldTag(a = 10)
        public boolean userDigg;
        @RpcFieldTag(a = 11)
        public int level;
        /**
         * Kept as ints rather than enum constants, so any number can be held here, and a
         * findByValue lookup on such a number may return null.
         */
        @RpcFieldTag(a = 12)
        public int contentType;
        @RpcFieldTag(a = 13)
        public int status;
        @RpcFieldTag(a = 14)
        public long replyCount;
        /**
         * Sits beside userInfo as a separate field; nothing in this class keeps the two in step.
         */
        @RpcFieldTag(a = 15)
        public Model_Ugc_User.UgcLiteUserInfo userInfoV2;
        @RpcFieldTag(a = 16)
        public CommentExtraData extra;

        public UgcComment() {
        }
    }

    public static final class UgcReply implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Model_User.LiteUserInfo userInfo;
        @RpcFieldTag(a = 2)
        public long replyId;
        @RpcFieldTag(a = 3)
        public long groupId;
        @RpcFieldTag(a = 4)
        public long commentId;
        @RpcFieldTag(a = 5)
        public String text;
        @RpcFieldTag(a = 6)
        public long createTime;
        @RpcFieldTag(a = 7)
        public long buryCount;
        @RpcFieldTag(a = 8)
        public boolean userBury;
        @RpcFieldTag(a = 9)
        public long diggCount;
        @RpcFieldTag(a = 10)
        public boolean userDigg;
        @RpcFieldTag(a = 11)
        public int level;
        /**
         * Holds replies of this same type inside a reply, so a reply can contain further replies;
         * null until assigned.
         */
        @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
        public List<UgcReply> sibReplys;
        @RpcFieldTag(a = 13)
        public int contentType;
        /**
         * Both ids are 0 when unset, since long fields default to 0.
         */
        @RpcFieldTag(a = 14)
        public long replyToUserId;
        @RpcFieldTag(a = 15)
        public long replyToReplyId;
        @RpcFieldTag(a = 16)
        public int status;
        @RpcFieldTag(a = 17)
        public Model_User.LiteUserInfo replyToUserInfo;
        @RpcFieldTag(a = 18)
        public Model_Ugc_User.UgcLiteUserInfo userInfoV2;
        @RpcFieldTag(a = 19)
        public Model_Ugc_User.UgcLiteUserInfo replyToUserInfoV2;
        @RpcFieldTag(a = 20)
        public CommentExtraData extra;

        public UgcReply() {
        }
    }

    /**
     * Holds a repeated list of Long option ids that stays null until assigned.
     */
    public static final class CommentExtraData implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> optionIdList;

        public CommentExtraData() {
        }
    }

    public enum UgcCommentType implements Serializable {
        @SerializedName("0") NOT_USED(0),
        @SerializedName("1") COMMENT(1),
        @SerializedName("2") REPLY(2),
        UNRECOGNIZED(-1);

        private final int value;

        private UgcCommentType(int value) {
            this.value = value;
        }

        /**
         * For example, 1 gives COMMENT, while 3 or -1 falls to default and returns null.
         */
        public static Model_Ugc_Comment.UgcCommentType findByValue(int value) {
            switch(value) {
            case 0:
                return NOT_USED;
            case 1:
                return COMMENT;
            case 2:
                return REPLY;
            default:
                return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
    }
}
