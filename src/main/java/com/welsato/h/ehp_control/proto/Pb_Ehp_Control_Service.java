/*
 * Defines the data model for a control service as int-backed enums plus plain Serializable classes
 * with public fields and no logic of their own. Request classes carry child user and device ids,
 * an app id and a base request; response classes carry a base response and lists or maps of the
 * nested configuration types. Configuration nests downward: a cell wraps a folder, item or scene,
 * folders hold further cells, items hold child items, and items and scenes hold regulation lists
 * whose entries have one optional info object per kind. Type-like fields are stored as plain ints,
 * so reading them back as constants goes through an enum's findByValue, which yields null for
 * numbers it does not know.
 */
package com.welsato.h.ehp_control.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Final holder that only namespaces the nested types; it declares no fields or methods of its own,
 * and each nested type is static, so no outer instance is ever needed to create one.
 */
public final class Pb_Ehp_Control_Service {
    public enum RegulationType {
        @SerializedName("0")
        RegulationType_Reversed(0),
        @SerializedName("1")
        RegulationType_Period(1),
        @SerializedName("2")
        RegulationType_Duration(2),
        @SerializedName("3")
        RegulationType_Count(3),
        @SerializedName("4")
        RegulationType_Choice(4),
        UNRECOGNIZED(-1);
        
        /**
         * Static hook handed to PatchProxy on each getValue call; being public and non-final, it
         * is set from outside this enum, and one value is shared by every constant.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Wire number given to the constructor, fixed for the life of the constant.
         */
        private final int value;

        /**
         * Returns the wire number. PatchProxy is consulted first and, when it reports the call as
         * supported, its result is unboxed as an Integer and returned instead, so the field is
         * read only when the proxy declines.
         */
        public final int getValue() {
            // The proxy receives an empty argument array and this constant as receiver, so any
            // replacement it supplies can depend only on which constant is asked.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4340);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Keeps -1 from passing as a real number: RegulationType_Choice.getValue() returns 4,
            // while UNRECOGNIZED.getValue() throws IllegalArgumentException.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps a wire number back to its constant through a chain of equality tests without
         * consulting PatchProxy. Numbers 0 to 4 each hit one constant; any other int, including
         * -1, returns null rather than UNRECOGNIZED, so callers must null-check. Example:
         * findByValue(3) gives RegulationType_Count and findByValue(7) gives null.
         */
        public static RegulationType findByValue(int i) {
            if (i == 0) {
                return RegulationType_Reversed;
            }
            if (i == 1) {
                return RegulationType_Period;
            }
            if (i == 2) {
                return RegulationType_Duration;
            }
            if (i == 3) {
                return RegulationType_Count;
            }
            // The final test is inverted: any number other than 4 that reaches this point returns
            // null, so only 4 falls through to RegulationType_Choice.
            if (i != 4) {
                return null;
            }
            return RegulationType_Choice;
        }

        /**
         * Runs once per constant when the enum loads, storing the number written beside it.
         */
        private RegulationType(int i) {
            this.value = i;
        }
    }

    /**
     * Same shape as RegulationType with numbers 0 to 3; JSON carries them as the strings "0" to
     * "3".
     */
    public enum TriggerType {
        @SerializedName("0")
        TriggerType_Reversed(0),
        @SerializedName("1")
        TriggerType_Enter(1),
        @SerializedName("2")
        TriggerType_Open(2),
        @SerializedName("3")
        TriggerType_Close(3),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * The proxy result, when supported, replaces the stored number; otherwise the field is
         * returned for every constant except UNRECOGNIZED.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4342);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            // Reached only for UNRECOGNIZED, whose -1 is never handed out as a wire number.
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Numbers 0 to 3 resolve to constants; e.g. findByValue(2) gives TriggerType_Open, while
         * findByValue(4) or findByValue(-1) gives null.
         */
        public static TriggerType findByValue(int i) {
            if (i == 0) {
                return TriggerType_Reversed;
            }
            if (i == 1) {
                return TriggerType_Enter;
            }
            if (i == 2) {
                return TriggerType_Open;
            }
            if (i != 3) {
                return null;
            }
            return TriggerType_Close;
        }

        private TriggerType(int i) {
            this.value = i;
        }
    }

