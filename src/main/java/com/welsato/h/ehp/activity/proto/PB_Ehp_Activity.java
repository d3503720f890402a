/*
 * Declares the messages for an activity API. Enums give fixed integer codes to named constants.
 * Serializable data classes expose public fields, each tagged with an RpcFieldTag number. Classes
 * named ...Req and ...Resp pair up, and they share a shape: every Req has activityId at tag 1 and
 * a BaseReq at tag 255, and every Resp has a BaseResp at tag 255. Coded values travel in plain int
 * fields. Each enum's findByValue turns such a number back into a constant or null, and getValue
 * turns a constant back into its number. Apart from those conversions, no type here holds any
 * logic.
 */
package com.welsato.h.ehp.activity.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_dictation.proto.Model_Dictation;
import com.welsato.h.model_practice.proto.Model_Practice;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace: it has no fields or methods of its own. Every nested type is static,
 * so any of them can be created without an outer instance.
 */
public final class PB_Ehp_Activity {

    /**
     * Gson reads and writes each constant under its SerializedName string, so ActivityType_Oral
     * appears in JSON as "1" rather than under its Java name. UNRECOGNIZED has no SerializedName,
     * so Gson keeps its constant name for it.
     */
    public static enum ActivityType {
        @SerializedName("0")
        ActivityType_Unknown(0),
        @SerializedName("1")
        ActivityType_Oral(1),
        @SerializedName("2")
        ActivityType_Dictation(2),
        /**
         * UNRECOGNIZED is the one constant that findByValue never returns. getValue also throws on
         * it, so code holding it has no number to send for it.
         */
        UNRECOGNIZED(-1);

        /**
         * This field is public, static and shared by all constants of the enum. getValue passes it
         * to PatchProxy.proxy on every call, and when the returned result reports isSupported,
         * that result is returned in place of the stored value.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The constructor fixes this number for each constant. getValue returns it, and
         * findByValue matches on the same numbers in its own code, so adding or renumbering a
         * constant means editing both places.
         */
        private final int value;

        ActivityType(int value) {
            this.value = value;
        }

        /**
         * The proxy result is checked before the UNRECOGNIZED guard, so a supported proxy result
         * is returned even for UNRECOGNIZED. Otherwise ActivityType_Dictation yields 2 and
         * UNRECOGNIZED throws IllegalArgumentException.
         */
        public final int getValue() {
            ChangeQuickRedirect patchRedirect = changeQuickRedirect;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3873);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this == UNRECOGNIZED) {
                // The exception is unchecked, so callers that may hold UNRECOGNIZED must compare
                // against it first rather than rely on a throws clause.
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Maps 0, 1 and 2 to their constants, and every other int, including -1, to null. For
         * example, findByValue(2) gives ActivityType_Dictation and findByValue(3) gives null, so
         * callers must null-check the result.
         */
        public static ActivityType findByValue(int value) {
            if (value == 0) {
                return ActivityType_Unknown;
            }
            if (value == 1) {
                return ActivityType_Oral;
            }
            // The last test is negated so that every unmatched number returns null before the
            // final constant is reached.
            if (value != 2) {
                return null;
            }
            return ActivityType_Dictation;
        }
    }

    /**
     * This enum has no _Unknown constant at 0. An int field left unset in Java defaults to 0,
     * which findByValue reads as FormalPK, not as a missing value.
     */
    public static enum ActivityOrigin {
        @SerializedName("0")
        FormalPK(0),
        @SerializedName("1")
        NewbieGuide(1),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        ActivityOrigin(int value) {
            this.value = value;
        }

        public final int getValue() {
            ChangeQuickRedirect patchRedirect = changeQuickRedirect;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3870);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Only 0 and 1 map to constants: findByValue(1) gives NewbieGuide, while findByValue(2) or
         * -1 gives null.
         */
        public static ActivityOrigin findByValue(int value) {
            if (value == 0) {
                return FormalPK;
            }
            if (value != 1) {
                return null;
            }
            return NewbieGuide;
        }
    }

    /**
     * The codes run 0 to 7 without gaps. A new card needs three things, a constant, a
     * SerializedName string and a case in findByValue; without all three, the number decodes to
     * null or the constant travels under its Java name.
     */
    public static enum CardId {
        @SerializedName("0")
        CardId_Unknown(0),
        @SerializedName("1")
        CardId_FogCard(1),
        @SerializedName("2")
        CardId_LiLiYuanCard(2),
        @SerializedName("3")
        CardId_SweetCoconutCard(3),
        @SerializedName("4")
        CardId_GoldenCard(4),
        @SerializedName("5")
        CardId_CloudCard(5),
        @SerializedName("6")
        CardId_RickyCard(6),
        @SerializedName("7")
        CardId_SnowAreaCard(7),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        CardId(int value) {
            this.value = value;
        }

