/*
 * Declares the integer-coded enums and the plain serializable records that make up one RPC and
 * JSON data model for self-learning rooms, lectures, room statistics, feedback and daily
 * summaries. Each enum pairs its constants with fixed numbers: getValue turns a constant into its
 * number, and findByValue turns a number back into a constant or null. The records are field-only
 * holders with no logic. The combined types nest the smaller ones: a lecture entry holds a room
 * bundle, a banner and preview infos, and a day stat holds per-room user stats and medal stats.
 * The only shared state is each enum's static changeQuickRedirect, and no method depends on calls
 * being made in a particular order.
 */
package com.welsato.h.model_self_learning.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_incentive.proto.Model_Incentive;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

/**
 * Only a container for the nested types below; it declares no fields or methods of its own.
 */
public final class Model_Self_Learning {

  /**
   * Two real codes, 0 and 1, plus the UNRECOGNIZED sentinel that every enum in this container also
   * declares.
   */
  public enum ReservationStatus {
    /**
     * Gson reads and writes this constant as the string "0" instead of its Java name, so renaming
     * the constant does not change the JSON.
     */
    @SerializedName("0")
    ReservationStatus_NoReservation(0),
    @SerializedName("1")
    ReservationStatus_Reserved(1),
    /**
     * Has no SerializedName, so Gson would use the literal name UNRECOGNIZED. Its -1 is never
     * returned by getValue, and findByValue(-1) returns null rather than this constant.
     */
    UNRECOGNIZED(-1);

    /**
     * Static and not final, so it is shared by every constant of this enum and can be assigned at
     * runtime; getValue passes it to PatchProxy on each call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the constructor; this is the number that getValue returns when PatchProxy does
     * not take over the call.
     */
    private final int value;

