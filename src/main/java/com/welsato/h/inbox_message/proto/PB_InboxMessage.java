/*
 * Defines the data types for inbox messages and enums that map named constants to the integer
 * codes used on the wire. Every enum stores its number and has a lookup from number to constant;
 * getValue first asks PatchProxy.proxy and returns that result when it reports isSupported. An
 * InboxMessage carries group info, a plain MessageBody and a structured MessageBodyV2, while
 * UgcMessage pairs it with details about a like or reply. The V2 body leads from Notification to
 * EditContent, then through lines of recursive Node trees to per-node text, image and link
 * properties. Message fields keep codes as raw ints rather than enum constants, so numbers with no
 * matching constant are kept as they are.
 */
package com.welsato.h.inbox_message.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_reach.proto.Model_Reach;
import com.welsato.h.model_ugc_comment.proto.Model_Ugc_Comment;
import com.welsato.h.model_ugc_item.proto.Model_Ugc_Item;
import com.welsato.h.model_ugc_user.proto.Model_Ugc_User;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Acts only as a namespace: it has no fields or methods of its own, so callers reach the nested
 * types as PB_InboxMessage.InboxMessage, PB_InboxMessage.MessageBiz and so on.
 */
public final class PB_InboxMessage {

  /**
   * No constant has the number 4, so the codes run 0, 1, 2, 3, 5, and a lookup of 4 finds nothing.
   */
  public enum MessageBiz {
    @SerializedName("0")
    BIZ_NOT_USED(0),
    @SerializedName("1")
    BIZ_LIKE(1),
    @SerializedName("2")
    BIZ_COMMENT(2),
    @SerializedName("3")
    BIZ_FOLLOWER(3),
    @SerializedName("5")
    BIZ_LIKE_AND_COMMENT(5),
    UNRECOGNIZED(-1);

