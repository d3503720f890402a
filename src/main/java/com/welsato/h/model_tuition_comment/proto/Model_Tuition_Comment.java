/*
 * Models a tuition comment as data: three enums map constants to integer codes and back, and two
 * serializable records hold a comment with its labels. TicketComment keeps its conclusion and
 * commenter role as raw int codes. findByValue on CommentOption and CommenterRole turns these
 * codes into constants, giving null for unlisted codes. TicketComment also links to a
 * Model_User.UserInfo and a list of CommentLabel. Each enum's getValue first asks PatchProxy
 * through that enum's static changeQuickRedirect and throws for UNRECOGNIZED.
 */
package com.welsato.h.model_tuition_comment.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

/**
 * Holder for the nested types only.
 */
public final class Model_Tuition_Comment {



  /**
   * Codes 0 to 4; Gson reads and writes each constant by its quoted code, e.g.
   * CommenterRole_Teacher as "2".
   */
  public enum CommenterRole {
    @SerializedName("0")
    CommenterRole_Unknown(0),
    @SerializedName("1")
    CommenterRole_Student(1),
    @SerializedName("2")
    CommenterRole_Teacher(2),
    @SerializedName("3")
    CommenterRole_Parent(3),
    @SerializedName("4")
    CommenterRole_Admin(4),
    /**
     * No findByValue case returns this -1 constant, and getValue throws for it.
     */
    UNRECOGNIZED(-1),;

    private final int value;

    CommenterRole(int value) {
      this.value = value;
    }

    /**
     * A supported PatchProxy result, cast to int, takes precedence over the stored code.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5785);
      if (result.isSupported) {
        return (int)result.result;
      }
      
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static CommenterRole findByValue(int value) {
      switch (value) {
        case 0: return CommenterRole_Unknown;
        case 1: return CommenterRole_Student;
        case 2: return CommenterRole_Teacher;
        case 3: return CommenterRole_Parent;
        case 4: return CommenterRole_Admin;
        // Null, not UNRECOGNIZED, for any code outside 0 to 4, e.g. 5 or -1.
        default: return null;
      }
    }

    /**
     * Shared by all CommenterRole constants because it is static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  }

  /**
   * Satisfaction verdict whose code goes into TicketComment.conclusion.
   */
  public enum CommentOption {
    @SerializedName("0")
    CommentOption_Unknown(0),
    @SerializedName("1")
    CommentOption_Satisfied(1),
    @SerializedName("2")
    CommentOption_Unsatisfied(2),
    UNRECOGNIZED(-1),;

    private final int value;

    CommentOption(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5779);
      if (result.isSupported) {
        return (int)result.result;
      }
      
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * 1 yields CommentOption_Satisfied; 3 yields null.
     */
    public static CommentOption findByValue(int value) {
      switch (value) {
        case 0: return CommentOption_Unknown;
        case 1: return CommentOption_Satisfied;
        case 2: return CommentOption_Unsatisfied;
        default: return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
  }

  /**
   * Comment scenes with codes 0 to 3, which Gson writes as the strings "0" to "3".
   */
  public enum CommentScene {
    @SerializedName("0")
    CommentScene_NotUsed(0),
    // 课后评价
    @SerializedName("1")
    CommentScene_AfterTuition(1),
    // 课程回放评价
    @SerializedName("2")
    CommentScene_TuitionPlayBack(2),
    // 导师评价
    @SerializedName("3")
    CommentScene_TutorReport(3),
    UNRECOGNIZED(-1),;

    private final int value;

    CommentScene(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5783);
      if (result.isSupported) {
        return (int)result.result;
      }
      
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * 3 yields CommentScene_TutorReport; 4 and above yield null.
     */
    public static CommentScene findByValue(int value) {
      switch (value) {
        case 0: return CommentScene_NotUsed;
        case 1: return CommentScene_AfterTuition;
        case 2: return CommentScene_TuitionPlayBack;
        case 3: return CommentScene_TutorReport;
        default: return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
  }

  /**
   * Label with an id and display name, collected in TicketComment.labels.
   */
  public static final class CommentLabel implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 1
    )
    public long labelId;

    @RpcFieldTag(
      a = 2
    )
    public String labelName;
  }

  public static final class TicketComment implements Serializable {
    /**
     * Fixed at 0, so Java serialization compares this value instead of one computed from the class
     * shape.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 1
    )
    public long commentId;

    /**
     * Raw CommentOption code; 2 resolves to CommentOption_Unsatisfied.
     */
    @RpcFieldTag(
      a = 2
    )
    // CommentOption
    public int conclusion;

    /**
     * Null until assigned; otherwise holds zero or more labels.
     */
    @RpcFieldTag(
      a = 3,
      b = RpcFieldTag.Tag.REPEATED
    )
    // 评价标签
    public List<CommentLabel> labels;

    @RpcFieldTag(
      a = 4
    )
    // 评价内容
    public String description;

    /**
     * Raw CommenterRole code; 3 resolves to CommenterRole_Parent.
     */
    @RpcFieldTag(
      a = 5
    )
    // CommenterRole
    public int userRole;

    @RpcFieldTag(
      a = 6
    )
    public Model_User.UserInfo userInfo;
  }
}
