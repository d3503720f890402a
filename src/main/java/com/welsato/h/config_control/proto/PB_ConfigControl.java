/*
 * Declares the data passed to and from a configuration-control RPC service. It has two kinds of
 * member: int-coded enums, and plain Serializable message classes with public fields, all nested
 * in one final holder class. Each enum pairs a constant with a fixed int code, returns it from
 * getValue, and maps codes back through a switch in findByValue that yields null for any code it
 * does not list. Before using the stored code, every getValue asks PatchProxy.proxy and returns
 * that result when isSupported is set. Every class ending in Req carries a PB_Base.BaseReq and
 * every class ending in Resp a PB_Base.BaseResp; the other classes are nested payloads such as
 * ConfigControl, built from SwitchConfig, AuthorizedSwitchConfig, TimeSpan and TimeOfDay. Message
 * fields that carry codes are declared as int, not as the enum types, so nothing here ties a field
 * to a given enum.
 */
package com.welsato.h.config_control.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

/**
 * It has no fields or methods of its own and only groups the nested enums and message classes.
 * Each of them is public and static, so it can be used as PB_ConfigControl.Name without an outer
 * instance.
 */
public final class PB_ConfigControl {

  public enum ConfigType {
    @SerializedName("0")
    CORRECTIVE_HOMEWORK(0),
    @SerializedName("1")
    TEAM(1),
    @SerializedName("2")
    TASK_CONTENT_DISPLAY(2),
    @SerializedName("3")
    SITTING_POSE(3),
    @SerializedName("4")
    ONLINE_STUDY_ROOM(4),
    @SerializedName("5")
    FOCUS_MODE(5),
    @SerializedName("6")
    SPECIAL_PRIVACY_AGREEMENT(6),
    @SerializedName("7")
    EYE_PROTECT(7),
    @SerializedName("8")
    NIGHT_MODE(8),
    @SerializedName("10")
    CORRECTIVE_HOMEWORK_V2(10),
    @SerializedName("11")
    LOCK_SCREEN(11),
    @SerializedName("12")
    FANS_LIST_VISIBLE(12),
    @SerializedName("13")
    FOLLOW_LIST_VISIBLE(13),
    @SerializedName("14")
    BE_SEARCHED(14),
    @SerializedName("15")
    BE_RECOMMENDED(15),
    @SerializedName("16")
    BIZ_FUNCTIONS(16),
    @SerializedName("17")
    SELF_LEARNING(17),
    @SerializedName("18")
    XTC_HOMEWORK_CHECK(18),
    /**
     * Sentinel coded -1. findByValue has no case for -1, so it never hands this constant out.
     * getValue refuses it unless the patch hook answers first.
     */
    UNRECOGNIZED(-1);

    /**
     * Set once by the constructor and read only by getValue. For UNRECOGNIZED it holds -1, which
     * getValue never returns on the normal path.
     */
    private final int value;

    /**
     * Returns the code behind a constant. The PatchProxy.proxy call runs first, with an empty
     * argument array and this constant, and when its result reports isSupported that result is
     * returned instead, even for UNRECOGNIZED. Only after that is the sentinel rejected with
     * IllegalArgumentException. Example: NIGHT_MODE.getValue() with an unsupported result returns
     * 8.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3802);
      if (result.isSupported) {
        // The cast expects an Integer in result.result, which is then unboxed to int. Any other
        // type raises ClassCastException here.
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Reverse of getValue, written as an explicit switch, so only the listed codes map. Codes 9
     * and -1, and anything below 0 or above 18, fall to default and return null rather than
     * UNRECOGNIZED, so callers must null-check. Example: findByValue(10) returns
     * CORRECTIVE_HOMEWORK_V2 and findByValue(9) returns null.
     */
    public static ConfigType findByValue(int value) {
      switch (value) {
      case 0:
        return CORRECTIVE_HOMEWORK;
      case 1:
        return TEAM;
      case 2:
        return TASK_CONTENT_DISPLAY;
      case 3:
        return SITTING_POSE;
      case 4:
        return ONLINE_STUDY_ROOM;
      case 5:
        return FOCUS_MODE;
      case 6:
        return SPECIAL_PRIVACY_AGREEMENT;
      case 7:
        return EYE_PROTECT;
      case 8:
        return NIGHT_MODE;
      case 10:
        return CORRECTIVE_HOMEWORK_V2;
      case 11:
        return LOCK_SCREEN;
      case 12:
        return FANS_LIST_VISIBLE;
      case 13:
        return FOLLOW_LIST_VISIBLE;
      case 14:
        return BE_SEARCHED;
      case 15:
        return BE_RECOMMENDED;
      case 16:
        return BIZ_FUNCTIONS;
      case 17:
        return SELF_LEARNING;
      case 18:
        return XTC_HOMEWORK_CHECK;
      // For every constant except UNRECOGNIZED, findByValue(c.getValue()) returns c when the hook
      // does not step in. The sentinel's -1 lands here and comes back as null.
      default:
        return null;
      }
    }

    /**
     * Public, static and not final, with no initializer, so it is null until some code assigns it.
     * getValue passes its current value into PatchProxy.proxy on every call, and each enum here
     * has its own copy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Enum constructors are private by language rule; this one only records the code written
     * beside each constant.
     */
    private ConfigType(int value) {
      this.value = value;
    }
  }

  public enum ConfigStateType {
    @SerializedName("0")
    ConfigStateType_NOT_USED(0),
    @SerializedName("1")
    ConfigStateType_REFRESH(1),
    @SerializedName("2")
    ConfigStateType_NORMAL(2),
    @SerializedName("3")
    ConfigStateType_FOCUS_MODE(3),
    @SerializedName("4")
    ConfigStateType_LOCK_SCREEN_MODE(4),
    UNRECOGNIZED(-1);

    private final int value;

    /**
     * Same guarded order as ConfigType.getValue: the hook first, then the sentinel check, then the
     * stored code. ConfigStateType_LOCK_SCREEN_MODE yields 4.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3798);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Codes outside 0 to 4, including -1, return null; no code maps back to UNRECOGNIZED.
     */
    public static ConfigStateType findByValue(int value) {
      switch (value) {
      case 0:
        return ConfigStateType_NOT_USED;
      case 1:
        return ConfigStateType_REFRESH;
      case 2:
        return ConfigStateType_NORMAL;
      case 3:
        return ConfigStateType_FOCUS_MODE;
      case 4:
        return ConfigStateType_LOCK_SCREEN_MODE;
      default:
        return null;
      }
    }

