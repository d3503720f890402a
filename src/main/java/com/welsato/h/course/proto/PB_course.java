/*
 * Declares the message types for course RPC calls. Each request class holds its own fields plus a
 * PB_Base.BaseReq at tag 255. Its matching response class holds result fields plus a
 * PB_Base.BaseResp at tag 255. The message classes are plain public-field holders with no logic:
 * RpcFieldTag gives each field its number and marks lists as repeated, and SerializedName fixes
 * the JSON name where it differs from the Java name. Three enums map small numeric codes to
 * constants, while the messages keep such codes in raw int fields and leave any conversion to
 * findByValue.
 */
package com.welsato.h.course.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.calendar_v2.proto.PB_Calendar_V2;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_activity_item.proto.Model_Activity_Item;
import com.welsato.h.model_book_knowledge.proto.Model_Book_Knowledge;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Final holder class that only groups the nested enum and message types and has no fields of its
 * own.
 */
public final class PB_course {

  /**
   * Maps codes 0 to 3 to constants; with Gson each annotated constant is written as its number in
   * string form, such as "2" for BuyCourseRespState_PointsPurchaseBeyondLimit, while UNRECOGNIZED
   * has no annotation and is written under its constant name.
   */
  public enum BuyCourseRespState {
    @SerializedName("0")
    BuyCourseRespState_NOT_USED(0),
    @SerializedName("1")
    BuyCourseRespState_Success(1),
    @SerializedName("2")
    BuyCourseRespState_PointsPurchaseBeyondLimit(2),
    @SerializedName("3")
    BuyCourseRespState_PointsNotEnough(3),
    /**
     * Sentinel with code -1; findByValue never returns it, and getValue throws for it instead of
     * exposing -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * Redirect hook handed to PatchProxy.proxy in getValue and shared by every constant of this
     * enum.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Numeric code fixed in the constructor; only getValue reads it.
     */
    private final int value;

    BuyCourseRespState(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     */
    public final int getValue() {
      // PatchProxy runs first: when it reports isSupported, its boxed Integer is returned and both
      // the UNRECOGNIZED check and the stored value are skipped.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3849);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      // Rejects the sentinel so -1 never comes out as a real code; for
      // BuyCourseRespState_PointsNotEnough the method returns 3.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static BuyCourseRespState findByValue(int value) {
      // Plain switch over the known codes: findByValue(2) gives
      // BuyCourseRespState_PointsPurchaseBeyondLimit, while findByValue(7) or findByValue(-1)
      // gives null, not UNRECOGNIZED, so callers must null-check before using or switching on the
      // result.
      switch (value) {
        case 0: return BuyCourseRespState_NOT_USED;
        case 1: return BuyCourseRespState_Success;
        case 2: return BuyCourseRespState_PointsPurchaseBeyondLimit;
        case 3: return BuyCourseRespState_PointsNotEnough;
        default: return null;
      }
    }
  }

  /**
   * Same pattern as BuyCourseRespState with codes 0 to 2; an int such as
   * BuyCourseWithPointsReq.buyType can be mapped with findByValue, though nothing in this file
   * does so.
   */
  public enum BuyCourseWithPointsType {
    @SerializedName("0")
    BuyCourseWithPointsType_Course(0),
    @SerializedName("1")
    BuyCourseWithPointsType_DailyWord(1),
    @SerializedName("2")
    BuyCourseWithPointsType_BusinessContent(2),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    BuyCourseWithPointsType(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     */
    public final int getValue() {
      // A supported patch result takes precedence over the stored code, as in the other enums
      // here.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3852);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      // For BuyCourseWithPointsType_BusinessContent this returns 2; UNRECOGNIZED throws
      // IllegalArgumentException.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static BuyCourseWithPointsType findByValue(int value) {
      // findByValue(1) returns BuyCourseWithPointsType_DailyWord; 3 and every other unlisted code
      // return null.
      switch (value) {
        case 0: return BuyCourseWithPointsType_Course;
        case 1: return BuyCourseWithPointsType_DailyWord;
        case 2: return BuyCourseWithPointsType_BusinessContent;
        default: return null;
      }
    }
  }

  /**
   * Codes 0 to 2 with the same getValue and findByValue contract as the other two enums.
   */
  public enum CMSBizline {
    @SerializedName("0")
    CMSBizline_EHD(0),
    @SerializedName("1")
    CMSBizline_EHP(1),
    @SerializedName("2")
    CMSBizline_XTCWatch(2),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    CMSBizline(int value) {
      this.value = value;
    }