        public final int getValue() {
            ChangeQuickRedirect patchRedirect = changeQuickRedirect;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3876);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * The switch has a default of null: findByValue(5) gives CardId_CloudCard, and
         * findByValue(8) gives null. A cardId field outside 0 to 7 therefore yields no constant.
         */
        public static CardId findByValue(int value) {
            switch (value) {
                case 0:
                    return CardId_Unknown;
                case 1:
                    return CardId_FogCard;
                case 2:
                    return CardId_LiLiYuanCard;
                case 3:
                    return CardId_SweetCoconutCard;
                case 4:
                    return CardId_GoldenCard;
                case 5:
                    return CardId_CloudCard;
                case 6:
                    return CardId_RickyCard;
                case 7:
                    return CardId_SnowAreaCard;
                default:
                    return null;
            }
        }
    }

    /**
     * This enum shares the constant names MissionType_Unknown and MissionType_ImageSearch with
     * MissionTemplate.MissionType, but not their numbers: ImageSearch is 1 here and 4 there. A
     * number must be decoded with the enum that matches its source, or it lands on the wrong
     * constant.
     */
    public static enum NewbieMissionType {
        @SerializedName("0")
        MissionType_Unknown(0),
        @SerializedName("1")
        MissionType_ImageSearch(1),
        @SerializedName("2")
        MissionType_MathPractice(2),
        @SerializedName("3")
        MissionType_ChinesePractice(3),
        @SerializedName("4")
        MissionType_DailyTask(4),
        @SerializedName("5")
        MissionType_Calendar(5),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        NewbieMissionType(int value) {
            this.value = value;
        }

        public final int getValue() {
            ChangeQuickRedirect patchRedirect = changeQuickRedirect;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3894);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * A chain of ifs over 0 to 5. For example, 4 gives MissionType_DailyTask, 5 gives
         * MissionType_Calendar, and 6 falls through to null.
         */
        public static NewbieMissionType findByValue(int value) {
            if (value == 0) {
                return MissionType_Unknown;
            }
            if (value == 1) {
                return MissionType_ImageSearch;
            }
            if (value == 2) {
                return MissionType_MathPractice;
            }
            if (value == 3) {
                return MissionType_ChinesePractice;
            }
            if (value == 4) {
                return MissionType_DailyTask;
            }
            if (value != 5) {
                return null;
            }
            return MissionType_Calendar;
        }
    }

    /**
     * The codes run 0 to 7 with ItemType_Unknown at 0, so an unset int field decodes to
     * ItemType_Unknown rather than to null.
     */
    public static enum SummerAwardItemType {
        @SerializedName("0")
        ItemType_Unknown(0),
        @SerializedName("1")
        ItemType_Card(1),
        @SerializedName("2")
        ItemType_Blackboard(2),
        @SerializedName("3")
        ItemType_WaterColorPen(3),
        @SerializedName("4")
        ItemType_VacuumCleaner(4),
        @SerializedName("5")
        ItemType_Box(5),
        @SerializedName("6")
        ItemType_Certificate(6),
        @SerializedName("7")
        ItemType_Ferrari(7),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        SummerAwardItemType(int value) {
            this.value = value;
        }

        /**
         * Works the same way as the other getValue methods in this file, with its own trailing int
         * passed to PatchProxy.proxy. ItemType_Ferrari yields 7.
         */
        public final int getValue() {
            ChangeQuickRedirect patchRedirect = changeQuickRedirect;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3903);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * findByValue(6) gives ItemType_Certificate; any number outside 0 to 7 gives null.
         */
        public static SummerAwardItemType findByValue(int value) {
            switch (value) {
                case 0:
                    return ItemType_Unknown;
                case 1:
                    return ItemType_Card;
                case 2:
                    return ItemType_Blackboard;
                case 3:
                    return ItemType_WaterColorPen;
                case 4:
                    return ItemType_VacuumCleaner;
                case 5:
                    return ItemType_Box;
                case 6:
                    return ItemType_Certificate;
                case 7:
                    return ItemType_Ferrari;
                default:
                    return null;
            }
        }
    }

    /**
     * Three coded constants, 0 to 2, with SummerActionType_Unknown at 0 as the default for an
     * unset int.
     */
    public static enum SummerActionType {
        @SerializedName("0")
        SummerActionType_Unknown(0),
        @SerializedName("1")
        SummerActionType_TwistedEggMachine(1),
        @SerializedName("2")
        SummerActionType_BlindBox(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        SummerActionType(int value) {
            this.value = value;
        }

        public final int getValue() {
            ChangeQuickRedirect patchRedirect = changeQuickRedirect;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3900);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * findByValue(1) gives SummerActionType_TwistedEggMachine and findByValue(2) gives
         * SummerActionType_BlindBox; anything else gives null.
         */
        public static SummerActionType findByValue(int value) {
            if (value == 0) {
                return SummerActionType_Unknown;
            }
            if (value == 1) {
                return SummerActionType_TwistedEggMachine;
            }
            if (value != 2) {
                return null;
            }
            return SummerActionType_BlindBox;
        }
    }