    /**
     * A static slot separate from the one on ConfigType, so assigning one leaves the other
     * unchanged.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ConfigStateType(int value) {
      this.value = value;
    }
  }

  /**
   * Update codes are sparse: 0 to 8, 10 to 12, 16, 17 and 19 to 32, which leaves 9, 13, 14, 15 and
   * 18 without a constant. The numbering is independent of ConfigType: UPDATE_EYE_PROTECT is 16
   * while EYE_PROTECT is 7. A code therefore cannot be carried between the two enums unchanged.
   */
  public enum UpdateConfigType {
    @SerializedName("0")
    UPDATE_CORRECTIVE_HOMEWORK(0),
    @SerializedName("1")
    UPDATE_TEAM(1),
    @SerializedName("2")
    UPDATE_TASK_CONTENT_DISPLAY(2),
    @SerializedName("3")
    UPDATE_SITTING_POSE_MANUAL(3),
    @SerializedName("4")
    UPDATE_SITTING_POSE_AUTO(4),
    @SerializedName("5")
    UPDATE_ONLINE_STUDY_ROOM(5),
    @SerializedName("6")
    UPDATE_FOCUS_MODE_WORKDAY(6),
    @SerializedName("7")
    UPDATE_FOCUS_MODE_WEEKEND(7),
    @SerializedName("8")
    UPDATE_SPECIAL_PRIVACY_AGREEMENT(8),
    @SerializedName("10")
    UPDATE_FOCUS_MODE_OPEN_SCHEDULE(10),
    @SerializedName("11")
    UPDATE_FOCUS_MODE_LIMITED_FUNC_MESSAGE(11),
    @SerializedName("12")
    UPDATE_FOCUS_MODE_LIMITED_FUNC_VIDEO(12),
    @SerializedName("16")
    UPDATE_EYE_PROTECT(16),
    @SerializedName("17")
    UPDATE_NIGHT_MODE(17),
    @SerializedName("19")
    UPDATE_CORRECTIVE_HOMEWORK_V2(19),
    @SerializedName("20")
    UPDATE_LOCK_SCREEN(20),
    @SerializedName("21")
    UPDATE_FANS_LIST_VISIBLE(21),
    @SerializedName("22")
    UPDATE_FOLLOW_LIST_VISIBLE(22),
    @SerializedName("23")
    UPDATE_BE_SEARCHED(23),
    @SerializedName("24")
    UPDATE_BE_RECOMMENDED(24),
    @SerializedName("25")
    UPDATE_BIZ_FUNCTIONS(25),
    @SerializedName("26")
    UPDATE_SELF_LEARNING(26),
    @SerializedName("27")
    UPDATE_FOCUS_MODE_MANUAL_SWITCH(27),
    @SerializedName("28")
    UPDATE_SELF_LEARNING_SUPERVISION(28),
    @SerializedName("29")
    UPDATE_ONLINE_STUDY_ROOM_SUPERVISION(29),
    @SerializedName("30")
    UPDATE_SELF_LEARNING_VIDEO(30),
    @SerializedName("31")
    UPDATE_SELF_LEARNING_ACCOMPANY(31),
    @SerializedName("32")
    UPDATE_XTC_HOMEWORK_CHECK(32),
    UNRECOGNIZED(-1);

    private final int value;

