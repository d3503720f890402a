/*
 * Holds the data models for a homework record and its manual correction data, along with the
 * integer-coded enums that their int status fields point to. A LampHomework holds pages, and each
 * page holds items; pages and items also carry annotation and manual-correction objects.
 * LampHomeworkManualCorrectionInfo is a second, smaller tree of pages and items that keeps only
 * the correction-related fields. Every field carries an RpcFieldTag annotation, with REPEATED on
 * each List field, and each enum constant except UNRECOGNIZED has a Gson SerializedName equal to
 * its number. Status fields are stored as plain int, so callers convert them with the matching
 * enum's findByValue and back with getValue.
 */
package com.welsato.h.model_lamp_homework.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.stroke.proto.PB_Stroke;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serves only as a container for the nested types and has no members of its own, so code always
 * names the types through it, as in Model_Lamp_Homework.LampHomework.
 */
public final class Model_Lamp_Homework {
    public enum AnnotationTypeV2 {
        @SerializedName("0")
        ANNOTATION_TYPE_NOT_USE(0),
        @SerializedName("1")
        ANNOTATION_TYPE_AUDIO(1),
        @SerializedName("2")
        ANNOTATION_TYPE_TEXT(2),
        /**
         * Has no SerializedName, so Gson uses its constant name for it, and its -1 is a number
         * that findByValue never maps.
         */
        UNRECOGNIZED(-1),
        ;

        private final int value;

        private AnnotationTypeV2(int value) {
            this.value = value;
        }

        /**
         * Maps a wire number to a constant through the switch, so findByValue(2) gives
         * ANNOTATION_TYPE_TEXT; any other number, -1 included, gives null and not UNRECOGNIZED, so
         * callers must check for null.
         */
        public static AnnotationTypeV2 findByValue(int value) {
            switch (value) {
                case 0:
                    return ANNOTATION_TYPE_NOT_USE;
                case 1:
                    return ANNOTATION_TYPE_AUDIO;
                case 2:
                    return ANNOTATION_TYPE_TEXT;
                default:
                    return null;
            }
        }

        /**
         * getValue passes this to PatchProxy.proxy, and the patched result replaces the normal
         * lookup only when the returned result reports isSupported.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5251);
            if (proxyResult.isSupported) {
                // The proxy returns an Object, so the patched value is unboxed from an Integer
                // here.
                return (Integer) proxyResult.result;
            }

            // Runs after the proxy call, so a supported patch result is returned even for
            // UNRECOGNIZED; without a patch, asking UNRECOGNIZED for its number throws rather than
            // returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public enum CorrectionModeV2 {
        @SerializedName("0")
        Mix(0),
        @SerializedName("1")
        Auto(1),
        @SerializedName("2")
        Manual(2),
        @SerializedName("3")
        StudentNotShow(3),
        @SerializedName("4")
        StudentNotAICheck(4),
        @SerializedName("5")
        StudentShowAll(5),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        private CorrectionModeV2(int value) {
            this.value = value;
        }

        /**
         * Covers 0 to 5, so findByValue(4) gives StudentNotAICheck and findByValue(6) gives null.
         */
        public static CorrectionModeV2 findByValue(int value) {
            switch (value) {
                case 0:
                    return Mix;
                case 1:
                    return Auto;
                case 2:
                    return Manual;
                case 3:
                    return StudentNotShow;
                case 4:
                    return StudentNotAICheck;
                case 5:
                    return StudentShowAll;
                default:
                    return null;
            }
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Works like AnnotationTypeV2.getValue: the patch hook comes first, then the UNRECOGNIZED
         * guard, then the stored number.
         */
        public final int getValue() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5255);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }

            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Gives the meaning of LampHomework.sendStatus. A field never set reads 0, so it maps to NONE
     * rather than to null.
     */
    public enum LampSubmitHomeworkType {
        @SerializedName("0")
        NONE(0),
        @SerializedName("1")
        SUBMIT(1),
        @SerializedName("2")
        CHECK(2),
        @SerializedName("3")
        PART_CHECK(3),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        private LampSubmitHomeworkType(int value) {
            this.value = value;
        }

