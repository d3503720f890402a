/*
 * Plain data types for inbox messages and the numeric codes those messages carry, with no logic
 * beyond enum number lookups. Each class is a set of public fields, each tagged with a number in
 * RpcFieldTag's a value; lists are marked with b = REPEATED. Messages form a tree: InboxMessage
 * holds a MessageGroup, a MessageBody and a MessageBodyV2, and UgcMessage pairs an InboxMessage
 * with a UgcInteractInfo. Coded fields are plain ints, so a caller turns them into constants with
 * the matching enum's findByValue and back with getValue. Each enum constant carries a Gson
 * SerializedName of its number as a string, so JSON holds "1", not the constant name.
 */
package com.taldatec.user.inbox_message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_reach.proto.Model_Reach;
import com.taldatec.user.model_ugc_comment.proto.Model_Ugc_Comment;
import com.taldatec.user.model_ugc_item.proto.Model_Ugc_Item;
import com.taldatec.user.model_ugc_user.proto.Model_Ugc_User;
import com.taldatec.user.model_user.proto.Model_User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Final holder whose nested types are all static, so callers write PB_InboxMessage.InboxMessage
 * and need no outer instance.
 */
public final class PB_InboxMessage {
    /**
     * Every field is public and mutable, with no constructor logic or checks. A fresh instance
     * holds 0 in each number field and null in each object or String field, so readers must expect
     * null for messageBody, messageBodyV2, groupInfo and bizTag. messageType and messageStatus are
     * raw ints; an int with no case in findByValue, such as 4 for messageType, maps to null, not
     * to UNRECOGNIZED.
     */
    public static final class InboxMessage implements Serializable {
        /**
         * Java serialization compares this fixed id, so field changes do not alter it; a changed
         * field type can still make older serialized bytes fail to read.
         */
        private static final long serialVersionUID = 0L;
        //消息 id
        @RpcFieldTag(a = 1)
        public long messageId;

        //消息类型，取自 InboxMessageType
        @RpcFieldTag(a = 2)
        public int messageType;

        //消息组信息
        @RpcFieldTag(a = 3)
        public MessageGroup groupInfo;

        //消息内容
        @RpcFieldTag(a = 4)
        public MessageBody messageBody;

        //消息状态，取自 InboxMessageStatus
        @RpcFieldTag(a = 5)
        public int messageStatus;

        //消息创建或插入到本地池的时间
        @RpcFieldTag(a = 6)
        public long insertTime;

        //消息角标/气泡的消息类型
        @RpcFieldTag(a = 7)
        public int remindType;

        //消息角标/气泡的消息索引
        @RpcFieldTag(a = 8)
        public long index;

        //消息中心日志id
        @RpcFieldTag(a = 9)
        public String logId;

        //消息 id
        @RpcFieldTag(a = 10)
        public String msgId;

        //新版消息的 MessageBody
        @RpcFieldTag(a = 11)
        public MessageBodyV2 messageBodyV2;

        //bizid
        @RpcFieldTag(a = 12)
        public long bizid;

        //biztype
        @RpcFieldTag(a = 13)
        public int biztype;

        //消息标签
        @RpcFieldTag(a = 14)
        public Model_Reach.BizTag bizTag;
    }

    /**
     * Group data kept beside the message; groupChannel is a bare int with no enum in this holder.
     */
    public static final class MessageGroup implements Serializable {
        private static final long serialVersionUID = 0L;
        //消息组 id
        @RpcFieldTag(a = 1)
        public String groupId;

        //消息组 icon
        @RpcFieldTag(a = 2)
        public String groupIcon;

        //消息组 name
        @RpcFieldTag(a = 3)
        public String groupName;

        //消息组频道
        @RpcFieldTag(a = 4)
        public int groupChannel;
    }

    /**
     * extInfo uses tag 10, leaving 4 to 9 unused, so a new field here must take a free tag and
     * never reuse 10.
     */
    public static final class MessageBody implements Serializable {
        private static final long serialVersionUID = 0L;
        //消息正文
        @RpcFieldTag(a = 1)
        public String content;

        //消息 schemaUri
        @RpcFieldTag(a = 2)
        public String schemaUri;

        //消息语音内容
        @RpcFieldTag(a = 3)
        public String ttsContent;

        //扩展信息
        @RpcFieldTag(a = 10)
        public Map<String, String> extInfo;
    }