    /**
     * @return The number of the enum value.
     */
    public final int getValue() {
      // A patched result wins when isSupported; otherwise the constant's own code is returned.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3855);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      // UNRECOGNIZED has no usable code, so asking for it fails instead of returning -1.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static CMSBizline findByValue(int value) {
      // findByValue(0) returns CMSBizline_EHD; any code outside 0 to 2 gives null.
      switch (value) {
        case 0: return CMSBizline_EHD;
        case 1: return CMSBizline_EHP;
        case 2: return CMSBizline_XTCWatch;
        default: return null;
      }
    }
  }

  /**
   * Pairs one CourseKind with a list of ComboCourse entries; GetRecommendedCoursesForParentResp
   * holds one of these, and ScanCourseResp holds a repeated list of them.
   */
  public static final class AggregatedComboCourse implements Serializable {
    /**
     * Fixed at 0 in every class here, so Java serialization does not derive a version from the
     * class shape, and adding or removing fields does not by itself reject older serialized forms.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1
    )
    public Model_Book_Knowledge.CourseKind courseKind;

    /**
     * REPEATED marks the list as repeated field 2; it stays null until assigned, since the
     * constructor initializes nothing.
     */
    @RpcFieldTag(
            a = 2,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Book_Knowledge.ComboCourse> courses;

    /**
     * Empty constructor; every field starts at its Java default of null, 0 or false and is set
     * directly.
     */
    public AggregatedComboCourse() {
    }
  }

  public static final class BuyCourseWithPointsReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1
    )
    public long courseId;

    /**
     * Raw int rather than an enum type; primitives cannot be unset, so a request built without
     * buyType sends 0, which BuyCourseWithPointsType.findByValue maps to
     * BuyCourseWithPointsType_Course.
     */
    @RpcFieldTag(
            a = 2
    )
    public int buyType;

    /**
     * Tag 255 is the slot every request here uses for the shared BaseReq, and SerializedName gives
     * it the JSON name BaseReq rather than baseReq.
     */
    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public BuyCourseWithPointsReq() {
    }
  }

  /**
   * recordId, respState and pointsLeft are primitives at tags 1 to 3, so an empty response reads
   * respState 0, which BuyCourseRespState.findByValue maps to BuyCourseRespState_NOT_USED.
   */
  public static final class BuyCourseWithPointsResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1
    )
    public long recordId;

    /**
     * Raw int: BuyCourseRespState.findByValue(3) gives BuyCourseRespState_PointsNotEnough, while
     * an unlisted code gives null, and a Java switch on a null enum throws NullPointerException.
     */
    @RpcFieldTag(
            a = 2
    )
    public int respState;

    @RpcFieldTag(
            a = 3
    )
    public int pointsLeft;