        /**
         * Maps 0 to 3 and returns null for anything else, for example 4.
         */
        public static LampSubmitHomeworkType findByValue(int value) {
            switch (value) {
                case 0:
                    return NONE;
                case 1:
                    return SUBMIT;
                case 2:
                    return CHECK;
                case 3:
                    return PART_CHECK;
                default:
                    return null;
            }
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5260);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }

            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Its numbers have gaps, for example 5 to 11 and 22 to 29, so a new constant needs its own
     * matching case in findByValue.
     */
    public enum LampRecordResourceSourceType {
        @SerializedName("0")
        RECORD_RESOURCE_SOURCE_TYPE_NOT_USED(0),
        @SerializedName("1")
        RECORD_RESOURCE_SOURCE_TYPE_SIMPLE_HOMEWORK(1),
        @SerializedName("2")
        RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_RECORD_TASK(2),
        @SerializedName("3")
        RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_TEAM_TASK(3),
        @SerializedName("4")
        RECORD_RESOURCE_SOURCE_TYPE_PREVIEW_HOMEWORK(4),
        @SerializedName("12")
        RECORD_RESOURCE_SOURCE_TYPE_UGC_LITTLE_GOAL(12),
        @SerializedName("20")
        RECORD_RESOURCE_SOURCE_TYPE_DICTATION(20),
        @SerializedName("21")
        RECORD_RESOURCE_SOURCE_TYPE_TEAM_CUSTOM(21),
        @SerializedName("30")
        RECORD_RESOURCE_SOURCE_TYPE_ASSIGNMENT_ASSISTANT(30),
        @SerializedName("40")
        RECORD_RESOURCE_SOURCE_TYPE_SELF_LEARNING_ROOM(40),
        @SerializedName("50")
        RECORD_RESOURCE_SOURCE_TYPE_EXERCISE_HOMEWORK(50),
        @SerializedName("55")
        RECORD_RESOURCE_SOURCE_TYPE_TUITION_HOMEWORK(55),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        private LampRecordResourceSourceType(int value) {
            this.value = value;
        }