    /**
     * Four optional payload shapes side by side; nothing here marks which one is filled, so a
     * reader checks each one for null. multiNotification is a list of the same Notification type
     * used by the single notification field.
     */
    public static final class MessageBodyV2 implements Serializable {
        private static final long serialVersionUID = 0L;
        //视频评价消息
        @RpcFieldTag(a = 1)
        public VideoFeedBack videoFeedBack;

        //app 评价消息
        @RpcFieldTag(a = 2)
        public AppFeedBack appFeedBack;

        //通知
        @RpcFieldTag(a = 3)
        public Notification notification;

        //多个通知
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Notification> multiNotification;
    }

    /**
     * Times are plain longs with no unit fixed in this code; a reply time of 0 is also what an
     * unset field holds.
     */
    public static final class VideoFeedBack implements Serializable {
        private static final long serialVersionUID = 0L;
        //用户反馈内容
        @RpcFieldTag(a = 1)
        public String feedBackContent;

        //用户反馈时间
        @RpcFieldTag(a = 2)
        public long feedBackCreateTime;

        //客服回复客户反馈内容
        @RpcFieldTag(a = 3)
        public String replyContent;

        //客服回复客户反馈时间
        @RpcFieldTag(a = 4)
        public long replyCreateTime;
    }

    /**
     * Same reply pair as VideoFeedBack but without the user's own feedback text.
     */
    public static final class AppFeedBack implements Serializable {
        private static final long serialVersionUID = 0L;
        //客服回复内容
        @RpcFieldTag(a = 1)
        public String replyContent;

        //客服回复时间
        @RpcFieldTag(a = 2)
        public long replyCreateTime;
    }

    /**
     * notificationType maps through NotificationType.findByValue, where only 0 and 1 resolve and
     * other numbers give null.
     */
    public static final class Notification implements Serializable {
        private static final long serialVersionUID = 0L;
        //消息标题
        @RpcFieldTag(a = 1)
        public String msgTitle;

        //消息发送时间
        @RpcFieldTag(a = 2)
        public long msgSendTime;

        //当前消息体的类型，取自 NotificationType
        @RpcFieldTag(a = 3)
        public int notificationType;

        /**
         * Structured rich body of the notification, kept beside language; it may be null when only
         * the title and time are sent.
         */
        @RpcFieldTag(a = 4)
        public EditContent editContent;

        //通知的语种
        @RpcFieldTag(a = 5)
        public String language;
    }

    /**
     * Holds one body three ways: as parsed lines, as HTML and as plain text. Nothing here keeps
     * them in step; a change to one does not update the others.
     */
    public static final class EditContent implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Each LineData is one line; its contents list holds the line's top-level nodes in order.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<LineData> lines;

        //原始 HTML
        @RpcFieldTag(a = 2)
        public String rawHTML;

