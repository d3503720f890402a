/*
 * Declares the wire data for delivering a program and its lessons: four number-backed enums and
 * plain Serializable holders whose public fields carry RpcFieldTag tag numbers. GoalProgramInfo is
 * the root record. It nests RegisterInfo, LessonInfo, LessonProgress, QRCodePayment and
 * ProgramRichContent, and ProgramRichContent in turn nests ProgramIntroduction and its list of
 * ProgramContentNode. The only state shared across calls is each enum's static changeQuickRedirect
 * field, and no call order is required.
 */
package com.welsato.h.model_program_deliver.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_book_knowledge.proto.Model_Book_Knowledge;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_program.proto.Model_Program;

import java.io.Serializable;
import java.util.List;

public final class Model_Program_Deliver {
  public enum PaymentType {
    @SerializedName("0") PAYMENT_TYPE_UNSPECIFIED(0),
    @SerializedName("1") PAYMENT_TYPE_FREE(1),
    @SerializedName("2") PAYMENT_TYPE_PAID(2),
    @SerializedName("3") PAYMENT_TYPE_QRCODE(3),
    /**
     * UNRECOGNIZED holds -1 only as a marker: getValue refuses to return it and findByValue never
     * produces it.
     */
    UNRECOGNIZED(-1);
    /**
     * Static hook shared by every constant of this enum and handed to PatchProxy on each getValue
     * call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    


    
    /**
     * Set once by the constructor from the constant's declaration, e.g. 3 for PAYMENT_TYPE_QRCODE.
     */
    private final int value;

    /**
     * Asks PatchProxy first and returns its result when isSupported is set. Otherwise it returns
     * the stored number, throwing IllegalArgumentException for UNRECOGNIZED so -1 never leaves as
     * a real value.
     */
    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5401);
      if (proxyResult.isSupported) {
        return (int) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
    
    /**
     * Reverses getValue with a switch over the known numbers. Any other input, -1 included, yields
     * null rather than UNRECOGNIZED, e.g. findByValue(7) returns null, so callers must check for
     * null.
     */
    public static PaymentType findByValue(int value) {
      switch (value) {
        case 0:
          return PAYMENT_TYPE_UNSPECIFIED;
        case 1:
          return PAYMENT_TYPE_FREE;
        case 2:
          return PAYMENT_TYPE_PAID;
        case 3:
          return PAYMENT_TYPE_QRCODE;
        default:
          return null;
      }
    }
    
    PaymentType(int value) {
      this.value = value;
    }
  }
  
  /**
   * Same pattern as PaymentType with numbers 0 to 2; findByValue returns null outside that range.
   */
  public enum LessonStatus {
    @SerializedName("0") LessonStatus_Undefined(0),
    @SerializedName("1") LessonStatus_NotFinished(1),
    @SerializedName("2") LessonStatus_Finished(2),
    UNRECOGNIZED(-1);
    public static ChangeQuickRedirect changeQuickRedirect;
    


    
    private final int value;

    /**
     * Same steps as PaymentType.getValue, differing only in the integer passed to PatchProxy.
     */
    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5398);
      if (proxyResult.isSupported) {
        return (int) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
    
    public static LessonStatus findByValue(int value) {
      switch (value) {
        case 0:
          return LessonStatus_Undefined;
        case 1:
          return LessonStatus_NotFinished;
        case 2:
          return LessonStatus_Finished;
        default:
          return null;
      }
    }
    
    LessonStatus(int value) {
      this.value = value;
    }
  }
  
  /**
   * Same pattern again, numbers 0 to 2, with the same null result from findByValue for anything
   * else.
   */
  public enum ProgramType {
    @SerializedName("0") PROGRAM_TYPE_UNSPECIFIED(0),
    @SerializedName("1") PROGRAM_TYPE_NORMAL(1),
    @SerializedName("2") PROGRAM_TYPE_VIP(2),
    UNRECOGNIZED(-1);
    public static ChangeQuickRedirect changeQuickRedirect;
    


    
    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5408);
      if (proxyResult.isSupported) {
        return (int) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
    
    public static ProgramType findByValue(int value) {
      switch (value) {
        case 0:
          return PROGRAM_TYPE_UNSPECIFIED;
        case 1:
          return PROGRAM_TYPE_NORMAL;
        case 2:
          return PROGRAM_TYPE_VIP;
        default:
          return null;
      }
    }
    
    ProgramType(int value) {
      this.value = value;
    }
  }
  
  /**
   * Four known numbers, 0 to 3; findByValue(4) returns null.
   */
  public enum ProgramContentNodeType {
    @SerializedName("0") ProgramContentNodeType_Reserved(0),
    @SerializedName("1") ProgramContentNodeType_TEXT(1),
    @SerializedName("2") ProgramContentNodeType_IMAGE(2),
    @SerializedName("3") ProgramContentNodeType_Video(3),
    UNRECOGNIZED(-1);
    public static ChangeQuickRedirect changeQuickRedirect;
    


    
    private final int value;

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5404);
      if (proxyResult.isSupported) {
        return (int) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
    
    public static ProgramContentNodeType findByValue(int value) {
      switch (value) {
        case 0:
          return ProgramContentNodeType_Reserved;
        case 1:
          return ProgramContentNodeType_TEXT;
        case 2:
          return ProgramContentNodeType_IMAGE;
        case 3:
          return ProgramContentNodeType_Video;
        default:
          return null;
      }
    }
    
    ProgramContentNodeType(int value) {
      this.value = value;
    }
  }
  
