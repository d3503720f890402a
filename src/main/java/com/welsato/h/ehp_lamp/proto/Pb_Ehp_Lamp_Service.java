/*
 * Declares the message classes and integer-coded enums for several request and response pairs:
 * learning highlights, learning events, learning status, learning modules, module action reports,
 * and loading and updating user preferences. Each request class pairs a PB_Base.BaseReq with its
 * own fields, and each response class pairs a PB_Base.BaseResp with its payload. Data classes nest
 * inside one another, and lists hold repeated entries. Only the enums have methods: findByValue
 * turns a number into a constant, and getValue turns a constant back into its number.
 */
package com.welsato.h.ehp_lamp.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

/**
 * The holder declares no fields or methods of its own, so callers reach every type as
 * Pb_Ehp_Lamp_Service.X.
 */
public final class Pb_Ehp_Lamp_Service {
    public enum LampUserPreferenceValOpt {
        @SerializedName("0")
        LampUserPreferenceValOpt_NOT_USED(0),
        @SerializedName("1")
        LampUserPreferenceValOpt_TOGGLE_SWITCH(1),
        @SerializedName("2")
        LampUserPreferenceValOpt_MULTI_VALUE(2),
        @SerializedName("3")
        LampUserPreferenceValOpt_SLIDER(3),
        UNRECOGNIZED(-1);
        
        /**
         * This field is static and non-final, so every constant of this enum shares it. Each
         * getValue call passes it to PatchProxy, which sees whatever the field holds at that
         * moment.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // The PatchProxy call runs before the normal logic. When its result reports
            // isSupported, the returned object is cast to Integer and unboxed in place of the
            // stored number. A non-Integer result throws ClassCastException, and a null result
            // throws NullPointerException.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4168);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Only UNRECOGNIZED has no usable number. For example, SLIDER returns 3, while
            // UNRECOGNIZED skips this branch and reaches the exception.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * The method tests 0, 1 and 2 in turn and returns SLIDER only for 3. Every other input
         * gives null, including -1, which is not mapped to UNRECOGNIZED, so callers must handle
         * null. For example, findByValue(2) gives MULTI_VALUE and findByValue(7) gives null.
         */
        public static LampUserPreferenceValOpt findByValue(int i) {
            if (i == 0) {
                return LampUserPreferenceValOpt_NOT_USED;
            }
            if (i == 1) {
                return LampUserPreferenceValOpt_TOGGLE_SWITCH;
            }
            if (i == 2) {
                return LampUserPreferenceValOpt_MULTI_VALUE;
            }
            if (i != 3) {
                return null;
            }
            return LampUserPreferenceValOpt_SLIDER;
        }

        private LampUserPreferenceValOpt(int i) {
            this.value = i;
        }
    }

    public enum ToggleSwitchValue {
        @SerializedName("0")
        ToggleSwitchValue_NOT_USED(0),
        @SerializedName("1")
        ToggleSwitchValue_ENABLE(1),
        @SerializedName("2")
        ToggleSwitchValue_DISABLE(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * The logic matches the other getValue methods here: the PatchProxy result comes first
         * when supported. Otherwise ENABLE returns 1, and UNRECOGNIZED throws
         * IllegalArgumentException.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4180);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * The method tests 0 and 1, then returns DISABLE only for 2. Any other number, such as 5
         * or -1, gives null.
         */
        public static ToggleSwitchValue findByValue(int i) {
            if (i == 0) {
                return ToggleSwitchValue_NOT_USED;
            }
            if (i == 1) {
                return ToggleSwitchValue_ENABLE;
            }
            if (i != 2) {
                return null;
            }
            return ToggleSwitchValue_DISABLE;
        }

        private ToggleSwitchValue(int i) {
            this.value = i;
        }
    }

    public enum WakeUpWordValue {
        @SerializedName("0")
        WakeUpWordValue_NOT_USED(0),
        @SerializedName("1")
        WakeUpWordValue_DALI_DALI(1),
        @SerializedName("2")
        WakeUpWordValue_DALI_TONGXUE(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4189);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * The mapping is 0, 1 and 2 to the three numbered constants, and every other int gives
         * null. For example, findByValue(1) returns WakeUpWordValue_DALI_DALI.
         */
        public static WakeUpWordValue findByValue(int i) {
            if (i == 0) {
                return WakeUpWordValue_NOT_USED;
            }
            if (i == 1) {
                return WakeUpWordValue_DALI_DALI;
            }
            if (i != 2) {
                return null;
            }
            return WakeUpWordValue_DALI_TONGXUE;
        }

