/*
 * Defines five number-backed enums and public-field Serializable holders for medals, sub-medals,
 * medal messages, texts and icons. Each enum pairs a constant with an int. getValue first calls
 * PatchProxy.proxy with the enum's changeQuickRedirect and returns the proxied int when
 * isSupported is true; otherwise it returns the stored number or throws for UNRECOGNIZED.
 * findByValue maps numbers back to constants and returns null for any number it does not know. The
 * holder classes have no behaviour: Medal nests SubMedal lists, MedalIcons, MedalSeries,
 * MedalContents and Navigation, and the message types reuse MedalProgress, MedalIcons and
 * MedalContent.
 */
package com.welsato.h.model_incentive.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class Model_Incentive {
  public enum CustomBizType {
    /**
     * SerializedName makes Gson write and read this constant as the string "0" instead of its
     * name. UNRECOGNIZED has no annotation, so Gson uses its name "UNRECOGNIZED" for it.
     */
    @SerializedName("0") CustomBizType_Undefined(0),
    @SerializedName("1") CustomBizType_SelfLearningRoom(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * A static field that is null unless assigned elsewhere. Every getValue call passes it to
     * PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    CustomBizType(int value) {
      this.value = value;
    }

    /**
     * @return The number of this enum constant.
     */
    public final int getValue() {
      // Passes an empty argument array, this constant, the redirect field, false and a fixed int.
      // The fixed int differs for each enum in this file: 5227 here, 5236, 5234, 5230 and 5240 in
      // the others. When the result is supported, its value is cast to int and returned before the
      // UNRECOGNIZED check runs.
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5227);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      // UNRECOGNIZED stores -1, but that number is never returned here: without a proxied result,
      // UNRECOGNIZED.getValue() throws instead.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Returns the enum constant of this type with the specified number or null.
     */
    public static CustomBizType findByValue(int value) {
      // Unlike getValue, this lookup makes no PatchProxy call. For example, findByValue(1) returns
      // CustomBizType_SelfLearningRoom, while findByValue(-1) and findByValue(7) return null
      // rather than UNRECOGNIZED, so callers must check for null.
      switch (value) {
        case 0: return CustomBizType_Undefined;
        case 1: return CustomBizType_SelfLearningRoom;
        default: return null;
      }
    }
  }

  /**
   * Uses the same pattern as CustomBizType, with numbers 0 to 2 plus UNRECOGNIZED at -1.
   */
  public enum MedalMsgType {
    @SerializedName("0") MedalMsgType_Undefined(0),
    @SerializedName("1") MedalMsgType_MedalAccess(1),
    @SerializedName("2") MedalMsgType_MedalProgress(2),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    MedalMsgType(int value) {
      this.value = value;
    }

    /**
     * @return The number of this enum constant.
     */
    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5236);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Returns the enum constant of this type with the specified number or null.
     */
    public static MedalMsgType findByValue(int value) {
      // findByValue(2) returns MedalMsgType_MedalProgress, while findByValue(3) returns null.
      switch (value) {
        case 0: return MedalMsgType_Undefined;
        case 1: return MedalMsgType_MedalAccess;
        case 2: return MedalMsgType_MedalProgress;
        default: return null;
      }
    }
  }

  /**
   * Uses the same number-to-constant pattern, with 0 to 2 as the known numbers.
   */
  public enum MedalKind {
    @SerializedName("0") MedalKind_Undefined(0),
    @SerializedName("1") MedalKind_Normal(1),
    @SerializedName("2") MedalKind_Timeliness(2),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    MedalKind(int value) {
      this.value = value;
    }

    /**
     * @return The number of this enum constant.
     */
    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5234);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Returns the enum constant of this type with the specified number or null.
     */
    public static MedalKind findByValue(int value) {
      // Only 0, 1 and 2 match, so findByValue(-1) gives null even though UNRECOGNIZED holds -1.
      switch (value) {
        case 0: return MedalKind_Undefined;
        case 1: return MedalKind_Normal;
        case 2: return MedalKind_Timeliness;
        default: return null;
      }
    }
  }

  /**
   * Has four known numbers, 0 to 3. Its getValue passes 5230 to PatchProxy.
   */
  public enum MedalContentType {
    @SerializedName("0") MedalContentType_Undefined(0),
    @SerializedName("1") MedalContentType_Text(1),
    @SerializedName("2") MedalContentType_Tts(2),
    @SerializedName("3") MedalContentType_Image(3),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    MedalContentType(int value) {
      this.value = value;
    }

    /**
     * @return The number of this enum constant.
     */
    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5230);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Returns the enum constant of this type with the specified number or null.
     */
    public static MedalContentType findByValue(int value) {
      // For example, findByValue(3) returns MedalContentType_Image, and findByValue(4) returns
      // null.
      switch (value) {
        case 0: return MedalContentType_Undefined;
        case 1: return MedalContentType_Text;
        case 2: return MedalContentType_Tts;
        case 3: return MedalContentType_Image;
        default: return null;
      }
    }
  }

  /**
   * Has four known numbers, 0 to 3, plus UNRECOGNIZED. Like the others, Gson writes each known
   * constant as its quoted number.
   */
  public enum UserMedalState {
    @SerializedName("0") UserMedalState_Undefined(0),
    @SerializedName("1") UserMedalState_Upgradeable(1),
    @SerializedName("2") UserMedalState_Empty(2),
    @SerializedName("3") UserMedalState_Top(3),
    UNRECOGNIZED(-1),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    UserMedalState(int value) {
      this.value = value;
    }

    /**
     * @return The number of this enum constant.
     */
    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5240);
      if (proxy.isSupported) {
        return (int) proxy.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Returns the enum constant of this type with the specified number or null.
     */
    public static UserMedalState findByValue(int value) {
      // Returns a constant only for 0 to 3; any other int, including -1, gives null.
      switch (value) {
        case 0: return UserMedalState_Undefined;
        case 1: return UserMedalState_Upgradeable;
        case 2: return UserMedalState_Empty;
        case 3: return UserMedalState_Top;
        default: return null;
      }
    }
  }

  public Model_Incentive() {
  }

  /**
   * All fields start at 0 or null. The nested contents and icons objects must be created and
   * assigned by the caller.
   */
  public static final class MedalAccessMsg implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Stored as a raw int rather than an enum type, so no range check applies when it is set.
     */
    @RpcFieldTag(
        a = 1
    )
    public int msgType;
    @RpcFieldTag(
        a = 2
    )
    public long medalId;
    @RpcFieldTag(
        a = 3
    )
    public long subMedalId;
    @RpcFieldTag(
        a = 4
    )
    public String medalName;
    @RpcFieldTag(
        a = 5
    )
    public Model_Incentive.MedalAccessMsgContents contents;
    @RpcFieldTag(
        a = 6
    )
    public Model_Incentive.MedalIcons icons;

    public MedalAccessMsg() {
    }
  }

  public static final class MedalAccessMsgContents implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public Model_Incentive.MedalContent congratulation;
    @RpcFieldTag(
        a = 2
    )
    public Model_Incentive.MedalContent motivation;
    @RpcFieldTag(
        a = 3
    )
    public Model_Incentive.MedalContent description;
    /**
     * Extra texts keyed by string. The map is null until assigned, and values may be null.
     */
    @RpcFieldTag(
        a = 4
    )
    public Map<String, Model_Incentive.MedalContent> custom;

    public MedalAccessMsgContents() {
    }
  }

  /**
   * Carries a level pair and a progress object. Nothing here checks that currentLevel is at most
   * maxLevel.
   */
  public static final class MedalProgressMsg implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public int msgType;
    @RpcFieldTag(
        a = 2
    )
    public long medalId;
    @RpcFieldTag(
        a = 3
    )
    public long subMedalId;
    @RpcFieldTag(
        a = 4
    )
    public String medalName;
    @RpcFieldTag(
        a = 5
    )
    public int currentLevel;
    @RpcFieldTag(
        a = 6
    )
    public int maxLevel;
    @RpcFieldTag(
        a = 7
    )
    public Model_Incentive.MedalProgress progress;
    @RpcFieldTag(
        a = 8
    )
    public Model_Incentive.MedalIcons icons;
    @RpcFieldTag(
        a = 9
    )
    public Model_Incentive.MedalProgressMsgContents contents;

    public MedalProgressMsg() {
    }
  }

  /**
   * Holds only a custom map, which stays null when no extra texts are sent.
   */
  public static final class MedalProgressMsgContents implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public Map<String, Model_Incentive.MedalContent> custom;

    public MedalProgressMsgContents() {
    }
  }

  /**
   * The tags run from 1 to 13 and then jump to 15; 14 is not assigned in this class.
   */
  public static final class Medal implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public long medalId;
    @RpcFieldTag(
        a = 2
    )
    public int sequence;
    @RpcFieldTag(
        a = 3
    )
    public String name;
    @RpcFieldTag(
        a = 4
    )
    public int currentLevel;
    @RpcFieldTag(
        a = 5
    )
    public int maxLevel;
    @RpcFieldTag(
        a = 6
    )
    public Model_Incentive.MedalIcons icons;
    /**
     * state, medalKind and displayState are plain ints, so values outside any enum's known range
     * are stored as they are.
     */
    @RpcFieldTag(
        a = 7
    )
    public int state;
    @RpcFieldTag(
        a = 8
    )
    public Model_Incentive.MedalSeries series;
    @RpcFieldTag(
        a = 9
    )
    public Model_Incentive.MedalContents medalContents;
    /**
     * A null list, rather than an empty one, means no sub-medals were assigned.
     */
    @RpcFieldTag(
        a = 10,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Incentive.SubMedal> subMedals;
    @RpcFieldTag(
        a = 11
    )
    public Model_Incentive.Navigation navigation;
    @RpcFieldTag(
        a = 12
    )
    public long lastProgressChangeTime;
    @RpcFieldTag(
        a = 13
    )
    public int medalKind;
    @RpcFieldTag(
        a = 15
    )
    public int displayState;

    public Medal() {
    }
  }

  /**
   * Describes one level of a medal: its level number, progress, icons, texts and navigation.
   */
  public static final class SubMedal implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public long subMedalId;
    @RpcFieldTag(
        a = 2
    )
    public int level;
    @RpcFieldTag(
        a = 3
    )
    public Model_Incentive.MedalProgress progress;
    /**
     * Defaults to false, so an unset value reads the same as not accessed.
     */
    @RpcFieldTag(
        a = 4
    )
    public boolean accessed;
    @RpcFieldTag(
        a = 5
    )
    public Model_Incentive.MedalIcons icons;
    @RpcFieldTag(
        a = 6
    )
    public long accessTime;
    @RpcFieldTag(
        a = 7
    )
    public Model_Incentive.SubMedalContents subMedalContents;
    @RpcFieldTag(
        a = 8
    )
    public Model_Incentive.Navigation navigation;

    public SubMedal() {
    }
  }

  /**
   * Each of the five named slots is one MedalContent; the custom map holds any further entries by
   * key.
   */
  public static final class SubMedalContents implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public Model_Incentive.MedalContent motivation;
    @RpcFieldTag(
        a = 2
    )
    public Model_Incentive.MedalContent description;
    @RpcFieldTag(
        a = 3
    )
    public Model_Incentive.MedalContent hint;
    @RpcFieldTag(
        a = 4
    )
    public Model_Incentive.MedalContent condition;
    @RpcFieldTag(
        a = 5
    )
    public Model_Incentive.MedalContent taskDesc;
    @RpcFieldTag(
        a = 6
    )
    public Map<String, Model_Incentive.MedalContent> custom;

    public SubMedalContents() {
    }
  }

  public static final class MedalContents implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public Model_Incentive.MedalContent stateDesc;
    @RpcFieldTag(
        a = 2
    )
    public Map<String, Model_Incentive.MedalContent> custom;

    public MedalContents() {
    }
  }

  public static final class MedalSeries implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public long seriesId;
    @RpcFieldTag(
        a = 2
    )
    public String name;

    public MedalSeries() {
    }
  }

  /**
   * Nothing here computes a ratio. With ints, current / goal gives 0 for 3 and 5 and throws
   * ArithmeticException when goal is 0, so callers need floating-point maths and a zero check.
   */
  public static final class MedalProgress implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public int current;
    @RpcFieldTag(
        a = 2
    )
    public int goal;

    public MedalProgress() {
    }
  }

  public static final class MedalContent implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public String name;
    /**
     * Holds boxed Integer values, so an entry can be null, and unboxing it into an int would throw
     * NullPointerException.
     */
    @RpcFieldTag(
        a = 2,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<Integer> contentTypes;
    @RpcFieldTag(
        a = 3
    )
    public String text;
    @RpcFieldTag(
        a = 4
    )
    public Model_Common.Image image;
    @RpcFieldTag(
        a = 5
    )
    public String tts;

    public MedalContent() {
    }
  }

  /**
   * Six fixed images cover three sizes in both accessed and not-accessed forms; the custom map
   * adds named images beyond these.
   */
  public static final class MedalIcons implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public Model_Common.Image smallAccessedIcon;
    @RpcFieldTag(
        a = 2
    )
    public Model_Common.Image smallNotAccessedIcon;
    @RpcFieldTag(
        a = 3
    )
    public Model_Common.Image mediumAccessedIcon;
    @RpcFieldTag(
        a = 4
    )
    public Model_Common.Image mediumNotAccessedIcon;
    @RpcFieldTag(
        a = 5
    )
    public Model_Common.Image largeAccessedIcon;
    @RpcFieldTag(
        a = 6
    )
    public Model_Common.Image largeNotAccessedIcon;
    @RpcFieldTag(
        a = 7
    )
    public Map<String, Model_Common.Image> custom;

    public MedalIcons() {
    }
  }

  /**
   * Two strings that are null until assigned. No format is checked here.
   */
  public static final class Navigation implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public String schema;
    @RpcFieldTag(
        a = 2
    )
    public String schemaDesc;

    public Navigation() {
    }
  }
}