  /**
   * Single-field wrapper so the introduction can sit under GoalProgramInfo.richContent.
   */
  static public final class ProgramRichContent implements Serializable {
    @RpcFieldTag(a = 1)
    public ProgramIntroduction introduction;
    
    /**
     * Fixed at 0, so Java serialization accepts streams written with the same value.
     */
    private static final long serialVersionUID = 0L;
  }
  
  /**
   * Root record for one program. Enum-like fields such as payType, programType and courseType are
   * plain ints, so numbers the enums here do not name are kept as they are instead of failing to
   * map.
   */
  static public final class GoalProgramInfo implements Serializable {
    @RpcFieldTag(a = 1)
    public long programId;
    
    @RpcFieldTag(a = 2)
    public String title;
    
    @RpcFieldTag(a = 3)
    public String description;
    
    @RpcFieldTag(a = 4)
    public Model_Common.Image coverImage;
    
    @RpcFieldTag(a = 5)
    public Model_Program.MediaResource mediaResource;
    
    @RpcFieldTag(a = 6)
    public long resourceId;
    
    @RpcFieldTag(a = 7)
    public String descriptionTts;
    
    @RpcFieldTag(a = 8)
    public RegisterInfo registerInfo;
    
    @RpcFieldTag(a = 9)
    public boolean isRegistered;
    
    @RpcFieldTag(a = 10)
    public LessonInfo currentLessonInfo;
    
    @RpcFieldTag(a = 11)
    public LessonProgress lessonProgress;
    
    @RpcFieldTag(a = 12)
    public int courseType;
    
    @RpcFieldTag(a = 13)
    public int submitType;
    
    @RpcFieldTag(a = 14)
    public int payType;
    
    @RpcFieldTag(a = 15)
    public int programType;
    
    @RpcFieldTag(a = 16)
    public int priceInPoint;
    
    @RpcFieldTag(a = 17)
    public boolean isPurchased;
    
    @RpcFieldTag(a = 18)
    public QRCodePayment qrCodePayment;
    
    @RpcFieldTag(a = 19)
    public ProgramRichContent richContent;
    
    private static final long serialVersionUID = 0L;
  }
  
  /**
   * registerCount is a separate number from the list, so the list's size need not equal it.
   */
  static public final class RegisterInfo implements Serializable {
    @RpcFieldTag(a = 1)
    public int registerCount;
    
    /**
     * REPEATED marks a list field; the list stays null until something assigns it.
     */
    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<RegisterUserInfo> registerUserInfos;
    
    private static final long serialVersionUID = 0L;
  }
  
  static public final class RegisterUserInfo implements Serializable {
    @RpcFieldTag(a = 1)
    public String icon;
    
    private static final long serialVersionUID = 0L;
  }
  
  static public final class LessonInfo implements Serializable {
    @RpcFieldTag(a = 1)
    public long lessonId;
    
    @RpcFieldTag(a = 2)
    public String name;
    
    @RpcFieldTag(a = 3)
    public String description;
    
    @RpcFieldTag(a = 4)
    public long arrangedTime;
    
    @RpcFieldTag(a = 5)
    public int index;
    
    /**
     * Raw int rather than LessonStatus, so any number sent is kept; convert with
     * LessonStatus.findByValue and handle its null.
     */
    @RpcFieldTag(a = 6)
    public int lessonStatus;
    
    @RpcFieldTag(a = 7)
    public PreviewContent previewContent;
    
    @RpcFieldTag(a = 8)
    public long instanceId;
    
    @RpcFieldTag(a = 9)
    public Model_Book_Knowledge.Resource resource;
    
    /**
     * Repeated numeric field boxed as Integer, so each element is an object and may need unboxing.
     */
    @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> clockInTypes;
    
    private static final long serialVersionUID = 0L;
  }
  
  /**
   * Two counters set and read freely. A ratio such as 4 of 10 must be computed by the caller, who
   * should guard against lessonCount 0.
   */
  static public final class LessonProgress implements Serializable {
    @RpcFieldTag(a = 1)
    public int lessonCount;
    
    @RpcFieldTag(a = 2)
    public int finishedCount;
    
    private static final long serialVersionUID = 0L;
  }
  
  /**
   * priceInCent is an int, e.g. 1999, kept apart from GoalProgramInfo.priceInPoint.
   */
  static public final class QRCodePayment implements Serializable {
    @RpcFieldTag(a = 1)
    public long skuId;
    
    @RpcFieldTag(a = 2)
    public int priceInCent;
    
    private static final long serialVersionUID = 0L;
  }
  
  static public final class PreviewContent implements Serializable {
    @RpcFieldTag(a = 1)
    public int resourceType;
    
    @RpcFieldTag(a = 2)
    public String text;
    
    @RpcFieldTag(a = 3)
    public String imgUrl;
    
    private static final long serialVersionUID = 0L;
  }
  
  /**
   * Ordered list of content nodes; the list is null when nothing was set.
   */
  static public final class ProgramIntroduction implements Serializable {
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<ProgramContentNode> contentNodes;
    
    private static final long serialVersionUID = 0L;
  }
  
  /**
   * No code here ties contentType to which of text, img or video is filled, so readers should
   * check each field for null.
   */
  static public final class ProgramContentNode implements Serializable {
    @RpcFieldTag(a = 1)
    public int contentType;
    
    @RpcFieldTag(a = 2)
    public String text;
    
    @RpcFieldTag(a = 3)
    public Model_Common.Image img;
    
    @RpcFieldTag(a = 4)
    public Model_Common.Video video;
    
    private static final long serialVersionUID = 0L;
  }
}
