/*
 * Defines the message types and numeric enums for a request/response protocol: uploading test
 * papers and book pages, listing and inspecting those uploads, shot quests, GPS and school
 * lookups, and cash queries and withdrawals. Each exchange is a Req/Resp pair of plain
 * serializable classes with public fields. Every field is numbered with @RpcFieldTag, and the
 * common BaseReq or BaseResp header always sits at tag 255. Status, volume, term, subject and
 * channel values travel as plain ints, and the enums convert those ints to constants through
 * findByValue and back through getValue. No class here holds shared state or needs calls in a
 * particular order; getValue alone consults the hotfix proxy before answering.
 */
package com.welsato.h.bonbonteen.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

/**
 * Groups the enums and messages as static nested members and holds no state of its own. Because a
 * nested type here is named Objects, any code in this file that needs java.util.Objects must spell
 * out the full name.
 */
public final class PB_Bonbonteen {

  public enum BonBonActionStat {
    @SerializedName("0")
    Action_NOT_USED(0),
    @SerializedName("1")
    AlreadyGot(1),  //已领取
    @SerializedName("2")
    GetReward(2),   //可领取
    @SerializedName("3")
    IsPending(3),   //审核中
    @SerializedName("4")
    ReUpload(4),    //可重传
    @SerializedName("5")
    NoNeed(5),      //无需上传
    @SerializedName("6")
    Draft(6),       //草稿
    UNRECOGNIZED(-1);

    /**
     * This is the hotfix hook passed to PatchProxy.proxy in getValue. Each enum has its own static
     * copy, so redirecting one enum's getValue does not affect the others.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    /**
     * Returns the wire number in three steps. First it asks PatchProxy with no arguments, this
     * instance and a fixed per-method id; if the result reports isSupported, that result is
     * unboxed and returned instead. Otherwise UNRECOGNIZED throws, and every other constant
     * returns its constructor value. For example, ReUpload.getValue() gives 4.
     */
    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3616);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      // This check runs after the proxy call, so a supported patch can return a number even for
      // UNRECOGNIZED.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Reverse of getValue, using a switch rather than a scan of values(). For example,
     * findByValue(2) gives GetReward and findByValue(6) gives Draft. Callers must handle null.
     */
    public static BonBonActionStat findByValue(int value) {
      switch(value) {
        case 0:
          return Action_NOT_USED;
        case 1:
          return AlreadyGot;
        case 2:
          return GetReward;
        case 3:
          return IsPending;
        case 4:
          return ReUpload;
        case 5:
          return NoNeed;
        case 6:
          return Draft;
        // Any number outside 0 to 6 lands here, including -1 and ints from newer senders. The
        // result is null, not UNRECOGNIZED.
        default:
          return null;
      }
    }

