/*
 * Defines the data shapes for the launcher's RPC calls: request and response pairs, the records
 * they carry, and enums for coded values. Every message is a plain Serializable class with public
 * fields. @RpcFieldTag gives each field its wire number, and REPEATED marks the list fields. Tag
 * 255 holds the shared BaseReq or BaseResp, which Gson keys with a capital letter. Coded fields
 * such as status or type are plain ints, and the enums convert numbers through getValue and
 * findByValue, with findByValue returning null for numbers it does not know.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_book_knowledge.proto.Model_Book_Knowledge;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_ops.proto.Model_Ops;
import com.welsato.h.model_study_report.proto.Model_Study_Report;
import com.welsato.h.model_study_room.proto.Model_Study_Room;
import com.welsato.h.ugc.proto.PB_Ugc;

import java.io.Serializable;
import java.util.List;

/**
 * Final holder with no members of its own; every message class and enum sits inside it as a static
 * nested type and is reached as PB_Launcher.Name, for example PB_Launcher.ChildrenHomework.
 */
public final class PB_Launcher {

    /**
     * Screen positions numbered 0 to 3 plus UNRECOGNIZED; for example findByValue(2) gives
     * ModuleLocation_Right, while findByValue(4) gives null.
     */
    public enum ModuleLocation {
        @SerializedName("0")
        ModuleLocation_Undefined(0),
        @SerializedName("1")
        ModuleLocation_Left(1),
        @SerializedName("2")
        ModuleLocation_Right(2),
        @SerializedName("3")
        ModuleLocation_Center(3),
        UNRECOGNIZED(-1),
        ;

        /**
         * Number fixed by the constructor; outside code reads it only through getValue.
         */
        private final int value;

        /**
         * Hook that getValue hands to PatchProxy.proxy on every call; it is public, static and not
         * final, so it can be assigned at run time and is shared by all constants of this enum.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Offers the call to PatchProxy first, passing no arguments and this constant as the
         * receiver; a supported patch result is cast to Integer, so a patch returning another type
         * fails with ClassCastException.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4789);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                // Throwing means UNRECOGNIZED can never be written into an int field as -1; code
                // that may hold UNRECOGNIZED must test for it before calling getValue.
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Chain of equality tests from 0 upward; any other number, including -1, falls through to
         * null, so callers get null rather than UNRECOGNIZED for unknown input.
         */
        public static ModuleLocation findByValue(int i) {
            if (i == 0) {
                return ModuleLocation_Undefined;
            }
            if (i == 1) {
                return ModuleLocation_Left;
            }
            if (i == 2) {
                return ModuleLocation_Right;
            }
            // Inverted test: every number that passed the earlier checks and is not 3 returns null
            // here.
            if (i != 3) {
                return null;
            }
            return ModuleLocation_Center;
        }

        /**
         * Runs once per constant when the enum class initialises; UNRECOGNIZED stores -1.
         */
        private ModuleLocation(int i) {
            this.value = i;
        }
    }

    /**
     * Constants carry the Launcher430Group_ prefix under this enum's name; lookup is by number
     * only, so findByValue(3) gives Launcher430Group_DirectlyEnterRoom and findByValue(4) gives
     * null.
     */
    public enum Launcher432Group {
        @SerializedName("0")
        Launcher430Group_Normal(0),
        @SerializedName("1")
        Launcher430Group_Room(1),
        @SerializedName("2")
        Launcher430Group_RoomWithoutSpeedMode(2),
        @SerializedName("3")
        Launcher430Group_DirectlyEnterRoom(3),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Same patch-first logic as ModuleLocation.getValue, with its own numeric argument to
         * PatchProxy; falls back to the stored 0 to 3, or throws for UNRECOGNIZED.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4780);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Maps 0 to 3 to their constants; -1 and anything above 3 return null.
         */
        public static Launcher432Group findByValue(int i) {
            if (i == 0) {
                return Launcher430Group_Normal;
            }
            if (i == 1) {
                return Launcher430Group_Room;
            }
            if (i == 2) {
                return Launcher430Group_RoomWithoutSpeedMode;
            }
            if (i != 3) {
                return null;
            }
            return Launcher430Group_DirectlyEnterRoom;
        }

