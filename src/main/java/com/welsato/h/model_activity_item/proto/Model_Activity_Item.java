/*
 * Declares plain data holders and integer-coded enums that describe activity items, the content
 * for each kind of activity, and the recorded results. Every holder is a Serializable class made
 * of public mutable fields, each carrying an RpcFieldTag annotation, with list fields marked
 * REPEATED, and no holder has methods. An ActivityItem stores its kind as a raw int next to an
 * ActivityContent, and ActivityResult follows the same pattern for outcomes. The int-typed kind
 * fields in the holders can be turned into constants with the matching enum's findByValue, and
 * getValue converts the other way but throws for UNRECOGNIZED.
 */
package com.welsato.h.model_activity_item.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

/**
 * Holds no fields or methods of its own and only groups the nested enums and holder classes, so
 * they are always referenced as Model_Activity_Item.X.
 */
public final class Model_Activity_Item {
    /**
     * Each activity kind maps to a fixed int, and that int also appears as the JSON string in its
     * Gson SerializedName. For example, ActivityItemType_Connect is written by Gson as the string
     * "13", not as its constant name and not as the number 13. These same numbers line up with the
     * RpcFieldTag numbers on the ActivityContent fields.
     */
    public enum ActivityItemType {
        @SerializedName("0")
        ActivityItemType_Default(0),
        @SerializedName("1")
        ActivityItemType_VideoShow(1),
        @SerializedName("2")
        ActivityItemType_VideoHandShake(2),
        @SerializedName("3")
        ActivityItemType_OralReading(3),
        @SerializedName("4")
        ActivityItemType_HalfOpenSpeaking(4),
        @SerializedName("5")
        ActivityItemType_MultipleChoice(5),
        @SerializedName("6")
        ActivityItemType_DialoguePerformance(6),
        @SerializedName("7")
        ActivityItemType_AudioShow(7),
        @SerializedName("8")
        ActivityItemType_VideoRecord(8),
        @SerializedName("9")
        ActivityItemType_AudioOralReading(9),
        @SerializedName("10")
        ActivityItemType_PtaMultipleChoice(10),
        @SerializedName("11")
        ActivityItemType_FillInBlank(11),
        @SerializedName("12")
        ActivityItemType_Move(12),
        @SerializedName("13")
        ActivityItemType_Connect(13),
        /**
         * Has no SerializedName, so Gson writes this constant under its own name. The stored -1 is
         * never returned, because getValue throws for this constant.
         */
        UNRECOGNIZED(-1);

        /**
         * This static hook is shared by every constant of the enum and is only read here, as the
         * argument passed to PatchProxy.proxy in getValue. Nothing in this file assigns it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set once by the constructor from the number in each constant's declaration, and final
         * afterwards.
         */
        private final int value;