    /**
     * Its numbers are not contiguous: 0 to 4, then 99 for the delete state, so every value from 5
     * to 98 is unknown to findByValue.
     */
    public enum ControlStatus {
        @SerializedName("0")
        ControlStatus_Reversed(0),
        @SerializedName("1")
        ControlStatus_Draft(1),
        @SerializedName("2")
        ControlStatus_Online(2),
        @SerializedName("3")
        ControlStatus_OnlineTesting(3),
        @SerializedName("4")
        ControlStatus_Offline(4),
        /**
         * Serialized by Gson as the string "99", not as "5", because the annotation carries the
         * number itself.
         */
        @SerializedName("99")
        ControlStatus_Delete(99),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Like the other enums, a supported PatchProxy result wins; otherwise ControlStatus_Delete
         * reports 99 and UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4327);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Tests run upward from 0; e.g. findByValue(4) gives ControlStatus_Offline,
         * findByValue(50) returns null at the last check, and findByValue(99) gives
         * ControlStatus_Delete.
         */
        public static ControlStatus findByValue(int i) {
            if (i == 0) {
                return ControlStatus_Reversed;
            }
            if (i == 1) {
                return ControlStatus_Draft;
            }
            if (i == 2) {
                return ControlStatus_Online;
            }
            if (i == 3) {
                return ControlStatus_OnlineTesting;
            }
            if (i == 4) {
                return ControlStatus_Offline;
            }
            // Any number not matched above and not 99 ends here as null.
            if (i != 99) {
                return null;
            }
            return ControlStatus_Delete;
        }

        private ControlStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Three real numbers, 0 to 2, plus the -1 sentinel; JSON uses "0", "1" and "2".
     */
    public enum ControlConfigStatus {
        @SerializedName("0")
        ControlConfigStatus_NOT_USED(0),
        @SerializedName("1")
        ControlConfigStatus_AVAILABLE(1),
        @SerializedName("2")
        ControlConfigStatus_UN_AVAILABLE(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Unboxes the proxy result when the proxy claims the call; otherwise returns 0, 1 or 2, or
         * throws for UNRECOGNIZED.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4324);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(1) gives ControlConfigStatus_AVAILABLE; anything outside 0 to 2, e.g. 3,
         * returns null.
         */
        public static ControlConfigStatus findByValue(int i) {
            if (i == 0) {
                return ControlConfigStatus_NOT_USED;
            }
            if (i == 1) {
                return ControlConfigStatus_AVAILABLE;
            }
            if (i != 2) {
                return null;
            }
            return ControlConfigStatus_UN_AVAILABLE;
        }

        private ControlConfigStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Numbers 0 to 2, serialized by Gson as the strings "0" to "2"; UNRECOGNIZED keeps -1.
     */
    public enum ControlSwitch {
        @SerializedName("0")
        ControlSwitch_UNUSED(0),
        @SerializedName("1")
        ControlSwitch_OPEN(1),
        @SerializedName("2")
        ControlSwitch_CLOSE(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Proxy first; without a supported result the stored number is returned, and the sentinel
         * raises IllegalArgumentException.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4330);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(2) gives ControlSwitch_CLOSE; -1 and every number above 2 return null.
         */
        public static ControlSwitch findByValue(int i) {
            if (i == 0) {
                return ControlSwitch_UNUSED;
            }
            if (i == 1) {
                return ControlSwitch_OPEN;
            }
            if (i != 2) {
                return null;
            }
            return ControlSwitch_CLOSE;
        }

        private ControlSwitch(int i) {
            this.value = i;
        }
    }

    /**
     * Numbers 0 to 3; the ControlTimeSpan.periodType int can be turned back into one of these
     * constants with findByValue.
     */
    public enum PeriodType {
        @SerializedName("0")
        PeriodType_Reserved(0),
        @SerializedName("1")
        PeriodType_WeekDay(1),
        @SerializedName("2")
        PeriodType_Weekend(2),
        @SerializedName("3")
        PeriodType_Day(3),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns the stored number unless PatchProxy supplies one first; UNRECOGNIZED never
         * yields -1 here.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4337);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Example: findByValue(1) gives PeriodType_WeekDay, findByValue(3) gives PeriodType_Day,
         * findByValue(9) gives null.
         */
        public static PeriodType findByValue(int i) {
            if (i == 0) {
                return PeriodType_Reserved;
            }
            if (i == 1) {
                return PeriodType_WeekDay;
            }
            if (i == 2) {
                return PeriodType_Weekend;
            }
            if (i != 3) {
                return null;
            }
            return PeriodType_Day;
        }

        private PeriodType(int i) {
            this.value = i;
        }
    }