        /**
         * Switch cases match by value, so their order, with 20 and 21 placed after 55, does not
         * affect the result: findByValue(21) gives RECORD_RESOURCE_SOURCE_TYPE_TEAM_CUSTOM, and
         * findByValue(5) gives null.
         */
        public static LampRecordResourceSourceType findByValue(int value) {
            switch (value) {
                case 0:
                    return RECORD_RESOURCE_SOURCE_TYPE_NOT_USED;
                case 1:
                    return RECORD_RESOURCE_SOURCE_TYPE_SIMPLE_HOMEWORK;
                case 2:
                    return RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_RECORD_TASK;
                case 3:
                    return RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_TEAM_TASK;
                case 4:
                    return RECORD_RESOURCE_SOURCE_TYPE_PREVIEW_HOMEWORK;
                case 12:
                    return RECORD_RESOURCE_SOURCE_TYPE_UGC_LITTLE_GOAL;
                case 30:
                    return RECORD_RESOURCE_SOURCE_TYPE_ASSIGNMENT_ASSISTANT;
                case 40:
                    return RECORD_RESOURCE_SOURCE_TYPE_SELF_LEARNING_ROOM;
                case 50:
                    return RECORD_RESOURCE_SOURCE_TYPE_EXERCISE_HOMEWORK;
                case 55:
                    return RECORD_RESOURCE_SOURCE_TYPE_TUITION_HOMEWORK;
                case 20:
                    return RECORD_RESOURCE_SOURCE_TYPE_DICTATION;
                case 21:
                    return RECORD_RESOURCE_SOURCE_TYPE_TEAM_CUSTOM;
                default:
                    return null;
            }
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // Same flow as the other getValue methods, with its own constant passed to the proxy.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5258);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }

            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Gives the meaning of ManualPageCorrectionInfo.sourceType. An unset value of 0 maps to
     * DEFAULT_HOMEWORK.
     */
    public enum ManualCorrectionInfoSourceType {
        @SerializedName("0")
        DEFAULT_HOMEWORK(0),
        @SerializedName("1")
        TUITION_ROOM(1),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        private ManualCorrectionInfoSourceType(int value) {
            this.value = value;
        }

        /**
         * Anything outside 0 and 1 maps to null.
         */
        public static ManualCorrectionInfoSourceType findByValue(int value) {
            switch (value) {
                case 0:
                    return DEFAULT_HOMEWORK;
                case 1:
                    return TUITION_ROOM;
                default:
                    return null;
            }
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5264);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }

            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Gives the meaning of ManualPageCorrectionInfo.state. Because SUBMITTED is 0, a state that
     * was never written reads as SUBMITTED once mapped, not as PENDING.
     */
    public enum ManualCorrectionInfoState {
        @SerializedName("0")
        SUBMITTED(0),
        @SerializedName("1")
        PENDING(1),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        private ManualCorrectionInfoState(int value) {
            this.value = value;
        }

        /**
         * Maps only 0 and 1, so findByValue(2) gives null.
         */
        public static ManualCorrectionInfoState findByValue(int value) {
            switch (value) {
                case 0:
                    return SUBMITTED;
                case 1:
                    return PENDING;
                default:
                    return null;
            }
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5266);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }

            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Forms the root of the homework tree. Its fields are public and have no initializers, so
     * lists and strings stay null and primitives stay 0 or false until a deserializer or caller
     * sets them.
     */
    public static final class LampHomework implements Serializable {
        /**
         * A fixed serialVersionUID stops Java serialization from computing one from the class
         * shape, so adding or removing fields does not change it.
         */
        private static final long serialVersionUID = 0L;

        // 作业 ID
        @RpcFieldTag(a = 1)
        public long homeworkId;

        // 作业数据
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<LampHomeworkPage> pages;

        // 作业提交状态
        // @see LampSubmitHomeworkType
        @RpcFieldTag(a = 4)
        public int sendStatus;

        // device 是否已批改
        @RpcFieldTag(a = 6)
        public boolean deviceCorrect;

        // 批改模式
        // @see CorrectionModeV2
        @RpcFieldTag(a = 9)
        public int correctionMode;

        /**
         * A plain flag, false unless it is set.
         */
        @RpcFieldTag(a = 10)
        public boolean supportMC;

        /**
         * A raw int with no enum linked to it in this class, so no mapping is given here.
         */
        @RpcFieldTag(a = 13)
        public int childReadStatus;

        // 作业提交的设备类型
        @RpcFieldTag(a = 14)
        public String homeworkDeviceType;

        // lamp 作业一共耗时多长时间
        @RpcFieldTag(a = 15)
        public long homeworkDuration;

        //作业名
        @RpcFieldTag(a = 16)
        public String title;

        /**
         * Same name and type as ManualPageCorrectionInfo.operator, but nothing here links the two.
         */
        @RpcFieldTag(a = 17)
        public long operator;

        @RpcFieldTag(a = 18)
        public int role;
    }

    /**
     * Sits under LampHomework.pages. It can carry manual correction both as the single
     * manualCorrectionPageInfo and as lists inside the correctionInfo map.
     */
    public static final class LampHomeworkPage implements Serializable {
        private static final long serialVersionUID = 0L;

        // 作业数据对应的 page id
        @RpcFieldTag(a = 1)
        public long searchPageId;

        /**
         * The same field name appears on LampHomeworkItem; nothing here checks that a page and its
         * items agree.
         */
        @RpcFieldTag(a = 2)
        public long searchId;

        // 作业题目
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<LampHomeworkItem> items;

        @RpcFieldTag(a = 11)
        public String ehImageSearchBigExtraId;

        @RpcFieldTag(a = 15)
        public boolean needBookReport;

        @RpcFieldTag(a = 16)
        public boolean isBlankPage;

        /**
         * Holds at most one correction record, while correctionInfo can hold many per key.
         */
        @RpcFieldTag(a = 20)
        public ManualPageCorrectionInfo manualCorrectionPageInfo;

        @RpcFieldTag(a = 21)
        public boolean needToShowCannotCheckSign;

        /**
         * Unlike the List fields, the Map has no REPEATED marker. Each Long key leads to an
         * MCInfos, which wraps a list, so one key can hold several correction records.
         */
        @RpcFieldTag(a = 30)
        public Map<Long, MCInfos> correctionInfo;
    }

    /**
     * Wraps a List so that it can be stored as a single map value in
     * LampHomeworkPage.correctionInfo.
     */
    public static final class MCInfos implements Serializable {
        private static final long serialVersionUID = 0L;

        // 人工批改信息
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ManualPageCorrectionInfo> manualPageCorrectionInfo;
    }

    /**
     * Sits under LampHomeworkPage.items. Its own searchPageId is stored separately from the
     * enclosing page's id, and the two are not tied together in code.
     */
    public static final class LampHomeworkItem implements Serializable {
        private static final long serialVersionUID = 0L;

        // 作业题目对应的 item id
        @RpcFieldTag(a = 1)
        public long searchItemId;

        // 作业题目对应的 page id
        @RpcFieldTag(a = 2)
        public long searchPageId;

        @RpcFieldTag(a = 3)
        public long searchId;

        @RpcFieldTag(a = 4)
        public long searchCorrectId;

        @RpcFieldTag(a = 6)
        public long wrongItemId;

        // 能否加到错题本
        @RpcFieldTag(a = 7)
        public boolean canAddToWrongItem;

        @RpcFieldTag(a = 8)
        public boolean showAskBanner;

        @RpcFieldTag(a = 9)
        public long askBannerStatus;

        @RpcFieldTag(a = 10)
        public long emMatrixId;

        // itemCutPoint
        @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
        public List<PB_Stroke.Point> cutPoints;

        // TOS 上的文件名
        @RpcFieldTag(a = 12)
        public String pageTosKey;

        @RpcFieldTag(a = 13)
        public String loadAskResultUrl;

        @RpcFieldTag(a = 14)
        public long quickAskMatrixIdType;

        /**
         * Holds at most one ItemAnnotationV2 per item, and that object carries the list of
         * individual annotations.
         */
        @RpcFieldTag(a = 21)
        public ItemAnnotationV2 itemAnnotation;

        @RpcFieldTag(a = 22)
        public boolean isAutoCorrectionShown;
    }

    /**
     * searchItemId and searchCorrectId repeat the owning item's fields of the same names; nothing
     * in this class ties them together.
     */
    public static final class ItemAnnotationV2 implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long searchItemId;

        @RpcFieldTag(a = 2)
        public long searchCorrectId;

        /**
         * Each entry is one AnnotationDetailV2, so an item can hold several annotations.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<AnnotationDetailV2> annotations;
    }

    /**
     * Both audio and text fields exist side by side; the code does not force which one is set to
     * agree with type.
     */
    public static final class AnnotationDetailV2 implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long userId;

        @RpcFieldTag(a = 2)
        public String relationName;

        @RpcFieldTag(a = 3)
        public String icon;

        // @see AnnotationTypeV2
        @RpcFieldTag(a = 4)
        public int type;

        @RpcFieldTag(a = 5)
        public Model_Common.Audio audio;

        @RpcFieldTag(a = 6)
        public String text;

        @RpcFieldTag(a = 7)
        public long timeStamp;

    }