    /**
     * Hook first, sentinel check second. UPDATE_XTC_HOMEWORK_CHECK returns 32 when the hook
     * declines.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3840);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Every gap in the numbering returns null, so findByValue(18) is null here even though 18 is
     * XTC_HOMEWORK_CHECK in ConfigType. Example: findByValue(27) returns
     * UPDATE_FOCUS_MODE_MANUAL_SWITCH.
     */
    public static UpdateConfigType findByValue(int value) {
      switch (value) {
      case 0:
        return UPDATE_CORRECTIVE_HOMEWORK;
      case 1:
        return UPDATE_TEAM;
      case 2:
        return UPDATE_TASK_CONTENT_DISPLAY;
      case 3:
        return UPDATE_SITTING_POSE_MANUAL;
      case 4:
        return UPDATE_SITTING_POSE_AUTO;
      case 5:
        return UPDATE_ONLINE_STUDY_ROOM;
      case 6:
        return UPDATE_FOCUS_MODE_WORKDAY;
      case 7:
        return UPDATE_FOCUS_MODE_WEEKEND;
      case 8:
        return UPDATE_SPECIAL_PRIVACY_AGREEMENT;
      case 10:
        return UPDATE_FOCUS_MODE_OPEN_SCHEDULE;
      case 11:
        return UPDATE_FOCUS_MODE_LIMITED_FUNC_MESSAGE;
      case 12:
        return UPDATE_FOCUS_MODE_LIMITED_FUNC_VIDEO;
      case 16:
        return UPDATE_EYE_PROTECT;
      case 17:
        return UPDATE_NIGHT_MODE;
      case 19:
        return UPDATE_CORRECTIVE_HOMEWORK_V2;
      case 20:
        return UPDATE_LOCK_SCREEN;
      case 21:
        return UPDATE_FANS_LIST_VISIBLE;
      case 22:
        return UPDATE_FOLLOW_LIST_VISIBLE;
      case 23:
        return UPDATE_BE_SEARCHED;
      case 24:
        return UPDATE_BE_RECOMMENDED;
      case 25:
        return UPDATE_BIZ_FUNCTIONS;
      case 26:
        return UPDATE_SELF_LEARNING;
      case 27:
        return UPDATE_FOCUS_MODE_MANUAL_SWITCH;
      case 28:
        return UPDATE_SELF_LEARNING_SUPERVISION;
      case 29:
        return UPDATE_ONLINE_STUDY_ROOM_SUPERVISION;
      case 30:
        return UPDATE_SELF_LEARNING_VIDEO;
      case 31:
        return UPDATE_SELF_LEARNING_ACCOMPANY;
      case 32:
        return UPDATE_XTC_HOMEWORK_CHECK;
      default:
        return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private UpdateConfigType(int value) {
      this.value = value;
    }
  }

  /**
   * Two event codes only, so findByValue(2) already returns null.
   */
  public enum ConfigControlEventType {
    @SerializedName("0")
    LEARNING_MODE(0),
    @SerializedName("1")
    SITTING_POSE_MODE(1),
    UNRECOGNIZED(-1);

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3795);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static ConfigControlEventType findByValue(int value) {
      switch (value) {
      case 0:
        return LEARNING_MODE;
      case 1:
        return SITTING_POSE_MODE;
      default:
        return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private ConfigControlEventType(int value) {
      this.value = value;
    }
  }

  /**
   * Scene codes 0 to 2, with CONTROL_SCENE_DEFAULT at 0. An int scene left at its default
   * therefore decodes to that constant.
   */
  public enum ControlConfigScene {
    @SerializedName("0")
    CONTROL_SCENE_DEFAULT(0),
    @SerializedName("1")
    CONTROL_SCENE_MESSAGE(1),
    @SerializedName("2")
    CONTROL_SCENE_UPDATE_TIME(2),
    UNRECOGNIZED(-1);

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3804);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Codes 0, 1 and 2 map; 3 and above return null.
     */
    public static ControlConfigScene findByValue(int value) {
      switch (value) {
      case 0:
        return CONTROL_SCENE_DEFAULT;
      case 1:
        return CONTROL_SCENE_MESSAGE;
      case 2:
        return CONTROL_SCENE_UPDATE_TIME;
      default:
        return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private ControlConfigScene(int value) {
      this.value = value;
    }
  }

  /**
   * Four states coded 0 to 3. OFFLINE holds 0, so an int state left unset decodes to OFFLINE
   * through findByValue rather than to null.
   */
  public enum SittingPoseState {
    @SerializedName("0")
    OFFLINE(0),
    @SerializedName("1")
    CLOSE(1),
    @SerializedName("2")
    MANUAL_OPEN(2),
    @SerializedName("3")
    AUTO_OPEN(3),
    UNRECOGNIZED(-1);

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3837);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Example: findByValue(3) returns AUTO_OPEN and findByValue(4) returns null.
     */
    public static SittingPoseState findByValue(int value) {
      switch (value) {
      case 0:
        return OFFLINE;
      case 1:
        return CLOSE;
      case 2:
        return MANUAL_OPEN;
      case 3:
        return AUTO_OPEN;
      default:
        return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private SittingPoseState(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2, with a NOT_USED placeholder at 0 like several other enums here.
   */
  public enum KnowledgeAnswerVideoType {
    @SerializedName("0")
    KnowledgeAnswerVideoType_NOT_USED(0),
    @SerializedName("1")
    KnowledgeAnswerVideoType_SUBJECT_TYPE(1),
    @SerializedName("2")
    KnowledgeAnswerVideoType_INTEREST_TYPE(2),
    UNRECOGNIZED(-1);

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3814);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static KnowledgeAnswerVideoType findByValue(int value) {
      switch (value) {
      case 0:
        return KnowledgeAnswerVideoType_NOT_USED;
      case 1:
        return KnowledgeAnswerVideoType_SUBJECT_TYPE;
      case 2:
        return KnowledgeAnswerVideoType_INTEREST_TYPE;
      default:
        return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private KnowledgeAnswerVideoType(int value) {
      this.value = value;
    }
  }

  /**
   * Three codes: MANUALSWITCH_NOT_USE at 0, MANUALSWITCH_OPEN at 1 and MANUALSWITCH_CLOSE at 2. An
   * int manualSwitch field left at its default of 0 decodes here to MANUALSWITCH_NOT_USE.
   */
  public enum ManualSwitch {
    @SerializedName("0")
    MANUALSWITCH_NOT_USE(0),
    @SerializedName("1")
    MANUALSWITCH_OPEN(1),
    @SerializedName("2")
    MANUALSWITCH_CLOSE(2),
    UNRECOGNIZED(-1);

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3822);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Returns null for any code other than 0, 1 or 2.
     */
    public static ManualSwitch findByValue(int value) {
      switch (value) {
      case 0:
        return MANUALSWITCH_NOT_USE;
      case 1:
        return MANUALSWITCH_OPEN;
      case 2:
        return MANUALSWITCH_CLOSE;
      default:
        return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private ManualSwitch(int value) {
      this.value = value;
    }
  }

  /**
   * Business-function codes 0 to 7, with BizFunType_UNUSED at 0 as the placeholder.
   */
  public enum BizFunType {
    @SerializedName("0")
    BizFunType_UNUSED(0),
    @SerializedName("1")
    BizFunType_PROGRAM_VIDEO(1),
    @SerializedName("2")
    BizFunType_CORRECTIVE_HOMEWORK(2),
    @SerializedName("3")
    BizFunType_QUERY_WORD(3),
    @SerializedName("4")
    BizFunType_BAIKE(4),
    @SerializedName("5")
    BizFunType_MATH_PRACTICE(5),
    @SerializedName("6")
    BizFunType_TAP_READ_TEXTBOOK(6),
    @SerializedName("7")
    BizFunType_BAIKE_VIDEO(7),
    UNRECOGNIZED(-1);

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3789);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Example: findByValue(7) returns BizFunType_BAIKE_VIDEO and findByValue(8) returns null.
     */
    public static BizFunType findByValue(int value) {
      switch (value) {
      case 0:
        return BizFunType_UNUSED;
      case 1:
        return BizFunType_PROGRAM_VIDEO;
      case 2:
        return BizFunType_CORRECTIVE_HOMEWORK;
      case 3:
        return BizFunType_QUERY_WORD;
      case 4:
        return BizFunType_BAIKE;
      case 5:
        return BizFunType_MATH_PRACTICE;
      case 6:
        return BizFunType_TAP_READ_TEXTBOOK;
      case 7:
        return BizFunType_BAIKE_VIDEO;
      default:
        return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private BizFunType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2. DEFAULT at 0 is also what an unset int decodes to, so the two cannot be told
   * apart.
   */
  public enum DurationType {
    @SerializedName("0")
    DEFAULT(0),
    @SerializedName("1")
    SECOND(1),
    @SerializedName("2")
    MINUTE(2),
    UNRECOGNIZED(-1);

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3810);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static DurationType findByValue(int value) {
      switch (value) {
      case 0:
        return DEFAULT;
      case 1:
        return SECOND;
      case 2:
        return MINUTE;
      default:
        return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private DurationType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes are ONLY_SWITCH 0, COUNT 1 and DURATION 2; an int left at 0 decodes to ONLY_SWITCH.
   */
  public enum BizFuncLimitedType {
    @SerializedName("0")
    ONLY_SWITCH(0),
    @SerializedName("1")
    COUNT(1),
    @SerializedName("2")
    DURATION(2),
    UNRECOGNIZED(-1);

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3792);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static BizFuncLimitedType findByValue(int value) {
      switch (value) {
      case 0:
        return ONLY_SWITCH;
      case 1:
        return COUNT;
      case 2:
        return DURATION;
      default:
        return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private BizFuncLimitedType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2 with an UNUSED placeholder at 0.
   */
  public enum CorrectiveHomeworkPeriodType {
    @SerializedName("0")
    CORRECTIVE_HOMEWORK_PERIOD_UNUSED(0),
    @SerializedName("1")
    CORRECTIVE_HOMEWORK_PERIOD_ALWAYS(1),
    @SerializedName("2")
    CORRECTIVE_HOMEWORK_PERIOD_ONLY_FOCUS_MODE(2),
    UNRECOGNIZED(-1);

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3807);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static CorrectiveHomeworkPeriodType findByValue(int value) {
      switch (value) {
      case 0:
        return CORRECTIVE_HOMEWORK_PERIOD_UNUSED;
      case 1:
        return CORRECTIVE_HOMEWORK_PERIOD_ALWAYS;
      case 2:
        return CORRECTIVE_HOMEWORK_PERIOD_ONLY_FOCUS_MODE;
      default:
        return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private CorrectiveHomeworkPeriodType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2. VISIBLE_TYPE_EVERY_ONE is 0, so a visibility int left at its default decodes to
   * that constant, not to VISIBLE_TYPE_CLOSE.
   */
  public enum VisibleType {
    @SerializedName("0")
    VISIBLE_TYPE_EVERY_ONE(0),
    @SerializedName("1")
    VISIBLE_TYPE_ONLY_FRIENDS(1),
    @SerializedName("2")
    VISIBLE_TYPE_CLOSE(2),
    UNRECOGNIZED(-1);

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3843);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * VISIBLE_TYPE_CLOSE is 2; 3 and above return null.
     */
    public static VisibleType findByValue(int value) {
      switch (value) {
      case 0:
        return VISIBLE_TYPE_EVERY_ONE;
      case 1:
        return VISIBLE_TYPE_ONLY_FRIENDS;
      case 2:
        return VISIBLE_TYPE_CLOSE;
      default:
        return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private VisibleType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2 with LIMITED_FUNC_TYPE_UNUSED at 0.
   */
  public enum LimitedFuncType {
    @SerializedName("0")
    LIMITED_FUNC_TYPE_UNUSED(0),
    @SerializedName("1")
    LIMITED_FUNC_TYPE_MESSAGE_PUSH(1),
    @SerializedName("2")
    LIMITED_FUNC_TYPE_LITTLE_GOAL_PROGRAM_VIDEO(2),
    UNRECOGNIZED(-1);

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3816);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static LimitedFuncType findByValue(int value) {
      switch (value) {
      case 0:
        return LIMITED_FUNC_TYPE_UNUSED;
      case 1:
        return LIMITED_FUNC_TYPE_MESSAGE_PUSH;
      case 2:
        return LIMITED_FUNC_TYPE_LITTLE_GOAL_PROGRAM_VIDEO;
      default:
        return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private LimitedFuncType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 3 with an UNUSED placeholder at 0.
   */
  public enum LimitedSpeechFreqType {
    @SerializedName("0")
    LIMITED_SPEECH_FREQ_UNUSED(0),
    @SerializedName("1")
    LIMITED_SPEECH_FREQ_BAIKE(1),
    @SerializedName("2")
    LIMITED_SPEECH_FREQ_QUESTION_EXPLAIN(2),
    @SerializedName("3")
    LIMITED_SPEECH_FREQ_DICT(3),
    UNRECOGNIZED(-1);

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3819);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Example: findByValue(3) returns LIMITED_SPEECH_FREQ_DICT and findByValue(4) returns null.
     */
    public static LimitedSpeechFreqType findByValue(int value) {
      switch (value) {
      case 0:
        return LIMITED_SPEECH_FREQ_UNUSED;
      case 1:
        return LIMITED_SPEECH_FREQ_BAIKE;
      case 2:
        return LIMITED_SPEECH_FREQ_QUESTION_EXPLAIN;
      case 3:
        return LIMITED_SPEECH_FREQ_DICT;
      default:
        return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private LimitedSpeechFreqType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2: an UNUSED placeholder at 0, then WEEK at 1 and MONTH at 2.
   */
  public enum OnlineStudyRoomPhotoStoreLimit {
    @SerializedName("0")
    OnlineStudyRoomPhotoStoreLimit_UNUSED(0),
    @SerializedName("1")
    OnlineStudyRoomPhotoStoreLimit_WEEK(1),
    @SerializedName("2")
    OnlineStudyRoomPhotoStoreLimit_MONTH(2),
    UNRECOGNIZED(-1);

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3826);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static OnlineStudyRoomPhotoStoreLimit findByValue(int value) {
      switch (value) {
      case 0:
        return OnlineStudyRoomPhotoStoreLimit_UNUSED;
      case 1:
        return OnlineStudyRoomPhotoStoreLimit_WEEK;
      case 2:
        return OnlineStudyRoomPhotoStoreLimit_MONTH;
      default:
        return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private OnlineStudyRoomPhotoStoreLimit(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2 with an UNUSED placeholder at 0.
   */
  public enum SittingPoseOpenType {
    @SerializedName("0")
    SITTING_POSE_OPEN_UNUSED(0),
    @SerializedName("1")
    SITTING_POSE_OPEN_ALWAYS(1),
    @SerializedName("2")
    SITTING_POSE_OPEN_ONLY_FOCUS_MODE(2),
    UNRECOGNIZED(-1);

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3834);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static SittingPoseOpenType findByValue(int value) {
      switch (value) {
      case 0:
        return SITTING_POSE_OPEN_UNUSED;
      case 1:
        return SITTING_POSE_OPEN_ALWAYS;
      case 2:
        return SITTING_POSE_OPEN_ONLY_FOCUS_MODE;
      default:
        return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private SittingPoseOpenType(int value) {
      this.value = value;
    }
  }

  /**
   * Two codes: a NOT_USED placeholder at 0 and EventType_KNOWLEDGE_ANSWER_VIDEO_TYPE at 1.
   */
  public enum ReportConfigControlEventType {
    @SerializedName("0")
    EventType_NOT_USED(0),
    @SerializedName("1")
    EventType_KNOWLEDGE_ANSWER_VIDEO_TYPE(1),
    UNRECOGNIZED(-1);

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3831);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static ReportConfigControlEventType findByValue(int value) {
      switch (value) {
      case 0:
        return EventType_NOT_USED;
      case 1:
        return EventType_KNOWLEDGE_ANSWER_VIDEO_TYPE;
      default:
        return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private ReportConfigControlEventType(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0 to 2: NOT_USED at 0, then the count and duration categories.
   */
  public enum ReportConfigControlEventCategory {
    @SerializedName("0")
    EventCategory_NOT_USED(0),
    @SerializedName("1")
    EventCategory_COUNT_EVENT(1),
    @SerializedName("2")
    EventCategory_DURATION_EVENT(2),
    UNRECOGNIZED(-1);

    private final int value;

    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3828);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Example: findByValue(2) returns EventCategory_DURATION_EVENT and findByValue(-1) returns
     * null.
     */
    public static ReportConfigControlEventCategory findByValue(int value) {
      switch (value) {
      case 0:
        return EventCategory_NOT_USED;
      case 1:
        return EventCategory_COUNT_EVENT;
      case 2:
        return EventCategory_DURATION_EVENT;
      default:
        return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private ReportConfigControlEventCategory(int value) {
      this.value = value;
    }
  }

  /**
   * Batch update for one device user. updateSwitches holds UpdateSwitchConfig entries, each with
   * its own configType, so one request can carry changes to several settings. Its field layout is
   * identical to RejectUpdateConfigReq.
   */
  public static final class UpdateConfigReq implements Serializable {

    /**
     * Every message class here fixes its serialVersionUID at 0, so adding or dropping fields does
     * not change it. Java serialization then accepts streams written before such a change: missing
     * fields read as 0, false or null, and unknown ones are skipped.
     */
    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public long deviceUserId;

    /**
     * No field here has an initializer, so this list is null on a new instance. It must be
     * assigned before elements are added.
     */
    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<UpdateSwitchConfig> updateSwitches;

  }

  /**
   * Carries one configuration code for one device user.
   */
  public static final class CheckConfigReq implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public long deviceUserId;

    /**
     * A raw int, so any number is accepted. If it is decoded through ConfigType.findByValue, codes
     * without a constant, such as 9, become null.
     */
    @RpcFieldTag(a = 2)
    public int configType;

  }

  /**
   * Same three fields and annotations as UpdateConfigReq, so a List<UpdateSwitchConfig> built for
   * one can be assigned to the other.
   */
  public static final class RejectUpdateConfigReq implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public long deviceUserId;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<UpdateSwitchConfig> updateSwitches;

  }

  /**
   * Unlike the update requests, it has no deviceUserId; the payload is only a list of
   * ConfigControlEvent entries.
   */
  public static final class UploadConfigControlEventReq implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<ConfigControlEvent> events;

  }

  /**
   * Fetch request for one device user, with a list of codes and a needState flag.
   */
  public static final class GetConfigReq implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public long deviceUserId;

    /**
     * Boxed Integer elements, so an entry can be null, unlike the primitive int fields elsewhere
     * in these classes.
     */
    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> configTypes;

    /**
     * Primitive boolean, so it reads as false when not set.
     */
    @RpcFieldTag(a = 3)
    public boolean needState;

  }

  /**
   * Holds only the base request, with no user id or filter.
   */
  public static final class GetNoLearningListReq implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

  }

  /**
   * A single device user id; the long defaults to 0 when not set.
   */
  public static final class QueryOnlineReq implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public long deviceUserId;

  }

  /**
   * Same shape as QueryOnlineReq: the base request plus deviceUserId.
   */
  public static final class QuitFocusModeReq implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public long deviceUserId;

  }

  /**
   * Report payload: two int codes, eventCategory and eventType, followed by count and duration
   * side by side. This class does not check which of count and duration is filled for a given
   * category, and both default to 0.
   */
  public static final class ReportConfigControlEventReq implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public int eventCategory;

    @RpcFieldTag(a = 2)
    public int eventType;

    @RpcFieldTag(a = 3)
    public int count;

    @RpcFieldTag(a = 4)
    public int duration;

    /**
     * Defaults to false on a new instance.
     */
    @RpcFieldTag(a = 5)
    public boolean needStatus;

  }

  /**
   * Holds two references, config and stateChangeLogs. Each stays null unless the payload sets it,
   * so readers must check each one before use.
   */
  public static final class GetConfigResp implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public ConfigControl config;

    @RpcFieldTag(a = 2)
    public ConfigStateChangeLogs stateChangeLogs;

  }

  /**
   * A single boolean result beside the base response; false is also the value when res is absent.
   */
  public static final class CheckConfigResp implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public boolean res;

  }

  /**
   * Carries nothing beyond baseResp.
   */
  public static final class UpdateConfigResp implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Same shape as UpdateConfigResp.
   */
  public static final class RejectUpdateConfigResp implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Same shape as UpdateConfigResp.
   */
  public static final class UploadConfigControlEventResp implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * Two separate lists with different element types, either of which may be null on a newly built
   * object.
   */
  public static final class GetNoLearningListResp implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<NoLearningSchemaItem> schemaItems;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<NoLearningDomainItem> domainItems;

  }

  /**
   * online is a primitive boolean, so an absent value reads as false.
   */
  public static final class QueryOnlineResp implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public boolean online;

  }

  /**
   * Same shape as UpdateConfigResp.
   */
  public static final class QuitFocusModeResp implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

  }

  /**
   * bizAvailable is a primitive boolean defaulting to false. BizFuncConfigItem has a field with
   * the same name.
   */
  public static final class ReportConfigControlEventResp implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public boolean bizAvailable;

  }

  /**
   * One entry of UploadConfigControlEventReq.events: an int eventType, an open flag, and a reason
   * string that stays null when not set.
   */
  public static final class ConfigControlEvent implements Serializable {

    private static final long serialVersionUID = 0;
    /**
     * If decoded through ConfigControlEventType.findByValue, 0 gives LEARNING_MODE, 1 gives
     * SITTING_POSE_MODE and any other code gives null.
     */
    @RpcFieldTag(a = 1)
    public int eventType;

    @RpcFieldTag(a = 2)
    public boolean open;

    @RpcFieldTag(a = 3)
    public String reason;

  }

  /**
   * The log list wrapped in its own class. GetConfigResp points at this wrapper, so reaching the
   * entries takes two null checks: one for the wrapper and one for logs.
   */
  public static final class ConfigStateChangeLogs implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<ConfigStateChangeLog> logs;

  }

  /**
   * A name and value string pair. BizFuncSchemaItemParameter has the same two fields but is a
   * distinct class, so neither can be assigned to the other.
   */
  public static final class NoLearningItemParameter implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public String name;

    @RpcFieldTag(a = 2)
    public String val;

  }

  /**
   * Holds schema, host and path as separate strings, plus a list of name/val parameters, tagged
   * with an int bizType.
   */
  public static final class NoLearningSchemaItem implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public int bizType;

    @RpcFieldTag(a = 2)
    public String schema;

    @RpcFieldTag(a = 3)
    public String host;

    @RpcFieldTag(a = 4)
    public String path;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<NoLearningItemParameter> parameters;

  }

  /**
   * Domain and intention strings with an int bizType. BizFuncDomainItem has the same strings
   * without bizType.
   */
  public static final class NoLearningDomainItem implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public int bizType;

    @RpcFieldTag(a = 2)
    public String domain;

    @RpcFieldTag(a = 3)
    public String intention;

  }

  /**
   * Twin of NoLearningItemParameter, used as the element type of BizFuncSchemaItem.parameters.
   */
  public static final class BizFuncSchemaItemParameter implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public String name;

    @RpcFieldTag(a = 2)
    public String val;

  }

  /**
   * Element type of BizFuncConfig.domains: just the domain and intention strings.
   */
  public static final class BizFuncDomainItem implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public String domain;

    @RpcFieldTag(a = 2)
    public String intention;

  }

  /**
   * Same schema, host, path and parameters layout as NoLearningSchemaItem, minus bizType; the
   * enclosing BizFuncConfig carries an int type instead.
   */
  public static final class BizFuncSchemaItem implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public String schema;

    @RpcFieldTag(a = 2)
    public String host;

    @RpcFieldTag(a = 3)
    public String path;

    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<BizFuncSchemaItemParameter> parameters;

  }

  /**
   * One element of ConfigControl.bizFuncConfigs: an int type, a title, schema and domain lists,
   * and two BizFuncConfigItem settings, globalConfig and bizFocusModeConfig.
   */
  public static final class BizFuncConfig implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public int type;

    @RpcFieldTag(a = 2)
    public String title;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<BizFuncSchemaItem> schemas;

    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<BizFuncDomainItem> domains;

    @RpcFieldTag(a = 5)
    public BizFuncConfigItem globalConfig;

    /**
     * Stored apart from bizFocusModeConfig, and this class does not keep the two in step. It can
     * therefore hold true with a null item, or false with an item present.
     */
    @RpcFieldTag(a = 6)
    public boolean hasFocusModeConfig;

    /**
     * 专注模式下该业务下的开关状态、限制类型、次数、时长
     */
    @RpcFieldTag(a = 7)
    public BizFuncConfigItem bizFocusModeConfig;

  }

  /**
   * Meta block attached to ConfigControl under 99: a mode flag and an int studentMaxVersion.
   */
  public static final class ConfigControlMeta implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public boolean isQingbeiMode;

    @RpcFieldTag(a = 2)
    public int studentMaxVersion;

  }

  /**
   * Per-mode settings of one business function. funcLimitedType is an int code: through
   * BizFuncLimitedType.findByValue, 0 gives ONLY_SWITCH, 1 gives COUNT and 2 gives DURATION.
   * count, duration and usage are plain ints with no range checks here, and durationType is
   * another int code.
   */
  public static final class BizFuncConfigItem implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public int funcLimitedType;

    @RpcFieldTag(a = 2)
    public boolean open;

    @RpcFieldTag(a = 3)
    public int count;

    @RpcFieldTag(a = 4)
    public int duration;

    /**
     * A boxed Integer list, null on a new instance.
     */
    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> bizOptions;

    @RpcFieldTag(a = 6)
    public int usage;

    @RpcFieldTag(a = 7)
    public boolean bizAvailable;

    @RpcFieldTag(a = 8)
    public int durationType;

  }

  /**
   * Update form carried in UpdateSwitchConfig.bizFuncConfig. It reuses BizFuncConfigItem for both
   * the global and the focus-mode settings, so one object can change both at once.
   */
  public static final class UpdateBizFuncConfig implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public int type;

    /**
     * 全局模式下该业务下的开关状态、限制类型、次数、时长
     */
    @RpcFieldTag(a = 2)
    public BizFuncConfigItem globalConfig;

    /**
     * 专注模式下该业务下的开关状态、限制类型、次数、时长
     */
    @RpcFieldTag(a = 3)
    public BizFuncConfigItem focusModeConfig;

  }

  /**
   * An int freqType with an int frequency and two item lists. Through
   * LimitedSpeechFreqType.findByValue, a freqType left at 0 gives LIMITED_SPEECH_FREQ_UNUSED and 2
   * gives LIMITED_SPEECH_FREQ_QUESTION_EXPLAIN.
   */
  public static final class LimitedSpeechFreqConfig implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public int freqType;

    @RpcFieldTag(a = 2)
    public int frequency;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<NoLearningSchemaItem> schemaItems;

    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<NoLearningSchemaItem> domainItems;

  }

  /**
   * Element of FocusModeConfig.limitedFuncConfigs: an int funcType, an open flag, and schema and
   * domain item lists. Through LimitedFuncType.findByValue, funcType 1 gives
   * LIMITED_FUNC_TYPE_MESSAGE_PUSH.
   */
  public static final class LimitedFuncConfig implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public int funcType;

    @RpcFieldTag(a = 2)
    public boolean open;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<NoLearningSchemaItem> schemaItems;

    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<NoLearningDomainItem> domainItems;

  }

  /**
   * Per-feature configuration held as GetConfigResp.config. Each field is an independent
   * reference, null when the payload omits it, so every feature needs its own null check. The
   * annotation numbers are not in declaration order: 99 on configControlMeta sits before 19 on
   * xtcHomeworkConfig, and no field uses 11.
   */
  public static final class ConfigControl implements Serializable {

    private static final long serialVersionUID = 0;
    /**
     * Two homework fields coexist: this SwitchConfig and correctiveHomeworkConfigV2 of type
     * CorrectiveHomeworkConfig. They are separate objects, and nothing here keeps them in step.
     */
    @RpcFieldTag(a = 1)
    public SwitchConfig correctiveHomeworkConfig;

    @RpcFieldTag(a = 2)
    public AuthorizedSwitchConfig teamConfig;

    @RpcFieldTag(a = 3)
    public AuthorizedSwitchConfig taskContentDisplayConfig;

    @RpcFieldTag(a = 4)
    public SittingPoseConfig sittingPoseConfig;

    /**
     * Typed OnlineStudyRoomConfig, which itself holds both a SwitchConfig and an
     * AuthorizedSwitchConfig.
     */
    @RpcFieldTag(a = 5)
    public OnlineStudyRoomConfig onlineStudyRoomConfig;

    @RpcFieldTag(a = 6)
    public FocusModeConfig focusModeConfig;

    @RpcFieldTag(a = 7)
    public SwitchConfig specialPrivacyAgreementConfig;

    @RpcFieldTag(a = 8)
    public CorrectiveHomeworkConfig correctiveHomeworkConfigV2;

    @RpcFieldTag(a = 9)
    public EyeProtectConfig eyeProtectConfig;

    @RpcFieldTag(a = 10)
    public NightModeConfig nightModeConfig;

    @RpcFieldTag(a = 12)
    public LockScreenConfig lockScreenConfig;

    /**
     * fansVisibleConfig and followListVisibleConfig share the VisibleConfig type but are separate
     * objects.
     */
    @RpcFieldTag(a = 13)
    public VisibleConfig fansVisibleConfig;

    @RpcFieldTag(a = 14)
    public VisibleConfig followListVisibleConfig;

    @RpcFieldTag(a = 15)
    public SwitchConfig beSearchedConfig;

    @RpcFieldTag(a = 16)
    public SwitchConfig beRecommendedConfig;

    /**
     * A list of BizFuncConfig entries, null on a new instance.
     */
    @RpcFieldTag(a = 17, b = RpcFieldTag.Tag.REPEATED)
    public List<BizFuncConfig> bizFuncConfigs;

    @RpcFieldTag(a = 18)
    public SelfLearningConfig selfLearningConfig;

    /**
     * Declared between 18 and 19 but numbered 99.
     */
    @RpcFieldTag(a = 99)
    public ConfigControlMeta configControlMeta;

    @RpcFieldTag(a = 19)
    public XtcHomeworkConfig xtcHomeworkConfig;

  }

  /**
   * A long count and an available flag, defaulting to 0 and false.
   */
  public static final class XtcHomeworkConfig implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public long count;

    @RpcFieldTag(a = 2)
    public boolean available;

  }

  /**
   * openConfig is an AuthorizedSwitchConfig, while supervision, video and accompany are plain
   * SwitchConfig objects. Only openConfig therefore carries its own isAuthorized and exist flags;
   * existSelfLearning is a separate flag on this class.
   */
  public static final class SelfLearningConfig implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public AuthorizedSwitchConfig openConfig;

    @RpcFieldTag(a = 2)
    public boolean existSelfLearning;

    @RpcFieldTag(a = 3)
    public SwitchConfig supervisionConfig;

    @RpcFieldTag(a = 4)
    public SwitchConfig videoConfig;

    @RpcFieldTag(a = 5)
    public SwitchConfig accompanyConfig;

  }

  /**
   * One change entry inside UpdateConfigReq or RejectUpdateConfigReq. It bundles every kind of
   * change data in one shape: an open flag, an int configType, messageId, scene, a time window in
   * two forms, switchOption, a nested bizFuncConfig, manualSwitch and count. Fields not filled
   * stay 0, false or null.
   */
  public static final class UpdateSwitchConfig implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public boolean open;

    /**
     * An int code. Decoded through UpdateConfigType.findByValue, 20 gives UPDATE_LOCK_SCREEN,
     * while ConfigType.findByValue(20) gives null, so which enum decodes it changes the result.
     */
    @RpcFieldTag(a = 2)
    public int configType;

    @RpcFieldTag(a = 3)
    public long messageId;

    /**
     * An int code; decoded through ControlConfigScene.findByValue, the default 0 gives
     * CONTROL_SCENE_DEFAULT.
     */
    @RpcFieldTag(a = 4)
    public int scene;

    /**
     * 开始生效时间
     */
    @RpcFieldTag(a = 5)
    public TimeOfDay startTime;

    /**
     * 结束生效时间
     */
    @RpcFieldTag(a = 6)
    public TimeOfDay endTime;

    @RpcFieldTag(a = 7)
    public int switchOption;

    @RpcFieldTag(a = 8)
    public UpdateBizFuncConfig bizFuncConfig;

    /**
     * Coexists with the single startTime and endTime pair. This class allows both to be set and
     * does not pick one.
     */
    @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
    public List<TimeSpan> timeSpans;

    /**
     * Decoded through ManualSwitch.findByValue, the default 0 gives MANUALSWITCH_NOT_USE and 2
     * gives MANUALSWITCH_CLOSE.
     */
    @RpcFieldTag(a = 10)
    public int manualSwitch;

    /**
     * A long here, while the count field in BizFuncConfigItem is an int.
     */
    @RpcFieldTag(a = 11)
    public long count;

  }

