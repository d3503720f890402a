/*
 * Defines the plain data holders and numeric enums that this user model exchanges over RPC and as
 * JSON. Each holder is a Serializable class with public fields marked by RpcFieldTag, and each
 * enum maps Gson names such as "2" to fixed numbers. No type here calls another. Data is linked
 * only by nesting: a knowledge tree holds subjects, grades, terms and editions; a media resource
 * holds video, image and audio lists; an image option holds scale and position options. The
 * holders share no state and need no call order, and a new instance has zero numbers, false flags
 * and null strings and lists until a caller fills them.
 */
package com.taldatec.user.model_comm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace, with no fields or methods of its own; every nested type is static, so
 * each can be built without an outer instance.
 */
public final class Model_Common {

    /**
     * Pairs one address string with an integer expiry; this class fixes neither the unit nor the
     * reference point of expires, so sender and reader must agree on both.
     */
    public static final class VideoUrl implements Serializable {
        /**
         * A fixed serialVersionUID lets Java serialization read back instances written before a
         * recompile, as long as the fields stay compatible; every holder in this file uses the
         * same constant 0.
         */
        private static final long serialVersionUID = 0;
        /**
         * In every holder here the RpcFieldTag numbers run 1, 2, 3 … in declaration order without
         * repeats; give a new field the next unused number rather than renumbering existing ones.
         */
        @RpcFieldTag(a = 1)
        public String url;

        @RpcFieldTag(a = 2)
        public int expires;
    }

    /**
     * Describes one video by its size, identifier, length, address lists and poster data; nothing
     * here checks that these values agree with each other.
     */
    public static final class Video implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int width;

        @RpcFieldTag(a = 2)
        public int height;

        @RpcFieldTag(a = 3)
        public String vid;

        @RpcFieldTag(a = 4)
        public int duration;

        /**
         * REPEATED appears only on List fields; the list starts as null rather than empty, so
         * readers must handle both.
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<VideoUrl> urlList;

        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<String> posterUrlList;

        @RpcFieldTag(a = 7)
        public String videoModel;

        /**
         * SerializedName fixes this one JSON key as poster_uri, whatever naming policy the Gson
         * instance applies to the other fields.
         */
        @RpcFieldTag(a = 8)
        @SerializedName("poster_uri")
        public String posterUri;

        @RpcFieldTag(a = 9)
        public String uri;