    /**
     * Tag 255 with the JSON name BaseResp, the slot every response in this file uses for the
     * shared base response.
     */
    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public BuyCourseWithPointsResp() {
    }
  }

  public static final class CheckLessonLockStatusReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1
    )
    public long lessonId;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public CheckLessonLockStatusReq() {
    }
  }

  public static final class CheckLessonLockStatusResp implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Returns a whole ComboCourse for a lesson-id request; GetCourseResp returns the same type,
     * also at tag 1.
     */
    @RpcFieldTag(
            a = 1
    )
    public Model_Book_Knowledge.ComboCourse course;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public CheckLessonLockStatusResp() {
    }
  }

  public static final class CreateCourseCalendarReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1
    )
    public long courseStartTime;

    @RpcFieldTag(
            a = 2
    )
    public long courseId;

    @RpcFieldTag(
            a = 3
    )
    public String courseTitle;

    /**
     * Uses PB_Calendar_V2.UserEventInform; UpdateCourseCalendarReq carries the same type, also at
     * tag 4.
     */
    @RpcFieldTag(
            a = 4
    )
    public PB_Calendar_V2.UserEventInform inform;

    /**
     * lampUserId is tag 5 here and in UpdateCourseCalendarReq, tag 6 in DeleteCourseCalendarReq
     * and tag 1 in ScanCourseCalendarReq; tags are numbered per class, so one name need not keep
     * one number.
     */
    @RpcFieldTag(
            a = 5
    )
    public long lampUserId;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public CreateCourseCalendarReq() {
    }
  }

  public static final class CreateCourseCalendarResp implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Holds nothing but BaseResp, so any outcome the caller needs has to be read from it.
     */
    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public CreateCourseCalendarResp() {
    }
  }

  /**
   * Names the calendar entry through courseId, courseInstanceId, courseEventId and
   * courseBelongDayTime, plus a deleteType code; all are primitives, so any field left unset is
   * sent as 0.
   */
  public static final class DeleteCourseCalendarReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1
    )
    public long courseId;

    @RpcFieldTag(
            a = 2
    )
    public long courseInstanceId;

    @RpcFieldTag(
            a = 3
    )
    public long courseEventId;

    @RpcFieldTag(
            a = 4
    )
    public long courseBelongDayTime;

    @RpcFieldTag(
            a = 5
    )
    public int deleteType;

    @RpcFieldTag(
            a = 6
    )
    public long lampUserId;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public DeleteCourseCalendarReq() {
    }
  }

  public static final class DeleteCourseCalendarResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public DeleteCourseCalendarResp() {
    }
  }

  /**
   * Carries no fields beyond BaseReq; the same holds for GetLimitedFreeCoursesReq,
   * GetRecommendCourseForPointCenterReq and GetRecommendedCoursesForLauncherReq.
   */
  public static final class GetCenterLauncherContentReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public GetCenterLauncherContentReq() {
    }
  }

  public static final class GetCenterLauncherContentResp implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Primitive boolean, so an absent value and false read the same.
     */
    @RpcFieldTag(
            a = 1
    )
    public boolean enableLearnTogether;

    @RpcFieldTag(
            a = 2
    )
    public String debugInfo;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public GetCenterLauncherContentResp() {
    }
  }

  public static final class GetCourseKindsReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Raw int: CMSBizline.findByValue(1) gives CMSBizline_EHP, and 0 is both the default of an
     * unset field and the code of CMSBizline_EHD.
     */
    @RpcFieldTag(
            a = 1
    )
    public int bizline;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public GetCourseKindsReq() {
    }
  }

  public static final class GetCourseKindsResp implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Repeated tag 1 holding the returned CourseKind entries; null when unset, since nothing
     * initializes it.
     */
    @RpcFieldTag(
            a = 1,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Book_Knowledge.CourseKind> courseKind;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public GetCourseKindsResp() {
    }
  }

  public static final class GetCourseReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1
    )
    public long courseId;

    /**
     * Primitive long, so 0 is sent when it is not set; GetRecommendedCoursesForParentReq,
     * ScanCourseLessonReq and ScanCourseReq carry a field of the same name, each at its own tag.
     */
    @RpcFieldTag(
            a = 2
    )
    public long deviceUserId;

    /**
     * GetLessonDetailReq, ScanCourseLessonReq and ScanCourseReq also send pointsLockCourse, at
     * tags 4, 5 and 3 respectively.
     */
    @RpcFieldTag(
            a = 3
    )
    public boolean pointsLockCourse;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public GetCourseReq() {
    }
  }

  public static final class GetCourseResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1
    )
    public Model_Book_Knowledge.ComboCourse course;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public GetCourseResp() {
    }
  }

  public static final class GetLessonDetailReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1
    )
    public long lessonId;

    /**
     * needModuleDetail, debug and pointsLockCourse are primitive booleans that stay false unless
     * set.
     */
    @RpcFieldTag(
            a = 2
    )
    public boolean needModuleDetail;

    @RpcFieldTag(
            a = 3
    )
    public boolean debug;

    @RpcFieldTag(
            a = 4
    )
    public boolean pointsLockCourse;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public GetLessonDetailReq() {
    }
  }

  public static final class GetLessonDetailResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1
    )
    public Model_Book_Knowledge.LessonContent data;

    /**
     * One flat Module list for the single lesson, whereas MGetLessonResp returns a list per key
     * through its Modules wrapper.
     */
    @RpcFieldTag(
            a = 2,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Book_Knowledge.Module> modules;

    @RpcFieldTag(
            a = 3
    )
    public long lastUseModuleId;

    /**
     * Tag 6 follows tag 3, with 4 and 5 unused in this class; a new field must take a number not
     * already used here, because the tag rather than field order identifies it.
     */
    @RpcFieldTag(
            a = 6
    )
    public int payStatus;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public GetLessonDetailResp() {
    }
  }

  public static final class GetLimitedFreeCoursesReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public GetLimitedFreeCoursesReq() {
    }
  }

  public static final class GetLimitedFreeCoursesResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Book_Knowledge.ComboCourse> courses;

    @RpcFieldTag(
            a = 2
    )
    public String moduleText;

    @RpcFieldTag(
            a = 3
    )
    public String moduleSubtext;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public GetLimitedFreeCoursesResp() {
    }
  }

  public static final class GetRecommendCourseForPointCenterReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public GetRecommendCourseForPointCenterReq() {
    }
  }

  public static final class GetRecommendCourseForPointCenterResp implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Its elements are RecommendCourseTemplateContent, a message defined in this file rather than
     * in Model_Book_Knowledge.
     */
    @RpcFieldTag(
            a = 1,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<RecommendCourseTemplateContent> courseList;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public GetRecommendCourseForPointCenterResp() {
    }
  }

  public static final class GetRecommendedCoursesForLauncherReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public GetRecommendedCoursesForLauncherReq() {
    }
  }

  public static final class GetRecommendedCoursesForLauncherResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Book_Knowledge.ComboCourse> courses;

    @RpcFieldTag(
            a = 2
    )
    public String moduleText;

    @RpcFieldTag(
            a = 3
    )
    public String refreshText;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public GetRecommendedCoursesForLauncherResp() {
    }
  }

  public static final class GetRecommendedCoursesForParentReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1
    )
    public long deviceUserId;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public GetRecommendedCoursesForParentReq() {
    }
  }

  public static final class GetRecommendedCoursesForParentResp implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * A single AggregatedComboCourse, whereas ScanCourseResp returns a repeated list of them.
     */
    @RpcFieldTag(
            a = 1
    )
    public PB_course.AggregatedComboCourse aggregation;

    @RpcFieldTag(
            a = 2
    )
    public String allCoursesSchema;

    @RpcFieldTag(
            a = 3
    )
    public String allCoursesTitle;

    @RpcFieldTag(
            a = 4
    )
    public String launcherTitle;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public GetRecommendedCoursesForParentResp() {
    }
  }

  /**
   * Attached once to an MGetLessonResp rather than per key; lessonStyleGroup is a raw int code.
   */
  public static final class LessonSettings implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1
    )
    public String buttonContent;

    @RpcFieldTag(
            a = 2
    )
    public int lessonStyleGroup;

    public LessonSettings() {
    }
  }

  public static final class MGetActivityReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Boxed Long elements; MGetActivityResp answers with a map keyed by Long rather than a list,
     * so results are looked up by key and no order is carried.
     */
    @RpcFieldTag(
            a = 1,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Long> activityIds;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public MGetActivityReq() {
    }
  }

  public static final class MGetActivityResp implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Map field at tag 1 without a REPEATED marker; a lookup with a primitive long autoboxes to
     * Long, and a missing key returns null.
     */
    @RpcFieldTag(
            a = 1
    )
    public Map<Long, Model_Activity_Item.ActivityItem> activities;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public MGetActivityResp() {
    }
  }

  public static final class MGetLessonReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Long> lessonIds;

    /**
     * Primitive flag, false when unset; participantCount and participantCountStr are the response
     * maps with matching names.
     */
    @RpcFieldTag(
            a = 2
    )
    public boolean needParticipantCount;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public MGetLessonReq() {
    }
  }

  public static final class MGetLessonResp implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Each map in this response is separate, so a key present in data need not appear in modules,
     * participantCount or participantCountStr.
     */
    @RpcFieldTag(
            a = 1
    )
    public Map<Long, Model_Book_Knowledge.LessonContent> data;

    /**
     * Values are Modules wrappers, so each key maps to one message that holds a whole list of
     * Module entries.
     */
    @RpcFieldTag(
            a = 2
    )
    public Map<Long, MGetLessonResp.Modules> modules;

    @RpcFieldTag(
            a = 3
    )
    public Map<Long, Long> participantCount;

    /**
     * Holds a String per key beside the Long in participantCount; this class does not keep the two
     * maps in step.
     */
    @RpcFieldTag(
            a = 4
    )
    public Map<Long, String> participantCountStr;

    @RpcFieldTag(
            a = 5
    )
    public LessonSettings lessonSettings;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public MGetLessonResp() {
    }

    /**
     * Single-field wrapper around a repeated Module list, used as the value type of
     * MGetLessonResp.modules.
     */
    public static final class Modules implements Serializable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
              a = 1,
              b = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Book_Knowledge.Module> modules;

      public Modules() {
      }
    }
  }

  /**
   * Flat entry for one recommended course: id, title, a raw int contentType, image URL, a long
   * point value and a schema string, all null or 0 until set.
   */
  public static final class RecommendCourseTemplateContent implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1
    )
    public long courseId;

    @RpcFieldTag(
            a = 2
    )
    public String title;

    @RpcFieldTag(
            a = 3
    )
    public int contentType;

    @RpcFieldTag(
            a = 4
    )
    public String imageUrl;

    @RpcFieldTag(
            a = 5
    )
    public long point;

    @RpcFieldTag(
            a = 6
    )
    public String schema;

    public RecommendCourseTemplateContent() {
    }
  }

  public static final class ScanCourseCalendarReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1
    )
    public long lampUserId;

    /**
     * Raw int code with no enum in this file; 0 is also the value of an unset field.
     */
    @RpcFieldTag(
            a = 2
    )
    public int courseCalendarStatus;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public ScanCourseCalendarReq() {
    }
  }

  public static final class ScanCourseCalendarResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Book_Knowledge.CourseCalendarItem> calendarItems;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public ScanCourseCalendarResp() {
    }
  }

  public static final class ScanCourseLessonReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1
    )
    public long courseId;

    /**
     * cursor and limit pair with the hasMore and newCursor fields of ScanCourseLessonResp;
     * ScanPurchasedCourseReq and its response use the same four names.
     */
    @RpcFieldTag(
            a = 2
    )
    public long cursor;

    @RpcFieldTag(
            a = 3
    )
    public long limit;

    @RpcFieldTag(
            a = 4
    )
    public long deviceUserId;

    @RpcFieldTag(
            a = 5
    )
    public boolean pointsLockCourse;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public ScanCourseLessonReq() {
    }
  }

  public static final class ScanCourseLessonResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Book_Knowledge.ComboLesson> lessons;

    @RpcFieldTag(
            a = 2
    )
    public boolean hasMore;

    /**
     * Same long type as the request's cursor; hasMore beside it is a primitive boolean that reads
     * false when unset.
     */
    @RpcFieldTag(
            a = 3
    )
    public long newCursor;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public ScanCourseLessonResp() {
    }
  }

  public static final class ScanCourseReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1
    )
    public int displayLessonCount;

    @RpcFieldTag(
            a = 2
    )
    public long deviceUserId;

    @RpcFieldTag(
            a = 3
    )
    public boolean pointsLockCourse;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public ScanCourseReq() {
    }
  }

  public static final class ScanCourseResp implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * courseKinds and aggregations are separate repeated fields; nothing here ties their lengths
     * or order together, and each AggregatedComboCourse carries its own CourseKind.
     */
    @RpcFieldTag(
            a = 1,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Book_Knowledge.CourseKind> courseKinds;

    @RpcFieldTag(
            a = 2,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_course.AggregatedComboCourse> aggregations;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public ScanCourseResp() {
    }
  }

  public static final class ScanPurchasedCourseReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Same cursor and limit pair as ScanCourseLessonReq, but with no course or user id field.
     */
    @RpcFieldTag(
            a = 1
    )
    public long cursor;

    @RpcFieldTag(
            a = 2
    )
    public long limit;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public ScanPurchasedCourseReq() {
    }
  }

  public static final class ScanPurchasedCourseResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 1,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Book_Knowledge.ComboCourse> courses;

    @RpcFieldTag(
            a = 2
    )
    public boolean hasMore;

    @RpcFieldTag(
            a = 3
    )
    public long newCursor;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public ScanPurchasedCourseResp() {
    }
  }

  public static final class ShareActivityUgcItemReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Repeated String list; this class has no tag 5, so its tags run 1 to 4, then 6, 7 and 255.
     */
    @RpcFieldTag(
            a = 1,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<String> vids;

    @RpcFieldTag(
            a = 2
    )
    public long lessonId;

    @RpcFieldTag(
            a = 3
    )
    public long programId;

    @RpcFieldTag(
            a = 4
    )
    public long activityId;

    @RpcFieldTag(
            a = 6
    )
    public String coverUri;

    @RpcFieldTag(
            a = 7
    )
    public long courseId;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public ShareActivityUgcItemReq() {
    }
  }

  /**
   * Holds only BaseResp, with no payload of its own.
   */
  public static final class ShareActivityUgcItemResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public ShareActivityUgcItemResp() {
    }
  }

  public static final class UpdateCourseCalendarReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Update names the event at tag 1, Delete carries courseEventId at tag 3, and Create has no
     * event id; field order and tags differ across the three calendar requests.
     */
    @RpcFieldTag(
            a = 1
    )
    public long courseEventId;

    @RpcFieldTag(
            a = 2
    )
    public long courseStartTime;

    @RpcFieldTag(
            a = 3
    )
    public long courseId;

    @RpcFieldTag(
            a = 4
    )
    public PB_Calendar_V2.UserEventInform inform;

    @RpcFieldTag(
            a = 5
    )
    public long lampUserId;

    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseReq")
    public PB_Base.BaseReq baseReq;

    public UpdateCourseCalendarReq() {
    }
  }

  public static final class UpdateCourseCalendarResp implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Like the create and delete calendar responses, this holds only BaseResp at tag 255.
     */
    @RpcFieldTag(
            a = 255
    )
    @SerializedName(value = "BaseResp")
    public PB_Base.BaseResp baseResp;

    public UpdateCourseCalendarResp() {
    }
  }
}
