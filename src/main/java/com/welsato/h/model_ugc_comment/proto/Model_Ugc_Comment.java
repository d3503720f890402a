/*
 * Defines the comment and reply data sent over RPC: three int-backed enums and four serializable
 * data classes. UgcComment holds a top-level comment and its list of UgcReply objects. Each
 * UgcReply can hold its own nested list of UgcReply, and both kinds can carry a CommentExtraData.
 * Each enum converts in both directions between a constant and its number. getValue first consults
 * PatchProxy through the static changeQuickRedirect of its enum, otherwise returning the stored
 * number, while findByValue maps a number back to a constant. Fields such as status and
 * contentType are stored as plain ints, so callers decide whether and how to turn them into enum
 * constants.
 */
package com.welsato.h.model_ugc_comment.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_ugc_user.proto.Model_Ugc_User;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

// 包评论相关的类型定义
public final class Model_Ugc_Comment {

    public enum UgcCommentType {
        // <code>NOT_USED = 0;</code>
        @SerializedName("0")
        NOT_USED(0),
        // <code>COMMENT = 1;</code>
        @SerializedName("1")
        COMMENT(1),
        // <code>REPLY = 2;</code>
        @SerializedName("2")
        REPLY(2),
        UNRECOGNIZED(-1);
        
        /**
         * Static hook shared by every constant of this enum; getValue hands it to PatchProxy.proxy
         * on each call, and the stored number is used only when the proxy reports no support.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        
        /**
         * A proxied result takes priority when isSupported is true. Otherwise UNRECOGNIZED throws,
         * because its -1 is only a placeholder, and every other constant returns its constructor
         * number; for example, COMMENT.getValue() returns 1.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6046);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }
        
        /**
         * Inverse of getValue for 0, 1 and 2 only. Any other number, including -1, returns null
         * rather than UNRECOGNIZED, so callers must null-check; findByValue(5) is null.
         */
        public static UgcCommentType findByValue(int value) {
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
        
        /**
         * Set once in the constructor; for UNRECOGNIZED it is -1, which getValue never returns
         * from this field.
         */
        private final int value;
        
        private UgcCommentType(int value) {
            this.value = value;
        }
    }
    
    /**
     * Same number-backed pattern as UgcCommentType, with four real constants numbered 0 to 3 plus
     * UNRECOGNIZED.
     */
    public enum CommentStatus {
        // <code>DELETE = 0;</code>
        @SerializedName("0")
        DELETE(0),
        // <code>ALL_VISIBLE = 1;</code>
        @SerializedName("1")
        ALL_VISIBLE(1),
        // <code>SELF_VISBLE = 2;</code>
        @SerializedName("2")
        SELF_VISBLE(2),
        // 精选
        // <code>STAR = 3;</code>
        @SerializedName("3")
        STAR(3),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        
        /**
         * Same order of checks as UgcCommentType.getValue: proxy first, then the UNRECOGNIZED
         * guard, then the stored number, so STAR gives 3.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6043);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }
        
        /**
         * Covers 0 through 3 without gaps; any other input, such as 4 or -1, gives null.
         */
        public static CommentStatus findByValue(int value) {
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
        
        private final int value;
        
        private CommentStatus(int value) {
            this.value = value;
        }
    }
    
    /**
     * Only one real constant, TEXT, numbered 0, besides the UNRECOGNIZED placeholder.
     */
    public enum CommentContentType {
        // <code>TEXT = 0;</code>
        @SerializedName("0")
        TEXT(0),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6040);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }
        
        /**
         * A single equality test is enough because TEXT is the only real constant: 0 gives TEXT
         * and every other number gives null.
         */
        public static CommentContentType findByValue(int value) {
            if (value != 0) {
                return null;
            } else {
                return TEXT;
            }
        }
        
        private final int value;
        
        private CommentContentType(int value) {
            this.value = value;
        }
    }
    
    /**
     * A top-level comment. Its replies arrive in the replys list, and replyCount is a separate
     * number, so the two need not match, for example when only some replies are loaded. The author
     * appears twice, as userInfo and as userInfoV2, with different types; readers should handle
     * either one being absent.
     */
    public final static class UgcComment implements Serializable {
        private static final long serialVersionUID = 0L;
        
        // 评论创建者信息
        @RpcFieldTag(a = 1)
        public Model_User.LiteUserInfo userInfo;
        
        // 包id
        @RpcFieldTag(a = 2)
        public long groupId;
        
        // 评论id
        @RpcFieldTag(a = 3)
        public long commentId;
        