        private Launcher432Group(int i) {
            this.value = i;
        }
    }

    /**
     * Two plain ints; group is not typed as an enum, so a number such as 7 survives decoding
     * unchanged and only turns into null if passed to a findByValue lookup.
     */
    public static final class Launcher432GroupInfo implements Serializable {
        /**
         * Fixed at 0 in every class here, so adding or removing fields does not change the ID that
         * Java serialization checks; fields missing from an older stream come back with Java
         * default values.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int group;
        @RpcFieldTag(a = 2)
        public int version;
    }

    /**
     * Business fields take tags 1 to 3 and baseReq takes 255, the layout every request class here
     * follows.
     */
    public static final class SubmitChildrenActivityAddressReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
        @RpcFieldTag(a = 2)
        public long addressId;
        /**
         * Plain int; ChildrenActivityPeriod knows only 0 and 101, so a value like 1 would map to
         * null through its findByValue.
         */
        @RpcFieldTag(a = 3)
        public int period;
        /**
         * Gson keys this field as BaseReq whatever the Java name is, and the RPC tag stays 255, so
         * renaming the Java field changes neither form on the wire.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Carries nothing beyond BaseResp at tag 255.
     */
    public static final class SubmitChildrenActivityAddressResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Tags run 1 to 12 without gaps; until set, the numeric fields hold 0 and currentTaskTitle
     * holds null under Java defaults.
     */
    public static final class LauncherAssignment implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long userId;
        @RpcFieldTag(a = 2)
        public long assignmentTime;
        /**
         * Plain int; LauncherAssignmentState covers 0 to 6, and its findByValue returns null for
         * anything else, so a null check is needed after conversion.
         */
        @RpcFieldTag(a = 3)
        public int state;
        @RpcFieldTag(a = 4)
        public long arrangeTime;
        @RpcFieldTag(a = 5)
        public long startTime;
        @RpcFieldTag(a = 6)
        public long finishTime;
        /**
         * An int while the time fields are longs; the code puts no unit or range on it.
         */
        @RpcFieldTag(a = 7)
        public int duration;
        @RpcFieldTag(a = 8)
        public int totalTask;
        @RpcFieldTag(a = 9)
        public int finishTask;
        @RpcFieldTag(a = 10)
        public String currentTaskTitle;
        @RpcFieldTag(a = 11)
        public int workingTask;
        @RpcFieldTag(a = 12)
        public long modifyTime;
    }

    /**
     * Seven numbered states 0 to 6; for example findByValue(5) gives
     * LAUNCHER_ASSIGNMENT_STATE_PAUSED, while 7 or -1 give null.
     */
    public enum LauncherAssignmentState {
        @SerializedName("0")
        LAUNCHER_ASSIGNMENT_STATE_NOT_USED(0),
        @SerializedName("1")
        LAUNCHER_ASSIGNMENT_STATE_UNARRANGED(1),
        @SerializedName("2")
        LAUNCHER_ASSIGNMENT_STATE_ARRANGED(2),
        @SerializedName("3")
        LAUNCHER_ASSIGNMENT_STATE_STARTED(3),
        @SerializedName("4")
        LAUNCHER_ASSIGNMENT_STATE_FINISHED(4),
        @SerializedName("5")
        LAUNCHER_ASSIGNMENT_STATE_PAUSED(5),
        @SerializedName("6")
        LAUNCHER_ASSIGNMENT_STATE_ALLFINISHED(6),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // Patch-first like the other enums; with no patch, the stored number is returned for
            // all constants but UNRECOGNIZED.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4783);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Six equality tests in order from 0 to 5, then the final check for 6; a number such as 9
         * passes every test and returns null.
         */
        public static LauncherAssignmentState findByValue(int i) {
            if (i == 0) {
                return LAUNCHER_ASSIGNMENT_STATE_NOT_USED;
            }
            if (i == 1) {
                return LAUNCHER_ASSIGNMENT_STATE_UNARRANGED;
            }
            if (i == 2) {
                return LAUNCHER_ASSIGNMENT_STATE_ARRANGED;
            }
            if (i == 3) {
                return LAUNCHER_ASSIGNMENT_STATE_STARTED;
            }
            if (i == 4) {
                return LAUNCHER_ASSIGNMENT_STATE_FINISHED;
            }
            if (i == 5) {
                return LAUNCHER_ASSIGNMENT_STATE_PAUSED;
            }
            if (i != 6) {
                return null;
            }
            return LAUNCHER_ASSIGNMENT_STATE_ALLFINISHED;
        }

        private LauncherAssignmentState(int i) {
            this.value = i;
        }
    }

    /**
     * Only two real numbers, 0 and 1; findByValue(2) returns null, as does -1.
     */
    public enum LauncherUserType {
        @SerializedName("0")
        LauncherUserType_Not_Used(0),
        @SerializedName("1")
        LauncherUserType_QingBei(1),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4786);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Two checks suffice: 0 maps to LauncherUserType_Not_Used, 1 to LauncherUserType_QingBei,
         * any other number to null.
         */
        public static LauncherUserType findByValue(int i) {
            if (i == 0) {
                return LauncherUserType_Not_Used;
            }
            if (i != 1) {
                return null;
            }
            return LauncherUserType_QingBei;
        }

        private LauncherUserType(int i) {
            this.value = i;
        }
    }

    /**
     * Constant names are one ahead of their numbers: RIGHT_CONTENT_VERSION_V5 stores 4, so
     * findByValue(5) returns RIGHT_CONTENT_VERSION_V6, not V5; go by the number, not the name.
     */
    public enum RightContentVersion {
        @SerializedName("0")
        RIGHT_CONTENT_VERSION_DEFAULT(0),
        @SerializedName("1")
        RIGHT_CONTENT_VERSION_V2(1),
        @SerializedName("2")
        RIGHT_CONTENT_VERSION_V3(2),
        @SerializedName("3")
        RIGHT_CONTENT_VERSION_V4(3),
        @SerializedName("4")
        RIGHT_CONTENT_VERSION_V5(4),
        @SerializedName("5")
        RIGHT_CONTENT_VERSION_V6(5),
        @SerializedName("6")
        RIGHT_CONTENT_VERSION_V7(6),
        @SerializedName("7")
        RIGHT_CONTENT_VERSION_V8(7),
        @SerializedName("8")
        RIGHT_CONTENT_VERSION_V9(8),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // Patch-first like the other enums; otherwise returns the stored 0 to 8, or throws for
            // UNRECOGNIZED.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4795);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Switch over 0 to 8; the default branch returns null for any other number, including -1.
         */
        public static RightContentVersion findByValue(int i) {
            switch (i) {
                case 0:
                    return RIGHT_CONTENT_VERSION_DEFAULT;
                case 1:
                    return RIGHT_CONTENT_VERSION_V2;
                case 2:
                    return RIGHT_CONTENT_VERSION_V3;
                case 3:
                    return RIGHT_CONTENT_VERSION_V4;
                case 4:
                    return RIGHT_CONTENT_VERSION_V5;
                case 5:
                    return RIGHT_CONTENT_VERSION_V6;
                case 6:
                    return RIGHT_CONTENT_VERSION_V7;
                case 7:
                    return RIGHT_CONTENT_VERSION_V8;
                case 8:
                    return RIGHT_CONTENT_VERSION_V9;
                default:
                    return null;
            }
        }

        private RightContentVersion(int i) {
            this.value = i;
        }
    }

    /**
     * Five styles numbered 0 to 4; RightLauncherGroup.style is a plain int, so for example style 3
     * maps to GROUP_STYLE_BANNER and style 5 to null.
     */
    public enum RightContentGroupStyle {
        @SerializedName("0")
        GROUP_STYLE_DEFAULT(0),
        @SerializedName("1")
        GROUP_STYLE_BUBBLE(1),
        @SerializedName("2")
        GROUP_STYLE_BUTTON(2),
        @SerializedName("3")
        GROUP_STYLE_BANNER(3),
        @SerializedName("4")
        GROUP_STYLE_LONG_BUTTON(4),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4792);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * 0 to 3 match directly; 4 reaches the last return, and anything else returns null at the
         * inverted check.
         */
        public static RightContentGroupStyle findByValue(int i) {
            if (i == 0) {
                return GROUP_STYLE_DEFAULT;
            }
            if (i == 1) {
                return GROUP_STYLE_BUBBLE;
            }
            if (i == 2) {
                return GROUP_STYLE_BUTTON;
            }
            if (i == 3) {
                return GROUP_STYLE_BANNER;
            }
            if (i != 4) {
                return null;
            }
            return GROUP_STYLE_LONG_BUTTON;
        }

        private RightContentGroupStyle(int i) {
            this.value = i;
        }
    }

    /**
     * Seven string fields on tags 1 to 7; every one is null until set, so readers should not
     * assume text is present.
     */
    public static final class RightLauncherItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String schema;
        @RpcFieldTag(a = 2)
        public String title;
        @RpcFieldTag(a = 3)
        public String iconImage;
        @RpcFieldTag(a = 4)
        public String backgroundImage;
        @RpcFieldTag(a = 5)
        public String tts;
        @RpcFieldTag(a = 6)
        public String toast;
        @RpcFieldTag(a = 7)
        public String toastTts;
    }

    /**
     * items is the repeated tag 3 and stays null until assigned, so iterating over it needs a null
     * check; style is a plain int.
     */
    public static final class RightLauncherGroup implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long groupId;
        @RpcFieldTag(a = 2)
        public String groupName;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<RightLauncherItem> items;
        @RpcFieldTag(a = 4)
        public int style;
    }

    /**
     * redDot defaults to false and the string fields to null until set.
     */
    public static final class LauncherEntrance implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String title;
        @RpcFieldTag(a = 2)
        public String imageUrl;
        @RpcFieldTag(a = 3)
        public boolean redDot;
        @RpcFieldTag(a = 4)
        public String redBeget;
        @RpcFieldTag(a = 5)
        public String schema;
    }

    /**
     * needAddressInfo defaults to false, so an unset request does not ask for address data.
     */
    public static final class GetChildrenActivityDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int period;
        @RpcFieldTag(a = 2)
        public boolean needAddressInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * finishedTaskIds holds boxed Long values, so unboxing an element into a long fails with
     * NullPointerException if the list holds a null.
     */
    public static final class GetChildrenActivityDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> finishedTaskIds;
        @RpcFieldTag(a = 2)
        public long remainTimes;
        @RpcFieldTag(a = 3)
        public long courseId;
        @RpcFieldTag(a = 4)
        public long addressId;
        @RpcFieldTag(a = 5)
        public String shipmentNumber;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Content kinds numbered 0 to 4; for example findByValue(4) gives BusinessContentType_wiki and
     * findByValue(5) gives null.
     */
    public enum BusinessContentType {
        @SerializedName("0")
        BusinessContentType_default(0),
        @SerializedName("1")
        BusinessContentType_trivia(1),
        @SerializedName("2")
        BusinessContentType_chinese(2),
        @SerializedName("3")
        BusinessContentType_teacher(3),
        @SerializedName("4")
        BusinessContentType_wiki(4),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // Patch-first like the other enums; without a patch, returns the stored 0 to 4, or
            // throws for UNRECOGNIZED.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4756);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Ordered equality checks; any number outside 0 to 4 returns null.
         */
        public static BusinessContentType findByValue(int i) {
            if (i == 0) {
                return BusinessContentType_default;
            }
            if (i == 1) {
                return BusinessContentType_trivia;
            }
            if (i == 2) {
                return BusinessContentType_chinese;
            }
            if (i == 3) {
                return BusinessContentType_teacher;
            }
            if (i != 4) {
                return null;
            }
            return BusinessContentType_wiki;
        }

        private BusinessContentType(int i) {
            this.value = i;
        }
    }

    /**
     * Resource kinds numbered 0 to 3; for example findByValue(2) gives BusinessResourceType_audio.
     */
    public enum BusinessResourceType {
        @SerializedName("0")
        BusinessResourceType_normal(0),
        @SerializedName("1")
        BusinessResourceType_image(1),
        @SerializedName("2")
        BusinessResourceType_audio(2),
        @SerializedName("3")
        BusinessResourceType_video(3),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4759);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Falls through to null for anything other than 0 to 3.
         */
        public static BusinessResourceType findByValue(int i) {
            if (i == 0) {
                return BusinessResourceType_normal;
            }
            if (i == 1) {
                return BusinessResourceType_image;
            }
            if (i == 2) {
                return BusinessResourceType_audio;
            }
            if (i != 3) {
                return null;
            }
            return BusinessResourceType_video;
        }

        private BusinessResourceType(int i) {
            this.value = i;
        }
    }

    /**
     * Two real numbers, 0 and 1; BusinessContentResource.useType is a plain int, so a value such
     * as 2 maps to null here.
     */
    public enum BusinessResourceUseType {
        @SerializedName("0")
        BusinessResourceUse_Default(0),
        @SerializedName("1")
        BusinessResourceUse_Anchor(1),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4762);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * 0 gives BusinessResourceUse_Default, 1 gives BusinessResourceUse_Anchor, anything else
         * null.
         */
        public static BusinessResourceUseType findByValue(int i) {
            if (i == 0) {
                return BusinessResourceUse_Default;
            }
            if (i != 1) {
                return null;
            }
            return BusinessResourceUse_Anchor;
        }

        private BusinessResourceUseType(int i) {
            this.value = i;
        }
    }

    /**
     * Homework kinds numbered 0 to 6; for example findByValue(6) gives HOMEWORK_TYPE_QINGBEI and
     * findByValue(7) gives null.
     */
    public enum HomeworkType {
        @SerializedName("0")
        HOMEWORK_TYPE_NOT_USED(0),
        @SerializedName("1")
        HOMEWORK_TYPE_DAILY_WORD(1),
        @SerializedName("2")
        HOMEWORK_TYPE_ASSIGNMENT(2),
        @SerializedName("3")
        HOMEWORK_TYPE_SIMPLE(3),
        @SerializedName("4")
        HOMEWORK_TYPE_PREVIEW(4),
        @SerializedName("5")
        HOMEWORK_TYPE_GUIDE_REPORT(5),
        @SerializedName("6")
        HOMEWORK_TYPE_QINGBEI(6),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4778);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Ordered equality checks from 0 to 5, then the inverted test for 6; other numbers return
         * null.
         */
        public static HomeworkType findByValue(int i) {
            if (i == 0) {
                return HOMEWORK_TYPE_NOT_USED;
            }
            if (i == 1) {
                return HOMEWORK_TYPE_DAILY_WORD;
            }
            if (i == 2) {
                return HOMEWORK_TYPE_ASSIGNMENT;
            }
            if (i == 3) {
                return HOMEWORK_TYPE_SIMPLE;
            }
            if (i == 4) {
                return HOMEWORK_TYPE_PREVIEW;
            }
            if (i == 5) {
                return HOMEWORK_TYPE_GUIDE_REPORT;
            }
            if (i != 6) {
                return null;
            }
            return HOMEWORK_TYPE_QINGBEI;
        }

        private HomeworkType(int i) {
            this.value = i;
        }
    }

    /**
     * Resource kinds numbered 0 to 4; for example findByValue(4) gives HOMEWORK_RESOURCE_TYPE_H5.
     */
    public enum HomeworkResourceType {
        @SerializedName("0")
        HOMEWORK_RESOURCE_TYPE_NOT_USED(0),
        @SerializedName("1")
        HOMEWORK_RESOURCE_TYPE_VIDEO(1),
        @SerializedName("2")
        HOMEWORK_RESOURCE_TYPE_AUDIO(2),
        @SerializedName("3")
        HOMEWORK_RESOURCE_TYPE_CONTENT(3),
        @SerializedName("4")
        HOMEWORK_RESOURCE_TYPE_H5(4),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4771);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Anything outside 0 to 4 returns null.
         */
        public static HomeworkResourceType findByValue(int i) {
            if (i == 0) {
                return HOMEWORK_RESOURCE_TYPE_NOT_USED;
            }
            if (i == 1) {
                return HOMEWORK_RESOURCE_TYPE_VIDEO;
            }
            if (i == 2) {
                return HOMEWORK_RESOURCE_TYPE_AUDIO;
            }
            if (i == 3) {
                return HOMEWORK_RESOURCE_TYPE_CONTENT;
            }
            if (i != 4) {
                return null;
            }
            return HOMEWORK_RESOURCE_TYPE_H5;
        }

        private HomeworkResourceType(int i) {
            this.value = i;
        }
    }

    /**
     * Statuses numbered 0 to 6; for example findByValue(3) gives HOMEWORK_STATUS_CORRECTION_ING.
     */
    public enum HomeworkStatus {
        @SerializedName("0")
        HOMEWORK_STATUS_NOT_USED(0),
        @SerializedName("1")
        HOMEWORK_STATUS_NOT_UNREAD(1),
        @SerializedName("2")
        HOMEWORK_STATUS_NOT_READ(2),
        @SerializedName("3")
        HOMEWORK_STATUS_CORRECTION_ING(3),
        @SerializedName("4")
        HOMEWORK_STATUS_CORRECTION_FINISHED(4),
        @SerializedName("5")
        HOMEWORK_STATUS_MEDIA_REVIEWING(5),
        @SerializedName("6")
        HOMEWORK_STATUS_MEDIA_REVIEW_FAILED(6),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4774);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Switch over 0 to 6 with a default of null, so a number the server adds later arrives as
         * null here.
         */
        public static HomeworkStatus findByValue(int i) {
            switch (i) {
                case 0:
                    return HOMEWORK_STATUS_NOT_USED;
                case 1:
                    return HOMEWORK_STATUS_NOT_UNREAD;
                case 2:
                    return HOMEWORK_STATUS_NOT_READ;
                case 3:
                    return HOMEWORK_STATUS_CORRECTION_ING;
                case 4:
                    return HOMEWORK_STATUS_CORRECTION_FINISHED;
                case 5:
                    return HOMEWORK_STATUS_MEDIA_REVIEWING;
                case 6:
                    return HOMEWORK_STATUS_MEDIA_REVIEW_FAILED;
                default:
                    return null;
            }
        }

        private HomeworkStatus(int i) {
            this.value = i;
        }
    }

    /**
     * status, homeworkType and resourceType are plain ints, not enums, so unknown numbers pass
     * through unchanged; coverImage is null until set.
     */
    public static final class ChildrenHomework implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long id;
        @RpcFieldTag(a = 2)
        public long resourceId;
        @RpcFieldTag(a = 3)
        public Model_Common.Image coverImage;
        @RpcFieldTag(a = 4)
        public int status;
        @RpcFieldTag(a = 5)
        public String title;
        @RpcFieldTag(a = 6)
        public String subTitle;
        @RpcFieldTag(a = 7)
        public int homeworkType;
        @RpcFieldTag(a = 8)
        public String schema;
        @RpcFieldTag(a = 9)
        public long createTime;
        @RpcFieldTag(a = 10)
        public int resourceType;
        @RpcFieldTag(a = 11)
        public String homeworkDeviceType;
        @RpcFieldTag(a = 12)
        public String imageSubTitle;
        /**
         * Defaults to false when unset.
         */
        @RpcFieldTag(a = 13)
        public boolean selfCheckHomework;
    }

    /**
     * Same tag numbers and field types as GetChildrenHomeworkReq, tags 1 to 6 plus 255, though the
     * two classes are distinct types.
     */
    public static final class GetChildrenOutputReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long cursor;
        @RpcFieldTag(a = 2)
        public long limit;
        @RpcFieldTag(a = 3)
        public long deviceUserId;
        @RpcFieldTag(a = 4)
        public long queryStartTime;
        @RpcFieldTag(a = 5)
        public long queryEndTime;
        /**
         * Plain int; LauncherUserType's findByValue maps only 0 and 1.
         */
        @RpcFieldTag(a = 6)
        public int launcherUserType;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Carries two repeated lists, homework on tag 1 and cells on tag 2, beside the paging fields
     * hasMore and newCursor.
     */
    public static final class GetChildrenOutputResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ChildrenHomework> homework;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<PB_Ugc.UgcCell> cells;
        @RpcFieldTag(a = 3)
        public boolean hasMore;
        @RpcFieldTag(a = 4)
        public long newCursor;
        @RpcFieldTag(a = 5)
        public boolean isContentDisplayOpen;
        @RpcFieldTag(a = 6)
        public boolean isTeamOpen;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * isNew defaults to false and timestamp to 0 until set.
     */
    public static final class ContentItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long contentId;
        @RpcFieldTag(a = 2)
        public boolean isNew;
        @RpcFieldTag(a = 3)
        public String imageUrl;
        @RpcFieldTag(a = 4)
        public String title;
        @RpcFieldTag(a = 5)
        public String linkSchema;
        @RpcFieldTag(a = 6)
        public long timestamp;
        @RpcFieldTag(a = 7)
        public String desc;
        @RpcFieldTag(a = 8)
        public String tag;
    }

    /**
     * The class name starts in lower case and is used as it stands in LauncherContent.template;
     * type is a long, not an int like the other coded fields here.
     */
    public static final class templateContent implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long type;
        @RpcFieldTag(a = 2)
        public String title;
        @RpcFieldTag(a = 3)
        public String linkTitle;
        @RpcFieldTag(a = 4)
        public String linkSchema;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<ContentItem> items;
    }

    /**
     * Tags run 1 to 7, then 9; a new field needs a number not used here.
     */
    public static final class LauncherContent implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Both list fields and the course lists below are null until set; selectedCourses and
         * assignedCourses share the element type on separate tags 4 and 5.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ops.BannerAd> banners;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<templateContent> template;
        @RpcFieldTag(a = 3)
        public long templateVersion;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Book_Knowledge.ComboCourse> selectedCourses;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Book_Knowledge.ComboCourse> assignedCourses;
        @RpcFieldTag(a = 6)
        public boolean hasMoreSelectedCourses;
        @RpcFieldTag(a = 7)
        public boolean pointsLockCourse;
        @RpcFieldTag(a = 9)
        public boolean needChangeUserGuide;
    }

    /**
     * Finish kinds numbered 0 to 2; FinishBusinessContentReq.finishType is a plain int, so for
     * example 1 maps to FinishBusinessContentType_DailyWord.
     */
    public enum FinishBusinessContentType {
        @SerializedName("0")
        FinishBusinessContentType_Unused(0),
        @SerializedName("1")
        FinishBusinessContentType_DailyWord(1),
        @SerializedName("2")
        FinishBusinessContentType_BusinessContent(2),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4768);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Only 0, 1 and 2 map; anything else returns null.
         */
        public static FinishBusinessContentType findByValue(int i) {
            if (i == 0) {
                return FinishBusinessContentType_Unused;
            }
            if (i == 1) {
                return FinishBusinessContentType_DailyWord;
            }
            if (i != 2) {
                return null;
            }
            return FinishBusinessContentType_BusinessContent;
        }

        private FinishBusinessContentType(int i) {
            this.value = i;
        }
    }

    /**
     * The numbers skip from 0 to 101, so findByValue(1) returns null even though it is the second
     * constant.
     */
    public enum ChildrenActivityPeriod {
        @SerializedName("0")
        ChildrenActivityPeriod_Unknown(0),
        /**
         * Gson writes this constant as the string "101", matching its constructor number rather
         * than its position.
         */
        @SerializedName("101")
        ChildrenActivityPeriod_One(101),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4765);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Only 0 and 101 map to constants; every other number, including 1 and 100, returns null.
         */
        public static ChildrenActivityPeriod findByValue(int i) {
            if (i == 0) {
                return ChildrenActivityPeriod_Unknown;
            }
            if (i != 101) {
                return null;
            }
            return ChildrenActivityPeriod_One;
        }

        private ChildrenActivityPeriod(int i) {
            this.value = i;
        }
    }

    /**
     * isAllFinished defaults to false; finishedTaskIds is a boxed list that stays null until set.
     */
    public static final class SubmitChildrenActivityDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> finishedTaskIds;
        @RpcFieldTag(a = 2)
        public int period;
        @RpcFieldTag(a = 3)
        public boolean isAllFinished;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class SubmitChildrenActivityDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Tag order differs from MarkChildrenHomeworkReadReq, where id is tag 1 and deviceUid tag 2;
     * copy between the two by field name, not tag position.
     */
    public static final class RemoveChildrenHomeworkReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long deviceUid;
        @RpcFieldTag(a = 2)
        public long id;
        @RpcFieldTag(a = 3)
        public int homeworkType;
        @RpcFieldTag(a = 4)
        public int resourceType;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class RemoveChildrenHomeworkResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Tags jump from 2 to 6; launcherUserType takes tag 6, the same number it has in
     * GetChildrenOutputReq and GetChildrenHomeworkReq.
     */
    public static final class GetLauncherAssignmentReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long userId;
        @RpcFieldTag(a = 2)
        public long day;
        @RpcFieldTag(a = 6)
        public int launcherUserType;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * assignment is a single nested LauncherAssignment and is null until set.
     */
    public static final class GetLauncherAssignmentResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public LauncherAssignment assignment;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * contentVersion is a plain int; RightContentVersion maps 0 to 8, with names one ahead of
     * numbers.
     */
    public static final class GetRightLauncherContentReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int contentVersion;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * groups is the repeated tag 1 and is null until set.
     */
    public static final class GetRightLauncherContentResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<RightLauncherGroup> groups;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * finishType is an int; FinishBusinessContentType covers 0 to 2.
     */
    public static final class FinishBusinessContentReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long contentId;
        @RpcFieldTag(a = 2)
        public int finishType;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class FinishBusinessContentResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Defaults to false when unset.
     */
    public static final class GetLauncherContentInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public boolean needUserInstallTime;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * content wraps a single LauncherContent and is null until set.
     */
    public static final class GetLauncherContentInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public LauncherContent content;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * resourceType and useType are plain ints; BusinessResourceType maps 0 to 3 and
     * BusinessResourceUseType maps 0 and 1.
     */
    public static final class BusinessContentResource implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int resourceType;
        @RpcFieldTag(a = 2)
        public String resource;
        @RpcFieldTag(a = 3)
        public String desc;
        @RpcFieldTag(a = 4)
        public int useType;
    }

    /**
     * Shares its first eight tags with BusinessContentDetailInfo but then diverges:
     * businessResources is tag 9 here and 10 there, and exchangeInfo is 10 here and 12 there.
     */
    public static final class BusinessContentListInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long businessContentId;
        @RpcFieldTag(a = 2)
        public int businessType;
        @RpcFieldTag(a = 3)
        public String title;
        @RpcFieldTag(a = 4)
        public String cover;
        @RpcFieldTag(a = 5)
        public String summarize;
        @RpcFieldTag(a = 6)
        public boolean hasRead;
        @RpcFieldTag(a = 7)
        public boolean hasAudio;
        @RpcFieldTag(a = 8)
        public long onlineTime;
        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<BusinessContentResource> businessResources;
        @RpcFieldTag(a = 10)
        public Model_Book_Knowledge.CourseExchangeInfo exchangeInfo;
        @RpcFieldTag(a = 11)
        public int payStatus;
    }

    /**
     * img is a nested image message and link a string; both are null until set.
     */
    public static final class BusinessImageContent implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_Common.Image img;
        @RpcFieldTag(a = 2)
        public String link;
    }

    /**
     * Tags go 1 then 3; tag 2 is not used here.
     */
    public static final class BusinessStructContent implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String word;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<BusinessImageContent> images;
    }

    /**
     * Tags 6 and 7 carry audio and content strings that BusinessContentListInfo does not have,
     * which shifts its later tags.
     */
    public static final class BusinessContentDetailInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long businessContentId;
        @RpcFieldTag(a = 2)
        public int businessType;
        @RpcFieldTag(a = 3)
        public String title;
        @RpcFieldTag(a = 4)
        public String cover;
        @RpcFieldTag(a = 5)
        public String summarize;
        @RpcFieldTag(a = 6)
        public String audio;
        @RpcFieldTag(a = 7)
        public String content;
        @RpcFieldTag(a = 8)
        public long onlineTime;
        @RpcFieldTag(a = 9)
        public long questionnaireId;
        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<BusinessContentResource> businessResources;
        @RpcFieldTag(a = 11)
        public BusinessStructContent structContent;
        @RpcFieldTag(a = 12)
        public Model_Book_Knowledge.CourseExchangeInfo exchangeInfo;
        @RpcFieldTag(a = 13)
        public int payStatus;
    }

    /**
     * Page-based: page and pageSize are longs and needEnergy defaults to false.
     */
    public static final class GetBusinessContentListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int businessType;
        @RpcFieldTag(a = 2)
        public long page;
        @RpcFieldTag(a = 3)
        public long pageSize;
        @RpcFieldTag(a = 4)
        public boolean needEnergy;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Echoes page and pageSize and adds total.
     */
    public static final class GetBusinessContentListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<BusinessContentListInfo> contentList;
        @RpcFieldTag(a = 2)
        public long page;
        @RpcFieldTag(a = 3)
        public long pageSize;
        @RpcFieldTag(a = 4)
        public long total;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Cursor-based counterpart of GetBusinessContentListReq: count replaces pageSize, and the two
     * time filters are longs that default to 0 when unset.
     */
    public static final class GetBusinessContentListByCursorReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int businessType;
        @RpcFieldTag(a = 2)
        public long cursor;
        @RpcFieldTag(a = 3)
        public long count;
        @RpcFieldTag(a = 4)
        public long startTimeFilter;
        @RpcFieldTag(a = 5)
        public long endTimeFilter;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns nextCursor instead of page numbers.
     */
    public static final class GetBusinessContentListByCursorResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<BusinessContentListInfo> contentList;
        @RpcFieldTag(a = 2)
        public long nextCursor;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Looks up one item by businessContentId and businessType; needEnergy defaults to false.
     */
    public static final class GetBusinessContentDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long businessContentId;
        @RpcFieldTag(a = 2)
        public int businessType;
        @RpcFieldTag(a = 3)
        public boolean needEnergy;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * detailInfo is null until set.
     */
    public static final class GetBusinessContentDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public BusinessContentDetailInfo detailInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * businessContentIds is a boxed list, so a null element fails when unboxed.
     */
    public static final class ReportBusinessContentHasRedReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> businessContentIds;
        @RpcFieldTag(a = 2)
        public int businessType;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class ReportBusinessContentHasRedResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries only the shared BaseReq.
     */
    public static final class GetChineseContentsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * contents is a single string, not a list.
     */
    public static final class GetChineseContentsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String contents;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * contentIds is the repeated tag 1 and is null until set.
     */
    public static final class GetBusinessChineseListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> contentIds;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns the same BusinessContentListInfo records as GetBusinessContentListResp.
     */
    public static final class GetBusinessChineseListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<BusinessContentListInfo> contentList;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries only the shared BaseReq.
     */
    public static final class GetOpsQrCodeReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Two strings, codeImageUrl and tts, both null until set.
     */
    public static final class GetOpsQrCodeResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String codeImageUrl;
        @RpcFieldTag(a = 2)
        public String tts;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * deviceUid is a long and defaults to 0 when unset.
     */
    public static final class GetLauncherEntranceReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long deviceUid;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * entrances is the repeated tag 1 and is null until set.
     */
    public static final class GetLauncherEntranceResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<LauncherEntrance> entrances;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * deviceUid defaults to 0 when unset.
     */
    public static final class AckRtcRedDotReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long deviceUid;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class AckRtcRedDotResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries only the shared BaseReq.
     */
    public static final class GetRecommendedHomeworkReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Reuses ChildrenHomework but carries no paging fields.
     */
    public static final class GetRecommendedHomeworkResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ChildrenHomework> homework;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * deviceUid defaults to 0 when unset.
     */
    public static final class GetReportReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long deviceUid;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Three report fields from two model types: dailyReport is a Model_Study_Room.TutorReport,
     * while weeklyReport and dailyStudyReport are Model_Study_Report.StudyReport; each is null
     * until set.
     */
    public static final class GetReportResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_Study_Room.TutorReport dailyReport;
        @RpcFieldTag(a = 2)
        public Model_Study_Report.StudyReport weeklyReport;
        @RpcFieldTag(a = 3)
        public Model_Study_Report.StudyReport dailyStudyReport;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Same layout as GetChildrenOutputReq, tags 1 to 6 plus 255.
     */
    public static final class GetChildrenHomeworkReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long cursor;
        @RpcFieldTag(a = 2)
        public long limit;
        @RpcFieldTag(a = 3)
        public long deviceUserId;
        @RpcFieldTag(a = 4)
        public long queryStartTime;
        @RpcFieldTag(a = 5)
        public long queryEndTime;
        @RpcFieldTag(a = 6)
        public int launcherUserType;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Paging mirrors GetChildrenOutputResp but with different tags: hasMore is 2 and newCursor 3
     * here, versus 3 and 4 there.
     */
    public static final class GetChildrenHomeworkResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ChildrenHomework> homework;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 3)
        public long newCursor;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * homeworkType and resourceType are plain ints; HomeworkType maps 0 to 6 and
     * HomeworkResourceType 0 to 4.
     */
    public static final class MarkChildrenHomeworkReadReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long id;
        @RpcFieldTag(a = 2)
        public long deviceUid;
        @RpcFieldTag(a = 3)
        public int homeworkType;
        @RpcFieldTag(a = 4)
        public int resourceType;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class MarkChildrenHomeworkReadResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries only the shared BaseReq.
     */
    public static final class GetLauncherExperimentReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * The three location fields are ints; ModuleLocation's findByValue maps 0 to 3, so for example
     * 1 gives ModuleLocation_Left and 4 gives null.
     */
    public static final class GetLauncherExperimentResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Defaults to false when unset.
         */
        @RpcFieldTag(a = 1)
        public boolean enableSelfLearning;
        @RpcFieldTag(a = 2)
        public int assignmentLocation;
        @RpcFieldTag(a = 3)
        public int selfLearningLocation;
        @RpcFieldTag(a = 4)
        public int alarmLocation;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * The device list's paging rule: limit items from timeCursor (milliseconds), newer or older
     * than it.
     */
    public static final class LauncherScanRule implements Serializable {
        /**
         * limit is a long and defaults to 0 when unset, as does timeCursor.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long timeCursor;
        /**
         * Defaults to false when unset.
         */
        @RpcFieldTag(a = 2)
        public boolean wantDataNewerThanTimeCursor;
        @RpcFieldTag(a = 3)
        public long limit;
    }

    /**
     * One piece of work that the child made on the device. createTime is in milliseconds; status
     * takes HomeworkStatus numbers and mediaType is 1 for audio, 2 for video.
     */
    public static final class ChildrenOutputInfo implements Serializable {
        /**
         * status and mediaType are plain ints, so numbers outside any table pass through
         * unchanged; isDeletable defaults to false.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long resourceId;
        @RpcFieldTag(a = 2)
        public String title;
        @RpcFieldTag(a = 3)
        public String subTitle;
        @RpcFieldTag(a = 4)
        public Model_Common.Image coverImage;
        @RpcFieldTag(a = 5)
        public String schema;
        @RpcFieldTag(a = 6)
        public long createTime;
        /**
         * Plain int shared with TagWithMonth.tagType and GetChildrenOutputListReq.tagType.
         */
        @RpcFieldTag(a = 7)
        public int tagType;
        @RpcFieldTag(a = 8)
        public int status;
        @RpcFieldTag(a = 9)
        public boolean isDeletable;
        @RpcFieldTag(a = 10)
        public int mediaType;
        @RpcFieldTag(a = 11)
        public String source;
    }

    /**
     * A year and the months (1 to 12) in it that have work.
     */
    public static final class YearWithMonth implements Serializable {
        /**
         * months is a list of boxed Integer, so a null element fails when unboxed into an int.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int year;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> months;
    }

    /**
     * A tab of the device list (tagType 0 is all work) with the months that have work in it.
     */
    public static final class TagWithMonth implements Serializable {
        /**
         * yearsWithMonth nests a second list level: each tag holds years, and each year holds
         * months.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int tagType;
        @RpcFieldTag(a = 2)
        public String tagTitle;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<YearWithMonth> yearsWithMonth;
    }

    /**
     * deviceUserId defaults to 0 when unset.
     */
    public static final class GetChildrenOutputMetaReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * timeWithHomework is a list of TagWithMonth, so reading one month takes three levels: tag,
     * year, month.
     */
    public static final class GetChildrenOutputMetaResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String subtitle;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<TagWithMonth> timeWithHomework;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * scanRule is a nested LauncherScanRule and is null until set.
     */
    public static final class GetChildrenOutputListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
        /**
         * Plain int; uses the same numbers as ChildrenOutputInfo.tagType and TagWithMonth.tagType.
         */
        @RpcFieldTag(a = 2)
        public int tagType;
        @RpcFieldTag(a = 3)
        public LauncherScanRule scanRule;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns only hasMore, no cursor; paging state travels in the request's LauncherScanRule
     * instead.
     */
    public static final class GetChildrenOutputListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ChildrenOutputInfo> outputInfo;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * resourceIds is a boxed list; a null list or null element has no default here.
     */
    public static final class DelChildrenOutputReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> resourceIds;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Carries nothing beyond BaseResp at tag 255.
     */
    public static final class DelChildrenOutputResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

}