    /**
     * Public, mutable and static, so one value is shared by all constants of this enum; it is read
     * on every getValue call and stays null unless something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    /**
     * Asks PatchProxy.proxy first; when the result reports isSupported, its result is cast to
     * Integer and returned in place of the stored number, and a non-Integer result would fail the
     * cast. Otherwise BIZ_COMMENT gives 2, and UNRECOGNIZED throws, so check for it before
     * converting.
     */
    public final int getValue() {
      PatchProxyResult proxy =
          PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4502);
      if (proxy.isSupported) {
        return ((Integer) proxy.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Unknown numbers give null rather than UNRECOGNIZED, so callers must null-check. For example,
     * 5 gives BIZ_LIKE_AND_COMMENT, while 4 and -1 both give null.
     */
    public static MessageBiz findByValue(int value2) {
      if (value2 == 0) {
        return BIZ_NOT_USED;
      }
      if (value2 == 1) {
        return BIZ_LIKE;
      }
      if (value2 == 2) {
        return BIZ_COMMENT;
      }
      if (value2 == 3) {
        return BIZ_FOLLOWER;
      }
      // The test is inverted: any number that passed the earlier checks and is not 5 returns null
      // here, so only 5 reaches BIZ_LIKE_AND_COMMENT.
      if (value2 != 5) {
        return null;
      }
      return BIZ_LIKE_AND_COMMENT;
    }

    /**
     * Enum constructors are private by language rule; the stored number is the only state, set
     * once per constant.
     */
    private MessageBiz(int value2) {
      this.value = value2;
    }
  }

  /**
   * The codes run 0 to 11 with 4 skipped, so findByValue(4) and anything above 11 return null.
   */
  public enum InboxMessageType {
    @SerializedName("0")
    INBOX_MESSAGE_TYPE_NOT_USED(0),
    @SerializedName("1")
    INBOX_MESSAGE_TYPE_TEXT(1),
    @SerializedName("2")
    INBOX_MESSAGE_TYPE_SCHEMA(2),
    @SerializedName("3")
    INBOX_MESSAGE_TYPE_VIDEO_CALL(3),
    @SerializedName("5")
    INBOX_MESSAGE_TYPE_VIDEO_FEEDBACK(5),
    @SerializedName("6")
    INBOX_MESSAGE_TYPE_APP_FEEDBACK(6),
    @SerializedName("7")
    INBOX_MESSAGE_TYPE_INVITE_BIND(7),
    @SerializedName("8")
    INBOX_MESSAGE_TYPE_NOTIFICATION(8),
    @SerializedName("9")
    INBOX_MESSAGE_TYPE_CONFIG_CONTROL(9),
    @SerializedName("10")
    INBOX_MESSAGE_TYPE_SCHEMA_TTS(10),
    @SerializedName("11")
    INBOX_MESSAGE_TYPE_INVITE_VIDEO_CALL(11),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    /**
     * Follows the same proxy-first order as the other enums; without a supported proxy result,
     * INBOX_MESSAGE_TYPE_SCHEMA_TTS returns 10.
     */
    public final int getValue() {
      PatchProxyResult proxy =
          PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4495);
      if (proxy.isSupported) {
        return ((Integer) proxy.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Each number is tested in turn until one matches. For example, 10 gives
     * INBOX_MESSAGE_TYPE_SCHEMA_TTS, while 4 and 12 fall through to null.
     */
    public static InboxMessageType findByValue(int value2) {
      if (value2 == 0) {
        return INBOX_MESSAGE_TYPE_NOT_USED;
      }
      if (value2 == 1) {
        return INBOX_MESSAGE_TYPE_TEXT;
      }
      if (value2 == 2) {
        return INBOX_MESSAGE_TYPE_SCHEMA;
      }
      if (value2 == 3) {
        return INBOX_MESSAGE_TYPE_VIDEO_CALL;
      }
      if (value2 == 5) {
        return INBOX_MESSAGE_TYPE_VIDEO_FEEDBACK;
      }
      if (value2 == 6) {
        return INBOX_MESSAGE_TYPE_APP_FEEDBACK;
      }
      if (value2 == 7) {
        return INBOX_MESSAGE_TYPE_INVITE_BIND;
      }
      if (value2 == 8) {
        return INBOX_MESSAGE_TYPE_NOTIFICATION;
      }
      if (value2 == 9) {
        return INBOX_MESSAGE_TYPE_CONFIG_CONTROL;
      }
      if (value2 == 10) {
        return INBOX_MESSAGE_TYPE_SCHEMA_TTS;
      }
      if (value2 != 11) {
        return null;
      }
      return INBOX_MESSAGE_TYPE_INVITE_VIDEO_CALL;
    }

    private InboxMessageType(int value2) {
      this.value = value2;
    }
  }

  /**
   * Declaration order differs from number order: H_IN_INBOX_MESSAGE_STATUS_DISABLE is declared
   * fifth, so ordinal() is 4, but its value is 10. Use getValue, not ordinal, for the code, and
   * note that 6 to 9 have no constant.
   */
  public enum InboxMessageStatus {
    @SerializedName("0")
    H_IN_INBOX_MESSAGE_STATUS_NOT_USED(0),
    @SerializedName("1")
    H_IN_INBOX_MESSAGE_STATUS_UNREAD(1),
    @SerializedName("2")
    H_IN_INBOX_MESSAGE_STATUS_READ(2),
    @SerializedName("3")
    H_IN_INBOX_MESSAGE_STATUS_DELETED(3),
    @SerializedName("10")
    H_IN_INBOX_MESSAGE_STATUS_DISABLE(10),
    @SerializedName("4")
    H_IN_INBOX_MESSAGE_STATUS_HANDLE_AGREE(4),
    @SerializedName("5")
    H_IN_INBOX_MESSAGE_STATUS_HANDLE_REJECT(5),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxy =
          PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4492);
      if (proxy.isSupported) {
        return ((Integer) proxy.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Matches by number, not by declaration position, so 4 gives HANDLE_AGREE even though DISABLE
     * is declared before it, 10 gives DISABLE, and 7 gives null.
     */
    public static InboxMessageStatus findByValue(int value2) {
      if (value2 == 0) {
        return H_IN_INBOX_MESSAGE_STATUS_NOT_USED;
      }
      if (value2 == 1) {
        return H_IN_INBOX_MESSAGE_STATUS_UNREAD;
      }
      if (value2 == 2) {
        return H_IN_INBOX_MESSAGE_STATUS_READ;
      }
      if (value2 == 3) {
        return H_IN_INBOX_MESSAGE_STATUS_DELETED;
      }
      if (value2 == 4) {
        return H_IN_INBOX_MESSAGE_STATUS_HANDLE_AGREE;
      }
      if (value2 == 5) {
        return H_IN_INBOX_MESSAGE_STATUS_HANDLE_REJECT;
      }
      if (value2 != 10) {
        return null;
      }
      return H_IN_INBOX_MESSAGE_STATUS_DISABLE;
    }

    private InboxMessageStatus(int value2) {
      this.value = value2;
    }
  }

  /**
   * The codes are contiguous from 0 to 2, with 0 reserved as OBJECT_NOT_USED.
   */
  public enum UgcInteractObjectType {
    @SerializedName("0")
    OBJECT_NOT_USED(0),
    @SerializedName("1")
    OBJECT_ITEM(1),
    @SerializedName("2")
    OBJECT_COMMENT(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxy =
          PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4519);
      if (proxy.isSupported) {
        return ((Integer) proxy.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * For example, 1 gives OBJECT_ITEM, 2 gives OBJECT_COMMENT, and 3 or any negative number gives
     * null.
     */
    public static UgcInteractObjectType findByValue(int value2) {
      if (value2 == 0) {
        return OBJECT_NOT_USED;
      }
      if (value2 == 1) {
        return OBJECT_ITEM;
      }
      if (value2 != 2) {
        return null;
      }
      return OBJECT_COMMENT;
    }

    private UgcInteractObjectType(int value2) {
      this.value = value2;
    }
  }

  /**
   * Also contiguous from 0 to 2; only LIKE and REPLY are real actions.
   */
  public enum UgcInteractActionType {
    @SerializedName("0")
    ACTION_NOT_USED(0),
    @SerializedName("1")
    ACTION_LIKE(1),
    @SerializedName("2")
    ACTION_REPLY(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxy =
          PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4516);
      if (proxy.isSupported) {
        return ((Integer) proxy.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * For example, 2 gives ACTION_REPLY and 3 gives null, so treat a null result as an action this
     * enum cannot name.
     */
    public static UgcInteractActionType findByValue(int value2) {
      if (value2 == 0) {
        return ACTION_NOT_USED;
      }
      if (value2 == 1) {
        return ACTION_LIKE;
      }
      if (value2 != 2) {
        return null;
      }
      return ACTION_REPLY;
    }

    private UgcInteractActionType(int value2) {
      this.value = value2;
    }
  }

  /**
   * A plain mutable holder with no accessors or checks. The RpcFieldTag a values 1 to 14 are each
   * used exactly once and do not follow declaration order, so a new field needs a number not yet
   * taken.
   */
  public static final class InboxMessage implements Serializable {
    /**
     * A fixed UID means Java serialization does not derive one from the class shape, so adding a
     * field does not by itself break older serialized instances; fields they lack come back as
     * null, 0 or false.
     */
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 14)
    public Model_Reach.BizTag bizTag;
    /**
     * bizid and biztype are plain numbers, with no enum or check tied to them in this class.
     */
    @RpcFieldTag(a = 12)
    public long bizid;
    @RpcFieldTag(a = 13)
    public int biztype;
    /**
     * Has no initializer, so it is null until set; the same holds for every object-typed field
     * here.
     */
    @RpcFieldTag(a = 3)
    public MessageGroup groupInfo;
    /**
     * Tagged 8 and separate from messageId; nothing in this class orders messages by it.
     */
    @RpcFieldTag(a = 8)
    public long index;
    @RpcFieldTag(a = 6)
    public long insertTime;
    @RpcFieldTag(a = 9)
    public String logId;
    /**
     * messageBody (tag 4) and messageBodyV2 (tag 11) can both be set or both be null; nothing here
     * chooses between them.
     */
    @RpcFieldTag(a = 4)
    public MessageBody messageBody;
    @RpcFieldTag(a = 11)
    public MessageBodyV2 messageBodyV2;
    /**
     * messageId is a long with tag 1, and msgId further down is a separate String with tag 10; the
     * class keeps them independent.
     */
    @RpcFieldTag(a = 1)
    public long messageId;
    @RpcFieldTag(a = 5)
    public int messageStatus;
    /**
     * Stored as a raw int, so a code with no matching constant survives a round trip; turning it
     * into an enum through findByValue can give null.
     */
    @RpcFieldTag(a = 2)
    public int messageType;
    @RpcFieldTag(a = 10)
    public String msgId;
    @RpcFieldTag(a = 7)
    public int remindType;
  }

  /**
   * Joins an InboxMessage (tag 1) with its interaction details (tag 2); either reference may be
   * null.
   */
  public static final class UgcMessage implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public InboxMessage inboxMessage;
    @RpcFieldTag(a = 2)
    public UgcInteractInfo interactInfo;
  }

  /**
   * Both fields default to 0 when unset, so a 0 here cannot be told apart from a value that was
   * never sent.
   */
  public static final class ReadInfo implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 2)
    public long maxIndex;
    @RpcFieldTag(a = 1)
    public long readCursor;
  }

  /**
   * actionType and objectType are raw ints. originComment and replyComment share the type
   * UgcCommentContent and differ only by tag, 6 and 5.
   */
  public static final class UgcInteractInfo implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 2)
    public int actionType;
    @RpcFieldTag(a = 8)
    public String identityDesc;
    @RpcFieldTag(a = 1)
    public Model_User.LiteUserInfo interactUser;
    @RpcFieldTag(a = 7)
    public Model_Ugc_User.UgcUserTag interactUserTag;
    @RpcFieldTag(a = 4)
    public Model_Ugc_Item.UgcItemContent item;
    @RpcFieldTag(a = 3)
    public int objectType;
    @RpcFieldTag(a = 6)
    public Model_Ugc_Comment.UgcCommentContent originComment;
    @RpcFieldTag(a = 5)
    public Model_Ugc_Comment.UgcCommentContent replyComment;
  }

  /**
   * groupChannel is an int with tag 4, and the other three fields are strings with tags 1 to 3.
   */
  public static final class MessageGroup implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 4)
    public int groupChannel;
    @RpcFieldTag(a = 2)
    public String groupIcon;
    @RpcFieldTag(a = 1)
    public String groupId;
    @RpcFieldTag(a = 3)
    public String groupName;
  }