    /**
     * Forms the root of the correction-only tree. Its homeworkId has the same RpcFieldTag value as
     * LampHomework.homeworkId.
     */
    public static final class LampHomeworkManualCorrectionInfo implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long homeworkId;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<LampHomeworkManualCorrectionPage> mcPages;
    }

    /**
     * Mirrors LampHomeworkPage in its fields tagged 1, 2 and 20, but holds its items under tag 19
     * instead of tag 3.
     */
    public static final class LampHomeworkManualCorrectionPage implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long searchPageId;

        @RpcFieldTag(a = 2)
        public long searchId;

        @RpcFieldTag(a = 19, b = RpcFieldTag.Tag.REPEATED)
        public List<LampHomeworkManualCorrectionItem> mcItems;

        @RpcFieldTag(a = 20)
        public ManualPageCorrectionInfo manualCorrectionPageInfo;
    }

    /**
     * Repeats LampHomeworkItem's fields tagged 1 to 4, 21 and 22 with the same names and types,
     * and leaves out the item's other fields.
     */
    public static final class LampHomeworkManualCorrectionItem implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long searchItemId;

        @RpcFieldTag(a = 2)
        public long searchPageId;

        @RpcFieldTag(a = 3)
        public long searchId;

        @RpcFieldTag(a = 4)
        public long searchCorrectId;

        @RpcFieldTag(a = 21)
        public ItemAnnotationV2 itemAnnotation;

        @RpcFieldTag(a = 22)
        public boolean isAutoCorrectionShown;
    }

    /**
     * Shared by LampHomeworkPage, MCInfos and LampHomeworkManualCorrectionPage. It holds images,
     * audios and stroke data for one page.
     */
    public static final class ManualPageCorrectionInfo implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long homeworkId;

        @RpcFieldTag(a = 2)
        public long pageId;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> images;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Audio> audios;

        /**
         * Uses the stroke model's StrokeInfo and stays null when no strokes were sent.
         */
        @RpcFieldTag(a = 5)
        public PB_Stroke.StrokeInfo strokeInfo;

        @RpcFieldTag(a = 6)
        public long operator;

        // @see ManualCorrectionInfoState
        @RpcFieldTag(a = 7)
        public int state;

        // @see ManualCorrectionInfoSourceType
        @RpcFieldTag(a = 8)
        public int sourceType;

    }

}