        /**
         * Returns the kind's number through a two-step path. First, PatchProxy gets a chance to
         * supply a replacement result. If it does not, the stored value is returned for every
         * constant except UNRECOGNIZED. Callers that may hold UNRECOGNIZED must check for it first
         * or catch IllegalArgumentException.
         */
        public final int getValue() {
            // The array is empty because getValue takes no arguments. The numeric literal differs
            // for each enum's getValue in this file and is passed through as is.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4840);
            // When the proxy reports that it handled the call, its result is unboxed as an Integer
            // and returned in place of the stored value. A result of any other type would fail the
            // cast with ClassCastException.
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Only the sentinel fails here. Every constant declared with a number from 0 to 13
            // returns that number.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Inverse of getValue for the numbers 0 to 13. For every constant except UNRECOGNIZED,
         * findByValue(c.getValue()) == c holds. For example, findByValue(6) gives
         * ActivityItemType_DialoguePerformance, while findByValue(14) or findByValue(-1) gives
         * null.
         */
        public static ActivityItemType findByValue(int value) {
            switch (value) {
                case 0:
                    return ActivityItemType_Default;
                case 1:
                    return ActivityItemType_VideoShow;
                case 2:
                    return ActivityItemType_VideoHandShake;
                case 3:
                    return ActivityItemType_OralReading;
                case 4:
                    return ActivityItemType_HalfOpenSpeaking;
                case 5:
                    return ActivityItemType_MultipleChoice;
                case 6:
                    return ActivityItemType_DialoguePerformance;
                case 7:
                    return ActivityItemType_AudioShow;
                case 8:
                    return ActivityItemType_VideoRecord;
                case 9:
                    return ActivityItemType_AudioOralReading;
                case 10:
                    return ActivityItemType_PtaMultipleChoice;
                case 11:
                    return ActivityItemType_FillInBlank;
                case 12:
                    return ActivityItemType_Move;
                case 13:
                    return ActivityItemType_Connect;
                // Unknown numbers, including -1, give null rather than UNRECOGNIZED, so callers
                // must null-check the result before calling getValue or switching on it.
                default:
                    return null;
            }
        }

        private ActivityItemType(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers for the kind of body an AudioShowParagraph has. Its int type field can be decoded
     * with findByValue. Gson writes each constant as its quoted number, for example "2" for
     * images.
     */
    public enum AudioShowParagraphBodyType {
        @SerializedName("0")
        AudioShowParagraphBodyType_Unknown(0),
        @SerializedName("1")
        AudioShowParagraphBodyType_Text(1),
        @SerializedName("2")
        AudioShowParagraphBodyType_Images(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4844);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Same contract as ActivityItemType.findByValue, written as a cascade of ifs. For example,
         * 0 gives Unknown, 1 gives Text, 2 gives Images, and 3 or -1 gives null.
         */
        public static AudioShowParagraphBodyType findByValue(int value) {
            if (value == 0) {
                return AudioShowParagraphBodyType_Unknown;
            }
            if (value == 1) {
                return AudioShowParagraphBodyType_Text;
            }
            // The last test is inverted: any number other than 2 that has reached this point gives
            // null, and only 2 falls through to Images.
            if (value != 2) {
                return null;
            }
            return AudioShowParagraphBodyType_Images;
        }

        private AudioShowParagraphBodyType(int value) {
            this.value = value;
        }
    }

    /**
     * Codes for how choices are presented. The values Text, Image and Audio correspond by name to
     * the text, image and audio fields of Choice. The int choiceType of PtaMultipleChoiceActivity
     * can be decoded with findByValue.
     */
    public enum ChoiceType {
        @SerializedName("0")
        ChoiceType_Unknown(0),
        @SerializedName("1")
        ChoiceType_Text(1),
        @SerializedName("2")
        ChoiceType_Image(2),
        @SerializedName("3")
        ChoiceType_Audio(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4848);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Accepts 0 to 3. For example, 3 gives ChoiceType_Audio and 4 gives null. UNRECOGNIZED is
         * never produced.
         */
        public static ChoiceType findByValue(int value) {
            if (value == 0) {
                return ChoiceType_Unknown;
            }
            if (value == 1) {
                return ChoiceType_Text;
            }
            if (value == 2) {
                return ChoiceType_Image;
            }
            if (value != 3) {
                return null;
            }
            return ChoiceType_Audio;
        }

        private ChoiceType(int value) {
            this.value = value;
        }
    }

    /**
     * Codes for the int sectionType of DialoguePerformanceSection. The teacher and student
     * variants share names with the teacherRecord and studentRecords fields of that section.
     */
    public enum DialoguePerformanceSectionType {
        @SerializedName("0")
        DialoguePerformanceSectionType_Default(0),
        @SerializedName("1")
        DialoguePerformanceSectionType_TeacherRecord(1),
        @SerializedName("2")
        DialoguePerformanceSectionType_StudentRecord(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4849);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Accepts 0 to 2, where 2 gives StudentRecord. Any other number, including -1, gives null.
         */
        public static DialoguePerformanceSectionType findByValue(int value) {
            if (value == 0) {
                return DialoguePerformanceSectionType_Default;
            }
            if (value == 1) {
                return DialoguePerformanceSectionType_TeacherRecord;
            }
            if (value != 2) {
                return null;
            }
            return DialoguePerformanceSectionType_StudentRecord;
        }

        private DialoguePerformanceSectionType(int value) {
            this.value = value;
        }
    }

    /**
     * Codes for the int questionType of PtaMultipleChoiceActivity, distinguishing single-answer
     * from multiple-answer questions. Zero is the Unknown value.
     */
    public enum MultipleChoiceQuestionType {
        @SerializedName("0")
        MultipleChoiceQuestionType_Unknown(0),
        @SerializedName("1")
        MultipleChoiceQuestionType_SingleAnswer(1),
        @SerializedName("2")
        MultipleChoiceQuestionType_MultipleAnswers(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4852);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Accepts 0 to 2. For example, 1 gives SingleAnswer and 5 gives null.
         */
        public static MultipleChoiceQuestionType findByValue(int value) {
            if (value == 0) {
                return MultipleChoiceQuestionType_Unknown;
            }
            if (value == 1) {
                return MultipleChoiceQuestionType_SingleAnswer;
            }
            if (value != 2) {
                return null;
            }
            return MultipleChoiceQuestionType_MultipleAnswers;
        }

        private MultipleChoiceQuestionType(int value) {
            this.value = value;
        }
    }

    /**
     * Codes for the int subjectType of PtaMultipleChoiceActivity. The numbering is Image 1, Audio
     * 2, Text 3, which does not follow the RpcFieldTag order of the imageSubject, audioSubject and
     * textSubject fields (5, 6, 10). The numbers must therefore not be used to pick a field by
     * position.
     */
    public enum SubjectType {
        @SerializedName("0")
        SubjectType_Unknown(0),
        @SerializedName("1")
        SubjectType_Image(1),
        @SerializedName("2")
        SubjectType_Audio(2),
        @SerializedName("3")
        SubjectType_Text(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4855);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Accepts 0 to 3. For example, 3 gives SubjectType_Text and anything else gives null.
         */
        public static SubjectType findByValue(int value) {
            if (value == 0) {
                return SubjectType_Unknown;
            }
            if (value == 1) {
                return SubjectType_Image;
            }
            if (value == 2) {
                return SubjectType_Audio;
            }
            if (value != 3) {
                return null;
            }
            return SubjectType_Text;
        }

        private SubjectType(int value) {
            this.value = value;
        }
    }

    /**
     * Codes for the int cameraType of VideoRecordActivity. Values 1 and 2 name both cameras in
     * opposite priority, while 3 and 4 name a single camera.
     */
    public enum VideoRecordCameraType {
        @SerializedName("0")
        VideoRecordCameraType_Unknown(0),
        @SerializedName("1")
        VideoRecordCameraType_AllTopFirst(1),
        @SerializedName("2")
        VideoRecordCameraType_AllFrontFirst(2),
        @SerializedName("3")
        VideoRecordCameraType_TopOnly(3),
        @SerializedName("4")
        VideoRecordCameraType_FrontOnly(4),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4858);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Accepts 0 to 4. For example, 4 gives FrontOnly and 5 gives null. The ifs run in
         * ascending order, so each number is compared at most five times.
         */
        public static VideoRecordCameraType findByValue(int value) {
            if (value == 0) {
                return VideoRecordCameraType_Unknown;
            }
            if (value == 1) {
                return VideoRecordCameraType_AllTopFirst;
            }
            if (value == 2) {
                return VideoRecordCameraType_AllFrontFirst;
            }
            if (value == 3) {
                return VideoRecordCameraType_TopOnly;
            }
            // Inverted final test: only 4 reaches FrontOnly, and every other leftover number gives
            // null.
            if (value != 4) {
                return null;
            }
            return VideoRecordCameraType_FrontOnly;
        }

        private VideoRecordCameraType(int value) {
            this.value = value;
        }
    }

    /**
     * Holds one field per activity kind. Each field's RpcFieldTag number equals that kind's
     * ActivityItemType number: videoShow is 1, connect is 13, and fillInBlank is 11. All fields
     * are public and nullable, and nothing here forces exactly one of them to be set or ties the
     * set one to ActivityItem.activityType.
     */
    public static final class ActivityContent implements Serializable {
        @RpcFieldTag(a = 9)
        public AudioOralReadingActivity audioOralReading;
        @RpcFieldTag(a = 7)
        public AudioShowActivity audioShow;
        @RpcFieldTag(a = 13)
        public ConnectActivity connect;
        @RpcFieldTag(a = 6)
        public DialoguePerformanceActivity dialoguePerformance;
        @RpcFieldTag(a = 11)
        public FillInBlankActivity fillInBlank;
        @RpcFieldTag(a = 4)
        public HalfOpenSpeakingActivity halfOpenSpeaking;
        @RpcFieldTag(a = 12)
        public MoveActivity move;
        @RpcFieldTag(a = 5)
        public MultipleChoiceActivity multipleChoice;
        @RpcFieldTag(a = 3)
        public OralReadingActivity oralReading;
        @RpcFieldTag(a = 10)
        public PtaMultipleChoiceActivity ptaMultipleChoice;
        /**
         * A fixed serialVersionUID of 0 means that Java serialization treats older and newer
         * shapes of this class as compatible. Fields that are added are left at their defaults on
         * read instead of failing.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public VideoHandShakeActivity videoHandShake;
        @RpcFieldTag(a = 8)
        public VideoRecordActivity videoRecord;
        @RpcFieldTag(a = 1)
        public VideoShowActivity videoShow;
    }

    /**
     * One activity: its numeric id, its kind, the content for that kind, an optional config, a
     * note, and creation and modification times. The fields are declared alphabetically, not in
     * RpcFieldTag order.
     */
    public static final class ActivityItem implements Serializable {
        @RpcFieldTag(a = 1)
        public long activityId;
        /**
         * Kept as a raw int rather than the enum, so a number this build does not know still
         * survives reading. ActivityItemType.findByValue decodes it and returns null for anything
         * outside 0 to 13.
         */
        @RpcFieldTag(a = 2)
        public int activityType;
        @RpcFieldTag(a = 7)
        public ActivityItemConfig config;
        /**
         * The matching field inside is the one whose RpcFieldTag number equals activityType. For
         * example, activityType 5 pairs with content.multipleChoice.
         */
        @RpcFieldTag(a = 3)
        public ActivityContent content;
        @RpcFieldTag(a = 5)
        public long createTime;
        @RpcFieldTag(a = 6)
        public long modifyTime;
        @RpcFieldTag(a = 4)
        public String note;
        private static final long serialVersionUID = 0;
    }

    /**
     * Per-item settings. Its only field is a long retry count, which defaults to 0 when the config
     * is absent from the data or never set.
     */
    public static final class ActivityItemConfig implements Serializable {
        @RpcFieldTag(a = 1)
        public long retryCount;
        private static final long serialVersionUID = 0;
    }

    /**
     * The outcome of one activity, with timestamps, a try count, a skip flag, and one result field
     * per kind. Result tags 11 to 16 equal 10 plus the kind number for kinds 1 to 6, but
     * fill-in-blank (kind 11) uses 17 and audio oral reading (kind 9) uses 18. There is no result
     * field for audio show, video record, PTA multiple choice, move or connect.
     */
    public static final class ActivityResult implements Serializable {
        /**
         * Raw int for the same reason as in ActivityItem. Decode it with
         * ActivityItemType.findByValue to choose which result field to read.
         */
        @RpcFieldTag(a = 5)
        public int activityType;
        @RpcFieldTag(a = 18)
        public AudioOralReadingActivityResult audioOralReadingResult;
        @RpcFieldTag(a = 16)
        public DialoguePerformanceActivityResult dialoguePerformanceResult;
        @RpcFieldTag(a = 17)
        public FillInBlankActivityResult fillInBlankActivityResult;
        /**
         * Both timestamps are plain longs. Nothing here states their unit or checks that finishTs
         * is not earlier than startTs.
         */
        @RpcFieldTag(a = 2)
        public long finishTs;
        @RpcFieldTag(a = 14)
        public HalfOpenSpeakingActivityResult halfOpenSpeakingResult;
        @RpcFieldTag(a = 4)
        public boolean isSkip;
        @RpcFieldTag(a = 15)
        public MultipleChoiceActivityResult multipleChoiceResult;
        @RpcFieldTag(a = 13)
        public OralReadingActivityResult oralReadingResult;
        @RpcFieldTag(a = 1)
        public long startTs;
        /**
         * An int count kept at the level of the whole result. Each per-kind try list also numbers
         * its own attempts in its times field.
         */
        @RpcFieldTag(a = 3)
        public int tryTimes;
        @RpcFieldTag(a = 12)
        public VideoHandShakeActivityResult videoHandShakeResult;
        @RpcFieldTag(a = 11)
        public VideoShowActivityResult videoShowResult;
        private static final long serialVersionUID = 0;
    }

    /**
     * Content for audio oral reading: a question audio, several text variants, a scoring audio and
     * scoring text, a display image, and a double threshold. Nothing in this class uses the
     * threshold; it is only carried.
     */
    public static final class AudioOralReadingActivity implements Serializable {
        @RpcFieldTag(a = 6)
        public Model_Common.Image displayImage;
        @RpcFieldTag(a = 5)
        public String displayText;
        @RpcFieldTag(a = 3)
        public String originalText;
        @RpcFieldTag(a = 1)
        public Model_Common.Audio questionAudio;
        @RpcFieldTag(a = 2)
        public String renderingText;
        @RpcFieldTag(a = 4)
        public Model_Common.Audio scoringAudio;
        @RpcFieldTag(a = 8)
        public String scoringText;
        @RpcFieldTag(a = 7)
        public double scoringThreshold;
        private static final long serialVersionUID = 0;
    }

    /**
     * The text field at tag 2 sits beside a list of tries at tag 1. Each try keeps a recording
     * URL, unlike the oral-reading and half-open-speaking tries, which keep a numeric audioId.
     */
    public static final class AudioOralReadingActivityResult implements Serializable {
        @RpcFieldTag(a = 2)
        public String text;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<AudioOralReadingActivityTryResult> tryResults;
        private static final long serialVersionUID = 0;

        /**
         * One attempt: its number in times, the recording's URL, a double score, and an int star
         * count. The score and star count are stored separately, and nothing here derives one from
         * the other.
         */
        public static final class AudioOralReadingActivityTryResult implements Serializable {
            @RpcFieldTag(a = 2)
            public String audioUrl;
            @RpcFieldTag(a = 3)
            public double score;
            @RpcFieldTag(a = 4)
            public int starCount;
            @RpcFieldTag(a = 1)
            public int times;
            private static final long serialVersionUID = 0;
        }
    }

    /**
     * Content for audio show: title, cover, audio, ordered paragraphs, a next-button icon and
     * text, a background color string, and an isBigStyle flag that defaults to false.
     */
    public static final class AudioShowActivity implements Serializable {
        @RpcFieldTag(a = 3)
        public Model_Common.Audio audio;
        @RpcFieldTag(a = 7)
        public String backgroundColor;
        @RpcFieldTag(a = 2)
        public Model_Common.Image cover;
        @RpcFieldTag(a = 8)
        public boolean isBigStyle;
        @RpcFieldTag(a = 5)
        public Model_Common.Image nextButtonIcon;
        @RpcFieldTag(a = 6)
        public String nextButtonText;
        /**
         * List order is kept as stored. Each paragraph's int type can be decoded with
         * AudioShowParagraphBodyType.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<AudioShowParagraph> paragraphs;
        @RpcFieldTag(a = 1)
        public String title;
        private static final long serialVersionUID = 0;
    }

    /**
     * A subtitle plus a body. The int type can be decoded with
     * AudioShowParagraphBodyType.findByValue: 1 names text and 2 names images, matching the two
     * fields of AudioShowParagraphBody.
     */
    public static final class AudioShowParagraph implements Serializable {
        @RpcFieldTag(a = 3)
        public AudioShowParagraphBody body;
        @RpcFieldTag(a = 1)
        public String subtitle;
        @RpcFieldTag(a = 2)
        public int type;
        private static final long serialVersionUID = 0;
    }

    /**
     * Holds both a text and an image list. Which one applies is left to the paragraph's type, and
     * nothing stops both from being set.
     */
    public static final class AudioShowParagraphBody implements Serializable {
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> images;
        @RpcFieldTag(a = 1)
        public String text;
        private static final long serialVersionUID = 0;
    }

    /**
     * One piece of a fill-in-blank sentence. The isBlank flag defaults to false, so an unmarked
     * part counts as plain text.
     */
    public static final class BlankOrText implements Serializable {
        @RpcFieldTag(a = 2)
        public boolean isBlank;
        @RpcFieldTag(a = 1)
        public String text;
        private static final long serialVersionUID = 0;
    }

    /**
     * A single blank's expected answer next to the user's answer, both as strings. Nothing here
     * compares them; the overall isRight is stored separately in FillInBlankActivityTryResult.
     */
    public static final class BlankTry implements Serializable {
        @RpcFieldTag(a = 1)
        public String rightAnswer;
        @RpcFieldTag(a = 2)
        public String userAnswer;
        private static final long serialVersionUID = 0;
    }

    /**
     * An answer option shared by MultipleChoiceActivity and PtaMultipleChoiceActivity. The text,
     * image and audio fields sit side by side, and PtaMultipleChoiceActivity.choiceType says which
     * one is meant. isRight marks correct options.
     */
    public static final class Choice implements Serializable {
        @RpcFieldTag(a = 4)
        public Model_Common.Audio audio;
        @RpcFieldTag(a = 3)
        public Model_Common.Image image;
        @RpcFieldTag(a = 1)
        public boolean isRight;
        @RpcFieldTag(a = 2)
        public String text;
        private static final long serialVersionUID = 0;
    }

    /**
     * Content for a matching exercise: left and right image lists plus Pair entries, together with
     * question text, audio, a background image and a background color.
     */
    public static final class ConnectActivity implements Serializable {
        @RpcFieldTag(a = 1)
        public String backgroundColor;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> leftImages;
        /**
         * Each Pair holds two ints. Any range check against leftImages and rightImages has to
         * happen where they are read.
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<Pair> pairs;
        @RpcFieldTag(a = 2)
        public Model_Common.Audio questionAudio;
        @RpcFieldTag(a = 3)
        public Model_Common.Image questionBackgroundImage;
        @RpcFieldTag(a = 4)
        public String questionText;
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> rightImages;
        private static final long serialVersionUID = 0;
    }

    /**
     * An expected student answer: a hit string and a list of texts, in stored order.
     */
    public static final class DPStudentRecordStudentAnswer implements Serializable {
        @RpcFieldTag(a = 1)
        public String hit;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<String> texts;
        private static final long serialVersionUID = 0;
    }

    /**
     * A teacher prompt within a student record: audio, English text, and an image.
     */
    public static final class DPStudentRecordTeacherAudio implements Serializable {
        @RpcFieldTag(a = 1)
        public Model_Common.Audio audio;
        @RpcFieldTag(a = 2)
        public String englishText;
        @RpcFieldTag(a = 3)
        public Model_Common.Image image;
        private static final long serialVersionUID = 0;
    }

    /**
     * Content for dialogue performance: a co-star name and image, a name, and an ordered list of
     * sections.
     */
    public static final class DialoguePerformanceActivity implements Serializable {
        @RpcFieldTag(a = 2)
        public Model_Common.Image costarImage;
        @RpcFieldTag(a = 1)
        public String costarName;
        @RpcFieldTag(a = 3)
        public String name;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<DialoguePerformanceSection> sections;
        private static final long serialVersionUID = 0;
    }

    /**
     * Reuses HalfOpenSpeakingActivityResult for each section's result instead of defining a
     * separate type, so section tries carry audioId, score and starCount.
     */
    public static final class DialoguePerformanceActivityResult implements Serializable {
        /**
         * Nothing here ties the length of this list to the number of sections in the activity.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<HalfOpenSpeakingActivityResult> sectionResults;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> videoVids;
        private static final long serialVersionUID = 0;
    }

    /**
     * A section carries a single teacher record and a list of student records, and the int
     * sectionType can be decoded with DialoguePerformanceSectionType.
     */
    public static final class DialoguePerformanceSection implements Serializable {
        /**
         * 1 names the teacher kind and 2 names the student kind. A value of 0 or an unknown number
         * decodes to Default or null respectively.
         */
        @RpcFieldTag(a = 3)
        public int sectionType;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<DialoguePerformanceStudentRecord> studentRecords;
        @RpcFieldTag(a = 1)
        public DialoguePerformanceTeacherRecord teacherRecord;
        private static final long serialVersionUID = 0;
    }

    /**
     * Pairs a teacher prompt with the student answer expected after it.
     */
    public static final class DialoguePerformanceStudentRecord implements Serializable {
        @RpcFieldTag(a = 2)
        public DPStudentRecordStudentAnswer studentAnswer;
        @RpcFieldTag(a = 1)
        public DPStudentRecordTeacherAudio teacherAudio;
        private static final long serialVersionUID = 0;
    }

    /**
     * Wraps a single video and nothing else.
     */
    public static final class DialoguePerformanceTeacherRecord implements Serializable {
        @RpcFieldTag(a = 1)
        public Model_Common.Video video;
        private static final long serialVersionUID = 0;
    }

    /**
     * A movable element: its image plus four Regions, namely the object and click areas at the
     * original position and at the target position.
     */
    public static final class Element implements Serializable {
        @RpcFieldTag(a = 1)
        public Model_Common.Image image;
        @RpcFieldTag(a = 4)
        public Region originalClickRegion;
        @RpcFieldTag(a = 2)
        public Region originalObjectRegion;
        @RpcFieldTag(a = 5)
        public Region targetClickRegion;
        @RpcFieldTag(a = 3)
        public Region targetObjectRegion;
        private static final long serialVersionUID = 0;
    }

    /**
     * Content for fill-in-blank: question text and audio, subject text and audio, the sentence
     * split into ordered parts, and the choices offered, as strings.
     */
    public static final class FillInBlankActivity implements Serializable {
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<String> choices;
        @RpcFieldTag(a = 2)
        public Model_Common.Audio questionAudio;
        @RpcFieldTag(a = 1)
        public String questionText;
        @RpcFieldTag(a = 4)
        public Model_Common.Audio subjectAudio;
        /**
         * The order of this list is the reading order of the sentence. The blanks among the parts
         * are those with isBlank set to true.
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<BlankOrText> subjectParts;
        @RpcFieldTag(a = 3)
        public String subjectText;
        private static final long serialVersionUID = 0;
    }

    /**
     * Only a list of tries. Unlike the other result holders with tries, it has no top-level text
     * field.
     */
    public static final class FillInBlankActivityResult implements Serializable {
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<FillInBlankActivityTryResult> tryResults;
        private static final long serialVersionUID = 0;
    }

    /**
     * One attempt: its number in times, a per-blank list of right and user answers, and an overall
     * isRight flag that is stored rather than computed from the blanks.
     */
    public static final class FillInBlankActivityTryResult implements Serializable {
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<BlankTry> blankTries;
        @RpcFieldTag(a = 3)
        public boolean isRight;
        @RpcFieldTag(a = 1)
        public int times;
        private static final long serialVersionUID = 0;
    }

    /**
     * Content for half-open speaking: background, question, waiting, and right or wrong feedback
     * videos, plus a question text, accepted texts and feedback texts.
     */
    public static final class HalfOpenSpeakingActivity implements Serializable {
        @RpcFieldTag(a = 1)
        public Model_Common.Video backgroundVideo;
        @RpcFieldTag(a = 6)
        public Model_Common.Video feedbackRightVideo;
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<String> feedbackTexts;
        @RpcFieldTag(a = 7)
        public Model_Common.Video feedbackWrongVideo;
        @RpcFieldTag(a = 11)
        public String questionText;
        @RpcFieldTag(a = 2)
        public Model_Common.Video questionVideo;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<String> texts;
        @RpcFieldTag(a = 4)
        public Model_Common.Video waitingVideo;
        private static final long serialVersionUID = 0;
    }

    /**
     * A texts list at tag 2 and tries at tag 1. The same type also serves as each section result
     * in DialoguePerformanceActivityResult.
     */
    public static final class HalfOpenSpeakingActivityResult implements Serializable {
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<String> texts;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<HalfOpenSpeakingActivityTryResult> tryResults;
        private static final long serialVersionUID = 0;

        /**
         * One attempt identified by times, with a numeric audioId, a double score and an int star
         * count.
         */
        public static final class HalfOpenSpeakingActivityTryResult implements Serializable {
            @RpcFieldTag(a = 2)
            public long audioId;
            @RpcFieldTag(a = 3)
            public double score;
            @RpcFieldTag(a = 4)
            public int starCount;
            @RpcFieldTag(a = 1)
            public int times;
            private static final long serialVersionUID = 0;
        }
    }

    /**
     * Content for a drag-style task: background color and image, question text and audio, and an
     * ordered list of Elements, each with its original and target regions.
     */
    public static final class MoveActivity implements Serializable {
        @RpcFieldTag(a = 1)
        public String backgroundColor;
        @RpcFieldTag(a = 2)
        public Model_Common.Audio questionAudio;
        @RpcFieldTag(a = 3)
        public Model_Common.Image questionBackgroundImage;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Element> questionElements;
        @RpcFieldTag(a = 4)
        public String questionText;
        private static final long serialVersionUID = 0;
    }

    /**
     * Content for video multiple choice: background, question, waiting, and right or wrong
     * feedback videos, a list of choices, a waiting time in whole seconds as a long, and the
     * question text.
     */
    public static final class MultipleChoiceActivity implements Serializable {
        @RpcFieldTag(a = 1)
        public Model_Common.Video backgroundVideo;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Choice> choices;
        @RpcFieldTag(a = 6)
        public Model_Common.Video feedbackRightVideo;
        @RpcFieldTag(a = 7)
        public Model_Common.Video feedbackWrongVideo;
        /**
         * Gson always uses question_text as this field's JSON key, overriding any naming policy.
         * It is the only field in the file with such an annotation; the others are named by Gson's
         * usual rules.
         */
        @SerializedName("question_text")
        @RpcFieldTag(a = 8)
        public String questionText;
        @RpcFieldTag(a = 2)
        public Model_Common.Video questionVideo;
        @RpcFieldTag(a = 5)
        public long waitingTimeSec;
        @RpcFieldTag(a = 4)
        public Model_Common.Video waitingVideo;
        private static final long serialVersionUID = 0;
    }

    /**
     * Only a list of tries, each recording which choices were picked and whether the attempt was
     * right.
     */
    public static final class MultipleChoiceActivityResult implements Serializable {
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<MultipleChoiceActivityTryResult> tryResults;
        private static final long serialVersionUID = 0;

        public static final class MultipleChoiceActivityTryResult implements Serializable {
            /**
             * A list of boxed Integers, so it can hold null elements and may list several picks
             * when the question allows multiple answers. Unboxing a null element throws
             * NullPointerException.
             */
            @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
            public List<Integer> choiceNo;
            @RpcFieldTag(a = 3)
            public boolean isRight;
            @RpcFieldTag(a = 1)
            public int times;
            private static final long serialVersionUID = 0;
        }
    }

    /**
     * Content for oral reading: background, question, waiting, and right or wrong feedback videos,
     * the text to read, and right or wrong feedback text.
     */
    public static final class OralReadingActivity implements Serializable {
        @RpcFieldTag(a = 1)
        public Model_Common.Video backgroundVideo;
        @RpcFieldTag(a = 7)
        public String feedbackRightText;
        @RpcFieldTag(a = 6)
        public Model_Common.Video feedbackRightVideo;
        @RpcFieldTag(a = 9)
        public String feedbackWrongText;
        @RpcFieldTag(a = 8)
        public Model_Common.Video feedbackWrongVideo;
        @RpcFieldTag(a = 2)
        public Model_Common.Video questionVideo;
        @RpcFieldTag(a = 3)
        public String text;
        @RpcFieldTag(a = 4)
        public Model_Common.Video waitingVideo;
        private static final long serialVersionUID = 0;
    }

    /**
     * Has the same shape as AudioOralReadingActivityResult except that its tries keep a numeric
     * audioId instead of an audio URL.
     */
    public static final class OralReadingActivityResult implements Serializable {
        @RpcFieldTag(a = 2)
        public String text;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<OralReadingActivityTryResult> tryResults;
        private static final long serialVersionUID = 0;

        /**
         * One attempt: times, audioId, a double score, and an int star count. The score and stars
         * are independent stored values.
         */
        public static final class OralReadingActivityTryResult implements Serializable {
            @RpcFieldTag(a = 2)
            public long audioId;
            @RpcFieldTag(a = 3)
            public double score;
            @RpcFieldTag(a = 4)
            public int starCount;
            @RpcFieldTag(a = 1)
            public int times;
            private static final long serialVersionUID = 0;
        }
    }

    /**
     * Links one left item to one right item by two int positions, which default to 0 when unset.
     */
    public static final class Pair implements Serializable {
        @RpcFieldTag(a = 1)
        public int leftIdx;
        @RpcFieldTag(a = 2)
        public int rightIdx;
        private static final long serialVersionUID = 0;
    }

    /**
     * A point stored as two doubles. Nothing here states its unit or coordinate origin.
     */
    public static final class Position implements Serializable {
        @RpcFieldTag(a = 1)
        public double x;
        @RpcFieldTag(a = 2)
        public double y;
        private static final long serialVersionUID = 0;
    }

    /**
     * A prompt text and avatar image for VideoRecordActivity.
     */
    public static final class PrompterConfig implements Serializable {
        @RpcFieldTag(a = 2)
        public Model_Common.Image prompterAvatar;
        @RpcFieldTag(a = 1)
        public String prompterText;
        private static final long serialVersionUID = 0;
    }

    /**
     * Content for PTA multiple choice. Three int codes, decoded with SubjectType, ChoiceType and
     * MultipleChoiceQuestionType, sit beside three alternative subject holders, a list of choices,
     * and question text, description, audio and background color. Nothing here enforces that only
     * the subject matching subjectType is set.
     */
    public static final class PtaMultipleChoiceActivity implements Serializable {
        @RpcFieldTag(a = 6)
        public AudioSubject audioSubject;
        @RpcFieldTag(a = 11)
        public String backgroundColor;
        /**
         * Decoded with ChoiceType.findByValue, and it says which of each Choice's text, image or
         * audio fields applies.
         */
        @RpcFieldTag(a = 8)
        public int choiceType;
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<Choice> choices;
        @RpcFieldTag(a = 5)
        public ImageSubject imageSubject;
        @RpcFieldTag(a = 2)
        public Model_Common.Audio questionAudio;
        @RpcFieldTag(a = 3)
        public String questionDescription;
        @RpcFieldTag(a = 1)
        public String questionText;
        /**
         * Decoded with MultipleChoiceQuestionType.findByValue: 1 means a single answer and 2 means
         * multiple answers.
         */
        @RpcFieldTag(a = 9)
        public int questionType;
        /**
         * Decoded with SubjectType.findByValue: 1 means imageSubject, 2 means audioSubject and 3
         * means textSubject.
         */
        @RpcFieldTag(a = 4)
        public int subjectType;
        @RpcFieldTag(a = 10)
        public TextSubject textSubject;
        private static final long serialVersionUID = 0;

        /**
         * The subject given as an ordered list of audios.
         */
        public static final class AudioSubject implements Serializable {
            @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
            public List<Model_Common.Audio> audios;
            private static final long serialVersionUID = 0;
        }

        /**
         * The subject given as an ordered list of images.
         */
        public static final class ImageSubject implements Serializable {
            @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
            public List<Model_Common.Image> images;
            private static final long serialVersionUID = 0;
        }

        /**
         * The subject given as text with an accompanying audio.
         */
        public static final class TextSubject implements Serializable {
            @RpcFieldTag(a = 2)
            public Model_Common.Audio audio;
            @RpcFieldTag(a = 1)
            public String text;
            private static final long serialVersionUID = 0;
        }
    }

    /**
     * A rectangle given by two Positions. Nothing here checks that topLeft is actually above and
     * to the left of bottomRight.
     */
    public static final class Region implements Serializable {
        @RpcFieldTag(a = 2)
        public Position bottomRight;
        @RpcFieldTag(a = 1)
        public Position topLeft;
        private static final long serialVersionUID = 0;
    }

    /**
     * Content for video handshake: a video before, a video after, and a text between them.
     */
    public static final class VideoHandShakeActivity implements Serializable {
        @RpcFieldTag(a = 3)
        public String text;
        @RpcFieldTag(a = 1)
        public Model_Common.Video videoPre;
        @RpcFieldTag(a = 2)
        public Model_Common.Video videoSuffix;
        private static final long serialVersionUID = 0;
    }

    /**
     * Has no fields, so an instance set on ActivityResult carries nothing beyond its presence.
     */
    public static final class VideoHandShakeActivityResult implements Serializable {
        private static final long serialVersionUID = 0;
    }

    /**
     * Content for video recording: a camera code, a prompter, and an int maximum recording length
     * in seconds.
     */
    public static final class VideoRecordActivity implements Serializable {
        /**
         * Decoded with VideoRecordCameraType.findByValue. A value of 0 gives Unknown and a value
         * above 4 gives null.
         */
        @RpcFieldTag(a = 3)
        public int cameraType;
        @RpcFieldTag(a = 4)
        public PrompterConfig prompter;
        @RpcFieldTag(a = 2)
        public int recordingLenMaxSec;
        private static final long serialVersionUID = 0;
    }

    /**
     * Content for video show: a single video.
     */
    public static final class VideoShowActivity implements Serializable {
        @RpcFieldTag(a = 1)
        public Model_Common.Video video;
        private static final long serialVersionUID = 0;
    }

    /**
     * Has no fields; like VideoHandShakeActivityResult, its only signal is whether it is set.
     */
    public static final class VideoShowActivityResult implements Serializable {
        private static final long serialVersionUID = 0;
    }
}