  /**
   * extInfo uses tag 10, while the other fields use 1 to 3; an unset map is null rather than
   * empty.
   */
  public static final class MessageBody implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public String content;
    @RpcFieldTag(a = 10)
    public Map<String, String> extInfo;
    @RpcFieldTag(a = 2)
    public String schemaUri;
    @RpcFieldTag(a = 3)
    public String ttsContent;
  }

  /**
   * notification (tag 3) holds one Notification and multiNotification (tag 4) holds a list of
   * them, with the REPEATED marker; nothing keeps the two in agreement.
   */
  public static final class MessageBodyV2 implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 2)
    public AppFeedBack appFeedBack;
    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<Notification> multiNotification;
    @RpcFieldTag(a = 3)
    public Notification notification;
    @RpcFieldTag(a = 1)
    public VideoFeedBack videoFeedBack;
  }

  /**
   * Times are longs whose unit this class does not define; content and reply each pair a string
   * with its own time.
   */
  public static final class VideoFeedBack implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public String feedBackContent;
    @RpcFieldTag(a = 2)
    public long feedBackCreateTime;
    @RpcFieldTag(a = 3)
    public String replyContent;
    @RpcFieldTag(a = 4)
    public long replyCreateTime;
  }

  /**
   * Carries only a reply and its time, unlike VideoFeedBack, which also holds the original
   * feedback.
   */
  public static final class AppFeedBack implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public String replyContent;
    @RpcFieldTag(a = 2)
    public long replyCreateTime;
  }

  /**
   * notificationType is a raw int, so convert it through NotificationType.findByValue and expect
   * null for unknown codes.
   */
  public static final class Notification implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 4)
    public EditContent editContent;
    @RpcFieldTag(a = 5)
    public String language;
    @RpcFieldTag(a = 2)
    public long msgSendTime;
    @RpcFieldTag(a = 1)
    public String msgTitle;
    @RpcFieldTag(a = 3)
    public int notificationType;
  }

  /**
   * Holds the same content in up to three forms: structured lines, rawHTML and rawText. Nothing
   * here keeps them consistent or requires any of them.
   */
  public static final class EditContent implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<LineData> lines;
    @RpcFieldTag(a = 2)
    public String rawHTML;
    @RpcFieldTag(a = 3)
    public String rawText;
  }

  /**
   * One line of rich content, given as an ordered list of top-level Nodes.
   */
  public static final class LineData implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<Node> contents;
  }

  /**
   * Recursive, since children is a list of Node, so a tree may nest to any depth. Code that walks
   * it should expect children to be null or empty at leaves.
   */
  public static final class Node implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<Node> children;
    @RpcFieldTag(a = 2)
    public NodeProps props;
    @RpcFieldTag(a = 4)
    public String text;
    /**
     * An unset type holds the int default 0, which NodeType.findByValue maps to TEXT, so a node
     * without a type reads as text.
     */
    @RpcFieldTag(a = 1)
    public int type;
  }

  /**
   * Three optional property groups sit side by side; nothing enforces that only the one matching
   * the node's type is set.
   */
  public static final class NodeProps implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 2)
    public ImageProps imageProps;
    @RpcFieldTag(a = 3)
    public LinkProps linkProps;
    @RpcFieldTag(a = 1)
    public TextProps textProps;
  }

  /**
   * All flags default to false; strike uses tag 4 and underline tag 3, so declaration order does
   * not match tag order.
   */
  public static final class TextProps implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public boolean bold;
    @RpcFieldTag(a = 2)
    public boolean italic;
    @RpcFieldTag(a = 4)
    public boolean strike;
    @RpcFieldTag(a = 3)
    public boolean underline;
  }

  /**
   * height is tag 1, width tag 2 and src tag 3; the sizes are longs and default to 0 when absent.
   */
  public static final class ImageProps implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public long height;
    @RpcFieldTag(a = 3)
    public String src;
    @RpcFieldTag(a = 2)
    public long width;
  }

  /**
   * target is an int and pageType a long; neither is tied to an enum in this class.
   */
  public static final class LinkProps implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 2)
    public String href;
    @RpcFieldTag(a = 3)
    public long pageType;
    @RpcFieldTag(a = 1)
    public int target;
  }

  /**
   * Unlike most enums here, 0 is a real constant (TEXT) rather than a *_NOT_USED placeholder;
   * LandingPage does the same with App.
   */
  public enum NodeType {
    @SerializedName("0")
    TEXT(0),
    @SerializedName("1")
    IMAGE(1),
    @SerializedName("2")
    LINK(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxy =
          PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4507);
      if (proxy.isSupported) {
        return ((Integer) proxy.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * For example, 0 gives TEXT, 2 gives LINK, and 3 gives null.
     */
    public static NodeType findByValue(int value2) {
      if (value2 == 0) {
        return TEXT;
      }
      if (value2 == 1) {
        return IMAGE;
      }
      if (value2 != 2) {
        return null;
      }
      return LINK;
    }

    private NodeType(int value2) {
      this.value = value2;
    }
  }

  /**
   * Only 0 (not used) and 1 (default) are defined, so any other code gives null.
   */
  public enum NotificationType {
    @SerializedName("0")
    NOTIFICATION_TYPE_NOT_USED(0),
    @SerializedName("1")
    NOTIFICATION_TYPE_DEFAULT(1),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxy =
          PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4510);
      if (proxy.isSupported) {
        return ((Integer) proxy.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * 1 gives NOTIFICATION_TYPE_DEFAULT, while 2 or -1 give null.
     */
    public static NotificationType findByValue(int value2) {
      if (value2 == 0) {
        return NOTIFICATION_TYPE_NOT_USED;
      }
      if (value2 != 1) {
        return null;
      }
      return NOTIFICATION_TYPE_DEFAULT;
    }

    private NotificationType(int value2) {
      this.value = value2;
    }
  }

  /**
   * The codes are contiguous from 0 to 6, which lets findByValue use one switch.
   */
  public enum MessageInfoType {
    @SerializedName("0")
    MESSAGE_INFO_TYPE_NOT_USED(0),
    @SerializedName("1")
    MESSAGE_INFO_TYPE_NOTE_TODAY_BEST(1),
    @SerializedName("2")
    MESSAGE_INFO_TYPE_NOTE_LIKED(2),
    @SerializedName("3")
    MESSAGE_INFO_TYPE_COMMENT_TEACHER(3),
    @SerializedName("4")
    MESSAGE_INFO_TYPE_COMMENT(4),
    @SerializedName("5")
    MESSAGE_INFO_TYPE_REPLY(5),
    @SerializedName("6")
    MESSAGE_INFO_TYPE_COMMENT_LIKE(6),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxy =
          PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4504);
      if (proxy.isSupported) {
        return ((Integer) proxy.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    public static MessageInfoType findByValue(int value2) {
      // Works the same as the if-chains in the other enums; the default branch returns null for
      // negatives and anything from 7 up.
      switch (value2) {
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

    private MessageInfoType(int value2) {
      this.value = value2;
    }
  }

  /**
   * The codes jump from 4 to 120, and 0 is the real constant App rather than a placeholder.
   */
  public enum LandingPage {
    @SerializedName("0")
    App(0),
    @SerializedName("1")
    Homepage(1),
    @SerializedName("2")
    MessageCenter(2),
    @SerializedName("3")
    H5(3),
    @SerializedName("4")
    OldVersion(4),
    @SerializedName("120")
    Version120(120),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxy =
          PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4499);
      if (proxy.isSupported) {
        return ((Integer) proxy.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * For example, 3 gives H5, 120 gives Version120, and anything from 5 to 119 gives null.
     */
    public static LandingPage findByValue(int value2) {
      if (value2 == 0) {
        return App;
      }
      if (value2 == 1) {
        return Homepage;
      }
      if (value2 == 2) {
        return MessageCenter;
      }
      if (value2 == 3) {
        return H5;
      }
      if (value2 == 4) {
        return OldVersion;
      }
      // Only 120 gets past this test, and every other leftover number returns null.
      if (value2 != 120) {
        return null;
      }
      return Version120;
    }

    private LandingPage(int value2) {
      this.value = value2;
    }
  }

  /**
   * The codes are contiguous from 0 to 3, with 0 as the unused placeholder.
   */
  public enum UserMessageParamKeys {
    @SerializedName("0")
    USER_MESSAGE_NOT_USED(0),
    @SerializedName("1")
    USER_MESSAGE_MESSAGE_IDS(1),
    @SerializedName("2")
    USER_MESSAGE_READ_CURSOR(2),
    @SerializedName("3")
    USER_MESSAGE_STATUS(3),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxy =
          PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4522);
      if (proxy.isSupported) {
        return ((Integer) proxy.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * For example, 2 gives USER_MESSAGE_READ_CURSOR and 4 gives null.
     */
    public static UserMessageParamKeys findByValue(int value2) {
      if (value2 == 0) {
        return USER_MESSAGE_NOT_USED;
      }
      if (value2 == 1) {
        return USER_MESSAGE_MESSAGE_IDS;
      }
      if (value2 == 2) {
        return USER_MESSAGE_READ_CURSOR;
      }
      if (value2 != 3) {
        return null;
      }
      return USER_MESSAGE_STATUS;
    }

    private UserMessageParamKeys(int value2) {
      this.value = value2;
    }
  }

  /**
   * Defines a single real key, 1, besides the unused 0.
   */
  public enum TeamParamKeys {
    @SerializedName("0")
    TEAM_PARAM_KEYS_NOT_USED(0),
    @SerializedName("1")
    TEAM_PARAM_KEYS_INVITATION_COUNT(1),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      PatchProxyResult proxy =
          PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4513);
      if (proxy.isSupported) {
        return ((Integer) proxy.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * 1 gives TEAM_PARAM_KEYS_INVITATION_COUNT, 0 gives the unused placeholder, and anything else
     * gives null.
     */
    public static TeamParamKeys findByValue(int value2) {
      if (value2 == 0) {
        return TEAM_PARAM_KEYS_NOT_USED;
      }
      if (value2 != 1) {
        return null;
      }
      return TEAM_PARAM_KEYS_INVITATION_COUNT;
    }

    private TeamParamKeys(int value2) {
      this.value = value2;
    }
  }
}