        /**
         * A long allows sizes above 2,147,483,647, the largest int, which an int field could not
         * hold; the unit is not stated here.
         */
        @RpcFieldTag(a = 10)
        public long size;
    }

    /**
     * Keeps a single uri next to a list of URL strings, the same pairing Video and Audio use, with
     * both lists null until set.
     */
    public static final class Image implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int width;

        @RpcFieldTag(a = 2)
        public int height;

        @RpcFieldTag(a = 3)
        public String uri;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<String> urlList;


    }

    /**
     * type is a raw int; no enum in this file is tied to it, so any int value is accepted.
     */
    public static final class Audio implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String uri;

        @RpcFieldTag(a = 2)
        public int duration;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<String> urlList;

        @RpcFieldTag(a = 4)
        public int type;

        @RpcFieldTag(a = 5)
        public String vid;

        /**
         * Like Video.size, a long, so values past the int range fit.
         */
        @RpcFieldTag(a = 6)
        public long size;
    }

    /**
     * Gson writes each constant as its SerializedName string, so ResourceType_Image becomes "2" in
     * JSON and "2" reads back as ResourceType_Image.
     */
    public enum ResourceType {

        @SerializedName("0")
        ResourceType_Unknown(0),

        @SerializedName("1")
        ResourceType_Video(1),

        @SerializedName("2")
        ResourceType_Image(2),

        @SerializedName("3")
        ResourceType_Audio(3),

        @SerializedName("4")
        ResourceType_Text(4),

        /**
         * UNRECOGNIZED has no SerializedName, so Gson uses its constant name. Its -1 is never
         * returned: getValue throws for it and findByValue(-1) gives null.
         */
        UNRECOGNIZED(-1),;

        /**
         * Set once by the constructor and read only through getValue.
         */
        private final int value;

        /**
         * Returns the number passed to the constructor, for example 3 for ResourceType_Audio.
         * Calling it on UNRECOGNIZED throws IllegalArgumentException, so code that may hold that
         * constant must test for it first.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps a number back through an explicit switch: findByValue(2) gives ResourceType_Image,
         * while 5 or -1 falls to default and gives null, never UNRECOGNIZED, so callers must check
         * for null.
         */
        public static ResourceType findByValue(int value) {
            switch (value) {
                case 0:
                    return ResourceType_Unknown;
                case 1:
                    return ResourceType_Video;
                case 2:
                    return ResourceType_Image;
                case 3:
                    return ResourceType_Audio;
                case 4:
                    return ResourceType_Text;
                default:
                    return null;
            }
        }

        /**
         * Enum constructors are implicitly private, so only the constants listed above can set a
         * value.
         */
        ResourceType(int value) {
            this.value = value;
        }
    }

    /**
     * Groups the three media lists with a raw resourceType int. No code here ties that number to
     * which list is filled; read through ResourceType.findByValue, any number outside 0 to 4 gives
     * null.
     */
    public static final class MediaResource implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Video> videoList;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Image> imageList;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Audio> audioList;

        /**
         * Kept as an int rather than a ResourceType, so unknown numbers survive a round trip
         * unchanged.
         */
        @RpcFieldTag(a = 4)
        public int resourceType;
    }

    /**
     * Leaf of the knowledge tree, one edition under a term, with display names, a bookId and two
     * flags that default to false.
     */
    public static final class CommonEditionTree implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int edition;

        @RpcFieldTag(a = 2)
        public String editionName;

        @RpcFieldTag(a = 3)
        public String shortEditionName;

        @RpcFieldTag(a = 4)
        public String showName;

        @RpcFieldTag(a = 5)
        public long bookId;

        @RpcFieldTag(a = 6)
        public boolean isUserBook;

        @RpcFieldTag(a = 7)
        public boolean haveEhpChinesePracticeAnswer;
    }

    /**
     * Term level of the tree; editions holds the leaves and may be null.
     */
    public static final class CommonTermTree implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int term;

        @RpcFieldTag(a = 2)
        public String termName;

        @RpcFieldTag(a = 3)
        public String shortTermName;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<CommonEditionTree> editions;
    }

    /**
     * Grade level; terms takes tag 2 because it is declared second, ahead of the two name strings.
     */
    public static final class CommonGradeTree implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int grade;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<CommonTermTree> terms;

        @RpcFieldTag(a = 3)
        public String gradeName;

        @RpcFieldTag(a = 4)
        public String shortGradeName;
    }

    /**
     * Subject level; grades holds the next level down.
     */
    public static final class CommonSubjectTree implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int subject;

        @RpcFieldTag(a = 2)
        public String subjectName;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<CommonGradeTree> grades;
    }

    /**
     * Root of the tree. A full walk goes subjects → grades → terms → editions, four nested lists,
     * each of which may be null.
     */
    public static final class CommonKnowledgeTree implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<CommonSubjectTree> subjects;
    }

    /**
     * Numbers are not contiguous: 0–12, then 102, 104, 105, 108, 112, then 1000 and 201–204. A
     * number's position in this list therefore says nothing about its value.
     */
    public enum EnumSubject {

        @SerializedName("0")
        EnumSubject_UNSPECIFIED(0),

        @SerializedName("1")
        EnumSubject_Chinese(1),

        @SerializedName("2")
        EnumSubject_Math(2),

        @SerializedName("3")
        EnumSubject_English(3),

        @SerializedName("4")
        EnumSubject_Physics(4),

        @SerializedName("5")
        EnumSubject_Chemistry(5),

        @SerializedName("6")
        EnumSubject_History(6),

        @SerializedName("7")
        EnumSubject_Geography(7),

        @SerializedName("8")
        EnumSubject_Biology(8),

        @SerializedName("9")
        EnumSubject_Politics(9),

        @SerializedName("10")
        EnumSubject_Sport(10),

        @SerializedName("11")
        EnumSubject_Music(11),

        @SerializedName("12")
        EnumSubject_Science(12),

        /**
         * 102, 104, 105, 108 and 112 each equal 100 plus the number of EnumSubject_Math, _Physics,
         * _Chemistry, _Biology and _Science respectively.
         */
        @SerializedName("102")
        EnumSubject_In_Mathematics(102),

        @SerializedName("104")
        EnumSubject_In_Physics(104),

        @SerializedName("105")
        EnumSubject_In_Chemistry(105),

        @SerializedName("108")
        EnumSubject_In_Biology(108),

        @SerializedName("112")
        EnumSubject_In_Science(112),

        /**
         * EnumSubject_Other (1000) is declared before 201–204, so ordinal() and values() order
         * differ from numeric order; persist getValue, not the ordinal.
         */
        @SerializedName("1000")
        EnumSubject_Other(1000),

        @SerializedName("201")
        EnumSubject_READ(201),

        @SerializedName("202")
        EnumSubject_QUALITY(202),

        @SerializedName("203")
        EnumSubject_COMPREHENSIVE(203),

        @SerializedName("204")
        EnumSubject_WRITING(204),

        UNRECOGNIZED(-1),;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Same lookup pattern as ResourceType: findByValue(105) gives EnumSubject_In_Chemistry,
         * while 13 or 100, which fall in the gaps, give null.
         */
        public static EnumSubject findByValue(int value) {
            switch (value) {
                case 0:
                    return EnumSubject_UNSPECIFIED;
                case 1:
                    return EnumSubject_Chinese;
                case 2:
                    return EnumSubject_Math;
                case 3:
                    return EnumSubject_English;
                case 4:
                    return EnumSubject_Physics;
                case 5:
                    return EnumSubject_Chemistry;
                case 6:
                    return EnumSubject_History;
                case 7:
                    return EnumSubject_Geography;
                case 8:
                    return EnumSubject_Biology;
                case 9:
                    return EnumSubject_Politics;
                case 10:
                    return EnumSubject_Sport;
                case 11:
                    return EnumSubject_Music;
                case 12:
                    return EnumSubject_Science;
                case 102:
                    return EnumSubject_In_Mathematics;
                case 104:
                    return EnumSubject_In_Physics;
                case 105:
                    return EnumSubject_In_Chemistry;
                case 108:
                    return EnumSubject_In_Biology;
                case 112:
                    return EnumSubject_In_Science;
                case 1000:
                    return EnumSubject_Other;
                case 201:
                    return EnumSubject_READ;
                case 202:
                    return EnumSubject_QUALITY;
                case 203:
                    return EnumSubject_COMPREHENSIVE;
                case 204:
                    return EnumSubject_WRITING;
                default:
                    return null;
            }
        }

        EnumSubject(int value) {
            this.value = value;
        }
    }

    /**
     * Grades 1–12 are contiguous, and the other numbers jump to 73, 98 and 99; findByValue(13) or
     * findByValue(50) returns null.
     */
    public enum EnumGrade {

        @SerializedName("0")
        EnumGrade_UNSPECIFIED(0),

        @SerializedName("1")
        EnumGrade_One(1),

        @SerializedName("2")
        EnumGrade_Two(2),

        @SerializedName("3")
        EnumGrade_Three(3),

        @SerializedName("4")
        EnumGrade_Four(4),

        @SerializedName("5")
        EnumGrade_Five(5),

        @SerializedName("6")
        EnumGrade_Six(6),

        @SerializedName("7")
        EnumGrade_Seven(7),

        @SerializedName("8")
        EnumGrade_Eight(8),

        @SerializedName("9")
        EnumGrade_Nine(9),

        @SerializedName("10")
        EnumGrade_Ten(10),

        @SerializedName("11")
        EnumGrade_Eleven(11),

        @SerializedName("12")
        EnumGrade_Twelve(12),

        @SerializedName("73")
        EnumGrade_College(73),

        @SerializedName("98")
        EnumGrade_Prek(98),

        @SerializedName("99")
        EnumGrade_Others(99),

        UNRECOGNIZED(-1),;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * For example, findByValue(73) gives EnumGrade_College and findByValue(98) gives
         * EnumGrade_Prek.
         */
        public static EnumGrade findByValue(int value) {
            switch (value) {
                case 0:
                    return EnumGrade_UNSPECIFIED;
                case 1:
                    return EnumGrade_One;
                case 2:
                    return EnumGrade_Two;
                case 3:
                    return EnumGrade_Three;
                case 4:
                    return EnumGrade_Four;
                case 5:
                    return EnumGrade_Five;
                case 6:
                    return EnumGrade_Six;
                case 7:
                    return EnumGrade_Seven;
                case 8:
                    return EnumGrade_Eight;
                case 9:
                    return EnumGrade_Nine;
                case 10:
                    return EnumGrade_Ten;
                case 11:
                    return EnumGrade_Eleven;
                case 12:
                    return EnumGrade_Twelve;
                case 73:
                    return EnumGrade_College;
                case 98:
                    return EnumGrade_Prek;
                case 99:
                    return EnumGrade_Others;
                default:
                    return null;
            }
        }

        EnumGrade(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers 4 to 6 are skipped, so findByValue(5) returns null while 7 maps to
     * BookType_ExamBook.
     */
    public enum BookType {

        @SerializedName("0")
        BookType_UNSPECIFIED(0),

        @SerializedName("1")
        BookType_QuestionSet(1),

        @SerializedName("2")
        BookType_ExaminationPaper(2),

        @SerializedName("3")
        BookType_Textbook(3),

        @SerializedName("7")
        BookType_ExamBook(7),

        UNRECOGNIZED(-1),;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static BookType findByValue(int value) {
            switch (value) {
                case 0:
                    return BookType_UNSPECIFIED;
                case 1:
                    return BookType_QuestionSet;
                case 2:
                    return BookType_ExaminationPaper;
                case 3:
                    return BookType_Textbook;
                case 7:
                    return BookType_ExamBook;
                default:
                    return null;
            }
        }

        BookType(int value) {
            this.value = value;
        }
    }

    /**
     * Two doubles with no range checks; NaN and infinities can be stored.
     */
    public static final class CoordinatePoint implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public double x;

        @RpcFieldTag(a = 2)
        public double y;
    }

    /**
     * modifyTime is a long with no unit stated here; both strings stay null until set.
     */
    public static final class CommonModifyInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String userName;

        @RpcFieldTag(a = 2)
        public String email;

        @RpcFieldTag(a = 3)
        public long modifyTime;
    }

    /**
     * Nests ImageXScaleOption and ImageXPositionOption by reference; both are null until assigned,
     * and dynamic defaults to false and quality to 0.
     */
    public static final class ImageXOption implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int width;

        @RpcFieldTag(a = 2)
        public int height;

        @RpcFieldTag(a = 3)
        public String ext;

        @RpcFieldTag(a = 4)
        public String cut;

        @RpcFieldTag(a = 5)
        public int quality;

        @RpcFieldTag(a = 6)
        public boolean dynamic;

        @RpcFieldTag(a = 7)
        public ImageXScaleOption scaleOption;

        @RpcFieldTag(a = 8)
        public ImageXPositionOption positionOption;

        @RpcFieldTag(a = 9)
        public String tplArgs;
    }

    /**
     * Four independent ints; nothing here enforces a relation between up and down or between left
     * and right.
     */
    public static final class ImageXPositionOption implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int up;

        @RpcFieldTag(a = 2)
        public int down;

        @RpcFieldTag(a = 3)
        public int left;

        @RpcFieldTag(a = 4)
        public int right;
    }

    /**
     * No ordering between the min and max fields is checked, so a minWidth above maxWidth is
     * accepted.
     */
    public static final class ImageXScaleOption implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int minHeight;

        @RpcFieldTag(a = 2)
        public int minWidth;

        @RpcFieldTag(a = 3)
        public int maxHeight;

        @RpcFieldTag(a = 4)
        public int maxWidth;

        @RpcFieldTag(a = 5)
        public int maxImageWidth;
    }

    /**
     * Bundles the uris list with one shared ImageXOption and a long validityMin; each of the three
     * may be left unset.
     */
    public static final class ImageXSignParam implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> uris;

        @RpcFieldTag(a = 2)
        public ImageXOption signOption;

        @RpcFieldTag(a = 3)
        public long validityMin;
    }

    /**
     * Both bounds are plain longs set independently, so any rule that start comes before end must
     * be kept by the code that fills them.
     */
    public static final class TimeRange implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long startTimeMsec;

        @RpcFieldTag(a = 2)
        public long endTimeMsec;
    }

    /**
     * Number 1 is not used: findByValue(1) returns null, and English starts at 2.
     */
    public enum EnumLanguage {

        @SerializedName("0")
        EnumLanguage_UNSPECIFIED(0),

        @SerializedName("2")
        EnumLanguage_English(2),

        @SerializedName("3")
        EnumLanguage_Hindi(3),

        @SerializedName("99")
        EnumLanguage_Others(99),

        UNRECOGNIZED(-1),;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Only 0, 2, 3 and 99 map to constants; every other number gives null.
         */
        public static EnumLanguage findByValue(int value) {
            switch (value) {
                case 0:
                    return EnumLanguage_UNSPECIFIED;
                case 2:
                    return EnumLanguage_English;
                case 3:
                    return EnumLanguage_Hindi;
                case 99:
                    return EnumLanguage_Others;
                default:
                    return null;
            }
        }

        EnumLanguage(int value) {
            this.value = value;
        }
    }

    /**
     * Three real constants with contiguous numbers 0 to 2; findByValue(3) returns null.
     */
    public enum EnumGender {

        @SerializedName("0")
        EnumGender_UNSPECIFIED(0),

        @SerializedName("1")
        EnumGender_Male(1),

        @SerializedName("2")
        EnumGender_Female(2),

        UNRECOGNIZED(-1),;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static EnumGender findByValue(int value) {
            switch (value) {
                case 0:
                    return EnumGender_UNSPECIFIED;
                case 1:
                    return EnumGender_Male;
                case 2:
                    return EnumGender_Female;
                default:
                    return null;
            }
        }

        EnumGender(int value) {
            this.value = value;
        }
    }

    /**
     * Unlike the other enums, these constants carry no type prefix, but the Gson names are still
     * the numbers, so FROZEN is written as "2".
     */
    public enum TicketStatus {

        @SerializedName("0")
        NORMAL(0),

        @SerializedName("1")
        EXPIRED(1),

        @SerializedName("2")
        FROZEN(2),

        @SerializedName("3")
        CLAIMED(3),

        UNRECOGNIZED(-1),;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(3) gives CLAIMED; any number above 3 or below 0 gives null.
         */
        public static TicketStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return NORMAL;
                case 1:
                    return EXPIRED;
                case 2:
                    return FROZEN;
                case 3:
                    return CLAIMED;
                default:
                    return null;
            }
        }

        TicketStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers 0 to 4 are contiguous, so findByValue returns a constant exactly for 0 ≤ value ≤ 4.
     */
    public enum EnumDepartment {

        @SerializedName("0")
        EnumDepartment_UNSPECIFIED(0),

        @SerializedName("1")
        EnumDepartment_Primary(1),

        @SerializedName("2")
        EnumDepartment_Junior(2),

        @SerializedName("3")
        EnumDepartment_Senior(3),

        @SerializedName("4")
        EnumDepartment_College(4),

        UNRECOGNIZED(-1),;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static EnumDepartment findByValue(int value) {
            switch (value) {
                case 0:
                    return EnumDepartment_UNSPECIFIED;
                case 1:
                    return EnumDepartment_Primary;
                case 2:
                    return EnumDepartment_Junior;
                case 3:
                    return EnumDepartment_Senior;
                case 4:
                    return EnumDepartment_College;
                default:
                    return null;
            }
        }

        EnumDepartment(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers 0 to 8 match the ordinals of the first nine constants, but UNRECOGNIZED has ordinal
     * 9 and value -1, so getValue is still the only reliable number.
     */
    public enum EnumHobby {

        @SerializedName("0")
        EnumHobby_UNSPECIFIED(0),

        @SerializedName("1")
        EnumHobby_Draw(1),

        @SerializedName("2")
        EnumHobby_Sing(2),

        @SerializedName("3")
        EnumHobby_Dance(3),

        @SerializedName("4")
        EnumHobby_Read(4),

        @SerializedName("5")
        EnumHobby_Handwork(5),

        @SerializedName("6")
        EnumHobby_Sport(6),

        @SerializedName("7")
        EnumHobby_Instrument(7),

        @SerializedName("8")
        EnumHobby_Handwriting(8),

        UNRECOGNIZED(-1),;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(8) gives EnumHobby_Handwriting, while 9 or any negative number gives null.
         */
        public static EnumHobby findByValue(int value) {
            switch (value) {
                case 0:
                    return EnumHobby_UNSPECIFIED;
                case 1:
                    return EnumHobby_Draw;
                case 2:
                    return EnumHobby_Sing;
                case 3:
                    return EnumHobby_Dance;
                case 4:
                    return EnumHobby_Read;
                case 5:
                    return EnumHobby_Handwork;
                case 6:
                    return EnumHobby_Sport;
                case 7:
                    return EnumHobby_Instrument;
                case 8:
                    return EnumHobby_Handwriting;
                default:
                    return null;
            }
        }

        EnumHobby(int value) {
            this.value = value;
        }
    }
}