    /**
     * Numbers 0 to 2, readable from the int ChoiceTypeInfo.choiceType field through findByValue.
     */
    public enum ControlChoiceType {
        @SerializedName("0")
        ControlChoiceType_Reserved(0),
        @SerializedName("1")
        ControlChoiceType_Integer(1),
        @SerializedName("2")
        ControlChoiceType_String(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Proxy result first, stored number second, exception for the sentinel.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4322);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(2) gives ControlChoiceType_String; other numbers outside 0 to 2 return null.
         */
        public static ControlChoiceType findByValue(int i) {
            if (i == 0) {
                return ControlChoiceType_Reserved;
            }
            if (i == 1) {
                return ControlChoiceType_Integer;
            }
            if (i != 2) {
                return null;
            }
            return ControlChoiceType_String;
        }

        private ControlChoiceType(int i) {
            this.value = i;
        }
    }

    /**
     * Numbers 0 to 2; ControlCellType below repeats these three numbers and adds 3.
     */
    public enum ControlType {
        @SerializedName("0")
        ControlType_NOT_USED(0),
        @SerializedName("1")
        ControlType_ITEM(1),
        @SerializedName("2")
        ControlType_SCENE(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * A supported PatchProxy result replaces the stored number; UNRECOGNIZED throws instead of
         * returning -1.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4334);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(1) gives ControlType_ITEM; a long such as ApplyForAuthorityReq.controlType
         * must first be cast to int to be passed here, and a value beyond the int range would wrap
         * before lookup.
         */
        public static ControlType findByValue(int i) {
            if (i == 0) {
                return ControlType_NOT_USED;
            }
            if (i == 1) {
                return ControlType_ITEM;
            }
            if (i != 2) {
                return null;
            }
            return ControlType_SCENE;
        }

        private ControlType(int i) {
            this.value = i;
        }
    }

    /**
     * Shares numbers 0 to 2 with ControlType and adds 3; ControlCell has one slot each for item,
     * scene and folder to match these names.
     */
    public enum ControlCellType {
        @SerializedName("0")
        ControlCellType_NOT_USED(0),
        @SerializedName("1")
        ControlCellType_ITEM(1),
        @SerializedName("2")
        ControlCellType_SCENE(2),
        @SerializedName("3")
        ControlCellType_FOLDER(3),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Same lookup order as the other enums: proxy, stored number, exception for the sentinel.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4318);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Example: findByValue(3) gives ControlCellType_FOLDER and findByValue(4) gives null.
         */
        public static ControlCellType findByValue(int i) {
            if (i == 0) {
                return ControlCellType_NOT_USED;
            }
            if (i == 1) {
                return ControlCellType_ITEM;
            }
            if (i == 2) {
                return ControlCellType_SCENE;
            }
            if (i != 3) {
                return null;
            }
            return ControlCellType_FOLDER;
        }