        private WakeUpWordValue(int i) {
            this.value = i;
        }
    }

    /**
     * Instances appear only as list elements of SelfLearningHighlightData.praises.
     */
    public static final class SelfLearningPraise implements Serializable {
        /**
         * Every class in this holder fixes its serialVersionUID at 0. Because the UID is explicit,
         * Java serialization still reads streams written before fields were added or removed:
         * missing fields get their defaults instead of raising InvalidClassException.
         */
        private static final long serialVersionUID = 0;
        /**
         * The RpcFieldTag numbers do not follow declaration order; praiseName is 1 and praiseIcon
         * is 2. Reordering the declarations leaves each field's a value unchanged.
         */
        @RpcFieldTag(a = 2)
        public String praiseIcon;
        @RpcFieldTag(a = 1)
        public String praiseName;
        /**
         * The field is a plain int that starts at 0, and nothing in this class checks its range.
         */
        @RpcFieldTag(a = 3)
        public int praisePercent;
    }

    /**
     * The four counters are longs that default to 0, so an unset counter cannot be told apart from
     * a count of zero.
     */
    public static final class QueryData implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public long ancientPoetryCount;
        @RpcFieldTag(a = 4)
        public long baikeCount;
        @RpcFieldTag(a = 2)
        public long chineseCount;
        @RpcFieldTag(a = 1)
        public long englishCount;
    }

    /**
     * Both references start null, and either can stay null while the other is set, so readers
     * check each one before use.
     */
    public static final class KnowledgeQueryData implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public LearningData learningData;
        @RpcFieldTag(a = 2)
        public QueryData queryData;
    }

    /**
     * RoomInfo appears only in the roomInfos list of SelfLearningHighlightData.
     */
    public static final class RoomInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long roomId;
        @RpcFieldTag(a = 2)
        public String roomName;
    }

    /**
     * Four classes hold this type as their tag-1 field: KnowledgeQueryData,
     * SelfLearningHighlightData, HomeWorkHighlightData and LampHighlightData. A change here
     * reaches all four. The times and counts are bare longs, and no unit is fixed in this file.
     */
    public static final class LearningData implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public String content;
        @RpcFieldTag(a = 2)
        public long endTime;
        @RpcFieldTag(a = 4)
        public long learningTime;
        @RpcFieldTag(a = 6)
        public long pauseCount;
        @RpcFieldTag(a = 5)
        public long pauseTime;
        @RpcFieldTag(a = 1)
        public long startTime;
    }

    public static final class SelfLearningHighlightData implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public LearningData learningData;
        /**
         * Fields marked Tag.REPEATED are Lists. They start null, not empty, so readers should
         * treat both null and an empty list as no entries.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<SelfLearningPraise> praises;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<RoomInfo> roomInfos;
    }

    /**
     * LampUserInfo is referenced only by LampUserLearningHighlightsResp, as its tag-6 field.
     */
    public static final class LampUserInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public String icon;
        @RpcFieldTag(a = 3)
        public String nickName;
        @RpcFieldTag(a = 1)
        public long userId;
    }

    public static final class HomeWorkLearningItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 5)
        public long finishTime;
        @RpcFieldTag(a = 6)
        public long itemId;
        /**
         * The field is a plain int with no enum check. If it is read through
         * HomeWorkLearningItemStatus.findByValue, only 0 to 3 map to constants.
         */
        @RpcFieldTag(a = 7)
        public int itemType;
        @RpcFieldTag(a = 3)
        public long learningTime;
        @RpcFieldTag(a = 4)
        public long pauseTime;
        /**
         * The status is stored as a raw int, so values the server sends outside 0 to 3 fit here
         * unchanged. HomeWorkLearningItemStatus.findByValue would turn such values into null.
         */
        @RpcFieldTag(a = 2)
        public int status;
        @RpcFieldTag(a = 1)
        public String title;
    }

    /**
     * The class pairs the shared LearningData with a list of items. The list starts null and may
     * be empty.
     */
    public static final class HomeWorkHighlightData implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public LearningData learningData;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<HomeWorkLearningItem> learningItems;
    }

    /**
     * LampHighlightData wraps only a LearningData under tag 1.
     */
    public static final class LampHighlightData implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public LearningData learningData;
    }

    /**
     * The response holds five nested message parts, tagged 2 to 6, and each can be null on its
     * own. learningDate is a bare int under tag 1, and this code gives it no date format.
     */
    public static final class LampUserLearningHighlightsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 3)
        public HomeWorkHighlightData homeWorkHighlightData;
        @RpcFieldTag(a = 5)
        public KnowledgeQueryData knowledgeQueryData;
        @RpcFieldTag(a = 2)
        public LampHighlightData lampHighlightData;
        @RpcFieldTag(a = 6)
        public LampUserInfo lampUserInfo;
        @RpcFieldTag(a = 1)
        public int learningDate;
        @RpcFieldTag(a = 4)
        public SelfLearningHighlightData selfLearningHighlightData;
    }

    /**
     * The request identifies the user by deviceUserId and selects a day through dateDiff.
     */
    public static final class LampUserLearningHighlightsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        /**
         * dateDiff is an int that defaults to 0 when unset. This file does not define its sign or
         * meaning.
         */
        @RpcFieldTag(a = 2)
        public int dateDiff;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
    }

    /**
     * The enum has four numbered constants, 0 to 3, plus the UNRECOGNIZED sentinel with -1.
     */
    public enum HomeWorkLearningItemStatus {
        @SerializedName("0")
        HomeWorkLearningItemStatus_NOT_USED(0),
        @SerializedName("1")
        HomeWorkLearningItemStatus_NOT_START(1),
        @SerializedName("2")
        HomeWorkLearningItemStatus_PROCESSING(2),
        @SerializedName("3")
        HomeWorkLearningItemStatus_FINISHED(3),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * When PatchProxy does not handle the call, PROCESSING returns 2 and FINISHED returns 3.
         * UNRECOGNIZED throws rather than returning -1.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4159);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * The method checks 0, 1 and 2 in order and returns FINISHED only for 3. Any other number
         * gives null.
         */
        public static HomeWorkLearningItemStatus findByValue(int i) {
            if (i == 0) {
                return HomeWorkLearningItemStatus_NOT_USED;
            }
            if (i == 1) {
                return HomeWorkLearningItemStatus_NOT_START;
            }
            if (i == 2) {
                return HomeWorkLearningItemStatus_PROCESSING;
            }
            if (i != 3) {
                return null;
            }
            return HomeWorkLearningItemStatus_FINISHED;
        }

        private HomeWorkLearningItemStatus(int i) {
            this.value = i;
        }
    }

    /**
     * The enum has three event kinds numbered 1 to 3, plus NOT_USED at 0 and UNRECOGNIZED at -1.
     */
    public enum LearningEventType {
        @SerializedName("0")
        LearningEventType_NOT_USED(0),
        @SerializedName("1")
        LearningEventType_LEANING(1),
        @SerializedName("2")
        LearningEventType_NOTIFY(2),
        @SerializedName("3")
        LearningEventType_INCENTIVE(3),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4171);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * A number from LearningEvent.eventType can be passed here. For example, 2 gives
         * LearningEventType_NOTIFY and 4 gives null, so callers check for null before switching on
         * the result.
         */
        public static LearningEventType findByValue(int i) {
            if (i == 0) {
                return LearningEventType_NOT_USED;
            }
            if (i == 1) {
                return LearningEventType_LEANING;
            }
            if (i == 2) {
                return LearningEventType_NOTIFY;
            }
            if (i != 3) {
                return null;
            }
            return LearningEventType_INCENTIVE;
        }

        private LearningEventType(int i) {
            this.value = i;
        }
    }

    /**
     * The enum has two direction values, 1 and 2, plus NOT_USED at 0 and the sentinel.
     */
    public enum LearningEventsDirection {
        @SerializedName("0")
        LearningEventsDirection_NOT_USED(0),
        @SerializedName("1")
        LearningEventsDirection_REFRESH(1),
        @SerializedName("2")
        LearningEventsDirection_LOAD_MORE(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4174);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * For example, 1 gives REFRESH, 2 gives LOAD_MORE, and 3 or any negative number gives
         * null.
         */
        public static LearningEventsDirection findByValue(int i) {
            if (i == 0) {
                return LearningEventsDirection_NOT_USED;
            }
            if (i == 1) {
                return LearningEventsDirection_REFRESH;
            }
            if (i != 2) {
                return null;
            }
            return LearningEventsDirection_LOAD_MORE;
        }

        private LearningEventsDirection(int i) {
            this.value = i;
        }
    }

    /**
     * The constants are numbered 0 to 2 plus UNRECOGNIZED. No message in this file has a field
     * tied to this enum by type.
     */
    public enum EventReqScene {
        @SerializedName("0")
        EventReqScene_NOT_USED(0),
        @SerializedName("1")
        EventReqScene_HOMEPAGE(1),
        @SerializedName("2")
        EventReqScene_SUBPAGE(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4157);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * The lookup returns SUBPAGE only for 2 and null for every unmatched number.
         */
        public static EventReqScene findByValue(int i) {
            if (i == 0) {
                return EventReqScene_NOT_USED;
            }
            if (i == 1) {
                return EventReqScene_HOMEPAGE;
            }
            if (i != 2) {
                return null;
            }
            return EventReqScene_SUBPAGE;
        }

        private EventReqScene(int i) {
            this.value = i;
        }
    }

    /**
     * The constants are numbered 0 to 2. This file stores module types as plain ints in
     * LampLearningModule and ReportLampLearningModuleActionReq.
     */
    public enum LearningModuleType {
        @SerializedName("0")
        LearningModuleType_NOT_USED(0),
        @SerializedName("1")
        LearningModuleType_STUDY_ROOM(1),
        @SerializedName("2")
        LearningModuleType_TUTORIAL(2),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4178);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * For example, 1 gives STUDY_ROOM and 2 gives TUTORIAL. Other numbers give null, so a raw
         * moduleType outside 0 to 2 has no constant.
         */
        public static LearningModuleType findByValue(int i) {
            if (i == 0) {
                return LearningModuleType_NOT_USED;
            }
            if (i == 1) {
                return LearningModuleType_STUDY_ROOM;
            }
            if (i != 2) {
                return null;
            }
            return LearningModuleType_TUTORIAL;
        }

        private LearningModuleType(int i) {
            this.value = i;
        }
    }

    /**
     * This enum has five numbered constants, 0 to 4, the widest range apart from the status enums
     * below.
     */
    public enum LampStatus {
        @SerializedName("0")
        LampStatus_NOT_USED(0),
        @SerializedName("1")
        LampStatus_LAMP_ONLINE(1),
        @SerializedName("2")
        LampStatus_LAMP_OFFLINE(2),
        @SerializedName("3")
        LampStatus_FOCUS_MODE(3),
        @SerializedName("4")
        LampStatus_SCREEN_LOCKED(4),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4162);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * The chain tests 0 to 3 in order and returns SCREEN_LOCKED only for 4. For example,
         * findByValue(3) gives FOCUS_MODE and findByValue(5) gives null.
         */
        public static LampStatus findByValue(int i) {
            if (i == 0) {
                return LampStatus_NOT_USED;
            }
            if (i == 1) {
                return LampStatus_LAMP_ONLINE;
            }
            if (i == 2) {
                return LampStatus_LAMP_OFFLINE;
            }
            if (i == 3) {
                return LampStatus_FOCUS_MODE;
            }
            if (i != 4) {
                return null;
            }
            return LampStatus_SCREEN_LOCKED;
        }

        private LampStatus(int i) {
            this.value = i;
        }
    }

    /**
     * The constants are numbered 0 to 5. HOMEWORK_WITH_SELF_LEARNING (3) is a value of its own and
     * not a combination of 2 and 4.
     */
    public enum UserLearningStatus {
        @SerializedName("0")
        UserLearningStatus_NOT_USED(0),
        @SerializedName("1")
        UserLearningStatus_NOT_LEARNING(1),
        @SerializedName("2")
        UserLearningStatus_HOMEWORK(2),
        @SerializedName("3")
        UserLearningStatus_HOMEWORK_WITH_SELF_LEARNING(3),
        @SerializedName("4")
        UserLearningStatus_SELF_LEARNING(4),
        @SerializedName("5")
        UserLearningStatus_LEARNING(5),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4183);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * The method walks 0 through 4 before the final check for 5. Every number above 5 or below
         * 0 gives null.
         */
        public static UserLearningStatus findByValue(int i) {
            if (i == 0) {
                return UserLearningStatus_NOT_USED;
            }
            if (i == 1) {
                return UserLearningStatus_NOT_LEARNING;
            }
            if (i == 2) {
                return UserLearningStatus_HOMEWORK;
            }
            if (i == 3) {
                return UserLearningStatus_HOMEWORK_WITH_SELF_LEARNING;
            }
            if (i == 4) {
                return UserLearningStatus_SELF_LEARNING;
            }
            if (i != 5) {
                return null;
            }
            return UserLearningStatus_LEARNING;
        }

        private UserLearningStatus(int i) {
            this.value = i;
        }
    }

    public enum UserLearningSubStatus {
        @SerializedName("0")
        UserLearningSubStatus_NOT_USED(0),
        @SerializedName("1")
        UserLearningSubStatus_NOT_START(1),
        @SerializedName("2")
        UserLearningSubStatus_PROCESSING(2),
        @SerializedName("3")
        UserLearningSubStatus_PAUSE(3),
        @SerializedName("4")
        UserLearningSubStatus_FINISH(4),
        @SerializedName("5")
        UserLearningSubStatus_NOT_USING(5),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4186);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * For example, 3 gives PAUSE and 5 gives NOT_USING, while 6 gives null.
         */
        public static UserLearningSubStatus findByValue(int i) {
            if (i == 0) {
                return UserLearningSubStatus_NOT_USED;
            }
            if (i == 1) {
                return UserLearningSubStatus_NOT_START;
            }
            if (i == 2) {
                return UserLearningSubStatus_PROCESSING;
            }
            if (i == 3) {
                return UserLearningSubStatus_PAUSE;
            }
            if (i == 4) {
                return UserLearningSubStatus_FINISH;
            }
            if (i != 5) {
                return null;
            }
            return UserLearningSubStatus_NOT_USING;
        }

        private UserLearningSubStatus(int i) {
            this.value = i;
        }
    }

    /**
     * The events list starts null and holds LearningEvent entries in the order they arrive.
     */
    public static final class LampUserLearningEventsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<LearningEvent> learningEvents;
    }

    /**
     * The request takes a user id, a direction int and an opaque extraInfo string. This file
     * defines no format for extraInfo.
     */
    public static final class LampUserLearningEventsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
        /**
         * direction is a raw int that defaults to 0. If it is read through
         * LearningEventsDirection.findByValue, 1 and 2 map to REFRESH and LOAD_MORE.
         */
        @RpcFieldTag(a = 2)
        public int direction;
        @RpcFieldTag(a = 3)
        public String extraInfo;
    }

    /**
     * Each entry pairs a text fragment with a flag, and isHighlight defaults to false when unset.
     */
    public static final class LearningContent implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String content;
        @RpcFieldTag(a = 2)
        public boolean isHighlight;
    }

    /**
     * An event holds its type as an int, a start time as a long, and an ordered list of
     * LearningContent fragments.
     */
    public static final class LearningEvent implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int eventType;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<LearningContent> learningContents;
        @RpcFieldTag(a = 2)
        public long startTime;
    }

    /**
     * The response carries three status ints: lampStatus, learningStatus and learningSubStatus.
     * They default to 0, which matches the NOT_USED constant of LampStatus, UserLearningStatus and
     * UserLearningSubStatus when read through findByValue.
     */
    public static final class LampUserLearningStatusResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        /**
         * hasSubPage defaults to false, so a response that never sets it reads as having no sub
         * page.
         */
        @RpcFieldTag(a = 7)
        public boolean hasSubPage;
        @RpcFieldTag(a = 1)
        public int lampStatus;
        @RpcFieldTag(a = 6)
        public int learningStatus;
        @RpcFieldTag(a = 8)
        public int learningSubStatus;
        @RpcFieldTag(a = 5)
        public long learningTime;
        /**
         * progress may be null, in which case there are no counts to show.
         */
        @RpcFieldTag(a = 3)
        public LearningProgress progress;
        @RpcFieldTag(a = 4)
        public String subTitle;
        @RpcFieldTag(a = 2)
        public String title;
    }

    /**
     * The request carries only the shared BaseReq and the device user id.
     */
    public static final class LampUserLearningStatusReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
    }

    /**
     * The two counts are independent ints, for example 3 finished of 5 total. Nothing here keeps
     * finishedCount at or below totalCount. A caller that divides by totalCount gets an
     * ArithmeticException when totalCount is 0.
     */
    public static final class LearningProgress implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int finishedCount;
        @RpcFieldTag(a = 2)
        public int totalCount;
    }

    /**
     * The response carries only the shared BaseResp, so outcome details can come only from that
     * object.
     */
    public static final class ReportLampLearningModuleActionResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * The report sends a module type int together with the title and subTitle strings.
     */
    public static final class ReportLampLearningModuleActionReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
        /**
         * The value is a raw int. LearningModuleType.findByValue maps 1 and 2 to constants and
         * gives null for numbers outside 0 to 2.
         */
        @RpcFieldTag(a = 2)
        public int moduleType;
        @RpcFieldTag(a = 4)
        public String subTitle;
        @RpcFieldTag(a = 3)
        public String title;
    }

    /**
     * The module has two subtitle strings, subTitle under tag 2 and defaultSubTitle under tag 6,
     * plus a schema string and a dotOn flag. All strings start null, and dotOn starts false.
     */
    public static final class LampLearningModule implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 6)
        public String defaultSubTitle;
        @RpcFieldTag(a = 4)
        public boolean dotOn;
        @RpcFieldTag(a = 5)
        public int moduleType;
        @RpcFieldTag(a = 3)
        public String schema;
        @RpcFieldTag(a = 2)
        public String subTitle;
        @RpcFieldTag(a = 1)
        public String title;
    }

    /**
     * The list of LampLearningModule entries starts null.
     */
    public static final class GetLampLearningModulesResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<LampLearningModule> learningModules;
    }

    /**
     * The request carries only the shared BaseReq and the device user id.
     */
    public static final class GetLampLearningModulesReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
    }

    /**
     * result defaults to false, so a response without that field reads the same as a false result.
     */
    public static final class UpdateLampUserPreferenceResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean result;
    }

    /**
     * The request sends exactly one LampUserPreferenceItem, the same type that
     * LoadLampUserPreferenceResp returns in its list.
     */
    public static final class UpdateLampUserPreferenceReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
        @RpcFieldTag(a = 2)
        public LampUserPreferenceItem item;
    }

    /**
     * The enum has one real preference type at 1, plus NOT_USED at 0 and UNRECOGNIZED at -1.
     */
    public enum LampUserPreferenceType {
        @SerializedName("0")
        LampUserPreferenceType_NOT_USED(0),
        @SerializedName("1")
        LampUserPreferenceType_WAKEUP_WORD(1),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4165);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Only 0 and 1 map to constants, and every other number gives null. For example,
         * findByValue(1) returns LampUserPreferenceType_WAKEUP_WORD.
         */
        public static LampUserPreferenceType findByValue(int i) {
            if (i == 0) {
                return LampUserPreferenceType_NOT_USED;
            }
            if (i != 1) {
                return null;
            }
            return LampUserPreferenceType_WAKEUP_WORD;
        }

        private LampUserPreferenceType(int i) {
            this.value = i;
        }
    }

    /**
     * The items list starts null and holds one LampUserPreferenceItem per returned preference.
     */
    public static final class LoadLampUserPreferenceResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<LampUserPreferenceItem> items;
    }

    /**
     * The types list holds boxed Integers. An element can be null, and unboxing a null element to
     * int throws NullPointerException.
     */
    public static final class LoadLampUserPreferenceReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> types;
    }

    /**
     * An item names a preference and stores its type and valueOpt as ints. Its value is a list, so
     * one item can carry several numbers.
     */
    public static final class LampUserPreferenceItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String name;
        @RpcFieldTag(a = 2)
        public int type;
        /**
         * The list holds boxed Integers and starts null. Its length is not tied to valueOpt
         * anywhere in this file.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> value;
        @RpcFieldTag(a = 3)
        public int valueOpt;
    }
}