  /**
   * One log entry: a long timestamp, an int state and a title. Through
   * ConfigStateType.findByValue, state 1 gives ConfigStateType_REFRESH and the default 0 gives
   * ConfigStateType_NOT_USED.
   */
  public static final class ConfigStateChangeLog implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public long timestamp;

    @RpcFieldTag(a = 2)
    public int state;

    @RpcFieldTag(a = 3)
    public String title;

  }

  /**
   * Reusable switch shape: the open flag, who changed it and when (updateTime, updateUserId,
   * updateUserNickName), and an effective window. The window is held both as one startTime/endTime
   * pair and as a timeSpans list.
   */
  public static final class SwitchConfig implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public boolean open;

    /**
     * A long with no unit stated in this class; it defaults to 0.
     */
    @RpcFieldTag(a = 2)
    public long updateTime;

    @RpcFieldTag(a = 3)
    public long updateUserId;

    @RpcFieldTag(a = 4)
    public String updateUserNickName;

    /**
     * 开始生效时间
     */
    @RpcFieldTag(a = 5)
    public TimeOfDay startTime;

    /**
     * 结束生效时间
     */
    @RpcFieldTag(a = 6)
    public TimeOfDay endTime;

    /**
     * Null on a new instance. Its entries may overlap or be unordered, since TimeSpan checks
     * nothing.
     */
    @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
    public List<TimeSpan> timeSpans;

  }