        private ControlCellType(int i) {
            this.value = i;
        }
    }

    /**
     * Data for a choice regulation: offered and selected options are kept in separate lists, and
     * isMultiChoice is only a flag, so nothing here limits selectedChoices to one entry when it is
     * false. Both lists start null, not empty, until assigned.
     */
    public static final class ChoiceTypeInfo implements Serializable {
        /**
         * Fixed at 0, as in every class here, so Java serialization keeps accepting streams across
         * builds while the fields stay compatible; the List and Map objects assigned to fields
         * must themselves be serializable, such as ArrayList or HashMap, for the object to
         * serialize.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public int choiceType;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<ControlChoice> choices;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<ControlChoice> selectedChoices;
        @RpcFieldTag(a = 1)
        public boolean isOpen;
        @RpcFieldTag(a = 2)
        public boolean isMultiChoice;
    }

    /**
     * Holds one on/off flag, false in a new instance.
     */
    public static final class SwitchTypeInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public boolean isOpen;
    }

    /**
     * Two lists of time spans, one configured and one default; isMulti is only a flag, so nothing
     * here keeps configPeriod to a single span when it is false.
     */
    public static final class PeriodTypeInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<ControlTimeSpan> configPeriod;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<ControlTimeSpan> defaultConfigPeriod;
        @RpcFieldTag(a = 2)
        public boolean isMulti;
        @RpcFieldTag(a = 1)
        public boolean isOpen;
    }

    /**
     * A value with lower and upper bounds, all longs defaulting to 0; nothing here keeps
     * minDuration <= duration <= maxDuration, so a reader that relies on the bounds must check
     * them.
     */
    public static final class DurationTypeInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public long duration;
        @RpcFieldTag(a = 3)
        public long maxDuration;
        @RpcFieldTag(a = 4)
        public long minDuration;
        @RpcFieldTag(a = 1)
        public boolean isOpen;
    }

    /**
     * configCount is an int while the ranges in countTypeStructs use longs, so copying a range
     * bound into configCount needs a narrowing cast.
     */
    public static final class CountTypeInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public int configCount;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<CountTypeStruct> countTypeStructs;
        @RpcFieldTag(a = 1)
        public boolean isOpen;
    }

    /**
     * hour and minute are unchecked ints; nothing here confines them to 0..23 and 0..59.
     */
    public static final class ControlTimeOfDay implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int hour;
        @RpcFieldTag(a = 2)
        public int minute;
    }

    /**
     * Start and end are separate references, both null in a new instance, and nothing orders them,
     * so a span may have an end earlier than its start, e.g. start hour 22 and end hour 6.
     */
    public static final class ControlTimeSpan implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public ControlTimeOfDay endTime;
        /**
         * Plain int; PeriodType.findByValue turns 0 to 3 into constants and returns null for other
         * numbers.
         */
        @RpcFieldTag(a = 3)
        public int periodType;
        @RpcFieldTag(a = 1)
        public ControlTimeOfDay startTime;
    }

    /**
     * Each option carries both an integer and a string value; nothing in ControlChoice says which
     * one applies, and isSelected here is independent of ChoiceTypeInfo.selectedChoices, so the
     * two can disagree.
     */
    public static final class ControlChoice implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public String desc;
        @RpcFieldTag(a = 5)
        public boolean isSelected;
        @RpcFieldTag(a = 1)
        public String title;
        @RpcFieldTag(a = 2)
        public long valueInteger;
        @RpcFieldTag(a = 3)
        public String valueString;
    }

    /**
     * Three longs defaulting to 0 with no checks: nothing enforces min <= max or a positive step,
     * so any loop stepping from min to max must guard against step 0, which would never advance.
     */
    public static final class CountTypeStruct implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public long max;
        @RpcFieldTag(a = 1)
        public long min;
        @RpcFieldTag(a = 3)
        public long step;
    }

    /**
     * All strings are null until set; popCount is a long and triggerType a plain int.
     */
    public static final class PopUpMenu implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 6)
        public String cancelText;
        @RpcFieldTag(a = 7)
        public String certainText;
        @RpcFieldTag(a = 2)
        public String content;
        @RpcFieldTag(a = 5)
        public long popCount;
        @RpcFieldTag(a = 3)
        public String image;
        /**
         * TriggerType.findByValue maps 0 to 3 back to constants; other numbers yield null.
         */
        @RpcFieldTag(a = 4)
        public int triggerType;
        @RpcFieldTag(a = 1)
        public String title;
    }

    /**
     * Bundles a scene's info and display data with its item list; available is false in a new
     * instance, and controlItems stays null until a list is assigned.
     */
    public static final class ControlScene implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public boolean available;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<ControlItem> controlItems;
        @RpcFieldTag(a = 1)
        public ControlSceneInfo sceneInfo;
        @RpcFieldTag(a = 2)
        public ControlSceneShowInfo sceneShowInfo;
    }

    /**
     * Has the same four fields as ControlItemShowInfo but is a separate class, so code moving data
     * between scene and item display info must copy field by field.
     */
    public static final class ControlSceneShowInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public EffectShowInfo effectShowInfo;
        @RpcFieldTag(a = 4)
        public ControlEffectStrategy effectStrategy;
        @RpcFieldTag(a = 3)
        public String extra;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<PopUpMenu> popUpMenu;
    }

    /**
     * Wraps a list of DeviceStrategy entries, each of which wraps a single DeviceStrategyInfo, so
     * reaching the image strings takes two null-checked steps per entry.
     */
    public static final class ControlEffectStrategy implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<DeviceStrategy> deviceStrategies;
    }

    public static final class DeviceStrategy implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public DeviceStrategyInfo deviceStrategyInfo;
    }

    /**
     * Three image strings, all null until set; nothing requires any of them to be present.
     */
    public static final class DeviceStrategyInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String animationGif;
        @RpcFieldTag(a = 3)
        public String animationGifClose;
        @RpcFieldTag(a = 2)
        public String endImage;
    }

    /**
     * A scene has both a numeric sceneId and a string sceneMark; the request types below identify
     * scenes by string marks, and MGetControlSceneResp returns these infos in a map keyed by
     * string.
     */
    public static final class ControlSceneInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 5)
        public String description;
        @RpcFieldTag(a = 6)
        public boolean isOpen;
        @RpcFieldTag(a = 7)
        public boolean manualSwitch;
        /**
         * Paired with manualSwitch; stays 0 in a new instance until set.
         */
        @RpcFieldTag(a = 8)
        public long manualSwitchTimeStamp;
        /**
         * Regulation list for the scene; null rather than empty until assigned.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<RegulationInfo> regulationInfo;
        @RpcFieldTag(a = 1)
        public long sceneId;
        @RpcFieldTag(a = 2)
        public String sceneName;
        @RpcFieldTag(a = 3)
        public String sceneMark;
    }

    /**
     * Forms a tree through children, which holds more ControlItem objects; the nesting must stay
     * acyclic, since an item reachable from its own children would make a recursive walk or Gson
     * serialization overflow the stack.
     */
    public static final class ControlItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public boolean available;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<ControlItem> children;
        @RpcFieldTag(a = 1)
        public ControlItemInfo itemInfo;
        /**
         * Regulations grouped per scene by mark and name, separate from the item's own
         * regulationInfo list inside itemInfo.
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<ItemRegulationsInScene> itemRegulationsInScene;
        @RpcFieldTag(a = 2)
        public ControlItemShowInfo itemShowInfo;
    }

    /**
     * Same fields as ControlSceneShowInfo in a distinct class; extra is a free-form string whose
     * format this code does not fix.
     */
    public static final class ControlItemShowInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public EffectShowInfo effectShowInfo;
        @RpcFieldTag(a = 4)
        public ControlEffectStrategy effectStrategy;
        @RpcFieldTag(a = 3)
        public String extra;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<PopUpMenu> popUpMenu;
    }

    /**
     * Shares description, isOpen, manualSwitch, its timestamp and a regulation list with
     * ControlSceneInfo but adds exist and the schema and domain lists; the two are unrelated
     * classes, so shared handling needs separate code for each.
     */
    public static final class ControlItemInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 5)
        public String description;
        @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
        public List<ControlItemDomainItem> domains;
        /**
         * Plain boolean, so an unset value and an explicit false look the same.
         */
        @RpcFieldTag(a = 10)
        public boolean exist;
        @RpcFieldTag(a = 6)
        public boolean isOpen;
        @RpcFieldTag(a = 1)
        public long itemId;
        @RpcFieldTag(a = 4)
        public String itemMark;
        @RpcFieldTag(a = 3)
        public String itemName;
        @RpcFieldTag(a = 13)
        public boolean manualSwitch;
        @RpcFieldTag(a = 14)
        public long manualSwitchTimeStamp;
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<RegulationInfo> regulationInfo;
        @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
        public List<ControlItemSchemaItem> schemas;
    }

    /**
     * A link is kept as separate schema, host and path strings plus name/value parameters; nothing
     * here joins them into one string.
     */
    public static final class ControlItemSchemaItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public String host;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<ControlItemParameter> parameters;
        @RpcFieldTag(a = 3)
        public String path;
        @RpcFieldTag(a = 1)
        public String schema;
    }

    /**
     * Parameters sit in a list rather than a map, so order is kept and the same name may appear
     * more than once.
     */
    public static final class ControlItemParameter implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String name;
        @RpcFieldTag(a = 2)
        public String val;
    }

    /**
     * Two strings, both null until set.
     */
    public static final class ControlItemDomainItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String domain;
        @RpcFieldTag(a = 2)
        public String intention;
    }

    /**
     * Effect display strings plus a list of EffectShowInLamp entries, which repeat most of these
     * names and add a title.
     */
    public static final class EffectShowInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public String effectBgImage;
        @RpcFieldTag(a = 1)
        public String effectDescription;
        @RpcFieldTag(a = 2)
        public String effectIntroductionLink;
        @RpcFieldTag(a = 4)
        public String effectShowImage;
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<EffectShowInLamp> effectShowInLamps;
        @RpcFieldTag(a = 6)
        public String icon;
        @RpcFieldTag(a = 5)
        public String sceneImage;
    }

    /**
     * Same effect strings as EffectShowInfo plus effectTitle, in a separate class.
     */
    public static final class EffectShowInLamp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public String effectBgImage;
        @RpcFieldTag(a = 2)
        public String effectDescription;
        @RpcFieldTag(a = 3)
        public String effectIntroductionLink;
        @RpcFieldTag(a = 5)
        public String effectShowImage;
        @RpcFieldTag(a = 1)
        public String effectTitle;
    }

    /**
     * Images and an extra string for a model, returned as ScanControlConfigResp.modelInfo.
     */
    public static final class ControlModelTypeInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public String closeImage;
        @RpcFieldTag(a = 3)
        public String deviceImage;
        @RpcFieldTag(a = 4)
        public String extra;
        @RpcFieldTag(a = 1)
        public String openingImage;
    }

    /**
     * Identical in shape to SceneShowInfo, yet the two are distinct classes and not
     * interchangeable in Java code.
     */
    public static final class ItemShowInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String description;
        @RpcFieldTag(a = 2)
        public EffectShowInfo effectShowInfo;
    }

    public static final class SceneShowInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String description;
        @RpcFieldTag(a = 2)
        public EffectShowInfo effectShowInfo;
    }

    /**
     * One slot per regulation kind sits beside the int regulationType, and nothing here makes only
     * the matching slot non-null, so readers must null-check whichever slot they use. For example,
     * RegulationType.findByValue(3) gives RegulationType_Count, whose name matches countInfo.
     */
    public static final class RegulationInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 6)
        public ChoiceTypeInfo choiceInfo;
        @RpcFieldTag(a = 5)
        public CountTypeInfo countInfo;
        @RpcFieldTag(a = 8)
        public String description;
        @RpcFieldTag(a = 4)
        public DurationTypeInfo durationInfo;
        @RpcFieldTag(a = 3)
        public PeriodTypeInfo periodInfo;
        /**
         * Numeric id as a long; 0 in a new instance.
         */
        @RpcFieldTag(a = 9)
        public long regulationId;
        /**
         * Plain int; RegulationType.findByValue gives null for numbers outside 0 to 4.
         */
        @RpcFieldTag(a = 1)
        public int regulationType;
        @RpcFieldTag(a = 2)
        public SwitchTypeInfo switchInfo;
        @RpcFieldTag(a = 7)
        public String title;
    }

    /**
     * Links regulations to a scene by mark and name strings, not by a ControlScene reference, so
     * the scene itself must be found separately.
     */
    public static final class ItemRegulationsInScene implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String controlSceneMark;
        @RpcFieldTag(a = 2)
        public String controlSceneName;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<RegulationInfo> regulations;
    }

    /**
     * appId is an int here while most request classes use a long, so copying a request appId into
     * it needs a narrowing cast that drops high bits beyond the int range.
     */
    public static final class ControlFolder implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long folderId;
        @RpcFieldTag(a = 2)
        public int appId;
        @RpcFieldTag(a = 3)
        public String folderName;
        @RpcFieldTag(a = 4)
        public String folderMark;
        /**
         * Cells may themselves wrap folders, so folders nest through cells; as with item children,
         * the structure must stay acyclic for recursive walks and serialization to finish.
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<ControlCell> cells;
    }

    /**
     * An int type next to three slots for item, scene and folder; nothing here makes exactly one
     * slot non-null. With ControlCellType.findByValue, 1, 2 and 3 give the constants whose names
     * match controlItem, controlScene and controlFolder.
     */
    public static final class ControlCell implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int controlCellType;
        @RpcFieldTag(a = 4)
        public ControlFolder controlFolder;
        @RpcFieldTag(a = 2)
        public ControlItem controlItem;
        @RpcFieldTag(a = 3)
        public ControlScene controlScene;
    }

    /**
     * Request with child ids, app id, model type and version name; baseReq is null until the
     * caller sets it.
     */
    public static final class ScanControlConfigReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public long appId;
        /**
         * Gson reads and writes this field under the key BaseReq; the other fields have no rename,
         * so under Gson's default naming they keep their Java names.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long childDeviceId;
        @RpcFieldTag(a = 1)
        public long childUserId;
        @RpcFieldTag(a = 4)
        public String modelType;
        @RpcFieldTag(a = 5)
        public String versionName;
    }

    /**
     * Three separate cell lists plus model info; each list is null when nothing was assigned, so
     * iterate only after a null check.
     */
    public static final class ScanControlConfigResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Mapped by Gson to the key BaseResp; the other fields keep their Java names.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ControlCell> commonControlCells;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<ControlCell> funcControlCells;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<ControlCell> modeRecControlCells;
        @RpcFieldTag(a = 3)
        public ControlModelTypeInfo modelInfo;
    }

    /**
     * Identifies a scene by mark and reports a count and a duration, both longs defaulting to 0.
     */
    public static final class ExposeControlSceneActionReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public long appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long childDeviceId;
        @RpcFieldTag(a = 1)
        public long childUserId;
        @RpcFieldTag(a = 6)
        public long count;
        @RpcFieldTag(a = 7)
        public long duration;
        @RpcFieldTag(a = 4)
        public String sceneMark;
    }

    /**
     * Carries only the base response.
     */
    public static final class ExposeControlSceneActionResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Items and scenes come back as two flat lists, while each ControlScene also holds its own
     * controlItems list.
     */
    public static final class ScanUserControlDataResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ControlItem> items;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<ControlScene> scenes;
    }

    /**
     * Names both a scene mark and an item mark; popupTriggerType is a plain int that
     * TriggerType.findByValue maps back for 0 to 3. The app id field here is appid, a long.
     */
    public static final class ExposePopupReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long appid;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 5)
        public long childDeviceId;
        @RpcFieldTag(a = 4)
        public long childUserId;
        @RpcFieldTag(a = 3)
        public String itemMark;
        @RpcFieldTag(a = 6)
        public int popupTriggerType;
        @RpcFieldTag(a = 2)
        public String sceneMark;
    }

    /**
     * Same six fields as ScanControlConfigReq, but a separate class, so one can't be passed where
     * the other is expected.
     */
    public static final class ScanUserControlDataReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public long appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long childDeviceId;
        @RpcFieldTag(a = 1)
        public long childUserId;
        @RpcFieldTag(a = 4)
        public String modelType;
        @RpcFieldTag(a = 5)
        public String versionName;
    }

    /**
     * Holds only the base response.
     */
    public static final class ApplyForAuthorityResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * appId is an int here, while bizType and controlType are longs.
     */
    public static final class ApplyForAuthorityReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public int appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public long bizType;
        @RpcFieldTag(a = 5)
        public long childDeviceId;
        @RpcFieldTag(a = 1)
        public long childUserId;
        /**
         * A long; feeding it to ControlType.findByValue, which takes an int, needs a cast.
         */
        @RpcFieldTag(a = 2)
        public long controlType;
    }

    /**
     * experimentGroup is an int that stays 0 in a new instance.
     */
    public static final class GetControlExperimentGroupResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public int experimentGroup;
    }

    /**
     * Carries nothing but the base request.
     */
    public static final class GetControlExperimentGroupReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class ApplyForAuthorityV2Resp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Unlike ApplyForAuthorityReq, this request has no device id or bizType, keeps controlType as
     * an int and adds a mark string.
     */
    public static final class ApplyForAuthorityV2Req implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public int appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long childUserId;
        @RpcFieldTag(a = 3)
        public int controlType;
        @RpcFieldTag(a = 4)
        public String mark;
    }

    /**
     * Display text and a schema string, both null until set.
     */
    public static final class HyperLinkData implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String content;
        @RpcFieldTag(a = 2)
        public String schema;
    }

    /**
     * params is a map, so each string key maps to at most one HyperLinkData, and the map is null
     * until assigned.
     */
    public static final class ControlAuthPopup implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public String content;
        @RpcFieldTag(a = 2)
        public String icon;
        @RpcFieldTag(a = 4)
        public Map<String, HyperLinkData> params;
        @RpcFieldTag(a = 1)
        public String title;
    }

    /**
     * Returns a single full ControlScene, including its items.
     */
    public static final class ControlSceneDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public ControlScene controlScene;
    }

    /**
     * controlScene here is a String naming the scene, while the response returns a ControlScene
     * object.
     */
    public static final class ControlSceneDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public long appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long childDeviceId;
        @RpcFieldTag(a = 1)
        public long childUserId;
        @RpcFieldTag(a = 4)
        public String controlScene;
    }

    /**
     * Returns one ControlItem with its children and per-scene regulations.
     */
    public static final class ControlItemDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public ControlItem controlItem;
    }

    /**
     * Names an item and a scene as strings; both are null until set.
     */
    public static final class ControlItemDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public long appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long childDeviceId;
        @RpcFieldTag(a = 1)
        public long childUserId;
        @RpcFieldTag(a = 4)
        public String controlItem;
        @RpcFieldTag(a = 5)
        public String controlScene;
    }

    /**
     * Values are boxed Integers, so Map.get returns null for a key that is absent and unboxing
     * that null throws; a number from it can be checked with ControlStatus.findByValue, which
     * returns null for anything it doesn't know.
     */
    public static final class MCheckControlSceneResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 5)
        public Map<String, Integer> sceneStatus;
    }

    /**
     * sceneMarks is a list and may repeat a mark, while the response map holds each key once;
     * options is a free-form string-to-string map.
     */
    public static final class MCheckControlSceneReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public long appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long childDeviceId;
        @RpcFieldTag(a = 1)
        public long childUserId;
        @RpcFieldTag(a = 4)
        public String modelType;
        @RpcFieldTag(a = 6)
        public Map<String, String> options;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> sceneMarks;
    }

    public static final class ExposePopupResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class ExposeControlItemActionResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class ExposeControlItemActionReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public long appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long childDeviceId;
        @RpcFieldTag(a = 1)
        public long childUserId;
        @RpcFieldTag(a = 6)
        public long count;
        @RpcFieldTag(a = 7)
        public long duration;
        @RpcFieldTag(a = 4)
        public String itemMark;
    }

    /**
     * Status per string key as boxed Integers; null-check before unboxing.
     */
    public static final class MCheckControlItemResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 5)
        public Map<String, Integer> itemStatus;
    }

    /**
     * Item counterpart of MCheckControlSceneReq, with itemMarks in place of sceneMarks.
     */
    public static final class MCheckControlItemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public long appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long childDeviceId;
        @RpcFieldTag(a = 1)
        public long childUserId;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> itemMarks;
        @RpcFieldTag(a = 4)
        public String modelType;
        @RpcFieldTag(a = 6)
        public Map<String, String> options;
    }

    /**
     * Returns ControlSceneInfo objects keyed by string, not full ControlScene objects, so item
     * lists are not included.
     */
    public static final class MGetControlSceneResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Map<String, ControlSceneInfo> controlSceneInfos;
    }

    /**
     * Lists scene marks to fetch; duplicates in the list can map to only one entry in the response
     * map.
     */
    public static final class MGetControlSceneReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public long appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long childDeviceId;
        @RpcFieldTag(a = 1)
        public long childUserId;
        @RpcFieldTag(a = 4)
        public String modelType;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> sceneMarks;
    }

    /**
     * Keyed map of ControlItemInfo objects; no children or show info.
     */
    public static final class MGetControlItemResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Map<String, ControlItemInfo> controlItemInfos;
    }

    /**
     * Adds a sceneMark beside the item marks, unlike MGetControlSceneReq.
     */
    public static final class MGetControlItemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public long appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long childDeviceId;
        @RpcFieldTag(a = 1)
        public long childUserId;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> itemMarks;
        @RpcFieldTag(a = 4)
        public String modelType;
        @RpcFieldTag(a = 6)
        public String sceneMark;
    }

    /**
     * Two lists of ControlSceneInfo objects; either may be null when the other is set.
     */
    public static final class ListControlConfigResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<ControlSceneInfo> commonUseSceneInfos;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ControlSceneInfo> sceneInfos;
    }

    /**
     * Four ids and a model type; no version name, unlike the scan requests.
     */
    public static final class ListControlConfigReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public long appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long childDeviceId;
        @RpcFieldTag(a = 1)
        public long childUserId;
        @RpcFieldTag(a = 4)
        public String modelType;
    }

    /**
     * Only the base response comes back, so the caller must fetch again to see stored values.
     */
    public static final class SetControlConfigResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries both itemInfo and sceneInfo plus a sceneMark; nothing here makes only one of the two
     * info objects non-null.
     */
    public static final class SetControlConfigReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public long appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long childDeviceId;
        @RpcFieldTag(a = 1)
        public long childUserId;
        @RpcFieldTag(a = 6)
        public ControlItemInfo itemInfo;
        /**
         * An int here, whereas ControlItemInfo and ControlSceneInfo hold manualSwitch as a
         * boolean, so copying between them needs an explicit mapping.
         */
        @RpcFieldTag(a = 7)
        public int manualSwitch;
        @RpcFieldTag(a = 5)
        public ControlSceneInfo sceneInfo;
        @RpcFieldTag(a = 4)
        public String sceneMark;
    }
}
