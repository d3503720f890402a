/*
 * Holds the messages for reporting an upload event. The request carries an int event type, four
 * separate metadata blocks and the common BaseReq header. The response wraps only BaseResp.
 * UploadEventType names the event numbers 0–5: findByValue turns a number into a constant, and
 * getValue turns a constant back into a number after first offering the call to PatchProxy.
 */
package com.welsato.h.upload_event.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;

public final class PB_UPLOAD_EVENT {

  public enum UploadEventType {
    @SerializedName("0")
    UploadEventType_POEM(0),
    @SerializedName("1")
    UploadEventType_WORD(1),
    @SerializedName("2")
    UploadEventType_WORD_FOLLOW(2),
    @SerializedName("3")
    UploadEventType_Cold_School(3),
    @SerializedName("4")
    UploadEventType_Homework_Share(4),
    @SerializedName("5")
    UploadEventType_Query(5),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    /**
     * Asks PatchProxy.proxy first and, when the result reports isSupported, returns that result
     * instead of the stored number. UNRECOGNIZED stores -1, but getValue never returns it: it
     * throws IllegalArgumentException, so callers must screen it out before writing a number.
     */
    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9123);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Maps a wire number back to a constant, e.g. 3 gives UploadEventType_Cold_School. Any number
     * outside 0–5, -1 included, gives null rather than UNRECOGNIZED, so callers must null-check.
     */
    public static UploadEventType findByValue(int value) {
      switch (value) {
        case 0: return UploadEventType_POEM;
        case 1: return UploadEventType_WORD;
        case 2: return UploadEventType_WORD_FOLLOW;
        case 3: return UploadEventType_Cold_School;
        case 4: return UploadEventType_Homework_Share;
        case 5: return UploadEventType_Query;
        default: return null;
      }
    }

    UploadEventType(int value) {
      this.value = value;
    }
  }

  public static final class WordFollowEventMeta implements Serializable {
    /**
     * Fixed at 0L, as on every message here, so Java serialization accepts streams with added or
     * removed fields instead of rejecting them.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 单词文本
     */
    @RpcFieldTag(a = 1)
    public String word;

    /**
     * 得分
     */
    @RpcFieldTag(a = 2)
    public int score;

  }

  public static final class ColdSchoolEventMeta implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long itemId;

  }

  public static final class HomeworkShareEventMeta implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 分享的作业id
     */
    @RpcFieldTag(a = 1)
    public long homeworkId;

  }

  public static final class UploadQueryEventMeta implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String domain;

    /**
     * 查询意图
     */
    @RpcFieldTag(a = 2)
    public String intention;

  }

  /**
   * type is a raw int, and the metas at tags 2–5 are independent nullable references; nothing in
   * this class ties the filled meta to the type value.
   */
  public static final class UploadEventReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * 事件类型
     */
    @RpcFieldTag(a = 1)
    public int type;

    @RpcFieldTag(a = 2)
    public WordFollowEventMeta wordFollowMeta;

    @RpcFieldTag(a = 3)
    public ColdSchoolEventMeta coldSchoolMeta;

    @RpcFieldTag(a = 4)
    public HomeworkShareEventMeta homeworkShareMeta;

    @RpcFieldTag(a = 5)
    public UploadQueryEventMeta uploadEventQueryEventMeta;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  public static final class UploadEventResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }
}