        //纯文本内容
        @RpcFieldTag(a = 3)
        public String rawText;
    }

    /**
     * One line of rich text; an empty or null contents list means a line with no nodes.
     */
    public static final class LineData implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Node> contents;
    }

    /**
     * Recursive rich-text node: type picks a NodeType, props carries the matching settings, and
     * children nest further nodes to any depth. For example, a bold link is a node of type 2 whose
     * props.linkProps holds the href, with one child of type 0 whose text holds the words and
     * whose props.textProps.bold is true.
     */
    public static final class Node implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Raw number for NodeType; 0 is TEXT, so an unset field reads as a text node.
         */
        @RpcFieldTag(a = 1)
        public int type;

        /**
         * Only the props member that fits type is expected to be filled; the others may stay null.
         */
        @RpcFieldTag(a = 2)
        public NodeProps props;

        /**
         * Recursion through this list has no depth limit in the type, so a walker should handle
         * deep or empty trees.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Node> children;

        /**
         * Literal text of the node; may be null for image or link nodes that carry no words of
         * their own.
         */
        @RpcFieldTag(a = 4)
        public String text;
    }

    /**
     * Three optional props slots; NodeType ties TEXT, IMAGE and LINK to textProps, imageProps and
     * linkProps in that order.
     */
    public static final class NodeProps implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public TextProps textProps;

        @RpcFieldTag(a = 2)
        public ImageProps imageProps;

        @RpcFieldTag(a = 3)
        public LinkProps linkProps;
    }

    /**
     * Four independent style flags; a fresh or unset object has all four false, meaning plain
     * text.
     */
    public static final class TextProps implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean bold;

        @RpcFieldTag(a = 2)
        public boolean italic;

        @RpcFieldTag(a = 3)
        public boolean underline;

        @RpcFieldTag(a = 4)
        public boolean strike;
    }

    /**
     * Size fields are longs with no unit given here; 0 is both the default and an unset size.
     */
    public static final class ImageProps implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long height;

        @RpcFieldTag(a = 2)
        public long width;

        @RpcFieldTag(a = 3)
        public String src;
    }

    /**
     * target is an int with no enum in this holder, while pageType is a long.
     */
    public static final class LinkProps implements Serializable {
        private static final long serialVersionUID = 0L;
        //跳转类型 target
        @RpcFieldTag(a = 1)
        public int target;

        //地址
        @RpcFieldTag(a = 2)
        public String href;

        //落地页类型,0是app 1是首页 2 是消息中心
        @RpcFieldTag(a = 3)
        public long pageType;
    }

    /**
     * Constants are listed out of numeric order, with 10 placed before 4 and 5, so ordinal()
     * differs from the wire number; for example, HANDLE_AGREE has ordinal 5 but value 4. Always
     * use getValue, not ordinal().
     */
    public enum InboxMessageStatus {
        //消息状态，未知/不用
        @SerializedName(value = "0")
        H_IN_INBOX_MESSAGE_STATUS_NOT_USED(0),

        //消息状态，未读
        @SerializedName(value = "1")
        H_IN_INBOX_MESSAGE_STATUS_UNREAD(1),

        //消息状态，已读
        @SerializedName(value = "2")
        H_IN_INBOX_MESSAGE_STATUS_READ(2),

        //消息状态，已删除
        @SerializedName(value = "3")
        H_IN_INBOX_MESSAGE_STATUS_DELETED(3),

        //消息状态，不可操作
        @SerializedName(value = "10")
        H_IN_INBOX_MESSAGE_STATUS_DISABLE(10),

        //消息状态，已处理，同意
        @SerializedName(value = "4")
        H_IN_INBOX_MESSAGE_STATUS_HANDLE_AGREE(4),

        //消息状态，已处理，拒绝
        @SerializedName(value = "5")
        H_IN_INBOX_MESSAGE_STATUS_HANDLE_REJECT(5),

        /**
         * Sentinel with no SerializedName, so Gson writes it by its constant name; no number maps
         * to it.
         */
        UNRECOGNIZED(-1);

        /**
         * The wire number for each constant, fixed at construction.
         */
        private final int value;

        InboxMessageStatus(int value) {
            this.value = value;
        }

        /**
         * Returns the number for every constant but UNRECOGNIZED, which throws
         * IllegalArgumentException rather than return -1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Reverse of getValue: each known number gives its constant. Any other number, -1
         * included, gives null, so findByValue(7) returns null and the caller must check for it.
         */
        public static InboxMessageStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return H_IN_INBOX_MESSAGE_STATUS_NOT_USED;
                case 1:
                    return H_IN_INBOX_MESSAGE_STATUS_UNREAD;
                case 2:
                    return H_IN_INBOX_MESSAGE_STATUS_READ;
                case 3:
                    return H_IN_INBOX_MESSAGE_STATUS_DELETED;
                case 10:
                    return H_IN_INBOX_MESSAGE_STATUS_DISABLE;
                case 4:
                    return H_IN_INBOX_MESSAGE_STATUS_HANDLE_AGREE;
                case 5:
                    return H_IN_INBOX_MESSAGE_STATUS_HANDLE_REJECT;
                // Unknown numbers end here with null; the UNRECOGNIZED constant is never returned.
                default:
                    return null;
            }
        }
    }

    /**
     * Numbers run 0 to 11 but skip 4, so 4 has no constant.
     */
    public enum InboxMessageType {
        //消息类型，未知/不用
        @SerializedName(value = "0")
        INBOX_MESSAGE_TYPE_NOT_USED(0),

        //消息类型，文本消息
        @SerializedName(value = "1")
        INBOX_MESSAGE_TYPE_TEXT(1),

        //消息类型，schema 消息，需要配合 schemaUri 使用
        @SerializedName(value = "2")
        INBOX_MESSAGE_TYPE_SCHEMA(2),

        //消息类型，视频通话
        @SerializedName(value = "3")
        INBOX_MESSAGE_TYPE_VIDEO_CALL(3),

        //消息类型，视频反馈
        @SerializedName(value = "5")
        INBOX_MESSAGE_TYPE_VIDEO_FEEDBACK(5),

        //消息类型，app反馈
        @SerializedName(value = "6")
        INBOX_MESSAGE_TYPE_APP_FEEDBACK(6),

        //消息类型，邀请绑定
        @SerializedName(value = "7")
        INBOX_MESSAGE_TYPE_INVITE_BIND(7),

        //消息类型，通知
        @SerializedName(value = "8")
        INBOX_MESSAGE_TYPE_NOTIFICATION(8),

        //消息类型，系统配置下发
        @SerializedName(value = "9")
        INBOX_MESSAGE_TYPE_CONFIG_CONTROL(9),

        //消息类型，带语音的 schema 消息，需要配合 schemaUri 使用
        @SerializedName(value = "10")
        INBOX_MESSAGE_TYPE_SCHEMA_TTS(10),

        //消息类型，邀请视频通话
        @SerializedName(value = "11")
        INBOX_MESSAGE_TYPE_INVITE_VIDEO_CALL(11),

        UNRECOGNIZED(-1);

        private final int value;

        InboxMessageType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(4) falls to default and returns null, as does any number past 11.
         */
        public static InboxMessageType findByValue(int value) {
            switch (value) {
                case 0:
                    return INBOX_MESSAGE_TYPE_NOT_USED;
                case 1:
                    return INBOX_MESSAGE_TYPE_TEXT;
                case 2:
                    return INBOX_MESSAGE_TYPE_SCHEMA;
                case 3:
                    return INBOX_MESSAGE_TYPE_VIDEO_CALL;
                case 5:
                    return INBOX_MESSAGE_TYPE_VIDEO_FEEDBACK;
                case 6:
                    return INBOX_MESSAGE_TYPE_APP_FEEDBACK;
                case 7:
                    return INBOX_MESSAGE_TYPE_INVITE_BIND;
                case 8:
                    return INBOX_MESSAGE_TYPE_NOTIFICATION;
                case 9:
                    return INBOX_MESSAGE_TYPE_CONFIG_CONTROL;
                case 10:
                    return INBOX_MESSAGE_TYPE_SCHEMA_TTS;
                case 11:
                    return INBOX_MESSAGE_TYPE_INVITE_VIDEO_CALL;
                default:
                    return null;
            }
        }
    }

    /**
     * Key numbers for user message parameters; only 0 to 3 resolve in findByValue.
     */
    public enum UserMessageParamKeys {
        //未使用
        @SerializedName(value = "0")
        USER_MESSAGE_NOT_USED(0),

        //消息id
        @SerializedName(value = "1")
        USER_MESSAGE_MESSAGE_IDS(1),

        //已读游标
        @SerializedName(value = "2")
        USER_MESSAGE_READ_CURSOR(2),

        //消息状态
        @SerializedName(value = "3")
        USER_MESSAGE_STATUS(3),

        UNRECOGNIZED(-1);

        private final int value;

        UserMessageParamKeys(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static UserMessageParamKeys findByValue(int value) {
            switch (value) {
                case 0:
                    return USER_MESSAGE_NOT_USED;
                case 1:
                    return USER_MESSAGE_MESSAGE_IDS;
                case 2:
                    return USER_MESSAGE_READ_CURSOR;
                case 3:
                    return USER_MESSAGE_STATUS;
                default:
                    return null;
            }
        }
    }

    /**
     * Numbers 0 to 6 with no gaps; each has its own case in findByValue.
     */
    public enum MessageInfoType {
        //未使用
        @SerializedName(value = "0")
        MESSAGE_INFO_TYPE_NOT_USED(0),

        //笔记今日最佳
        @SerializedName(value = "1")
        MESSAGE_INFO_TYPE_NOTE_TODAY_BEST(1),

        //笔记红心
        @SerializedName(value = "2")
        MESSAGE_INFO_TYPE_NOTE_LIKED(2),

        //老师回复评论
        @SerializedName(value = "3")
        MESSAGE_INFO_TYPE_COMMENT_TEACHER(3),

        //笔记评论
        @SerializedName(value = "4")
        MESSAGE_INFO_TYPE_COMMENT(4),

        //评论回复
        @SerializedName(value = "5")
        MESSAGE_INFO_TYPE_REPLY(5),

        //评论点赞
        @SerializedName(value = "6")
        MESSAGE_INFO_TYPE_COMMENT_LIKE(6),

        UNRECOGNIZED(-1);

        private final int value;

        MessageInfoType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static MessageInfoType findByValue(int value) {
            switch (value) {
                case 0:
                    return MESSAGE_INFO_TYPE_NOT_USED;
                case 1:
                    return MESSAGE_INFO_TYPE_NOTE_TODAY_BEST;
                case 2:
                    return MESSAGE_INFO_TYPE_NOTE_LIKED;
                case 3:
                    return MESSAGE_INFO_TYPE_COMMENT_TEACHER;
                case 4:
                    return MESSAGE_INFO_TYPE_COMMENT;
                case 5:
                    return MESSAGE_INFO_TYPE_REPLY;
                case 6:
                    return MESSAGE_INFO_TYPE_COMMENT_LIKE;
                default:
                    return null;
            }
        }
    }

    /**
     * Two keys only; findByValue(2) already returns null.
     */
    public enum TeamParamKeys {
        //未使用
        @SerializedName(value = "0")
        TEAM_PARAM_KEYS_NOT_USED(0),

        //邀请数量
        @SerializedName(value = "1")
        TEAM_PARAM_KEYS_INVITATION_COUNT(1),

        UNRECOGNIZED(-1);

        private final int value;

        TeamParamKeys(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static TeamParamKeys findByValue(int value) {
            switch (value) {
                case 0:
                    return TEAM_PARAM_KEYS_NOT_USED;
                case 1:
                    return TEAM_PARAM_KEYS_INVITATION_COUNT;
                default:
                    return null;
            }
        }
    }

    /**
     * Constant names are mixed case, unlike the other enums, but the Gson names stay the numbers.
     * Values jump from 4 to 120, so 5 to 119 all give null.
     */
    public enum LandingPage {
        //原有行为
        @SerializedName(value = "0")
        App(0),

        //回到首页 tab
        @SerializedName(value = "1")
        Homepage(1),

        //消息中心
        @SerializedName(value = "2")
        MessageCenter(2),

        //跳 H5
        @SerializedName(value = "3")
        H5(3),

        //老版本
        @SerializedName(value = "4")
        OldVersion(4),

        //120 版本
        @SerializedName(value = "120")
        Version120(120),

        UNRECOGNIZED(-1);

        private final int value;

        LandingPage(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * 120 needs its own case since the numbers are not contiguous.
         */
        public static LandingPage findByValue(int value) {
            switch (value) {
                case 0:
                    return App;
                case 1:
                    return Homepage;
                case 2:
                    return MessageCenter;
                case 3:
                    return H5;
                case 4:
                    return OldVersion;
                case 120:
                    return Version120;
                default:
                    return null;
            }
        }
    }

    /**
     * Values line up with NodeProps tag order minus one: TEXT 0 with textProps tag 1, IMAGE 1 with
     * imageProps tag 2, LINK 2 with linkProps tag 3.
     */
    public enum NodeType {
        //文本节点，对应{@link TextProps}
        @SerializedName(value = "0")
        TEXT(0),

        //图片节点，对应{@link ImageProps}
        @SerializedName(value = "1")
        IMAGE(1),

        //链接节点，对应{@link LinkProps}
        @SerializedName(value = "2")
        LINK(2),

        UNRECOGNIZED(-1);

        private final int value;

        NodeType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * A Node with a type number above 2 gives null here, so a renderer must decide how to
         * treat such nodes.
         */
        public static NodeType findByValue(int value) {
            switch (value) {
                case 0:
                    return TEXT;
                case 1:
                    return IMAGE;
                case 2:
                    return LINK;
                default:
                    return null;
            }
        }
    }

    /**
     * Only two numbers; NOT_USED 0 is also what an unset notificationType holds.
     */
    public enum NotificationType {
        //未使用
        @SerializedName(value = "0")
        NOTIFICATION_TYPE_NOT_USED(0),

        //默认模板
        @SerializedName(value = "1")
        NOTIFICATION_TYPE_DEFAULT(1),

        UNRECOGNIZED(-1);

        private final int value;

        NotificationType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static NotificationType findByValue(int value) {
            switch (value) {
                case 0:
                    return NOTIFICATION_TYPE_NOT_USED;
                case 1:
                    return NOTIFICATION_TYPE_DEFAULT;
                default:
                    return null;
            }
        }
    }

    /**
     * Numbers skip 4, so findByValue(4) returns null even though 3 and 5 exist.
     */
    public enum MessageBiz {
        //未使用
        @SerializedName(value = "0")
        BIZ_NOT_USED(0),

        //笔记点赞
        @SerializedName(value = "1")
        BIZ_LIKE(1),

        //笔记评论
        @SerializedName(value = "2")
        BIZ_COMMENT(2),

        //关注
        @SerializedName(value = "3")
        BIZ_FOLLOWER(3),

        //笔记点赞和评论的角标类型
        @SerializedName(value = "5")
        BIZ_LIKE_AND_COMMENT(5),

        //关注人笔记通知
        @SerializedName(value = "6")
        BIZ_FOLLOW_FEED(6),

        UNRECOGNIZED(-1);

        private final int value;

        MessageBiz(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static MessageBiz findByValue(int value) {
            switch (value) {
                case 0:
                    return BIZ_NOT_USED;
                case 1:
                    return BIZ_LIKE;
                case 2:
                    return BIZ_COMMENT;
                case 3:
                    return BIZ_FOLLOWER;
                case 5:
                    return BIZ_LIKE_AND_COMMENT;
                case 6:
                    return BIZ_FOLLOW_FEED;
                default:
                    return null;
            }
        }
    }

    /**
     * Numbers for UgcInteractInfo.objectType; OBJECT_COMMENT covers first- and second-level
     * comments alike.
     */
    public enum UgcInteractObjectType {
        //未使用
        @SerializedName(value = "0")
        OBJECT_NOT_USED(0),

        //item
        @SerializedName(value = "1")
        OBJECT_ITEM(1),

        //评论，一级/二级评论
        @SerializedName(value = "2")
        OBJECT_COMMENT(2),

        UNRECOGNIZED(-1);

        private final int value;

        UgcInteractObjectType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static UgcInteractObjectType findByValue(int value) {
            switch (value) {
                case 0:
                    return OBJECT_NOT_USED;
                case 1:
                    return OBJECT_ITEM;
                case 2:
                    return OBJECT_COMMENT;
                default:
                    return null;
            }
        }
    }

    /**
     * Numbers for UgcInteractInfo.actionType; findByValue resolves only 0, 1 and 2.
     */
    public enum UgcInteractActionType {
        //未使用
        @SerializedName(value = "0")
        ACTION_NOT_USED(0),

        //点赞
        @SerializedName(value = "1")
        ACTION_LIKE(1),

        //回复
        @SerializedName(value = "2")
        ACTION_REPLY(2),

        UNRECOGNIZED(-1);

        private final int value;

        UgcInteractActionType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static UgcInteractActionType findByValue(int value) {
            switch (value) {
                case 0:
                    return ACTION_NOT_USED;
                case 1:
                    return ACTION_LIKE;
                case 2:
                    return ACTION_REPLY;
                default:
                    return null;
            }
        }
    }

    /**
     * actionType and objectType are raw ints decoded through UgcInteractActionType and
     * UgcInteractObjectType. Nothing here ties objectType to which of item or replyComment is set,
     * so each may be null. For example, a reply to a comment would carry actionType 2 and
     * objectType 2.
     */
    public static final class UgcInteractInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        //发起交互的用户
        @RpcFieldTag(a = 1)
        public Model_User.LiteUserInfo interactUser;

        //发起交互的行为，取自 UgcInteractActionType
        @RpcFieldTag(a = 2)
        public int actionType;

        //交互对象类型，取自 UgcInteractObjectType
        @RpcFieldTag(a = 3)
        public int objectType;

        //交互对象-item 内容
        @RpcFieldTag(a = 4)
        public Model_Ugc_Item.UgcItemContent item;

        //交互对象-评论内容
        @RpcFieldTag(a = 5)
        public Model_Ugc_Comment.UgcCommentContent replyComment;

        //原始评论（用户回复所属的一级/二级评论）
        @RpcFieldTag(a = 6)
        public Model_Ugc_Comment.UgcCommentContent originComment;

        //用户标识
        @RpcFieldTag(a = 7)
        public Model_Ugc_User.UgcUserTag interactUserTag;

        //身份描述
        @RpcFieldTag(a = 8)
        public String identityDesc;
    }

    /**
     * Pairs a standard InboxMessage with the interaction that produced it; either field may be
     * null on a fresh object.
     */
    public static final class UgcMessage implements Serializable {
        private static final long serialVersionUID = 0L;
        //消息 model
        @RpcFieldTag(a = 1)
        public InboxMessage inboxMessage;

        //交互信息
        @RpcFieldTag(a = 2)
        public UgcInteractInfo interactInfo;
    }

    /**
     * Two longs with no rule linking them in this code; both are 0 on a fresh object, so a reader
     * cannot tell an unset cursor from a cursor of zero.
     */
    public static final class ReadInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        //已读游标
        @RpcFieldTag(a = 1)
        public long readCursor;

        //当前最大下标
        @RpcFieldTag(a = 2)
        public long maxIndex;
    }
}