        // 评论内容
        @RpcFieldTag(a = 4)
        public String text;
        
        // 顶级评论的回复列表
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<UgcReply> replys;
        
        // 评论创建时间
        @RpcFieldTag(a = 6)
        public long createTime;
        
        // 点踩数
        @RpcFieldTag(a = 7)
        public long buryCount;
        
        // 用户当前是否点踩
        @RpcFieldTag(a = 8)
        public boolean userBury;
        
        // 点赞数
        @RpcFieldTag(a = 9)
        public long diggCount;
        
        // 用户当前是否点赞
        @RpcFieldTag(a = 10)
        public boolean userDigg;
        
        // 1-评论 2-回复
        @RpcFieldTag(a = 11)
        public int level;
        
        // not_used(0) comment(1) reply(2),
        @RpcFieldTag(a = 12)
        public int contentType;
        
        // 评论状态
        @RpcFieldTag(a = 13)
        public int status;
        
        // 回复数
        @RpcFieldTag(a = 14)
        public long replyCount;
        
        // 评论人信息V2(后段输出）
        @RpcFieldTag(a = 15)
        public Model_Ugc_User.UgcLiteUserInfo userInfoV2;
        
        // 拓展字段
        @RpcFieldTag(a = 16)
        public CommentExtraData extra;
    }
    
    /**
     * A reply that points back to its comment through commentId and to its target through
     * replyToUserId, replyToReplyId and the two reply-to user objects. sibReplys has the same
     * element type, so replies can nest to any depth. The status field carries annotation value 16
     * and replyToReplyId carries 15, so these values do not follow the order in which the fields
     * are declared.
     */
    public final static class UgcReply implements Serializable {
        private static final long serialVersionUID = 0L;
        
        // 回复创建者信息
        @RpcFieldTag(a = 1)
        public Model_User.LiteUserInfo userInfo;
        
        // 回复id
        @RpcFieldTag(a = 2)
        public long replyId;
        
        // 包id
        @RpcFieldTag(a = 3)
        public long groupId;
        
        // 回复所属评论id
        @RpcFieldTag(a = 4)
        public long commentId;
        
        // 回复内容
        @RpcFieldTag(a = 5)
        public String text;
        
        // 回复创建时间
        @RpcFieldTag(a = 6)
        public long createTime;
        
        // 点踩数
        @RpcFieldTag(a = 7)
        public long buryCount;
        
        // 用户是否已点踩
        @RpcFieldTag(a = 8)
        public boolean userBury;
        
        // 点赞数
        @RpcFieldTag(a = 9)
        public long diggCount;
        
        // 用户是否已点赞
        @RpcFieldTag(a = 10)
        public boolean userDigg;
        
        // 1-评论 2-回复
        @RpcFieldTag(a = 11)
        public int level;
        
        // 子评论列表
        @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
        public List<UgcReply> sibReplys;
        
        // not_used(0) comment(1) reply(2)
        @RpcFieldTag(a = 13)
        public int contentType;
        
        // 回复的用户id
        @RpcFieldTag(a = 14)
        public long replyToUserId;
        
        // 评论状态
        @RpcFieldTag(a = 16)
        public int status;
        
        // 回复的评论ID
        @RpcFieldTag(a = 15)
        public long replyToReplyId;
        
        // 回复目标
        @RpcFieldTag(a = 17)
        public Model_User.LiteUserInfo replyToUserInfo;
        
        // 回复人信息V2(后段输出）
        @RpcFieldTag(a = 18)
        public Model_Ugc_User.UgcLiteUserInfo userInfoV2;
        
        // 被回复人信息V2(后段输出）
        @RpcFieldTag(a = 19)
        public Model_Ugc_User.UgcLiteUserInfo replyToUserInfoV2;
        
        // 拓展字段
        @RpcFieldTag(a = 20)
        public CommentExtraData extra;
    }
    
    /**
     * A slim comment record holding only id, text and status, with no author, counts or replies.
     */
    public final static class UgcCommentContent implements Serializable {
        private static final long serialVersionUID = 0L;
        
        // 评论id
        @RpcFieldTag(a = 1)
        public long commentId;
        
        // 评论内容
        @RpcFieldTag(a = 2)
        public String text;
        
        // 评论状态
        @RpcFieldTag(a = 3)
        public int status;
    }
    
    /**
     * optionIdList holds boxed Long values, so its elements can be null, unlike the primitive long
     * ids elsewhere.
     */
    public final static class CommentExtraData implements Serializable {
        private static final long serialVersionUID = 0L;
        
        // 选中的选项Id列表
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> optionIdList;
    }
}