    /**
     * Enum constructors run once per constant when the class loads; value never changes
     * afterwards.
     */
    BonBonActionStat(int value) {
      this.value = value;
    }
  }

  /**
   * Same layout as BonBonActionStat with four numbered constants (0 to 3). The bookVolume int
   * fields in BookPageDetail and BookPageInfo hold these numbers.
   */
  public enum BookVolume {
    @SerializedName("0")
    Book_NOT_USED(0),
    @SerializedName("1")
    VolumeAll(1),
    @SerializedName("2")
    VolumeOne(2),
    @SerializedName("3")
    VolumeTwo(3),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3619);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Maps 0 to 3 onto the constants. For example, findByValue(3) gives VolumeTwo; anything else,
     * including -1, gives null.
     */
    public static BookVolume findByValue(int value) {
      switch(value) {
        case 0:
          return Book_NOT_USED;
        case 1:
          return VolumeAll;
        case 2:
          return VolumeOne;
        case 3:
          return VolumeTwo;
        default:
          return null;
      }
    }

    BookVolume(int value) {
      this.value = value;
    }
  }

  /**
   * Numbers for the termType int fields in PaperDetail and PaperInfo; 0 is the unused slot and 1
   * to 3 are real values.
   */
  public enum TermType {
    @SerializedName("0")
    Term_NOT_USED(0),
    @SerializedName("1")
    TermAll(1),
    @SerializedName("2")
    TermOne(2),
    @SerializedName("3")
    TermTwo(3),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3631);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * For example, findByValue(1) gives TermAll and findByValue(4) gives null.
     */
    public static TermType findByValue(int value) {
      switch(value) {
        case 0:
          return Term_NOT_USED;
        case 1:
          return TermAll;
        case 2:
          return TermOne;
        case 3:
          return TermTwo;
        default:
          return null;
      }
    }

    TermType(int value) {
      this.value = value;
    }
  }

  /**
   * Numbers for the object int field in UploadShotReq; findByValue turns a received int back into
   * a constant.
   */
  public enum Objects {
    @SerializedName("0")
    NOT_USED(0),
    @SerializedName("1")
    chinese(1),
    @SerializedName("2")
    math(2),
    @SerializedName("3")
    english(3),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3623);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Covers 0 to 3 only. findByValue(2) gives math, and any other int gives null.
     */
    public static Objects findByValue(int value) {
      switch(value) {
        case 0:
          return NOT_USED;
        case 1:
          return chinese;
        case 2:
          return math;
        case 3:
          return english;
        default:
          return null;
      }
    }

    Objects(int value) {
      this.value = value;
    }
  }

  /**
   * The auditResult int in UploadInfo can be turned into these constants with findByValue. Seven
   * numbered constants run from 0 to 6.
   */
  public enum AuditResult {
    @SerializedName("0")
    Audit_NOT_USED(0),
    @SerializedName("1")
    Pending(1),   //未审核
    @SerializedName("2")
    Pass(2),      //正常
    @SerializedName("3")
    Fuzzy(3),     //拍照模糊
    @SerializedName("4")
    Crooked(4),   //歪斜
    @SerializedName("5")
    Miss(5),      //漏拍
    @SerializedName("6")
    Covered(6),   //挡题
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3613);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * For example, findByValue(5) gives Miss and findByValue(7) gives null. Note that 1 maps to
     * Pending, not to the unused slot.
     */
    public static AuditResult findByValue(int value) {
      switch(value) {
        case 0:
          return Audit_NOT_USED;
        case 1:
          return Pending;
        case 2:
          return Pass;
        case 3:
          return Fuzzy;
        case 4:
          return Crooked;
        case 5:
          return Miss;
        case 6:
          return Covered;
        default:
          return null;
      }
    }

    AuditResult(int value) {
      this.value = value;
    }
  }

  /**
   * Numbers for GetMyCashReq.payChannel; only 1 and 2 are real channels, and 0 is the unused slot.
   */
  public enum PayChannel {
    @SerializedName("0")
    PayChannel_NOT_USED(0),
    @SerializedName("1")
    PayChannel_Wechat(1),
    @SerializedName("2")
    PayChannel_AliPay(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3628);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(1) gives PayChannel_Wechat; 0 gives the unused constant rather than null, so
     * check for it separately if 0 must be rejected.
     */
    public static PayChannel findByValue(int value) {
      switch(value) {
        case 0:
          return PayChannel_NOT_USED;
        case 1:
          return PayChannel_Wechat;
        case 2:
          return PayChannel_AliPay;
        default:
          return null;
      }
    }

    PayChannel(int value) {
      this.value = value;
    }
  }

  /**
   * Numbers for the failReason int in GetMyCashResp. Keep the name spelled as it is, since code
   * elsewhere refers to it by that name.
   */
  public enum PaayFailReason {
    @SerializedName("0")
    PaayFailReason_NOT_USED(0),
    @SerializedName("1")
    PaayFailReason_NotMatch(1),   //提现信息不匹配
    @SerializedName("2")
    PaayFailReason_Timeout(2),    //提现请求超时
    @SerializedName("3")
    PaayFailReason_Reject(3),     //系统拒绝
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3625);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(3) gives PaayFailReason_Reject; any value above 3 or below 0 gives null.
     */
    public static PaayFailReason findByValue(int value) {
      switch(value) {
        case 0:
          return PaayFailReason_NOT_USED;
        case 1:
          return PaayFailReason_NotMatch;
        case 2:
          return PaayFailReason_Timeout;
        case 3:
          return PaayFailReason_Reject;
        default:
          return null;
      }
    }

    PaayFailReason(int value) {
      this.value = value;
    }
  }

  /**
   * Returns two strings, publicKey at tag 1 and randomNum at tag 2, beside the common header.
   */
  public static final class GetPublicKeyResp implements Serializable {
    /**
     * Every message fixes this id at 0. Java serialization then uses it instead of computing one
     * from the class shape, so adding a field does not by itself make older serialized objects
     * unreadable.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String publicKey;

    @RpcFieldTag(a = 2)
    public String randomNum;

    /**
     * The explicit name makes the JSON key "BaseResp", while the Java field stays baseResp. Tag
     * 255 is the slot every response uses for this header.
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Carries only the common header at tag 255; no tags 1 to 254 are used.
   */
  public static final class GetPublicKeyReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  /**
   * success reports the outcome; failReason holds a PaayFailReason number, read with findByValue.
   */
  public static final class GetMyCashResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public boolean success;

    @RpcFieldTag(a = 2)
    public int failReason;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * payChannel holds a PayChannel number. accountInfo and signInfo are sent as plain strings, so
   * this field is a String and not the nested accountInfo type.
   */
  public static final class GetMyCashReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int payChannel;

    @RpcFieldTag(a = 2)
    public String accountInfo;

    @RpcFieldTag(a = 3)
    public String signInfo;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  /**
   * A two-string value type, account at tag 1 and identity at tag 2, with no header field. Its
   * lowercase name is used as is elsewhere.
   */
  public static final class accountInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String account;

    @RpcFieldTag(a = 2)
    public String identity;
  }

  /**
   * reward is a double, so amounts arrive as binary floating point; rounding for display is left
   * to the caller.
   */
  public static final class ShowMyAllCashResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public double reward;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  public static final class ShowMyAllCashReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Read-side view of an uploaded paper. Tags 1 to 8 line up with PaperInfo by name and number,
   * except that tag 2 carries Image objects instead of URI strings. Tags 9 to 12 add result,
   * createTime, stat and reward.
   */
  public static final class PaperDetail implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long uploadId;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Common.Image> paperImages;

    @RpcFieldTag(a = 3)
    public long gradeId;

    @RpcFieldTag(a = 4)
    public long subjectId;

    @RpcFieldTag(a = 5)
    public String school;

    @RpcFieldTag(a = 6)
    public long year;

    /**
     * Holds a TermType number such as 2 for TermOne; an unknown value decodes to null through
     * findByValue.
     */
    @RpcFieldTag(a = 7)
    public int termType;

    @RpcFieldTag(a = 8)
    public long paperType;

    /**
     * The int at tag 9 beside stat at tag 11; each is decoded by whichever enum the caller applies
     * to it.
     */
    @RpcFieldTag(a = 9)
    public int result;

    @RpcFieldTag(a = 10)
    public long createTime;

    @RpcFieldTag(a = 11)
    public int stat;

    @RpcFieldTag(a = 12)
    public double reward;
  }

  /**
   * The detail is wrapped at tag 1, with the header at 255; paperDetail may be absent if the
   * response carried none.
   */
  public static final class GetUploadPaperDetailResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public PaperDetail paperDetail;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * uploadId is the key for the paper to look up; it is the same long kept in
   * PaperDetail.uploadId.
   */
  public static final class GetUploadPaperDetailReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long uploadId;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Read-side view of an uploaded book. Tags 1 to 11 mirror BookPageInfo, with Image objects
   * replacing URI strings. totalPages sits at tag 15 here but at tag 12 in BookPageInfo, so copy
   * fields by name, not by tag.
   */
  public static final class BookPageDetail implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long uploadId;

    @RpcFieldTag(a = 2)
    public Model_Common.Image frontImage;

    @RpcFieldTag(a = 3)
    public Model_Common.Image backImage;

    /**
     * The explicit name keeps the JSON key as "CIPImage", while the Java field starts with a
     * lowercase c.
     */
    @SerializedName("CIPImage")
    @RpcFieldTag(a = 4)
    public Model_Common.Image cIPImage;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Common.Image> catalogImages;

    @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Common.Image> pageImages;

    @RpcFieldTag(a = 7)
    public String bookName;

    @RpcFieldTag(a = 8)
    public long gradeId;

    @RpcFieldTag(a = 9)
    public long subjectId;

    /**
     * Holds a BookVolume number, for example 1 for VolumeAll.
     */
    @RpcFieldTag(a = 10)
    public int bookVolume;

    @RpcFieldTag(a = 11)
    public String isbn;

    @RpcFieldTag(a = 12)
    public int result;

    @RpcFieldTag(a = 13)
    public long createTime;

    @RpcFieldTag(a = 14)
    public int stat;

    @RpcFieldTag(a = 15)
    public long totalPages;

    @RpcFieldTag(a = 16)
    public double reward;
  }

  /**
   * The detail is wrapped at tag 1 beside the header; the layout matches GetUploadPaperDetailResp.
   */
  public static final class GetUploadBookDetailResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public BookPageDetail bookPageDetail;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Same layout as GetUploadPaperDetailReq; the two differ only in which detail response the
   * caller expects.
   */
  public static final class GetUploadBookDetailReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long uploadId;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  /**
   * One element of GetMyUploadListResp.uploadInfos. auditResult holds an AuditResult number, and
   * stat is a separate int at tag 6.
   */
  public static final class UploadInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long uploadId;

    @RpcFieldTag(a = 2)
    public String title;

    @RpcFieldTag(a = 3)
    public long createTime;

    @RpcFieldTag(a = 4)
    public int auditResult;

    @RpcFieldTag(a = 5)
    public Model_Common.Image image;

    @RpcFieldTag(a = 6)
    public int stat;

    @RpcFieldTag(a = 7)
    public double reward;
  }

  /**
   * total is a long sent separately from the list, so it need not equal uploadInfos.size().
   */
  public static final class GetMyUploadListResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long total;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<UploadInfo> uploadInfos;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * offset and count are longs sent as given, and isBook selects between book and paper uploads by
   * its boolean value.
   */
  public static final class GetMyUploadListReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long offset;

    @RpcFieldTag(a = 2)
    public long count;

    @RpcFieldTag(a = 3)
    public boolean isBook;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Write-side form of an upload: pages are referenced by URI strings rather than Image objects.
   */
  public static final class PaperInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long uploadId;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<String> paperUris;

    @RpcFieldTag(a = 3)
    public long gradeId;

    @RpcFieldTag(a = 4)
    public long subjectId;

    @RpcFieldTag(a = 5)
    public String school;

    @RpcFieldTag(a = 6)
    public long year;

    @RpcFieldTag(a = 7)
    public int termType;

    @RpcFieldTag(a = 8)
    public long paperType;
  }

  /**
   * The id is named upLoadId, with a capital L, unlike the uploadId used by requests; map it by
   * hand when passing it on.
   */
  public static final class UploadTestPaperResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public boolean ok;

    @RpcFieldTag(a = 2)
    public long upLoadId;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Wraps PaperInfo at tag 1 with the header at 255.
   */
  public static final class UploadTestPaperReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public PaperInfo paperInfo;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Write-side form of a book upload: front, back, CIP, catalog and page images are given as URI
   * strings. totalPages is at tag 12.
   */
  public static final class BookPageInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long uploadId;

    @RpcFieldTag(a = 2)
    public String frontUri;

    @RpcFieldTag(a = 3)
    public String backUri;

    /**
     * The JSON key is fixed to "CIPUri" for the same reason as CIPImage in BookPageDetail.
     */
    @SerializedName("CIPUri")
    @RpcFieldTag(a = 4)
    public String cIPUri;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<String> catalogUris;

    @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
    public List<String> pageUris;

    @RpcFieldTag(a = 7)
    public String bookName;

    @RpcFieldTag(a = 8)
    public long gradeId;

    @RpcFieldTag(a = 9)
    public long subjectId;

    @RpcFieldTag(a = 10)
    public int bookVolume;

    @RpcFieldTag(a = 11)
    public String isbn;

    @RpcFieldTag(a = 12)
    public long totalPages;
  }

  /**
   * Same fields and tags as UploadTestPaperResp, including the upLoadId spelling.
   */
  public static final class UploadBookPageResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public boolean ok;

    @RpcFieldTag(a = 2)
    public long upLoadId;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Wraps BookPageInfo at tag 1 with the header at 255.
   */
  public static final class UploadBookPageReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public BookPageInfo bookPageInfo;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  /**
   * need is a boolean at tag 1 and reward a double at tag 2; the caller reads both from a single
   * reply to an ISBN.
   */
  public static final class UploadBookISBNResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public boolean need;

    @RpcFieldTag(a = 2)
    public double reward;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Sends the ISBN as a string at tag 1 with no other payload.
   */
  public static final class UploadBookISBNReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String isbn;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Book is tag 1 and paper is tag 2, the same numbering as the request.
   */
  public static final class CheckCanUploadResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public boolean canUploadBook;

    @RpcFieldTag(a = 2)
    public boolean canUploadPaper;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  public static final class CheckCanUploadReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * checkPaper is declared first but carries tag 2. The wire identifies fields by tag, not
     * declaration order, so reordering these lines is harmless, but changing either number is not.
     */
    @RpcFieldTag(a = 2)
    public boolean checkPaper;

    @RpcFieldTag(a = 1)
    public boolean checkBook;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  /**
   * A display entry with three strings and a flag; the flag isBook tells which upload kind the
   * entry leads to.
   */
  public static final class UploadQuest implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String title;

    @RpcFieldTag(a = 2)
    public String subTitle;

    @RpcFieldTag(a = 3)
    public String button;

    @RpcFieldTag(a = 4)
    public boolean isBook;
  }

  /**
   * quests is a repeated field at tag 1 and may arrive empty or absent.
   */
  public static final class GetUploadQuestResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<UploadQuest> quests;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  public static final class GetUploadQuestReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Only the common header comes back; success or failure must be read from it.
   */
  public static final class UploadShotResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * object holds an Objects number, for example 2 for math. uris lists the uploaded files as
   * strings for questId.
   */
  public static final class UploadShotReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long questId;

    @RpcFieldTag(a = 2)
    public int object;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<String> uris;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  /**
   * count is an int at tag 5, and samples is a repeated Image list at tag 6; the three text fields
   * are plain strings.
   */
  public static final class GetQuestInfoResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Common.Image banner;

    @RpcFieldTag(a = 2)
    public String title;

    @RpcFieldTag(a = 3)
    public String shotType;

    @RpcFieldTag(a = 4)
    public String results;

    @RpcFieldTag(a = 5)
    public int count;

    @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Common.Image> samples;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * questId is the long that also appears in ShotQuest and UploadShotReq.
   */
  public static final class GetQuestInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long questId;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Although it appears as a list element in GetShotQuestsResp, it still declares its own baseResp
   * at tag 255, so each element can carry a header.
   */
  public static final class ShotQuest implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long questId;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<String> desc;

    @RpcFieldTag(a = 3)
    public boolean finished;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * shotquests is repeated at tag 1; the two description strings and the preAgreedGPS flag sit at
   * tags 2 to 4.
   */
  public static final class GetShotQuestsResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<ShotQuest> shotquests;

    @RpcFieldTag(a = 2)
    public String dataDesc1;

    @RpcFieldTag(a = 3)
    public String dataDesc2;

    @RpcFieldTag(a = 4)
    public boolean preAgreedGPS;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  public static final class GetShotQuestsReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Two booleans, haveUid and fisrtJoin. The second keeps its spelling because it is also the
   * field name Gson reads.
   */
  public static final class JoinEventResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public boolean haveUid;

    @RpcFieldTag(a = 2)
    public boolean fisrtJoin;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  public static final class JoinEventReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Only the common header comes back for a GPS upload.
   */
  public static final class UploadGpsResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Two doubles at tags 1 and 2, in the order targetLong then targetLat. Swapping the assignments
   * would send them crossed without any error.
   */
  public static final class UploadGpsReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public double targetLong;

    @RpcFieldTag(a = 2)
    public double targetLat;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  /**
   * schoolId is an int here, while other ids in this protocol are longs. noRecord, joined and
   * haveUid are independent booleans.
   */
  public static final class GetUserSchoolResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public boolean noRecord;

    @RpcFieldTag(a = 2)
    public int schoolId;

    @RpcFieldTag(a = 3)
    public String school;

    @RpcFieldTag(a = 4)
    public String location;

    @RpcFieldTag(a = 5)
    public boolean joined;

    @RpcFieldTag(a = 6)
    public boolean haveUid;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Carries only the common header at tag 255, like the other parameterless requests.
   */
  public static final class GetUserSchoolReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

}
