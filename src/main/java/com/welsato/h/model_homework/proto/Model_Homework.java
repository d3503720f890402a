/*
 * Declares the homework data model carried both through RpcFieldTag annotations and through Gson:
 * integer-coded enums plus field-only Serializable classes with no behaviour of their own. Each
 * enum's getValue returns its int unless the PatchProxy hook supplies an answer first, and the
 * static findByValue maps an int back, returning null for any number it does not list. The classes
 * nest into trees: a Homework holds HomeworkPage objects, each page holds HomeworkPageItem
 * objects, and an item carries an ItemDetail, Correct entries and Point coordinates. The only
 * shared state is each enum's static changeQuickRedirect; no call order is required.
 */
package com.welsato.h.model_homework.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_image_search.proto.Model_ImageSearch;
import com.welsato.h.model_item.proto.Model_Item;
import com.welsato.h.model_user.proto.Model_User;
import com.welsato.h.stroke.proto.PB_Stroke;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Acts only as a container: every member is a static nested enum or class, so callers refer to
 * them as Model_Homework.Homework, Model_Homework.CorrectionMode and so on.
 */
public final class Model_Homework {

    public enum HOMEWORKSHOWTYPE {
        @SerializedName("0")
        HOMEWORKSHOWTYPE_UNKNOWN(0),
        @SerializedName("1")
        HOMEWORKSHOWTYPE_FROM_APP(1),
        @SerializedName("2")
        HOMEWORKSHOWTYPE_FROM_HARDWARE(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * Set once by the constructor and independent of ordinal().
         */
        private final int value;
        /**
         * Public, mutable and shared by every constant of this enum; getValue passes it, along
         * with the constant itself, to PatchProxy.proxy on every call, and this enum never assigns
         * it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Returns the constant's int; for example HOMEWORKSHOWTYPE_FROM_HARDWARE yields 2 when the
         * proxy result is not supported. Callers that may hold UNRECOGNIZED must be ready for an
         * IllegalArgumentException.
         */
        public final int getValue() {
            // The proxy is asked first with an empty argument array; only when its result reports
            // isSupported is that result cast to Integer and returned in place of the stored
            // value, and a non-Integer result would fail with ClassCastException.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5182);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                // Reached only for UNRECOGNIZED, so its -1 never leaks out as a real number.
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Maps 0, 1 and 2 to their constants and any other int to null, never to UNRECOGNIZED;
         * findByValue(7) returns null, so callers must null-check.
         */
        public static HOMEWORKSHOWTYPE findByValue(int value) {
            if (value == 0) {
                return HOMEWORKSHOWTYPE_UNKNOWN;
            }
            if (value == 1) {
                return HOMEWORKSHOWTYPE_FROM_APP;
            }
            if (value != 2) {
                return null;
            }
            return HOMEWORKSHOWTYPE_FROM_HARDWARE;
        }

        private HOMEWORKSHOWTYPE(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers are sparse: 0 to 3, 11 to 13 and 20. The ordinal and the int therefore part ways
     * from RECORD_RESOURCE_MODE_QUERY_WORD onward (ordinal 4, value 11), so store getValue, never
     * ordinal().
     */
    public enum RecordResourceMode {
        @SerializedName("0")
        RECORD_RESOURCE_MODE_UNKNOWN(0),
        @SerializedName("1")
        RECORD_RESOURCE_MODE_SEARCH_PAGE(1),
        @SerializedName("2")
        RECORD_RESOURCE_MODE_VIDEO(2),
        @SerializedName("3")
        RECORD_RESOURCE_MODE_AUDIO(3),
        @SerializedName("11")
        RECORD_RESOURCE_MODE_QUERY_WORD(11),
        @SerializedName("12")
        RECORD_RESOURCE_MODE_UGC_VIDEO(12),
        @SerializedName("13")
        RECORD_RESOURCE_MODE_UGC_PICTURE(13),
        @SerializedName("20")
        RECORD_RESOURCE_MODE_ASSIGNMENT_ASSISTANT(20),
        /**
         * Follows the same rules as the other UNRECOGNIZED constants: getValue throws and
         * findByValue never returns it.
         */
        UNRECOGNIZED(-1),
        ;

        private final int value;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Same proxy-first logic as HOMEWORKSHOWTYPE.getValue; RECORD_RESOURCE_MODE_UGC_PICTURE
         * returns 13.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5188);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Tests 0, 1, 2, 3 and 20 with ifs, then 11 to 13 in the switch. For example
         * findByValue(12) fails all five ifs and hits case 12, giving
         * RECORD_RESOURCE_MODE_UGC_VIDEO, while 4 to 10, 14 to 19, negatives and anything above 20
         * give null.
         */
        public static RecordResourceMode findByValue(int value) {
            if (value == 0) {
                return RECORD_RESOURCE_MODE_UNKNOWN;
            }
            if (value == 1) {
                return RECORD_RESOURCE_MODE_SEARCH_PAGE;
            }
            if (value == 2) {
                return RECORD_RESOURCE_MODE_VIDEO;
            }
            if (value == 3) {
                return RECORD_RESOURCE_MODE_AUDIO;
            }
            if (value == 20) {
                return RECORD_RESOURCE_MODE_ASSIGNMENT_ASSISTANT;
            }
            // Only 11 to 13 are handled here; a number added to the enum must also be added to one
            // of these branches, or it maps to null.
            switch (value) {
                case 11:
                    return RECORD_RESOURCE_MODE_QUERY_WORD;
                case 12:
                    return RECORD_RESOURCE_MODE_UGC_VIDEO;
                case 13:
                    return RECORD_RESOURCE_MODE_UGC_PICTURE;
                default:
                    return null;
            }
        }

        private RecordResourceMode(int value) {
            this.value = value;
        }
    }

    /**
     * Thirteen numbered constants grouped as 0 to 4, 12, 20 and 21, 30, 40, 50 and 51, and 55,
     * plus UNRECOGNIZED. The ordinal drifts from the int from
     * RECORD_RESOURCE_SOURCE_TYPE_UGC_LITTLE_GOAL onward (ordinal 5, value 12).
     */
    public enum RecordResourceSourceType {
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
        @SerializedName("51")
        RECORD_RESOURCE_SOURCE_TYPE_SUBJECT_ASSIGNMENT(51),
        @SerializedName("55")
        RECORD_RESOURCE_SOURCE_TYPE_TUITION_HOMEWORK(55),
        UNRECOGNIZED(-1),
        ;

        private final int value;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Proxy-first like the other getValue methods; RECORD_RESOURCE_SOURCE_TYPE_DICTATION
         * returns 20.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5191);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Each nested test rules out one number, and the matching return sits just after that
         * test's closing brace; numbers are tested in the order 0, 1, 2, 3, 4, 12, 30, 40, 55, 20,
         * 21, 50, 51. For example 50 passes the eleven earlier tests, fails value != 50 and
         * returns RECORD_RESOURCE_SOURCE_TYPE_EXERCISE_HOMEWORK, while 5 passes every test and
         * ends at null.
         */
        public static RecordResourceSourceType findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        if (value != 3) {
                            if (value != 4) {
                                if (value != 12) {
                                    if (value != 30) {
                                        if (value != 40) {
                                            if (value != 55) {
                                                if (value != 20) {
                                                    if (value != 21) {
                                                        if (value != 50) {
                                                            if (value != 51) {
                                                                // Reached when the value equals none of the thirteen
                                                                // listed numbers, -1 included, so UNRECOGNIZED is
                                                                // never produced.
                                                                return null;
                                                            }
                                                            return RECORD_RESOURCE_SOURCE_TYPE_SUBJECT_ASSIGNMENT;
                                                        }
                                                        return RECORD_RESOURCE_SOURCE_TYPE_EXERCISE_HOMEWORK;
                                                    }
                                                    return RECORD_RESOURCE_SOURCE_TYPE_TEAM_CUSTOM;
                                                }
                                                return RECORD_RESOURCE_SOURCE_TYPE_DICTATION;
                                            }
                                            return RECORD_RESOURCE_SOURCE_TYPE_TUITION_HOMEWORK;
                                        }
                                        return RECORD_RESOURCE_SOURCE_TYPE_SELF_LEARNING_ROOM;
                                    }
                                    return RECORD_RESOURCE_SOURCE_TYPE_ASSIGNMENT_ASSISTANT;
                                }
                                return RECORD_RESOURCE_SOURCE_TYPE_UGC_LITTLE_GOAL;
                            }
                            return RECORD_RESOURCE_SOURCE_TYPE_PREVIEW_HOMEWORK;
                        }
                        return RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_TEAM_TASK;
                    }
                    return RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_RECORD_TASK;
                }
                return RECORD_RESOURCE_SOURCE_TYPE_SIMPLE_HOMEWORK;
            }
            return RECORD_RESOURCE_SOURCE_TYPE_NOT_USED;
        }

        private RecordResourceSourceType(int value) {
            this.value = value;
        }
    }

    /**
     * Contiguous numbers 0 to 5, so ordinal and value coincide for every constant except
     * UNRECOGNIZED (ordinal 6, value -1). Still read getValue, because inserting a constant would
     * shift the ordinals.
     */
    public enum GeneralHomeworkMode {
        @SerializedName("0")
        UNKNOWN(0),
        @SerializedName("1")
        SEARCH_HOMEWORK(1),
        @SerializedName("2")
        VIDEO(2),
        @SerializedName("3")
        AUDIO(3),
        @SerializedName("4")
        MANUAL(4),
        @SerializedName("5")
        PREVIEW_HOMEWORK(5),
        UNRECOGNIZED(-1),
        ;

        private final int value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5179);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Checks run upward from 0; findByValue(4) returns MANUAL and findByValue(6) returns null.
         */
        public static GeneralHomeworkMode findByValue(int value) {
            if (value == 0) {
                return UNKNOWN;
            }
            if (value == 1) {
                return SEARCH_HOMEWORK;
            }
            if (value == 2) {
                return VIDEO;
            }
            if (value == 3) {
                return AUDIO;
            }
            if (value == 4) {
                return MANUAL;
            }
            if (value != 5) {
                return null;
            }
            return PREVIEW_HOMEWORK;
        }

        private GeneralHomeworkMode(int value) {
            this.value = value;
        }
    }

    /**
     * Three numbered constants 0 to 2 with the same lookup shape as HOMEWORKSHOWTYPE: 2 gives
     * HOMEWORK_SCENE_TYPE_ASSIGNMENT and 3 gives null.
     */
    public enum HomeworkSceneType {
        @SerializedName("0")
        HOMEWORK_SCENE_TYPE_NOT_USED(0),
        @SerializedName("1")
        HOMEWORK_SCENE_TYPE_COMMON_HOMEWORK(1),
        @SerializedName("2")
        HOMEWORK_SCENE_TYPE_ASSIGNMENT(2),
        UNRECOGNIZED(-1),
        ;

        private final int value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5185);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        public static HomeworkSceneType findByValue(int value) {
            if (value == 0) {
                return HOMEWORK_SCENE_TYPE_NOT_USED;
            }
            if (value == 1) {
                return HOMEWORK_SCENE_TYPE_COMMON_HOMEWORK;
            }
            if (value != 2) {
                return null;
            }
            return HOMEWORK_SCENE_TYPE_ASSIGNMENT;
        }

        private HomeworkSceneType(int value) {
            this.value = value;
        }
    }

    /**
     * Three numbered constants 0 to 2; findByValue(1) gives JSON_STRING and findByValue(-1) gives
     * null.
     */
    public enum FieldContentType {
        @SerializedName("0")
        FIELD_CONTENT_TYPE_NOT_USED(0),
        @SerializedName("1")
        JSON_STRING(1),
        @SerializedName("2")
        HTML(2),
        UNRECOGNIZED(-1),
        ;

        private final int value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5173);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        public static FieldContentType findByValue(int value) {
            if (value == 0) {
                return FIELD_CONTENT_TYPE_NOT_USED;
            }
            if (value == 1) {
                return JSON_STRING;
            }
            if (value != 2) {
                return null;
            }
            return HTML;
        }

        private FieldContentType(int value) {
            this.value = value;
        }
    }

    public enum FieldRenderType {
        @SerializedName("0")
        RENDER_TYPE_NOT_USED(0),
        @SerializedName("1")
        ANSWER_TIAN_WORD(1),
        @SerializedName("2")
        INTERPRET(2),
        @SerializedName("3")
        EXAMPLE_SENTENCE(3),
        @SerializedName("4")
        GROUP_WORD(4),
        @SerializedName("5")
        SYNONYM_ANTONYM(5),
        @SerializedName("6")
        DERIVATION(6),
        @SerializedName("7")
        POEM_AD_AN_CONTENT(7),
        @SerializedName("8")
        POEM_AUTHOR_BIOGRAPHY(8),
        @SerializedName("9")
        POEM_MODERN_TRANSLATION(9),
        @SerializedName("10")
        POEM_ANNOTATION(10),
        @SerializedName("11")
        ANSWER_RELATED_WORD(11),
        UNRECOGNIZED(-1),
        ;

        private final int value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5177);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * A single switch covers 0 to 11; for example 8 returns POEM_AUTHOR_BIOGRAPHY, and 12
         * falls to default and returns null.
         */
        public static FieldRenderType findByValue(int value) {
            switch (value) {
                case 0:
                    return RENDER_TYPE_NOT_USED;
                case 1:
                    return ANSWER_TIAN_WORD;
                case 2:
                    return INTERPRET;
                case 3:
                    return EXAMPLE_SENTENCE;
                case 4:
                    return GROUP_WORD;
                case 5:
                    return SYNONYM_ANTONYM;
                case 6:
                    return DERIVATION;
                case 7:
                    return POEM_AD_AN_CONTENT;
                case 8:
                    return POEM_AUTHOR_BIOGRAPHY;
                case 9:
                    return POEM_MODERN_TRANSLATION;
                case 10:
                    return POEM_ANNOTATION;
                case 11:
                    return ANSWER_RELATED_WORD;
                default:
                    return null;
            }
        }

        private FieldRenderType(int value) {
            this.value = value;
        }
    }

    /**
     * Unlike the other enums here, the zero constant is Mix rather than an unknown or not-used
     * marker, so findByValue(0) yields a real mode. The constant names are mixed case, but Gson
     * still reads and writes them as "0" to "5".
     */
    public enum CorrectionMode {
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
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5170);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Checks 0 to 4 in turn, then 5; findByValue(3) returns StudentNotShow and findByValue(6)
         * returns null.
         */
        public static CorrectionMode findByValue(int value) {
            if (value == 0) {
                return Mix;
            }
            if (value == 1) {
                return Auto;
            }
            if (value == 2) {
                return Manual;
            }
            if (value == 3) {
                return StudentNotShow;
            }
            if (value == 4) {
                return StudentNotAICheck;
            }
            if (value != 5) {
                return null;
            }
            return StudentShowAll;
        }

        private CorrectionMode(int value) {
            this.value = value;
        }
    }

    /**
     * Three numbered constants 0 to 2; findByValue(1) gives ANNOTATION_TYPE_AUDIO and
     * findByValue(9) gives null.
     */
    public enum AnnotationType {
        @SerializedName("0")
        ANNOTATION_TYPE_NOT_USE(0),
        @SerializedName("1")
        ANNOTATION_TYPE_AUDIO(1),
        @SerializedName("2")
        ANNOTATION_TYPE_TEXT(2),
        UNRECOGNIZED(-1),
        ;

        private final int value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5167);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        public static AnnotationType findByValue(int value) {
            if (value == 0) {
                return ANNOTATION_TYPE_NOT_USE;
            }
            if (value == 1) {
                return ANNOTATION_TYPE_AUDIO;
            }
            if (value != 2) {
                return null;
            }
            return ANNOTATION_TYPE_TEXT;
        }

        private AnnotationType(int value) {
            this.value = value;
        }
    }

    /**
     * One entry in ItemAnnotation.annotations, with slots for both audio and text; type is a plain
     * int, so any number is kept as given and nothing converts it to an enum here.
     */
    public static final class AnnotationDetail implements Serializable {
        /**
         * Pinned to 0, as in every class here, so Java serialization does not compute a UID from
         * the fields; changing it would make previously serialized instances fail with
         * InvalidClassException.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 5)
        public Model_Common.Audio audio;
        @RpcFieldTag(a = 3)
        public String icon;
        @RpcFieldTag(a = 2)
        public String relationName;
        @RpcFieldTag(a = 6)
        public String text;
        @RpcFieldTag(a = 7)
        public long timeStamp;
        @RpcFieldTag(a = 4)
        public int type;
        @RpcFieldTag(a = 1)
        public long userId;
    }

    /**
     * Groups annotations for one item, identified by searchItemId and searchCorrectId. On a newly
     * constructed object, annotations is null rather than an empty list and show is false, so
     * readers should null-check before iterating.
     */
    public static final class ItemAnnotation implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<AnnotationDetail> annotations;
        @RpcFieldTag(a = 2)
        public long searchCorrectId;
        @RpcFieldTag(a = 1)
        public long searchItemId;
        @RpcFieldTag(a = 4)
        public boolean show;
    }

    /**
     * Holds a single url string; no other class here holds an MCPatch.
     */
    public static final class MCPatch implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String url;
    }

    /**
     * Identified by homeworkId plus pageId, it bundles image and audio lists, per-item annotations
     * and one stroke record. HomeworkPage holds one of these directly, while HomeworkV2 keeps them
     * in a map.
     */
    public static final class ManualCorrectionInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Audio> audios;
        @RpcFieldTag(a = 1)
        public long homeworkId;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> images;
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<ItemAnnotation> itemAnnotation;
        @RpcFieldTag(a = 2)
        public long pageId;
        /**
         * A single reference rather than a list, null until assigned.
         */
        @RpcFieldTag(a = 5)
        public PB_Stroke.StrokeInfo strokeInfo;
    }

    /**
     * Carries the same five members, with the same Gson keys, that HomeworkPageItem uses for its
     * item data, but without the homework and page ids, status or timestamps.
     */
    public static final class ItemInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("Corrects")
        public List<Correct> corrects;
        @RpcFieldTag(a = 3)
        @SerializedName("ItemDetail")
        public ItemDetail itemDetail;
        @RpcFieldTag(a = 1)
        public int itemMode;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("Points")
        public List<Point> points;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("SimilarItemDetails")
        public List<ItemDetail> similarItemDetails;
    }

    /**
     * A review record keyed by userId and homeworkId. Its status is a long, while the status
     * fields of the other classes here are int, so copying between them needs a narrowing cast.
     */
    public static final class HomeworkReview implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 5)
        public String addonMessage;
        @RpcFieldTag(a = 2)
        public long homeworkId;
        @RpcFieldTag(a = 4)
        public long status;
        @RpcFieldTag(a = 3)
        public long updateTime;
        @RpcFieldTag(a = 1)
        public long userId;
    }

    /**
     * A flat record of one wrong item: content, answer, image string and size are separate fields,
     * with an optional full Model_Item.Item in item that is null until set.
     */
    public static final class WrongItemInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 9)
        public String answer;
        @RpcFieldTag(a = 8)
        public String content;
        @RpcFieldTag(a = 3)
        public int from;
        @RpcFieldTag(a = 15)
        public double height;
        @RpcFieldTag(a = 5)
        public String img;
        @RpcFieldTag(a = 11)
        public long insertTime;
        @RpcFieldTag(a = 13)
        public Model_Item.Item item;
        @RpcFieldTag(a = 7)
        public int itemType;
        @RpcFieldTag(a = 4)
        public long matrixItemId;
        @RpcFieldTag(a = 6)
        public int subject;
        @RpcFieldTag(a = 12)
        public long updateTime;
        @RpcFieldTag(a = 10)
        public long userId;
        /**
         * Width and height are doubles, 0.0 when unset.
         */
        @RpcFieldTag(a = 14)
        public double width;
        @RpcFieldTag(a = 1)
        public long wrongItemId;
        @RpcFieldTag(a = 2)
        public int wrongItemType;
    }

    /**
     * Unlike WrongItemInfo, it keeps item text inside a list of ItemDetail and adds coordinates in
     * points, whose Gson key is "Points"; its other fields keep their Java names as keys.
     */
    public static final class WrongItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public long creatorId;
        @RpcFieldTag(a = 11)
        public double height;
        @RpcFieldTag(a = 8)
        public long insertTime;
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<ItemDetail> itemDetails;
        @RpcFieldTag(a = 6)
        public String itemFrom;
        @RpcFieldTag(a = 2)
        public int itemType;
        @RpcFieldTag(a = 5)
        public String itemUrl;
        @RpcFieldTag(a = 14)
        public int pointType;
        @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("Points")
        public List<Point> points;
        @RpcFieldTag(a = 4)
        public int status;
        @RpcFieldTag(a = 13)
        public int subject;
        @RpcFieldTag(a = 9)
        public long updateTime;
        @RpcFieldTag(a = 10)
        public double width;
        @RpcFieldTag(a = 1)
        public long wrongItemId;
    }

    /**
     * Book metadata with three image strings and both exerciseBookId and bookId. No other class
     * here holds an ExerciseBook object; Homework carries only a long exerciseBookId.
     */
    public static final class ExerciseBook implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public String backImage;
        @RpcFieldTag(a = 7)
        public long bookId;
        @RpcFieldTag(a = 11)
        public String bookName;
        @RpcFieldTag(a = 2)
        public String coverImage;
        @RpcFieldTag(a = 1)
        public long exerciseBookId;
        @RpcFieldTag(a = 14)
        public int exerciseType;
        @RpcFieldTag(a = 9)
        public long insertTime;
        @RpcFieldTag(a = 5)
        public long isbn;
        @RpcFieldTag(a = 4)
        public String orgCoverImage;
        @RpcFieldTag(a = 12)
        public String province;
        @RpcFieldTag(a = 13)
        public String school;
        @RpcFieldTag(a = 8)
        public int status;
        @RpcFieldTag(a = 10)
        public long updateTime;
        @RpcFieldTag(a = 6)
        public long userId;
    }

    /**
     * A two-dimensional coordinate as two doubles under the Gson keys "X" and "Y". It is used
     * singly in Correct.correctPoint and ManualCorrectionItem.point, and as lists in points,
     * answerPoints and correctPoints.
     */
    public static final class Point implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        @SerializedName("X")
        public double x;
        @RpcFieldTag(a = 2)
        @SerializedName("Y")
        public double y;
    }

    /**
     * Only stores stuAnswer beside rightAnswer; nothing here compares them or derives a result.
     */
    public static final class CorrectAnswer implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        @SerializedName("RightAnswer")
        public String rightAnswer;
        @RpcFieldTag(a = 1)
        @SerializedName("StuAnswer")
        public String stuAnswer;
    }

    /**
     * One stem with any number of CorrectAnswer pairs; Correct holds it under the Gson key
     * "CorrectText".
     */
    public static final class CorrectText implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("CorrectAnswers")
        public List<CorrectAnswer> correctAnswers;
        @RpcFieldTag(a = 1)
        @SerializedName("Stem")
        public String stem;
    }

    /**
     * The largest leaf of the item tree. Most fields have capitalised Gson keys, but aiSolve,
     * correctId, corrected, operatorId, oralVideoLink and status keep their Java names, so the
     * JSON mixes both styles.
     */
    public static final class Correct implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 15)
        public Model_Item.ItemAISolve aiSolve;
        @RpcFieldTag(a = 5)
        @SerializedName("Answer")
        public String answer;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("AnswerPoints")
        public List<Point> answerPoints;
        @RpcFieldTag(a = 9)
        public long correctId;
        /**
         * correctPoint and the correctPoints list are separate fields; filling one leaves the
         * other untouched.
         */
        @RpcFieldTag(a = 2)
        @SerializedName("CorrectPoint")
        public Point correctPoint;
        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("CorrectPoints")
        public List<Point> correctPoints;
        @RpcFieldTag(a = 11)
        @SerializedName("CorrectText")
        public CorrectText correctText;
        @RpcFieldTag(a = 6)
        @SerializedName("CorrectType")
        public int correctType;
        /**
         * corrected and result are independent primitive booleans, both false by default, so a
         * false value cannot be told apart from one never set.
         */
        @RpcFieldTag(a = 13)
        public boolean corrected;
        @RpcFieldTag(a = 4)
        @SerializedName("OcrText")
        public String ocrText;
        @RpcFieldTag(a = 8)
        public long operatorId;
        @RpcFieldTag(a = 14)
        public String oralVideoLink;
        /**
         * Each RenderField carries its own type and content as plain ints and strings.
         */
        @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("RenderFields")
        public List<RenderField> renderFields;
        @RpcFieldTag(a = 3)
        @SerializedName("Result")
        public boolean result;
        @RpcFieldTag(a = 7)
        public int status;
    }

    /**
     * Three strings, null until set; ItemDetail lists these in videos, next to its separate
     * itemVideos and videoInfos lists.
     */
    public static final class Video implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public String byteVideoId;
        @RpcFieldTag(a = 2)
        public String title;
        @RpcFieldTag(a = 1)
        public String videoId;
    }

    /**
     * Shared by ItemInfo, WrongItem and HomeworkPageItem, both as a single detail and inside lists
     * such as similarItemDetails, so any field change here affects all of them.
     */
    public static final class ItemDetail implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 13)
        public Model_Item.ItemAISolve aiSolve;
        @RpcFieldTag(a = 3)
        public String answer;
        @RpcFieldTag(a = 2)
        public String content;
        @RpcFieldTag(a = 4)
        public String hint;
        @RpcFieldTag(a = 1)
        public long itemId;
        @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Item.ItemVideo> itemVideos;
        /**
         * HomeworkPageItem keeps its own manualMode as well, and nothing links the two values.
         */
        @RpcFieldTag(a = 11)
        public int manualMode;
        @RpcFieldTag(a = 8)
        public long matrixItemId;
        @RpcFieldTag(a = 5)
        public String remark;
        @RpcFieldTag(a = 7)
        public int subject;
        @RpcFieldTag(a = 6)
        public int type;
        /**
         * Video data can arrive three ways: plain strings here, Video objects in videos and
         * Model_Item.ItemVideo objects in itemVideos. Each list is independent and may be null.
         */
        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<String> videoInfos;
        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<Video> videos;
    }

    /**
     * One item on a page, tied to its parents only by the numbers homeworkId and pageId rather
     * than object references, so moving an item means updating both ids.
     */
    public static final class HomeworkPageItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("Corrects")
        public List<Correct> corrects;
        @RpcFieldTag(a = 3)
        public long homeworkId;
        @RpcFieldTag(a = 10)
        public long insertTime;
        @RpcFieldTag(a = 6)
        @SerializedName("ItemDetail")
        public ItemDetail itemDetail;
        @RpcFieldTag(a = 1)
        public long itemId;
        @RpcFieldTag(a = 4)
        public int itemMode;
        @RpcFieldTag(a = 14)
        public String localSlice;
        @RpcFieldTag(a = 12)
        public int manualMode;
        @RpcFieldTag(a = 2)
        public long pageId;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("Points")
        public List<Point> points;
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("SimilarItemDetails")
        public List<ItemDetail> similarItemDetails;
        @RpcFieldTag(a = 9)
        public int status;
        @RpcFieldTag(a = 11)
        public long updateTime;
        @RpcFieldTag(a = 13)
        public long wrongItemId;
    }

    /**
     * A page keeps its items in pageItems and its size as width and height doubles.
     * recognizedQItemCount and needCheckQItemCount are stored values, not derived from pageItems,
     * so whoever fills the object must keep them in step.
     */
    public static final class HomeworkPage implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 15)
        public boolean bookWithVideo;
        @RpcFieldTag(a = 6)
        public double height;
        @RpcFieldTag(a = 2)
        public long homeworkId;
        @RpcFieldTag(a = 8)
        public long insertTime;
        @RpcFieldTag(a = 12)
        public long matrixBookId;
        /**
         * Holds one ManualCorrectionInfo for this page, null when absent.
         */
        @RpcFieldTag(a = 18)
        public ManualCorrectionInfo mcInfo;
        @RpcFieldTag(a = 11)
        public long needCheckQItemCount;
        @RpcFieldTag(a = 1)
        public long pageId;
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<HomeworkPageItem> pageItems;
        @RpcFieldTag(a = 3)
        public String pageUrl;
        @RpcFieldTag(a = 14)
        public int pointType;
        @RpcFieldTag(a = 10)
        public long recognizedQItemCount;
        /**
         * A list of Model_Common.Image, separate from the images inside mcInfo.
         */
        @RpcFieldTag(a = 19, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> selfCorrectImages;
        @RpcFieldTag(a = 4)
        public int status;
        @RpcFieldTag(a = 13)
        public int subject;
        @RpcFieldTag(a = 9)
        public long updateTime;
        @RpcFieldTag(a = 5)
        public double width;
    }

    /**
     * One manual mark on a page, placed by a single Point; result and direction are plain ints,
     * with no enum conversion in this class.
     */
    public static final class ManualCorrectionItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 5)
        public String content;
        @RpcFieldTag(a = 4)
        public long creatorId;
        @RpcFieldTag(a = 6)
        public int direction;
        @RpcFieldTag(a = 3)
        public long homeworkId;
        @RpcFieldTag(a = 9)
        public long insertTime;
        @RpcFieldTag(a = 1)
        public long itemId;
        @RpcFieldTag(a = 2)
        public long pageId;
        @RpcFieldTag(a = 7)
        public Point point;
        @RpcFieldTag(a = 8)
        public int result;
        @RpcFieldTag(a = 10)
        public long updateTime;
    }

    /**
     * Groups ManualCorrectionItem marks under pageId and homeworkId, with an int score and a
     * free-text comment; Homework holds one of these directly in manualCorrectionPage.
     */
    public static final class ManualCorrectionPage implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 8)
        public String comment;
        @RpcFieldTag(a = 7)
        public long creatorId;
        @RpcFieldTag(a = 2)
        public long homeworkId;
        @RpcFieldTag(a = 5)
        public long insertTime;
        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<ManualCorrectionItem> items;
        @RpcFieldTag(a = 1)
        public long pageId;
        @RpcFieldTag(a = 3)
        public String pageUrl;
        @RpcFieldTag(a = 11)
        public int score;
        @RpcFieldTag(a = 4)
        public int status;
        @RpcFieldTag(a = 9)
        public int subject;
        @RpcFieldTag(a = 6)
        public long updateTime;
    }

    /**
     * A second homework shape that carries a search result object and a map of
     * ManualCorrectionInfo instead of a pages list. It shares names such as childReadStatus,
     * correctionMode, deviceCorrect, showType and userDevice with Homework, but under different
     * RpcFieldTag numbers.
     */
    public static final class HomeworkV2 implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 7)
        public boolean autoAddWrongItem;
        @RpcFieldTag(a = 13)
        public int childReadStatus;
        @RpcFieldTag(a = 9)
        public int correctionMode;
        @RpcFieldTag(a = 6)
        public boolean deviceCorrect;
        @RpcFieldTag(a = 14)
        public String homeworkDeviceType;
        @RpcFieldTag(a = 15)
        public long homeworkDuration;
        @RpcFieldTag(a = 1)
        public long homeworkId;
        /**
         * Keys are boxed Long, so a lookup must pass a Long: mcInfo.get(5) with an int literal
         * boxes to Integer, which never equals a Long key, and returns null.
         */
        @RpcFieldTag(a = 8)
        public Map<Long, ManualCorrectionInfo> mcInfo;
        /**
         * The elements are boxed Booleans and may be null; unboxing a null one in a condition
         * throws NullPointerException.
         */
        @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
        public List<Boolean> needBookReports;
        @RpcFieldTag(a = 17)
        public long operator;
        @RpcFieldTag(a = 11)
        public String recommendResult;
        @RpcFieldTag(a = 2)
        public Model_ImageSearch.ImageSearchResult result;
        @RpcFieldTag(a = 18)
        public int role;
        @RpcFieldTag(a = 4)
        public int sendStatus;
        @RpcFieldTag(a = 3)
        public int showType;
        @RpcFieldTag(a = 10)
        public boolean supportMC;
        @RpcFieldTag(a = 16)
        public String title;
        @RpcFieldTag(a = 5)
        public Model_User.UserDevice userDevice;
    }

    /**
     * Root of the page tree: pages holds HomeworkPage objects, each holding HomeworkPageItem
     * objects. sumPages and sumItems are stored ints, not computed from pages, so a homework with
     * three pages keeps sumPages at whatever was set, 0 by default.
     */
    public static final class Homework implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 20)
        public int childReadStatus;
        @RpcFieldTag(a = 19)
        public int correctionMode;
        @RpcFieldTag(a = 5)
        public String coverImage;
        @RpcFieldTag(a = 2)
        public long creatorId;
        @RpcFieldTag(a = 17)
        public boolean deviceCorrect;
        @RpcFieldTag(a = 4)
        public long exerciseBookId;
        @RpcFieldTag(a = 1)
        public long homeworkId;
        @RpcFieldTag(a = 14)
        public int homeworkMode;
        @RpcFieldTag(a = 7)
        public long insertTime;
        /**
         * Both manualCorrectionPage and manualCorrectionStatus are stored, and nothing ties the
         * status to whether the page object is present.
         */
        @RpcFieldTag(a = 16)
        public ManualCorrectionPage manualCorrectionPage;
        @RpcFieldTag(a = 15)
        public int manualCorrectionStatus;
        /**
         * Null until assigned, not an empty list.
         */
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<HomeworkPage> pages;
        @RpcFieldTag(a = 18)
        public String recommendResult;
        @RpcFieldTag(a = 11)
        public int showType;
        @RpcFieldTag(a = 3)
        public int status;
        @RpcFieldTag(a = 9)
        public int sumItems;
        @RpcFieldTag(a = 12)
        public int sumPages;
        @RpcFieldTag(a = 8)
        public long updateTime;
        @RpcFieldTag(a = 13)
        public Model_User.UserDevice userDevice;
    }

    /**
     * Closely parallels GeneralHomework: coverImage, creatorId, duration, hasRead, jumpEntrance,
     * the count fields and videoStatus carry the same RpcFieldTag numbers in both, with coverImage
     * at 4 and videoStatus at 21. It differs in resourceId, resourceMode and resourceUrls, and its
     * sourceType sits at 18, where GeneralHomework has sceneType and places sourceType at 27.
     */
    public static final class RecordResource implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 16)
        public int countCorrectWrong;
        @RpcFieldTag(a = 4)
        public String coverImage;
        @RpcFieldTag(a = 2)
        public long creatorId;
        @RpcFieldTag(a = 11)
        public int duration;
        @RpcFieldTag(a = 12)
        public boolean hasRead;
        @RpcFieldTag(a = 13)
        public long insertTime;
        @RpcFieldTag(a = 10)
        public String jumpEntrance;
        @RpcFieldTag(a = 1)
        public long resourceId;
        @RpcFieldTag(a = 3)
        public int resourceMode;
        /**
         * A repeated field of plain strings, null until set.
         */
        @RpcFieldTag(a = 20, b = RpcFieldTag.Tag.REPEATED)
        public List<String> resourceUrls;
        @RpcFieldTag(a = 17)
        public long reviewer;
        @RpcFieldTag(a = 19)
        public long sceneId;
        @RpcFieldTag(a = 8)
        public int showType;
        @RpcFieldTag(a = 18)
        public int sourceType;
        @RpcFieldTag(a = 5)
        public int status;
        @RpcFieldTag(a = 15)
        public int sumCorrects;
        @RpcFieldTag(a = 6)
        public int sumItems;
        @RpcFieldTag(a = 7)
        public int sumPages;
        @RpcFieldTag(a = 14)
        public long updateTime;
        @RpcFieldTag(a = 9)
        public Model_User.UserDevice userDevice;
        /**
         * Gson uses the key "video_status", one of only two snake_case keys here, both named
         * video_status, while the Java name stays videoStatus.
         */
        @RpcFieldTag(a = 21)
        @SerializedName("video_status")
        public int videoStatus;
    }

    /**
     * Extends the RecordResource shape with homework-level fields: homeworkId at 1, homeworkMode
     * at 3, plus appId, subject, title, sceneType, correctionMode, childReadStatus and supportMC.
     */
    public static final class GeneralHomework implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 26)
        public int appId;
        @RpcFieldTag(a = 24)
        public int childReadStatus;
        @RpcFieldTag(a = 23)
        public int correctionMode;
        @RpcFieldTag(a = 16)
        public int countCorrectWrong;
        @RpcFieldTag(a = 4)
        public String coverImage;
        @RpcFieldTag(a = 2)
        public long creatorId;
        @RpcFieldTag(a = 11)
        public int duration;
        @RpcFieldTag(a = 12)
        public boolean hasRead;
        @RpcFieldTag(a = 1)
        public long homeworkId;
        @RpcFieldTag(a = 3)
        public int homeworkMode;
        @RpcFieldTag(a = 13)
        public long insertTime;
        @RpcFieldTag(a = 10)
        public String jumpEntrance;
        @RpcFieldTag(a = 17)
        public long reviewer;
        @RpcFieldTag(a = 19)
        public long sceneId;
        /**
         * A plain int, so any number round-trips without enum conversion.
         */
        @RpcFieldTag(a = 18)
        public int sceneType;
        @RpcFieldTag(a = 8)
        public int showType;
        @RpcFieldTag(a = 27)
        public int sourceType;
        @RpcFieldTag(a = 5)
        public int status;
        @RpcFieldTag(a = 25)
        public int subject;
        @RpcFieldTag(a = 15)
        public int sumCorrects;
        @RpcFieldTag(a = 6)
        public int sumItems;
        @RpcFieldTag(a = 7)
        public int sumPages;
        @RpcFieldTag(a = 22)
        public boolean supportMC;
        @RpcFieldTag(a = 20)
        public String title;
        @RpcFieldTag(a = 14)
        public long updateTime;
        @RpcFieldTag(a = 9)
        public Model_User.UserDevice userDevice;
        @RpcFieldTag(a = 21)
        @SerializedName("video_status")
        public int videoStatus;
    }

    /**
     * One titled content block inside Correct.renderFields; fieldType and contentType are plain
     * ints, so any number is kept as given and nothing converts them to enums here.
     */
    public static final class RenderField implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public String content;
        @RpcFieldTag(a = 3)
        public int contentType;
        /**
         * A string-to-string map, null until assigned, so readers must check it before calling
         * get.
         */
        @RpcFieldTag(a = 5)
        public Map<String, String> extra;
        @RpcFieldTag(a = 2)
        public String fieldTitle;
        @RpcFieldTag(a = 1)
        public int fieldType;
    }

}