    /**
     * Asks PatchProxy first and returns its result when isSupported is true; otherwise it returns
     * the stored number. For example, ReservationStatus_Reserved gives 1, while UNRECOGNIZED
     * throws.
     */
    public final int getValue() {
      // The empty Object array means the proxied call receives no arguments; the receiver and the
      // static changeQuickRedirect are passed along with it.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5455);
      if (patchProxyResult.isSupported) {
        // The proxied result has to be an Integer, since it is cast and unboxed to int here.
        return ((Integer) patchProxyResult.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        // Throwing keeps the sentinel's -1 from being sent as if it were a real code; callers must
        // check for UNRECOGNIZED before serializing by number.
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Maps a number back to its constant without PatchProxy. Only 0 and 1 match; any other input,
     * including -1, returns null, so callers must handle a null result.
     */
    public static ReservationStatus findByValue(int i) {
      if (i == 0) {
        return ReservationStatus_NoReservation;
      }
      if (i != 1) {
        return null;
      }
      return ReservationStatus_Reserved;
    }

    /**
     * Enum constructors are implicitly private; each constant's number is fixed here when the enum
     * is initialized.
     */
    private ReservationStatus(int i) {
      this.value = i;
    }
  }

  /**
   * Three codes, 0 to 2, plus UNRECOGNIZED, following the same getValue and findByValue pattern as
   * ReservationStatus.
   */
  public enum CourseReservationStatus {
    @SerializedName("0")
    CourseReservationStatus_NotUsed(0),
    @SerializedName("1")
    CourseReservationStatus_CanReserve(1),
    @SerializedName("2")
    CourseReservationStatus_Full(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    /**
     * Returns the stored number unless PatchProxy reports the call as supported; UNRECOGNIZED
     * throws.
     */
    public final int getValue() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5452);
      if (patchProxyResult.isSupported) {
        return ((Integer) patchProxyResult.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Checks 0, then 1, then falls through to 2; for example, findByValue(2) gives
     * CourseReservationStatus_Full and findByValue(3) gives null.
     */
    public static CourseReservationStatus findByValue(int i) {
      if (i == 0) {
        return CourseReservationStatus_NotUsed;
      }
      if (i == 1) {
        return CourseReservationStatus_CanReserve;
      }
      if (i != 2) {
        return null;
      }
      return CourseReservationStatus_Full;
    }

    private CourseReservationStatus(int i) {
      this.value = i;
    }
  }

  /**
   * Five codes, 0 to 4; any other number decodes to null.
   */
  public enum CommentStatusType {
    @SerializedName("0")
    CommentStatusType_NotUsed(0),
    @SerializedName("1")
    CommentStatusType_ToBeCommented(1),
    @SerializedName("2")
    CommentStatusType_Commented(2),
    @SerializedName("3")
    CommentStatusType_Pending(3),
    @SerializedName("4")
    CommentStatusType_AuditFailed(4),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5450);
      if (patchProxyResult.isSupported) {
        return ((Integer) patchProxyResult.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Tests each code in turn and accepts 4 only after the final inequality check; for example, 3
     * yields CommentStatusType_Pending and 5 yields null.
     */
    public static CommentStatusType findByValue(int i) {
      if (i == 0) {
        return CommentStatusType_NotUsed;
      }
      if (i == 1) {
        return CommentStatusType_ToBeCommented;
      }
      if (i == 2) {
        return CommentStatusType_Commented;
      }
      if (i == 3) {
        return CommentStatusType_Pending;
      }
      if (i != 4) {
        return null;
      }
      return CommentStatusType_AuditFailed;
    }

    private CommentStatusType(int i) {
      this.value = i;
    }
  }

  /**
   * Four codes, 0 to 3, with the same number mapping and PatchProxy check as the enums above.
   */
  public enum TuitionRoomStatTaskStatus {
    @SerializedName("0")
    TuitionRoomStatTaskStatus_NotUsed(0),
    @SerializedName("1")
    TuitionRoomStatTaskStatus_Loading(1),
    @SerializedName("2")
    TuitionRoomStatTaskStatus_Success(2),
    @SerializedName("3")
    TuitionRoomStatTaskStatus_Fail(3),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5480);
      if (patchProxyResult.isSupported) {
        return ((Integer) patchProxyResult.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Returns null for any number outside 0 to 3, so an int read from elsewhere must be
     * null-checked after decoding.
     */
    public static TuitionRoomStatTaskStatus findByValue(int i) {
      if (i == 0) {
        return TuitionRoomStatTaskStatus_NotUsed;
      }
      if (i == 1) {
        return TuitionRoomStatTaskStatus_Loading;
      }
      if (i == 2) {
        return TuitionRoomStatTaskStatus_Success;
      }
      if (i != 3) {
        return null;
      }
      return TuitionRoomStatTaskStatus_Fail;
    }

    private TuitionRoomStatTaskStatus(int i) {
      this.value = i;
    }
  }

  /**
   * Its constants carry the prefix TuitionRoomReplayType_, which differs from the enum's own name,
   * so searches for usages need both spellings.
   */
  public enum TuitionRoomPlayBackType {
    @SerializedName("0")
    TuitionRoomReplayType_NotUsed(0),
    @SerializedName("1")
    TuitionRoomReplayType_UpStage(1),
    @SerializedName("2")
    TuitionRoomReplayType_PrivateChat(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5476);
      if (patchProxyResult.isSupported) {
        return ((Integer) patchProxyResult.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * 0, 1 and 2 map to NotUsed, UpStage and PrivateChat; any other number returns null.
     */
    public static TuitionRoomPlayBackType findByValue(int i) {
      if (i == 0) {
        return TuitionRoomReplayType_NotUsed;
      }
      if (i == 1) {
        return TuitionRoomReplayType_UpStage;
      }
      if (i != 2) {
        return null;
      }
      return TuitionRoomReplayType_PrivateChat;
    }

    private TuitionRoomPlayBackType(int i) {
      this.value = i;
    }
  }

  /**
   * Three codes, 0 to 2, following the shared enum pattern.
   */
  public enum SelfLearningFeedbackSourceType {
    @SerializedName("0")
    SelfLearningFeedbackSourceType_NotUsed(0),
    @SerializedName("1")
    SelfLearningFeedbackSourceType_InClass(1),
    @SerializedName("2")
    SelfLearningFeedbackSourceType_AfterClass(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5465);
      if (patchProxyResult.isSupported) {
        return ((Integer) patchProxyResult.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * For example, findByValue(1) gives SelfLearningFeedbackSourceType_InClass; numbers outside 0
     * to 2 give null.
     */
    public static SelfLearningFeedbackSourceType findByValue(int i) {
      if (i == 0) {
        return SelfLearningFeedbackSourceType_NotUsed;
      }
      if (i == 1) {
        return SelfLearningFeedbackSourceType_InClass;
      }
      if (i != 2) {
        return null;
      }
      return SelfLearningFeedbackSourceType_AfterClass;
    }

    private SelfLearningFeedbackSourceType(int i) {
      this.value = i;
    }
  }

  /**
   * Four codes, 0 to 3, following the shared enum pattern.
   */
  public enum SelfLearningFeedbackEvaluateType {
    @SerializedName("0")
    SelfLearningFeedbackEvaluateType_NotUsed(0),
    @SerializedName("1")
    SelfLearningFeedbackEvaluateType_Excellent(1),
    @SerializedName("2")
    SelfLearningFeedbackEvaluateType_Normal(2),
    @SerializedName("3")
    SelfLearningFeedbackEvaluateType_Bad(3),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5461);
      if (patchProxyResult.isSupported) {
        return ((Integer) patchProxyResult.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * 1, 2 and 3 decode to Excellent, Normal and Bad; 0 decodes to NotUsed; anything else decodes
     * to null.
     */
    public static SelfLearningFeedbackEvaluateType findByValue(int i) {
      if (i == 0) {
        return SelfLearningFeedbackEvaluateType_NotUsed;
      }
      if (i == 1) {
        return SelfLearningFeedbackEvaluateType_Excellent;
      }
      if (i == 2) {
        return SelfLearningFeedbackEvaluateType_Normal;
      }
      if (i != 3) {
        return null;
      }
      return SelfLearningFeedbackEvaluateType_Bad;
    }

    private SelfLearningFeedbackEvaluateType(int i) {
      this.value = i;
    }
  }

  /**
   * Six codes, 0 to 5, the largest set in this container.
   */
  public enum SelfLearningSuperviseMessageType {
    @SerializedName("0")
    SelfLearningSuperviseMessageType_NotUsed(0),
    @SerializedName("1")
    SelfLearningSuperviseMessageType_Pose(1),
    @SerializedName("2")
    SelfLearningSuperviseMessageType_EyeProtect(2),
    @SerializedName("3")
    SelfLearningSuperviseMessageType_Absentminded(3),
    @SerializedName("4")
    SelfLearningSuperviseMessageType_Leave(4),
    @SerializedName("5")
    SelfLearningSuperviseMessageType_HoldPen(5),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5470);
      if (patchProxyResult.isSupported) {
        return ((Integer) patchProxyResult.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Tries each of 0 to 4 in order and accepts 5 last; for example, findByValue(4) gives
     * SelfLearningSuperviseMessageType_Leave and 6 gives null.
     */
    public static SelfLearningSuperviseMessageType findByValue(int i) {
      if (i == 0) {
        return SelfLearningSuperviseMessageType_NotUsed;
      }
      if (i == 1) {
        return SelfLearningSuperviseMessageType_Pose;
      }
      if (i == 2) {
        return SelfLearningSuperviseMessageType_EyeProtect;
      }
      if (i == 3) {
        return SelfLearningSuperviseMessageType_Absentminded;
      }
      if (i == 4) {
        return SelfLearningSuperviseMessageType_Leave;
      }
      if (i != 5) {
        return null;
      }
      return SelfLearningSuperviseMessageType_HoldPen;
    }

    private SelfLearningSuperviseMessageType(int i) {
      this.value = i;
    }
  }

  /**
   * Five codes, 0 to 4; unlike most enums here, code 0 is named Unknown rather than NotUsed.
   */
  public enum SelfLearningUserPreviewInfoType {
    @SerializedName("0")
    SelfLearningUserPreviewInfoType_Unknown(0),
    @SerializedName("1")
    SelfLearningUserPreviewInfoType_InRoomUser(1),
    @SerializedName("2")
    SelfLearningUserPreviewInfoType_ReserveUser(2),
    @SerializedName("3")
    SelfLearningUserPreviewInfoType_InRoomClassmate(3),
    @SerializedName("4")
    SelfLearningUserPreviewInfoType_ReserveClassmate(4),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5473);
      if (patchProxyResult.isSupported) {
        return ((Integer) patchProxyResult.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Numbers outside 0 to 4 return null rather than the Unknown constant, so null and Unknown are
     * separate cases for callers.
     */
    public static SelfLearningUserPreviewInfoType findByValue(int i) {
      if (i == 0) {
        return SelfLearningUserPreviewInfoType_Unknown;
      }
      if (i == 1) {
        return SelfLearningUserPreviewInfoType_InRoomUser;
      }
      if (i == 2) {
        return SelfLearningUserPreviewInfoType_ReserveUser;
      }
      if (i == 3) {
        return SelfLearningUserPreviewInfoType_InRoomClassmate;
      }
      if (i != 4) {
        return null;
      }
      return SelfLearningUserPreviewInfoType_ReserveClassmate;
    }

    private SelfLearningUserPreviewInfoType(int i) {
      this.value = i;
    }
  }

  /**
   * Three codes, 0 to 2, with 0 named Unknown.
   */
  public enum SelfLearningRoomUiVersion {
    @SerializedName("0")
    SelfLearningRoomUiVersion_Unknown(0),
    @SerializedName("1")
    SelfLearningRoomUiVersion_V1(1),
    @SerializedName("2")
    SelfLearningRoomUiVersion_V2(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5467);
      if (patchProxyResult.isSupported) {
        return ((Integer) patchProxyResult.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * For example, findByValue(2) gives SelfLearningRoomUiVersion_V2 and findByValue(3) gives
     * null.
     */
    public static SelfLearningRoomUiVersion findByValue(int i) {
      if (i == 0) {
        return SelfLearningRoomUiVersion_Unknown;
      }
      if (i == 1) {
        return SelfLearningRoomUiVersion_V1;
      }
      if (i != 2) {
        return null;
      }
      return SelfLearningRoomUiVersion_V2;
    }

    private SelfLearningRoomUiVersion(int i) {
      this.value = i;
    }
  }

  /**
   * Has a single real code, 0, plus UNRECOGNIZED.
   */
  public enum SelfLearningBannerStyle {
    @SerializedName("0")
    GROUP_STYLE_DEFAULT(0),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5458);
      if (patchProxyResult.isSupported) {
        return ((Integer) patchProxyResult.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Only 0 maps to a constant; every other number returns null.
     */
    public static SelfLearningBannerStyle findByValue(int i) {
      if (i != 0) {
        return null;
      }
      return GROUP_STYLE_DEFAULT;
    }

    private SelfLearningBannerStyle(int i) {
      this.value = i;
    }
  }

  /**
   * Here code 0 is a real kind, Lecture, not a NotUsed or Unknown placeholder, so a zero decoded
   * from an unset int field reads as Lecture.
   */
  public enum CombCourseLectureType {
    @SerializedName("0")
    CombCourseLectureType_Lecture(0),
    @SerializedName("1")
    CombCourseLectureType_Banner(1),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5446);
      if (patchProxyResult.isSupported) {
        return ((Integer) patchProxyResult.result).intValue();
      } else if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * 0 gives CombCourseLectureType_Lecture and 1 gives CombCourseLectureType_Banner; any other
     * number gives null.
     */
    public static CombCourseLectureType findByValue(int i) {
      if (i == 0) {
        return CombCourseLectureType_Lecture;
      }
      if (i != 1) {
        return null;
      }
      return CombCourseLectureType_Banner;
    }

    private CombCourseLectureType(int i) {
      this.value = i;
    }
  }

  /**
   * Bundles a lecture with its room, banner, cover, schema and two preview infos. There is no
   * constructor or validation, so reference fields stay null and numeric fields stay 0 until they
   * are set.
   */
  public static final class CombCourseLecture implements Serializable {
    /**
     * Java serialization compares this value when reading objects back, so changing it makes
     * earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 6)
    public SelfLearningBanner banner;
    @RpcFieldTag(a = 10)
    public SelfLearningUserPreviewInfo classmatePreviewInfo;
    @RpcFieldTag(a = 7)
    public String coverURL;
    @RpcFieldTag(a = 1)
    public Model_Tuition_Course.Lecture lecture;
    /**
     * The explicit capitalized name overrides the JSON key for this one field; the other fields
     * keep the key that Gson derives from the field name.
     */
    @RpcFieldTag(a = 3)
    @SerializedName("ReservationParticipantCount")
    public long reservationParticipantCount;
    /**
     * Held as a raw int, so any number received is kept unchanged; a matching enum's findByValue
     * would return null for codes that enum does not list.
     */
    @RpcFieldTag(a = 2)
    public int reservationStatus;
    @RpcFieldTag(a = 4)
    public CombTuitionRoom roomInfo;
    @RpcFieldTag(a = 8)
    public String schema;
    /**
     * A raw int, not an enum, so unlisted numbers survive a round trip without being rejected.
     */
    @RpcFieldTag(a = 5)
    public int type;
    @RpcFieldTag(a = 9)
    public SelfLearningUserPreviewInfo userPreviewInfo;
  }

  /**
   * Groups a room, its statistics and a repeated list of participant avatars.
   */
  public static final class CombTuitionRoom implements Serializable {
    private static final long serialVersionUID = 0;
    /**
     * Marked REPEATED in RpcFieldTag because it holds a list; the list may be null when nothing
     * has been set.
     */
    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Common.Image> onlineParticipantAvatars;
    @RpcFieldTag(a = 1)
    public Model_Tuition_Room.TuitionRoom room;
    @RpcFieldTag(a = 3)
    public TuitionRoomStat roomStat;
  }

  /**
   * Pairs a room user with that user's statistics; neither field is checked against the other.
   */
  public static final class CombTuitionRoomUser implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public Model_Tuition_Room.TuitionRoomUser roomUser;
    @RpcFieldTag(a = 2)
    public TuitionRoomUserStat roomUserStat;
  }

  /**
   * The quiet window's start and end are separate hour and minute ints, with no range check and no
   * rule that the end comes after the start.
   */
  public static final class QuietSelfDisciplineConfig implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public boolean enable;
    @RpcFieldTag(a = 4)
    public int endHour;
    @RpcFieldTag(a = 5)
    public int endMin;
    @RpcFieldTag(a = 2)
    public int startHour;
    @RpcFieldTag(a = 3)
    public int startMin;
  }

  /**
   * All three fields carry explicit capitalized JSON names, so renaming the Java fields leaves the
   * JSON keys unchanged.
   */
  public static final class SelfLearningConfig implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 2)
    @SerializedName("OnlineLearningParticipantLimit")
    public long onlineLearningParticipantLimit;
    @RpcFieldTag(a = 3)
    @SerializedName("PopupContinueWrite")
    public boolean popupContinueWrite;
    @RpcFieldTag(a = 1)
    @SerializedName("ReservationLimit")
    public long reservationLimit;
  }

  /**
   * The start and end times are plain longs; nothing here checks that the start comes before the
   * end.
   */
  public static final class SelfLearningBanner implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public long bannerId;
    @RpcFieldTag(a = 6)
    public long endTimeMSec;
    @RpcFieldTag(a = 3)
    public String imageUrl;
    @RpcFieldTag(a = 4)
    public String schema;
    @RpcFieldTag(a = 5)
    public long startTimeMSec;
    /**
     * Kept as an int, not the SelfLearningBannerStyle enum, so codes other than 0 are kept as is.
     */
    @RpcFieldTag(a = 2)
    public int style;
  }

  /**
   * A single supervise message, holding the sender's user info, a type code, a room id, text
   * content and a creation time.
   */
  public static final class SelfLearningSuperviseMessage implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 4)
    public String content;
    @RpcFieldTag(a = 5)
    public long createTimeMsec;
    @RpcFieldTag(a = 3)
    public long roomId;
    @RpcFieldTag(a = 1)
    public Model_User.UserInfo teacher;
    /**
     * A raw int; decoding it through an enum's findByValue returns null for codes outside that
     * enum's range.
     */
    @RpcFieldTag(a = 2)
    public int type;
  }

  /**
   * The count field is separate from the icons list, and nothing ties it to the list's size.
   */
  public static final class SelfLearningUserPreviewInfo implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 3)
    public long count;
    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Common.Image> icons;
    @RpcFieldTag(a = 1)
    public int type;
  }

  /**
   * Per-room counters held as independent longs; nothing in the class keeps reserveAndEnteredCount
   * consistent with reserveCount and enteredCount.
   */
  public static final class TuitionRoomStat implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 7)
    public String allStudentQuestionImageURL;
    @RpcFieldTag(a = 2)
    public long enteredCount;
    @RpcFieldTag(a = 4)
    public long reserveAndEnteredCount;
    @RpcFieldTag(a = 3)
    public long reserveCount;
    @RpcFieldTag(a = 1)
    public long roomId;
    @RpcFieldTag(a = 5)
    public long submitHomeworkCount;
    /**
     * A raw int code with no conversion at this level.
     */
    @RpcFieldTag(a = 6)
    public int taskStatus;
  }

  /**
   * Wraps a single TimeRange so that a list of learning spans can be marked REPEATED in
   * TuitionRoomUserStat.
   */
  public static final class TuitionRoomSingleLearning implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public TimeRange timeRange;
  }

  /**
   * The widest record here: its RpcFieldTag numbers run from 1 to 15, while the fields are
   * declared alphabetically, so each number must stay with its own field when fields move.
   */
  public static final class TuitionRoomUserStat implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 6)
    public int answeredTimes;
    @RpcFieldTag(a = 5)
    public int askTimes;
    @RpcFieldTag(a = 14)
    public int commentStatusType;
    @RpcFieldTag(a = 3)
    public long firstEnterRoomTimeMsec;
    @RpcFieldTag(a = 8)
    public boolean hasReplay;
    /**
     * Holds boxed Long values, so each element can be null even though every other id in this
     * record is a primitive long.
     */
    @RpcFieldTag(a = 15, b = RpcFieldTag.Tag.REPEATED)
    public List<Long> homeworkIds;
    @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
    public List<TuitionRoomSingleLearning> learningTimelines;
    @RpcFieldTag(a = 9)
    public long replayStartTime;
    @RpcFieldTag(a = 2)
    public int reservationStatus;
    @RpcFieldTag(a = 13)
    public boolean teacherSharedReplay;
    @RpcFieldTag(a = 7)
    public long totalAnsweredTime;
    @RpcFieldTag(a = 4)
    public long totalLearningTime;
    @RpcFieldTag(a = 10)
    public long totalReplayTime;
    @RpcFieldTag(a = 1)
    public long userId;
    /**
     * Each entry carries its own int playback type and start and end times.
     */
    @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
    public List<TuitionRoomPlayBack> userPlayBacks;
  }

  /**
   * The two bounds are raw longs; nothing checks their order or defines their unit.
   */
  public static final class TimeRange implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 2)
    public long endTime;
    @RpcFieldTag(a = 1)
    public long startTime;
  }