  /**
   * Start and end as TimeOfDay references, either of which may be null. Nothing orders them, so a
   * start of 22:00 and an end of 06:00 are stored exactly as given.
   */
  public static final class TimeSpan implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public TimeOfDay startTime;

    @RpcFieldTag(a = 2)
    public TimeOfDay endTime;

  }

  /**
   * Hour and minute as plain ints without range checks, so 25:70 can be held. Both default to 0,
   * so a new TimeOfDay reads as 00:00 and cannot be told apart from an intended midnight.
   */
  public static final class TimeOfDay implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public int hour;

    @RpcFieldTag(a = 2)
    public int minute;

  }

  /**
   * Switch shape with authorization: open, isAuthorized and exist flags, plus the same update
   * metadata as SwitchConfig, but no time window.
   */
  public static final class AuthorizedSwitchConfig implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public boolean open;

    @RpcFieldTag(a = 2)
    public boolean isAuthorized;

    @RpcFieldTag(a = 3)
    public long updateTime;

    @RpcFieldTag(a = 4)
    public long updateUserId;

    @RpcFieldTag(a = 5)
    public String updateUserNickName;

    @RpcFieldTag(a = 6)
    public boolean exist;

  }

  /**
   * Two AuthorizedSwitchConfig parts plus an int state and an existSittingPose flag. Through
   * SittingPoseState.findByValue, state 2 gives MANUAL_OPEN and the default 0 gives OFFLINE.
   */
  public static final class SittingPoseConfig implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public AuthorizedSwitchConfig manualOpenConfig;

    @RpcFieldTag(a = 2)
    public AuthorizedSwitchConfig autoOpenInLearningModeConfig;

    @RpcFieldTag(a = 3)
    public int state;

    @RpcFieldTag(a = 4)
    public boolean existSittingPose;

  }

  /**
   * An open flag and an int photoStoreLimit. Through OnlineStudyRoomPhotoStoreLimit.findByValue, 1
   * gives the WEEK constant and 2 the MONTH constant.
   */
  public static final class OnlineStudyRoomSupervisionConfig implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public boolean open;

    @RpcFieldTag(a = 2)
    public int photoStoreLimit;

  }

  /**
   * Holds config as a SwitchConfig and configV2 as an AuthorizedSwitchConfig side by side, plus an
   * exist flag and supervisionConfig. The two switch objects are independent, and nothing here
   * reconciles them.
   */
  public static final class OnlineStudyRoomConfig implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public SwitchConfig config;

    @RpcFieldTag(a = 2)
    public boolean exist;

    @RpcFieldTag(a = 3)
    public AuthorizedSwitchConfig configV2;

    @RpcFieldTag(a = 4)
    public OnlineStudyRoomSupervisionConfig supervisionConfig;

  }

  /**
   * Focus-mode settings: separate workday and weekend SwitchConfig objects, an exist flag, the
   * last quit time and an openSchedule flag. It also holds a list of LimitedFuncConfig, a
   * supportMultiSpan flag, and a manualSwitch code with its timestamp. The annotation numbers jump
   * from 4 to 8.
   */
  public static final class FocusModeConfig implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public SwitchConfig workdayConfig;

    @RpcFieldTag(a = 2)
    public SwitchConfig weekendConfig;

    @RpcFieldTag(a = 3)
    public boolean exist;

    /**
     * 上次退出专注模式的时间
     */
    @RpcFieldTag(a = 4)
    public long lastQuitTimestamp;

    @RpcFieldTag(a = 8)
    public boolean openSchedule;

    @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
    public List<LimitedFuncConfig> limitedFuncConfigs;

    /**
     * A flag only; nothing in this class checks it against the timeSpans lists inside
     * workdayConfig and weekendConfig.
     */
    @RpcFieldTag(a = 10)
    public boolean supportMultiSpan;

    /**
     * The manualSwitch int and the manualSwitchTimeStamp long are written independently. The same
     * pair recurs in EyeProtectConfig, NightModeConfig and LockScreenConfig.
     */
    @RpcFieldTag(a = 11)
    public int manualSwitch;

    @RpcFieldTag(a = 12)
    public long manualSwitchTimeStamp;

  }

  /**
   * An open flag with an int periodType. Through CorrectiveHomeworkPeriodType.findByValue, 2 gives
   * CORRECTIVE_HOMEWORK_PERIOD_ONLY_FOCUS_MODE and 0 gives the UNUSED constant.
   */
  public static final class CorrectiveHomeworkConfig implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public boolean open;

    @RpcFieldTag(a = 2)
    public int periodType;

  }

  /**
   * An open flag, one startTime/endTime window as TimeOfDay, and the manual switch pair.
   * NightModeConfig has the same five fields and annotations.
   */
  public static final class EyeProtectConfig implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public boolean open;

    @RpcFieldTag(a = 2)
    public TimeOfDay startTime;

    @RpcFieldTag(a = 3)
    public TimeOfDay endTime;

    @RpcFieldTag(a = 4)
    public int manualSwitch;

    @RpcFieldTag(a = 5)
    public long manualSwitchTimeStamp;

  }

  /**
   * Same layout as EyeProtectConfig but a distinct class, so an instance of one cannot be assigned
   * to a field of the other.
   */
  public static final class NightModeConfig implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public boolean open;

    @RpcFieldTag(a = 2)
    public TimeOfDay startTime;

    @RpcFieldTag(a = 3)
    public TimeOfDay endTime;

    @RpcFieldTag(a = 4)
    public int manualSwitch;

    @RpcFieldTag(a = 5)
    public long manualSwitchTimeStamp;

  }

  /**
   * An open flag, an isAuthorized flag and an int openType. Through
   * SittingPoseOpenType.findByValue, 1 gives SITTING_POSE_OPEN_ALWAYS and the default 0 gives the
   * UNUSED constant.
   */
  public static final class SittingPoseConfigV2 implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public boolean open;

    @RpcFieldTag(a = 2)
    public boolean isAuthorized;

    @RpcFieldTag(a = 3)
    public int openType;

  }

  /**
   * Like EyeProtectConfig, but with an exist flag and a timeSpans list next to the single
   * startTime/endTime pair, so the window can be held in both forms at once.
   */
  public static final class LockScreenConfig implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public boolean open;

    @RpcFieldTag(a = 2)
    public TimeOfDay startTime;

    @RpcFieldTag(a = 3)
    public TimeOfDay endTime;

    @RpcFieldTag(a = 4)
    public boolean exist;

    @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
    public List<TimeSpan> timeSpans;

    @RpcFieldTag(a = 6)
    public int manualSwitch;

    @RpcFieldTag(a = 7)
    public long manualSwitchTimeStamp;

  }

  /**
   * An int visibleType and an exist flag. Through VisibleType.findByValue, 1 gives
   * VISIBLE_TYPE_ONLY_FRIENDS and the default 0 gives VISIBLE_TYPE_EVERY_ONE.
   */
  public static final class VisibleConfig implements Serializable {

    private static final long serialVersionUID = 0;
    @RpcFieldTag(a = 1)
    public int visibleType;

    @RpcFieldTag(a = 2)
    public boolean exist;

  }
}