    /**
     * A user summary reused by GetActivityUserInfoResp, RankInfo, GetPKRankResp,
     * GetPublicPageResp, GetSummerAwardListResp and SummerAwardList. Fields are declared in
     * alphabetical order while their tags run 1 to 5 in a different order, so the RpcFieldTag
     * number, not the field's position, goes with each field.
     */
    public static final class CommonActivityUserInfo implements Serializable {
        /**
         * Pinned at 0 for Java serialization. Streams written before a field change still match
         * this class's ID, instead of failing on a computed mismatch, but the same value also
         * means no version check.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 5)
        public int grade;
        @RpcFieldTag(a = 4)
        public String icon;
        @RpcFieldTag(a = 3)
        public String nickName;
        /**
         * Tag 1, declared as a long; other messages here that carry user identifiers also use
         * long, for example UserInfo.userIds.
         */
        @RpcFieldTag(a = 1)
        public long userId;
        @RpcFieldTag(a = 2)
        public int userType;
    }

    /**
     * One mission with a progress counter and an award number. It appears in lists in
     * CommonChanceInfo and GetActivityMissionInfoV2Resp, and alone in GetActivityChanceReq.
     * missionType and missionStatus are plain ints; the nested enums name numbers, and their
     * findByValue returns null for any other number.
     */
    public static final class MissionTemplate implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 5)
        public long awardNumber;
        /**
         * Paired with totalProcess. Both are independent longs, and nothing in this class keeps
         * currentProcess at or below totalProcess.
         */
        @RpcFieldTag(a = 7)
        public long currentProcess;
        @RpcFieldTag(a = 2)
        public int missionStatus;
        @RpcFieldTag(a = 4)
        public String missionSubtitle;
        @RpcFieldTag(a = 3)
        public String missionTitle;
        @RpcFieldTag(a = 1)
        public int missionType;
        @RpcFieldTag(a = 6)
        public long totalProcess;

        /**
         * Numbered 0 to 3, with Received last. NewbieMissionTemplate.NewbieMissionStatus reuses
         * some of these names at different numbers (Unfinished is 1 here and 2 there), so the two
         * enums are not interchangeable.
         */
        public enum MissionStatus {
            @SerializedName("0")
            MissionStatus_Unknown(0),
            @SerializedName("1")
            MissionStatus_Unfinished(1),
            @SerializedName("2")
            MissionStatus_Finished(2),
            @SerializedName("3")
            MissionStatus_Received(3),
            UNRECOGNIZED(-1);

            public static ChangeQuickRedirect changeQuickRedirect;
            private final int value;

            MissionStatus(int value) {
                this.value = value;
            }