  /**
   * The playback type is kept as a raw int code next to the start and end bounds.
   */
  public static final class TuitionRoomPlayBack implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 3)
    public long endTime;
    @RpcFieldTag(a = 2)
    public long startTime;
    @RpcFieldTag(a = 1)
    public int userPlayBackType;
  }

  /**
   * Only the two recorder fields carry explicit capitalized JSON names; the other fields keep the
   * names Gson derives from them.
   */
  public static final class SelfLearningFeedbackInfo implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 5)
    public int evaluateType;
    @RpcFieldTag(a = 1)
    public long feedbackId;
    @RpcFieldTag(a = 4)
    public long lectureId;
    @RpcFieldTag(a = 7)
    @SerializedName("RecorderAsr")
    public String recorderAsr;
    @RpcFieldTag(a = 8)
    @SerializedName("RecorderUrl")
    public String recorderUrl;
    @RpcFieldTag(a = 6)
    public int sourceType;
    @RpcFieldTag(a = 2)
    public long studentId;
    @RpcFieldTag(a = 3)
    public long teacherId;
  }

  /**
   * Room display and supervision settings; the two picture intervals are plain longs with no lower
   * bound, so zero or negative values pass through unchanged.
   */
  public static final class SelfLearningRoomConfig implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 4)
    public long frontCameraTakeSupervisePicIntervalMsec;
    @RpcFieldTag(a = 5)
    public long overheadCameraTakeSupervisePicIntervalMsec;
    @RpcFieldTag(a = 1)
    public boolean parentAllowSupervise;
    @RpcFieldTag(a = 3)
    public Model_Common.Image roomBackgroundImage;
    @RpcFieldTag(a = 6)
    public boolean selfVisibleOnHandUp;
    /**
     * A raw int; SelfLearningRoomUiVersion.findByValue would return null for anything outside 0 to
     * 2.
     */
    @RpcFieldTag(a = 7)
    public int uiVersion;
    @RpcFieldTag(a = 2)
    public String welcomeText;
  }

  /**
   * Combines a medal record from the incentive model with a daily count and an int medal type
   * code.
   */
  public static final class UserMedalStat implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 3)
    public long dayGotStudentNum;
    @RpcFieldTag(a = 2)
    public Model_Incentive.Medal medalInfo;
    @RpcFieldTag(a = 1)
    public int roomMedalType;
  }

  /**
   * Adds a status code and a last-enter time to a room and a user's stats for that room.
   */
  public static final class CombTuitionRoomUserStat implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 4)
    public long lastEnterRoomTimeMSec;
    @RpcFieldTag(a = 1)
    public Model_Tuition_Room.TuitionRoom room;
    @RpcFieldTag(a = 2)
    public TuitionRoomUserStat roomUserStat;
    @RpcFieldTag(a = 3)
    public int status;
  }

  /**
   * One user's totals for one day, each held as a long.
   */
  public static final class SelfLearningUserDaySummary implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 2)
    public long dayStampMSec;
    @RpcFieldTag(a = 4)
    public long totalAnsweredDurationMSec;
    @RpcFieldTag(a = 3)
    public long totalLearningDurationMSec;
    @RpcFieldTag(a = 1)
    public long userId;
  }

  /**
   * One user's day, holding repeated lists of per-room stats and medal stats; either list may be
   * null when the peer sends none.
   */
  public static final class SelfLearningUserDayStat implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<CombTuitionRoomUserStat> combRoomUserStats;
    @RpcFieldTag(a = 2)
    public long dayStampMSec;
    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<UserMedalStat> medals;
    @RpcFieldTag(a = 3)
    public long totalStudentNum;
    @RpcFieldTag(a = 1)
    public long userId;
  }

  /**
   * Links a room id to an int medal type code; no lookup or validation happens here.
   */
  public static final class TuitionRoomMedalExtra implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 2)
    public int medalType;
    @RpcFieldTag(a = 1)
    public long roomId;
  }
}