            public final int getValue() {
                ChangeQuickRedirect patchRedirect = changeQuickRedirect;
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3885);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                } else if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                } else {
                    return this.value;
                }
            }

            /**
             * findByValue(3) gives MissionStatus_Received; 4 and above, or any negative number,
             * gives null.
             */
            public static MissionStatus findByValue(int value) {
                if (value == 0) {
                    return MissionStatus_Unknown;
                }
                if (value == 1) {
                    return MissionStatus_Unfinished;
                }
                if (value == 2) {
                    return MissionStatus_Finished;
                }
                if (value != 3) {
                    return null;
                }
                return MissionStatus_Received;
            }
        }


        /**
         * Twelve coded constants, 0 to 11, plus UNRECOGNIZED. A new mission type needs a constant,
         * its SerializedName string and a case in the switch below.
         */
        public enum MissionType {
            @SerializedName("0")
            MissionType_Unknown(0),
            @SerializedName("1")
            MissionType_Enter(1),
            @SerializedName("2")
            MissionType_Share(2),
            @SerializedName("3")
            MissionType_Practice(3),
            @SerializedName("4")
            MissionType_ImageSearch(4),
            @SerializedName("5")
            MissionType_Preview(5),
            @SerializedName("6")
            MissionType_MaterialVersion(6),
            @SerializedName("7")
            MissionType_PersonInfo(7),
            @SerializedName("8")
            MissionType_SecondPractice(8),
            @SerializedName("9")
            MissionType_ThirdPractice(9),
            @SerializedName("10")
            MissionType_Community(10),
            @SerializedName("11")
            MissionType_OfficialAccounts(11),
            UNRECOGNIZED(-1);

            public static ChangeQuickRedirect changeQuickRedirect;
            private final int value;

            MissionType(int value) {
                this.value = value;
            }

            /**
             * MissionType_OfficialAccounts yields 11, MissionType_Unknown yields 0, and
             * UNRECOGNIZED throws unless the proxy result is supported.
             */
            public final int getValue() {
                ChangeQuickRedirect patchRedirect = changeQuickRedirect;
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3889);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                } else if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                } else {
                    return this.value;
                }
            }

            /**
             * findByValue(4) gives MissionType_ImageSearch here, while
             * NewbieMissionType.findByValue(4) gives MissionType_DailyTask. findByValue(12) gives
             * null.
             */
            public static MissionType findByValue(int value) {
                switch (value) {
                    case 0:
                        return MissionType_Unknown;
                    case 1:
                        return MissionType_Enter;
                    case 2:
                        return MissionType_Share;
                    case 3:
                        return MissionType_Practice;
                    case 4:
                        return MissionType_ImageSearch;
                    case 5:
                        return MissionType_Preview;
                    case 6:
                        return MissionType_MaterialVersion;
                    case 7:
                        return MissionType_PersonInfo;
                    case 8:
                        return MissionType_SecondPractice;
                    case 9:
                        return MissionType_ThirdPractice;
                    case 10:
                        return MissionType_Community;
                    case 11:
                        return MissionType_OfficialAccounts;
                    default:
                        return null;
                }
            }
        }
    }

    /**
     * Pairs a remaining count with a missions list and is returned by GetActivityMissionInfoResp.
     * GetActivityMissionInfoV2Resp instead carries remainingChance directly and splits its
     * missions into two lists.
     */
    public static final class CommonChanceInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Marked REPEATED because the field is a List. Since it has no initializer, it is null on
         * an instance built in Java until it is assigned.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<MissionTemplate> missions;
        @RpcFieldTag(a = 1)
        public long remainingChance;
    }

    /**
     * One popup entry: a type code, a show flag and a count. PopupInfo carries a list of these,
     * and ReportActivityPopupShowReq sends a single one.
     */
    public static final class OralPopupTemplate implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public long count;
        @RpcFieldTag(a = 1)
        public int oralPopupType;
        @RpcFieldTag(a = 2)
        public boolean show;

        /**
         * Ten coded constants, 0 to 9, with PopupType_Unknown at 0, so an unset oralPopupType
         * decodes to PopupType_Unknown.
         */
        public enum OralPopupType {
            @SerializedName("0")
            PopupType_Unknown(0),
            @SerializedName("1")
            PopupType_Index_Practice(1),
            @SerializedName("2")
            PopupType_Mission_Practice(2),
            @SerializedName("3")
            PopupType_Grade(3),
            @SerializedName("4")
            PopupType_Guidance(4),
            @SerializedName("5")
            PopupType_Regular_Match(5),
            @SerializedName("6")
            PopupType_Guidance_Match(6),
            @SerializedName("7")
            PopupType_Share(7),
            @SerializedName("8")
            PopupType_HandWrite_Guidance(8),
            @SerializedName("9")
            PopupType_OfficialAccounts(9),
            UNRECOGNIZED(-1);

            public static ChangeQuickRedirect changeQuickRedirect;
            private final int value;

            OralPopupType(int value) {
                this.value = value;
            }

            public final int getValue() {
                ChangeQuickRedirect patchRedirect = changeQuickRedirect;
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3897);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                } else if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                } else {
                    return this.value;
                }
            }

            /**
             * findByValue(8) gives PopupType_HandWrite_Guidance and findByValue(10) gives null.
             * The constant names mix underscores and camel case, and they must be used exactly as
             * written.
             */
            public static OralPopupType findByValue(int value) {
                switch (value) {
                    case 0:
                        return PopupType_Unknown;
                    case 1:
                        return PopupType_Index_Practice;
                    case 2:
                        return PopupType_Mission_Practice;
                    case 3:
                        return PopupType_Grade;
                    case 4:
                        return PopupType_Guidance;
                    case 5:
                        return PopupType_Regular_Match;
                    case 6:
                        return PopupType_Guidance_Match;
                    case 7:
                        return PopupType_Share;
                    case 8:
                        return PopupType_HandWrite_Guidance;
                    case 9:
                        return PopupType_OfficialAccounts;
                    default:
                        return null;
                }
            }
        }
    }

    /**
     * A single REPEATED list and nothing else. It reaches clients through tag 2 of
     * GetActivityUserInfoResp.
     */
    public static final class PopupInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<OralPopupTemplate> oralPopupTemplates;
    }

    /**
     * Four longs bounding the activity as a whole and the current day. Their unit is not fixed
     * here. Tags pair each start with its end (1 with 2, 3 with 4), even though the fields are
     * declared alphabetically.
     */
    public static final class CommonActivityConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public long endTime;
        @RpcFieldTag(a = 1)
        public long startTime;
        @RpcFieldTag(a = 4)
        public long todayEndTime;
        @RpcFieldTag(a = 3)
        public long todayStartTime;
    }

    /**
     * Image reference returned by both GetPublicPosterResp and GetSharePosterResp. It carries its
     * own code and message, separate from the BaseResp of the response that wraps it, so a caller
     * may need to check both.
     */
    public static final class Poster implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public int code;
        @RpcFieldTag(a = 5)
        public ImageInfo imageInfo;
        @RpcFieldTag(a = 4)
        public String message;
        @RpcFieldTag(a = 2)
        public String svg;
        @RpcFieldTag(a = 6)
        public String uri;
        @RpcFieldTag(a = 1)
        public String url;

        /**
         * Width at tag 1 and height at tag 2, both ints. Either one is 0 when left unset.
         */
        public static final class ImageInfo implements Serializable {
            private static final long serialVersionUID = 0;
            @RpcFieldTag(a = 2)
            public int height;
            @RpcFieldTag(a = 1)
            public int width;
        }
    }

    /**
     * One leaderboard row: a user plus pkValue, rank and starGrade. GetPKRankResp uses it both for
     * the list and for myRank, and GetPublicPageResp reuses it for its ranks.
     */
    public static final class RankInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public long pkValue;
        @RpcFieldTag(a = 3)
        public long rank;
        @RpcFieldTag(a = 4)
        public int starGrade;
        @RpcFieldTag(a = 1)
        public CommonActivityUserInfo userInfo;
    }

    /**
     * The minimal request shape repeated across this file. The SerializedName makes Gson use the
     * JSON key BaseReq instead of the field name baseReq.
     */
    public static final class GetActivityUserInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Tags 1 and 2 hold the common user data and popup list. Tags 100 to 102 hold separate oral,
     * dictation and summer blocks, and any of these may be null, since nothing here requires them
     * to be set.
     */
    public static final class GetActivityUserInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public CommonActivityUserInfo commonActivityUserInfo;
        @RpcFieldTag(a = 101)
        public DictationActivityUserInfo dictationActivityUserInfo;
        @RpcFieldTag(a = 100)
        public OralActivityUserInfo oralActivityUserInfo;
        @RpcFieldTag(a = 2)
        public PopupInfo popupInfo;
        @RpcFieldTag(a = 102)
        public SummerActivityUserInfo summerActivityUserInfo;
        /**
         * Gson uses the key BaseResp for this field, and every Resp in the file follows the same
         * convention at tag 255.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetActivityMissionInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Wraps a CommonChanceInfo at tag 1 instead of flattening its fields as the V2 response does.
     */
    public static final class GetActivityMissionInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public CommonChanceInfo commonChanceInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetActivityMissionInfoV2Req implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Splits missions into dailyMissions at tag 2 and qualifiedMissions at tag 3. Both are
     * REPEATED lists of MissionTemplate, and either may be null.
     */
    public static final class GetActivityMissionInfoV2Resp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<MissionTemplate> dailyMissions;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<MissionTemplate> qualifiedMissions;
        @RpcFieldTag(a = 1)
        public long remainingChance;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * grade takes tag 2 even though it is declared after baseReq; the tag number, not the
     * declaration order, places it.
     */
    public static final class ModifyActivityUserGradeReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public int grade;
    }

    /**
     * The response carries only a BaseResp, so any success or failure detail must come from that
     * object.
     */
    public static final class ModifyActivityUserGradeResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Sends a whole OralPopupTemplate back at tag 2 rather than only its type code.
     */
    public static final class ReportActivityPopupShowReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public OralPopupTemplate oralPopupTemplate;
    }

    public static final class ReportActivityPopupShowResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Sends a whole MissionTemplate at tag 2, with type, status and progress together, rather than
     * a single code.
     */
    public static final class GetActivityChanceReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public MissionTemplate missionTemplate;
    }

    /**
     * Like the other report-style calls here, this response holds nothing but a BaseResp.
     */
    public static final class GetActivityChanceResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetActivityConfigReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * commonActivityConfig sits at tag 1 and the dictation-specific config at tag 2; a response
     * may fill either or both.
     */
    public static final class GetActivityConfigResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public CommonActivityConfig commonActivityConfig;
        @RpcFieldTag(a = 2)
        public DictationActivityConfig dictationActivityConfig;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Holds a REPEATED list of SceneCommonConfig entries, the same type that DictationSceneInfo
     * embeds one at a time.
     */
    public static final class DictationActivityConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<SceneCommonConfig> sceneCommonConfigs;
    }

    /**
     * Per-scene settings: a scene code, a start time, a highest score and an open flag.
     * DictationActivityUserInfo.DictationSceneInfo also embeds this class, under the JSON key
     * SceneCommonConfig.
     */
    public static final class SceneCommonConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public long highestScore;
        @RpcFieldTag(a = 4)
        public boolean isOpen;
        @RpcFieldTag(a = 1)
        public int scene;
        @RpcFieldTag(a = 2)
        public long startTime;
    }

    /**
     * isPublicPage is a boolean at tag 2; left unset, it defaults to false.
     */
    public static final class GetPKRankReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public boolean isPublicPage;
    }

    /**
     * myChildAwardList is a List of String here, while GetSummerAwardListResp.myAwardList is a
     * List of Integer, so award lists from the two responses need different handling.
     */
    public static final class GetPKRankResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<String> myChildAwardList;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<CommonActivityUserInfo> myChildInfo;
        @RpcFieldTag(a = 2)
        public RankInfo myRank;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<RankInfo> ranks;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetPublicPosterReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Carries one Poster at tag 1; GetSharePosterResp has the same layout.
     */
    public static final class GetPublicPosterResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Poster poster;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetSharePosterReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetSharePosterResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Poster poster;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetPublicPageReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Has the same ranks list as GetPKRankResp, but here the user's own data comes as a list of
     * CommonActivityUserInfo and a list of award strings, with no single myRank.
     */
    public static final class GetPublicPageResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<String> myAwardList;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<CommonActivityUserInfo> myUserInfos;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<RankInfo> ranks;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Oral-activity standing at tag 100 of GetActivityUserInfoResp. pkValue, rank and
     * valueToNextLevel are longs, while activityGrade and starLevel are ints.
     */
    public static final class OralActivityUserInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int activityGrade;
        @RpcFieldTag(a = 3)
        public long pkValue;
        @RpcFieldTag(a = 4)
        public long rank;
        @RpcFieldTag(a = 2)
        public int starLevel;
        @RpcFieldTag(a = 5)
        public long valueToNextLevel;
    }

    public static final class StartOralArithmeticActivityReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * The same Model_Practice.Practice type also appears as a field of
     * EndOralArithmeticActivityReq at tag 4. hardenData comes alongside it at tag 2.
     */
    public static final class StartOralArithmeticActivityResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public HardenData hardenData;
        @RpcFieldTag(a = 1)
        public Model_Practice.Practice practice;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Icon and name are strings, and hardenLevel is an int at tag 3.
     */
    public static final class HardenData implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String hardenIcon;
        @RpcFieldTag(a = 3)
        public int hardenLevel;
        @RpcFieldTag(a = 2)
        public String hardenName;
    }

    /**
     * Carries two int codes, oralActivityResult (named by the nested OralActivityResult enum) and
     * origin, plus the practice at tag 4.
     */
    public static final class EndOralArithmeticActivityReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public int oralActivityResult;
        @RpcFieldTag(a = 3)
        public int origin;
        @RpcFieldTag(a = 4)
        public Model_Practice.Practice practice;

        /**
         * ActivityResult_Unknown is at 0, so an unset oralActivityResult decodes to Unknown rather
         * than to either winner.
         */
        public enum OralActivityResult {
            @SerializedName("0")
            ActivityResult_Unknown(0),
            @SerializedName("1")
            ActivityResult_UserWinner(1),
            @SerializedName("2")
            ActivityResult_RobotWinner(2),
            UNRECOGNIZED(-1);

            public static ChangeQuickRedirect changeQuickRedirect;
            private final int value;

            OralActivityResult(int value) {
                this.value = value;
            }

            public final int getValue() {
                ChangeQuickRedirect patchRedirect = changeQuickRedirect;
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3882);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                } else if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                } else {
                    return this.value;
                }
            }

            /**
             * findByValue(1) gives ActivityResult_UserWinner, findByValue(2) gives
             * ActivityResult_RobotWinner, and any other number gives null.
             */
            public static OralActivityResult findByValue(int value) {
                if (value == 0) {
                    return ActivityResult_Unknown;
                }
                if (value == 1) {
                    return ActivityResult_UserWinner;
                }
                if (value != 2) {
                    return null;
                }
                return ActivityResult_RobotWinner;
            }
        }
    }

    /**
     * newPKValue is a long at tag 1, starGrade an int at tag 2, and raised a boolean at tag 3.
     */
    public static final class EndOralArithmeticActivityResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long newPKValue;
        @RpcFieldTag(a = 3)
        public boolean raised;
        @RpcFieldTag(a = 2)
        public int starGrade;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetActivityMistakeItemsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * The items come grouped by point: each MistakeItemsGroup holds its own practiceItems list.
     */
    public static final class GetActivityMistakeItemsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<MistakeItemsGroup> mistakeItemsGroups;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * dictationSceneInfos sits at tag 100, apart from the scalar tags 1 to 4. The same tag number
     * 100 in another class, such as UserInfo, is a separate slot, because each number is unique
     * only within its own class.
     */
    public static final class DictationActivityUserInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int activityGrade;
        @RpcFieldTag(a = 100, b = RpcFieldTag.Tag.REPEATED)
        public List<DictationSceneInfo> dictationSceneInfos;
        @RpcFieldTag(a = 4)
        public long rank;
        @RpcFieldTag(a = 2)
        public String title;
        @RpcFieldTag(a = 3)
        public long totalScore;

        /**
         * One scene's result for the user: joined flag, score, rank, and that scene's config under
         * the JSON key SceneCommonConfig.
         */
        public static final class DictationSceneInfo implements Serializable {
            private static final long serialVersionUID = 0;
            @RpcFieldTag(a = 1)
            public boolean hasJoined;
            @RpcFieldTag(a = 4)
            @SerializedName("SceneCommonConfig")
            public SceneCommonConfig sceneCommonConfig;
            @RpcFieldTag(a = 3)
            public long sceneRank;
            @RpcFieldTag(a = 2)
            public long score;
        }
    }

    /**
     * pointId and pointName label one group, and practiceItems is a REPEATED list of
     * Model_Practice.PracticeItem.
     */
    public static final class MistakeItemsGroup implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int pointId;
        @RpcFieldTag(a = 2)
        public String pointName;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Practice.PracticeItem> practiceItems;
    }

    /**
     * scene is at tag 2 and grade at tag 3, while the fields are declared in the reverse order.
     */
    public static final class StartDictationActivityReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public int grade;
        @RpcFieldTag(a = 2)
        public int scene;
    }

    /**
     * dictationItems and dictationPracticeId have the same types as tags 4 and 5 of
     * EndDictationActivityReq, where the tag numbers differ from the ones here.
     */
    public static final class StartDictationActivityResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<DictationItem> dictationItems;
        @RpcFieldTag(a = 2)
        public long dictationPracticeId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Sends a score, a scene, the item list and the practice id at tags 2 to 5, with activityId
     * and baseReq in the usual slots.
     */
    public static final class EndDictationActivityReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<DictationItem> dictationItems;
        @RpcFieldTag(a = 5)
        public long dictationPracticeId;
        @RpcFieldTag(a = 3)
        public int scene;
        @RpcFieldTag(a = 2)
        public long score;
    }

    /**
     * Reports nowScore, maxScore and selfTopScore as separate longs, next to newWordCount, isTop
     * and nextScene.
     */
    public static final class EndDictationActivityResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public long maxScore;
        @RpcFieldTag(a = 3)
        public int newWordCount;
        @RpcFieldTag(a = 6)
        public int nextScene;
        @RpcFieldTag(a = 1)
        public long nowScore;
        @RpcFieldTag(a = 5)
        public long selfTopScore;
        @RpcFieldTag(a = 4)
        public boolean isTop;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * correctOptionIndex and userChoiceIndex are plain ints. An unset userChoiceIndex reads as 0,
     * the same as a real choice of 0, so it cannot show on its own whether the item was answered;
     * isAnswered is a separate flag at tag 6.
     */
    public static final class DictationItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public int correctOptionIndex;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<DictationOption> dictationOptions;
        @RpcFieldTag(a = 2)
        public int dictationType;
        @RpcFieldTag(a = 6)
        public boolean isAnswered;
        @RpcFieldTag(a = 5)
        public int userChoiceIndex;
        @RpcFieldTag(a = 1)
        public Model_Dictation.Word word;

        /**
         * DictationType_Unknown is at 0; English is 1 and Chinese is 2. The int field
         * dictationType holds these numbers when it is decoded with this enum.
         */
        public enum DictationType {
            @SerializedName("0")
            DictationType_Unknown(0),
            @SerializedName("1")
            DictationType_English(1),
            @SerializedName("2")
            DictationType_Chinese(2),
            UNRECOGNIZED(-1);

            public static ChangeQuickRedirect changeQuickRedirect;
            private final int value;

            DictationType(int value) {
                this.value = value;
            }

            public final int getValue() {
                ChangeQuickRedirect patchRedirect = changeQuickRedirect;
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3880);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                } else if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                } else {
                    return this.value;
                }
            }

            /**
             * findByValue(2) gives DictationType_Chinese and findByValue(3) gives null.
             */
            public static DictationType findByValue(int value) {
                if (value == 0) {
                    return DictationType_Unknown;
                }
                if (value == 1) {
                    return DictationType_English;
                }
                if (value != 2) {
                    return null;
                }
                return DictationType_Chinese;
            }
        }

        /**
         * Each option carries its own optionIndex at tag 1 next to its text, and nothing here
         * requires it to equal the option's position in the list.
         */
        public static final class DictationOption implements Serializable {
            private static final long serialVersionUID = 0;
            @RpcFieldTag(a = 1)
            public int optionIndex;
            @RpcFieldTag(a = 2)
            public String optionText;
        }
    }

    public static final class GetNewbieInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * newbieMissionTemplate is a REPEATED list despite its singular name. remainingTime is a long
     * at tag 1.
     */
    public static final class GetNewbieInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<NewbieMissionTemplate> newbieMissionTemplate;
        @RpcFieldTag(a = 1)
        public long remainingTime;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * newbieMissionType and newbieMissionStatus are ints, and extra is an untyped long at tag 3.
     * The nested NewbieMissionStatus enum names the numbers used for status.
     */
    public static final class NewbieMissionTemplate implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public long extra;
        @RpcFieldTag(a = 2)
        public int newbieMissionStatus;
        @RpcFieldTag(a = 1)
        public int newbieMissionType;

        /**
         * Numbered 0 to 3, with MissionStatue_Lock at 1, so Unfinished is 2 and Finished is 3.
         * These are one higher than the same names in MissionTemplate.MissionStatus.
         */
        public enum NewbieMissionStatus {
            @SerializedName("0")
            MissionStatus_Unknown(0),
            @SerializedName("1")
            MissionStatue_Lock(1),
            @SerializedName("2")
            MissionStatus_Unfinished(2),
            @SerializedName("3")
            MissionStatus_Finished(3),
            UNRECOGNIZED(-1);

            public static ChangeQuickRedirect changeQuickRedirect;
            private final int value;

            NewbieMissionStatus(int value) {
                this.value = value;
            }

            public final int getValue() {
                ChangeQuickRedirect patchRedirect = changeQuickRedirect;
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3891);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                } else if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                } else {
                    return this.value;
                }
            }

            /**
             * findByValue(1) gives MissionStatue_Lock, findByValue(3) gives
             * MissionStatus_Finished, and any other number gives null.
             */
            public static NewbieMissionStatus findByValue(int value) {
                if (value == 0) {
                    return MissionStatus_Unknown;
                }
                if (value == 1) {
                    return MissionStatue_Lock;
                }
                if (value == 2) {
                    return MissionStatus_Unfinished;
                }
                if (value != 3) {
                    return null;
                }
                return MissionStatus_Finished;
            }
        }
    }

    /**
     * Reports one newbieMissionType code at tag 2; the response holds only a BaseResp.
     */
    public static final class ReportNewbieActionReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public int newbieMissionType;
    }

    public static final class ReportNewbieActionResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Sends grade at tag 2 and newbieMissionType at tag 3. Both are ints that default to 0 when
     * unset.
     */
    public static final class GetNewbieRewardReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public int grade;
        @RpcFieldTag(a = 3)
        public int newbieMissionType;
    }

    /**
     * Four strings and a long countNum describe the reward; each string is null when the field is
     * absent.
     */
    public static final class GetNewbieRewardResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public long countNum;
        @RpcFieldTag(a = 4)
        public String description;
        @RpcFieldTag(a = 2)
        public String picture;
        @RpcFieldTag(a = 1)
        public String title;
        @RpcFieldTag(a = 5)
        public String url;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * scheme is a single string at tag 2; nothing here checks its format.
     */
    public static final class NotifyNewbieRewardReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public String scheme;
    }

    public static final class NotifyNewbieRewardResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * quotations is a string at tag 2.
     */
    public static final class GetSummerAwardListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public String quotations;
    }

    /**
     * Five REPEATED fields. myAwardList holds boxed Integer values, so an element can be null and
     * must be checked before unboxing. userDetailInfos uses this file's UserInfo, not
     * CommonActivityUserInfo.
     */
    public static final class GetSummerAwardListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> myAwardList;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<CommonActivityUserInfo> myUserInfos;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<SummerAwardList> summerAwardLists;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<UserInfo> userDetailInfos;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> userNickName;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * summerAwardItemType is an int at tag 1, paired with the list of users at tag 2.
     */
    public static final class SummerAwardList implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<CommonActivityUserInfo> publicUserInfos;
        @RpcFieldTag(a = 1)
        public int summerAwardItemType;
    }

    /**
     * Differs from CommonActivityUserInfo: it holds lists of ids at tags 1 to 3 (userIds,
     * childIds, deviceId, all boxed Long) plus award details at tags 100 to 102.
     */
    public static final class UserInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 101)
        public long awardTime;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> childIds;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> deviceId;
        @RpcFieldTag(a = 102)
        public String nickName;
        @RpcFieldTag(a = 100)
        public int summerAwardItemType;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> userIds;
    }

    /**
     * summerActionType is an int at tag 2; SummerActionType names its numbers 0 to 2.
     */
    public static final class StartSummerActivityReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public int summerActionType;
    }

    /**
     * Both cardId and summerAwardItemType are ints. CardId and SummerAwardItemType name their
     * numbers, and each findByValue returns null outside 0 to 7.
     */
    public static final class StartSummerActivityResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public int cardId;
        @RpcFieldTag(a = 3)
        public String subtitle;
        @RpcFieldTag(a = 1)
        public int summerAwardItemType;
        @RpcFieldTag(a = 2)
        public String title;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * canDrawBlindBox and hasDrawBlindBox are separate booleans, so the type allows both to be
     * true at once. cardsStatus lists one CardStatus per card, with getNumberCards and
     * totalNumberCards as longs.
     */
    public static final class SummerActivityUserInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 7)
        public int awardItemType;
        @RpcFieldTag(a = 4)
        public boolean canDrawBlindBox;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<CardStatus> cardsStatus;
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<String> gainAwardList;
        @RpcFieldTag(a = 1)
        public long getNumberCards;
        @RpcFieldTag(a = 5)
        public boolean hasDrawBlindBox;
        @RpcFieldTag(a = 8)
        public int newCard;
        @RpcFieldTag(a = 2)
        public long totalNumberCards;
    }

    /**
     * Per-card entry: the cardId code, a title, an isGain flag and a count, at tags 1 to 4 in that
     * order.
     */
    public static final class CardStatus implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int cardId;
        @RpcFieldTag(a = 3)
        public boolean isGain;
        @RpcFieldTag(a = 4)
        public long number;
        @RpcFieldTag(a = 2)
        public String title;
    }

    public static final class GetAwardRadioReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * awardRadios is a REPEATED list of strings at tag 1, next to the usual BaseResp.
     */
    public static final class GetAwardRadioResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> awardRadios;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
}
