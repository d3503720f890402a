/*
 * Defines the data shapes for an image search exchange. A result holds pages, and each page holds
 * items in two layouts. Items hold frames, boxes of points, render fields and nested solve
 * entries. Each nested enum maps a fixed integer code to a constant, with Gson @SerializedName
 * strings equal to that code and an UNRECOGNIZED constant at -1 that no lookup returns. Several
 * message classes store such codes as plain int fields, so a caller decodes them through the
 * matching enum's findByValue and must handle its null result. The classes are public-field
 * holders tagged with RpcFieldTag numbers and carry no logic of their own.
 */
package com.taldatec.user.model_image_search.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_item.proto.Model_Item;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The outer class has no fields or methods of its own and only groups the nested types, which are
 * referenced as Model_ImageSearch.ImageSearchPoint and so on.
 */
public final class Model_ImageSearch {

    /**
     * Code 0 is the UNKNOWN constant, so an int searchType field left at Java's default of 0
     * decodes through findByValue(0) to ImageSearchType_UNKNOWN rather than to null.
     */
    public enum ImageSearchType {
        @SerializedName("0")
        ImageSearchType_UNKNOWN(0),
        @SerializedName("1")
        ImageSearchType_PAGE_SEARCH(1),
        @SerializedName("2")
        ImageSearchType_ITEM_SEARCH(2),
        @SerializedName("3")
        ImageSearchType_FINGER_SEARCH(3),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        /**
         * Returns the code for every constant except UNRECOGNIZED, which throws
         * IllegalArgumentException instead of exposing -1; the same guard is repeated in each enum
         * in this file.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            return value;
        }

        /**
         * Maps a stored code back to a constant by an explicit switch: 2 yields
         * ImageSearchType_ITEM_SEARCH, while -1 or 4 yield null rather than UNRECOGNIZED, so
         * callers null-check before calling getValue.
         */
        public static ImageSearchType findByValue(int value) {
            switch (value) {
                case 0:
                    return ImageSearchType_UNKNOWN;
                case 1:
                    return ImageSearchType_PAGE_SEARCH;
                case 2:
                    return ImageSearchType_ITEM_SEARCH;
                case 3:
                    return ImageSearchType_FINGER_SEARCH;
                default:
                    return null;
            }
        }

        private ImageSearchType(int value) {
            this.value = value;
        }
    }

    /**
     * The codes are not contiguous: 0 to 4 cover the normal states and 100, 101 the exception
     * states, so nothing in the range 5 to 99 maps to a constant.
     */
    public enum ImageSearchStatus {
        @SerializedName("0")
        ImageSearchStatus_UNKNOWN(0),
        @SerializedName("1")
        ImageSearchStatus_SUBMIT(1),
        @SerializedName("2")
        ImageSearchStatus_SERACHING(2),
        @SerializedName("3")
        ImageSearchStatus_CORRECTED(3),
        @SerializedName("4")
        ImageSearchStatus_NO_ANSWER(4),
        @SerializedName("100")
        ImageSearchStatus_EXCEPTION(100),
        @SerializedName("101")
        ImageSearchStatus_EXCEPTION_TIMEOUT(101),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            return value;
        }

        /**
         * Example: findByValue(101) returns ImageSearchStatus_EXCEPTION_TIMEOUT, while
         * findByValue(5) or findByValue(102) returns null. ImageSearchPage.status, documented as
         * ImageSearchStatus, is an int of this kind.
         */
        public static ImageSearchStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return ImageSearchStatus_UNKNOWN;
                case 1:
                    return ImageSearchStatus_SUBMIT;
                case 2:
                    return ImageSearchStatus_SERACHING;
                case 3:
                    return ImageSearchStatus_CORRECTED;
                case 4:
                    return ImageSearchStatus_NO_ANSWER;
                case 100:
                    return ImageSearchStatus_EXCEPTION;
                case 101:
                    return ImageSearchStatus_EXCEPTION_TIMEOUT;
                default:
                    return null;
            }
        }

        private ImageSearchStatus(int value) {
            this.value = value;
        }
    }

    /**
     * 物品正确性
     */
    public enum ItemCorrectResult {
        /**
         * Codes 1 and 2 match the "1:正确 2:错误" notes on the correctResult int fields. Because 0 is
         * Java's int default, a correctResult never assigned decodes as
         * ItemCorrectResult_NotCorrected.
         */
        @SerializedName("0")
        ItemCorrectResult_NotCorrected(0),
        @SerializedName("1")
        ItemCorrectResult_Right(1),
        @SerializedName("2")
        ItemCorrectResult_Wrong(2),
        UNRECOGNIZED(-1),
        ;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            return value;
        }

        public static ItemCorrectResult findByValue(int value) {
            switch (value) {
                case 0:
                    return ItemCorrectResult_NotCorrected;
                case 1:
                    return ItemCorrectResult_Right;
                case 2:
                    return ItemCorrectResult_Wrong;
                default:
                    return null;
            }
        }

        private ItemCorrectResult(int value) {
            this.value = value;
        }
    }

    /**
     * 物品被修正的状态
     */
    public enum ItemCorrectStatus {
        /**
         * Codes 0 and 1 line up with the "初始item 人为修改item" note on ImageSearchItem.correctStatus:
         * 0 is the original item and 1 a manual change.
         */
        @SerializedName("0")
        ItemCorrectStatus_Origin(0),
        @SerializedName("1")
        ItemCorrectStatus_Manual(1),
        UNRECOGNIZED(-1),
        ;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            return value;
        }

        public static ItemCorrectStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return ItemCorrectStatus_Origin;
                case 1:
                    return ItemCorrectStatus_Manual;
                default:
                    return null;
            }
        }

        private ItemCorrectStatus(int value) {
            this.value = value;
        }
    }


    public enum ImageSearchFieldRenderType {
        @SerializedName("0")
        ImageSearchFieldRenderType_RENDER_TYPE_NOT_USED(0),
        @SerializedName("1")
        ImageSearchFieldRenderType_ANSWER_TIAN_WORD(1),
        @SerializedName("2")
        ImageSearchFieldRenderType_INTERPRET(2), // 释义
        @SerializedName("3")
        ImageSearchFieldRenderType_EXAMPLE_SENTENCE(3), // 例句
        @SerializedName("4")
        ImageSearchFieldRenderType_GROUP_WORD(4), // 组词
        @SerializedName("5")
        ImageSearchFieldRenderType_SYNONYM_ANTONYM(5), // 近义词反义词
        @SerializedName("6")
        ImageSearchFieldRenderType_DERIVATION(6), // 字词源流
        @SerializedName("7")
        ImageSearchFieldRenderType_POEM_AD_AN_CONTENT(7), // 题文赏读
        @SerializedName("8")
        ImageSearchFieldRenderType_POEM_AUTHOR_BIOGRAPHY(8), // 作者简介
        @SerializedName("9")
        ImageSearchFieldRenderType_POEM_MODERN_TRANSLATION(9), // 现代文
        @SerializedName("10")
        ImageSearchFieldRenderType_POEM_ANNOTATION(10), // 注释
        @SerializedName("11")
        ImageSearchFieldRenderType_ANSWER_RELATED_WORD(11), // 关联词
        @SerializedName("12")
        ImageSearchFieldRenderType_ANSWER_GENERAL(12),
        @SerializedName("13")
        ImageSearchFieldRenderType_ANSWER_GENERAL_STRING(13),
        @SerializedName("14")
        ImageSearchFieldRenderType_ANSWER_GENERAL_LATEX(14),

        /**
         * A second band of codes starts at 100001; values 15 through 100000 match no constant, so
         * findByValue(15) returns null.
         */
        @SerializedName("100001")
        ImageSearchFieldRenderType_ANSWER_AI_SOLVE(100001),
        @SerializedName("100002")
        ImageSearchFieldRenderType_ANSWER_ORAL_AUTO_SOLVE(100002),
        @SerializedName("100003")
        ImageSearchFieldRenderType_ANSWER_ORAL_VIDEO_AUTO_SOLVE(100003),
        @SerializedName("100004")
        ImageSearchFieldRenderType_ANSWER_TAG_SOLVE_PROBLEM(100004),
        @SerializedName("100005")
        ImageSearchFieldRenderType_ANSWER_ORAL(100005),


        UNRECOGNIZED(-1),
        ;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            return value;
        }

        /**
         * Each case returns the constant whose constructor argument equals the case label. A new
         * constant needs both a value and a matching case here, or findByValue returns null for
         * its code.
         */
        public static ImageSearchFieldRenderType findByValue(int value) {
            switch (value) {
                case 0:
                    return ImageSearchFieldRenderType_RENDER_TYPE_NOT_USED;
                case 1:
                    return ImageSearchFieldRenderType_ANSWER_TIAN_WORD;
                case 2:
                    return ImageSearchFieldRenderType_INTERPRET;
                case 3:
                    return ImageSearchFieldRenderType_EXAMPLE_SENTENCE;
                case 4:
                    return ImageSearchFieldRenderType_GROUP_WORD;
                case 5:
                    return ImageSearchFieldRenderType_SYNONYM_ANTONYM;
                case 6:
                    return ImageSearchFieldRenderType_DERIVATION;
                case 7:
                    return ImageSearchFieldRenderType_POEM_AD_AN_CONTENT;
                case 8:
                    return ImageSearchFieldRenderType_POEM_AUTHOR_BIOGRAPHY;
                case 9:
                    return ImageSearchFieldRenderType_POEM_MODERN_TRANSLATION;
                case 10:
                    return ImageSearchFieldRenderType_POEM_ANNOTATION;
                case 11:
                    return ImageSearchFieldRenderType_ANSWER_RELATED_WORD;
                case 12:
                    return ImageSearchFieldRenderType_ANSWER_GENERAL;
                case 13:
                    return ImageSearchFieldRenderType_ANSWER_GENERAL_STRING;
                case 14:
                    return ImageSearchFieldRenderType_ANSWER_GENERAL_LATEX;
                case 100001:
                    return ImageSearchFieldRenderType_ANSWER_AI_SOLVE;
                case 100002:
                    return ImageSearchFieldRenderType_ANSWER_ORAL_AUTO_SOLVE;
                case 100003:
                    return ImageSearchFieldRenderType_ANSWER_ORAL_VIDEO_AUTO_SOLVE;
                case 100004:
                    return ImageSearchFieldRenderType_ANSWER_TAG_SOLVE_PROBLEM;
                case 100005:
                    return ImageSearchFieldRenderType_ANSWER_ORAL;
                default:
                    return null;
            }
        }

        private ImageSearchFieldRenderType(int value) {
            this.value = value;
        }
    }

    /**
     * One rendered field of a result, holding a numeric fieldType, a title, text content, string
     * extras and tags. The same type fills ImageSearchItem.fields and SolveItem.fields.
     */
    public static final class ImageSearchRenderField implements Serializable {

        /**
         * serialVersionUID is pinned at 0L, so Java serialization does not derive one from the
         * class shape. Adding fields therefore leaves the serial version unchanged; every
         * Serializable class in this file pins it the same way.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 1
         */
        @RpcFieldTag(a = 1)
        public int fieldType;

        /**
         * 2
         */
        @RpcFieldTag(a = 2)
        public String fieldTitle;

        /**
         * 4
         */
        @RpcFieldTag(a = 4)
        public String content;

        /**
         * No field here has tag 3: the tags run 1, 2, 4, 5, 6, and the bare numbers in the Javadoc
         * above the first fields repeat their tags.
         */
        @RpcFieldTag(a = 5)
        public Map<String, String> extra;

        /**
         * Every List field in this file marks its RpcFieldTag with b = REPEATED, while scalars,
         * maps and single objects carry only the number a.
         */
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
    }

    public enum AskBannerStatus {
        @SerializedName("0")
        ASK_BANNER_STATUS_NOT_USED(0),
        @SerializedName("1")
        ASK_BANNER_STATUS_NOT_SUBMIT(1),
        @SerializedName("2")
        ASK_BANNER_STATUS_ASKING(2),
        @SerializedName("3")
        ASK_BANNER_STATUS_FINISHED(3),
        UNRECOGNIZED(-1),
        ;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            return value;
        }

        public static AskBannerStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return ASK_BANNER_STATUS_NOT_USED;
                case 1:
                    return ASK_BANNER_STATUS_NOT_SUBMIT;
                case 2:
                    return ASK_BANNER_STATUS_ASKING;
                case 3:
                    return ASK_BANNER_STATUS_FINISHED;
                default:
                    return null;
            }
        }

        private AskBannerStatus(int value) {
            this.value = value;
        }
    }

    public enum AlgorithmType {
        @SerializedName("0")
        AlgorithmType_NotUsed(0),
        @SerializedName("1")
        AlgorithmType_ImageRotate(1), // 图片旋转
        @SerializedName("2")
        AlgorithmType_Fuzzy_Recognition(2), // 模糊识别
        UNRECOGNIZED(-1),
        ;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            return value;
        }

        public static AlgorithmType findByValue(int value) {
            switch (value) {
                case 0:
                    return AlgorithmType_NotUsed;
                case 1:
                    return AlgorithmType_ImageRotate;
                case 2:
                    return AlgorithmType_Fuzzy_Recognition;
                default:
                    return null;
            }
        }

        private AlgorithmType(int value) {
            this.value = value;
        }
    }

    public enum DevicePlatform {
        @SerializedName("0")
        DevicePlatform_NotUsed(0),
        @SerializedName("1")
        DevicePlatform_Android(1),
        @SerializedName("2")
        DevicePlatform_IOS(2),
        UNRECOGNIZED(-1),
        ;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            return value;
        }

        public static DevicePlatform findByValue(int value) {
            switch (value) {
                case 0:
                    return DevicePlatform_NotUsed;
                case 1:
                    return DevicePlatform_Android;
                case 2:
                    return DevicePlatform_IOS;
                default:
                    return null;
            }
        }

        private DevicePlatform(int value) {
            this.value = value;
        }
    }

    /**
     * The stored code counts quarter turns, not degrees: RotateAngleType_270 carries 3, and 3 × 90
     * gives the clockwise 270° of its note. findByValue(270) therefore returns null.
     */
    public enum RotateAngleType {
        @SerializedName("0")
        RotateAngleType_0(0), //不需要旋转
        @SerializedName("1")
        RotateAngleType_90(1), //顺时针旋转90°
        @SerializedName("2")
        RotateAngleType_180(2), //顺时针旋转180°
        @SerializedName("3")
        RotateAngleType_270(3), //顺时针旋转270°
        UNRECOGNIZED(-1),
        ;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            return value;
        }

        public static RotateAngleType findByValue(int value) {
            switch (value) {
                case 0:
                    return RotateAngleType_0;
                case 1:
                    return RotateAngleType_90;
                case 2:
                    return RotateAngleType_180;
                case 3:
                    return RotateAngleType_270;
                default:
                    return null;
            }
        }

        private RotateAngleType(int value) {
            this.value = value;
        }
    }

    /**
     * SubSearchItem.subItemType holds these codes as an int, as its Javadoc says: 1 for the matrix
     * kind and 2 for the auto-solve kind.
     */
    public enum SubItemType {
        @SerializedName("0")
        SubItemType_Unknown(0),
        @SerializedName("1")
        SubItemType_Matrix(1), //数字矩阵
        @SerializedName("2")
        SubItemType_AutoSolve(2), //自动批改
        UNRECOGNIZED(-1);


        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            return value;
        }

        public static SubItemType findByValue(int value) {
            switch (value) {
                case 0:
                    return SubItemType_Unknown;
                case 1:
                    return SubItemType_Matrix;
                case 2:
                    return SubItemType_AutoSolve;
                default:
                    return null;
            }
        }

        private SubItemType(int value) {
            this.value = value;
        }
    }

    /**
     * An ordered list of points with no fixed count; the list may be empty or null, since nothing
     * here builds or checks it.
     */
    public static final class BasicBox implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_ImageSearch.ImageSearchPoint> points;
    }

    /**
     * A solve entry listed under SubSearchItem.solveItems. It ties a searchCorrectId to a box and
     * render fields, and its correctResult follows ItemCorrectResult codes (1 right, 2 wrong).
     */
    public static final class SolveItem implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long searchCorrectId;

        @RpcFieldTag(a = 2)
        public Model_ImageSearch.BasicBox box;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_ImageSearch.ImageSearchRenderField> fields;

        /**
         * 正确性 1:正确 2:错误
         */
        @RpcFieldTag(a = 4)
        public int correctResult;

        /**
         * 自动批改类型
         */
        @RpcFieldTag(a = 5)
        public int autoSolveType;
    }

    /**
     * Holds only a wrongItemId, the same long id type that ImageSearchItem.wrongItemId carries.
     */
    public static final class EHPSubItemExtra implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long wrongItemId;

    }

    /**
     * subItemType is an int in SubItemType codes. matrixItem, solveItems, box and extra are plain
     * references that stay null unless a producer sets them.
     */
    public static final class SubSearchItem implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * 1 数字矩阵 2 自动批改 SubItemType
         */
        @RpcFieldTag(a = 1)
        public int subItemType;

        @RpcFieldTag(a = 2)
        public Model_Item.Item matrixItem;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_ImageSearch.SolveItem> solveItems;

        @RpcFieldTag(a = 4)
        public Model_ImageSearch.BasicBox box;

        @RpcFieldTag(a = 5)
        public Map<String, String> extra;
    }

    /**
     * Coordinates are plain doubles. Nothing in this file fixes their unit or origin, so producer
     * and consumer have to agree on it.
     */
    public static final class ImageSearchPoint implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public double x;

        @RpcFieldTag(a = 2)
        public double y;
    }


    /**
     * A point list with a display flag and a correctResult. It serves as ImageSearchItem.cutFrame
     * and as CorrectFrame.contentFrame.
     */
    public static final class Frame implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_ImageSearch.ImageSearchPoint> points;

        @RpcFieldTag(a = 2)
        public boolean display;

        @RpcFieldTag(a = 3)
        public int correctResult;
    }

    /**
     * Pairs a Frame with a correctResult and a searchCorrectId. CorrectBoxInfo has the same last
     * two fields under the same tags, 2 and 3, but holds a BasicBox.
     */
    public static final class CorrectFrame implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_ImageSearch.Frame contentFrame;

        @RpcFieldTag(a = 2)
        public int correctResult;

        @RpcFieldTag(a = 3)
        public long searchCorrectId;
    }

    /**
     * ImageSearchItemV2 lists these under a field named correctFrames, the same name
     * ImageSearchItem uses for its CorrectFrame list, so the element type depends on which item
     * class is read.
     */
    public static final class CorrectBoxInfo implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public BasicBox box;

        @RpcFieldTag(a = 2)
        public int correctResult;

        @RpcFieldTag(a = 3)
        public long searchCorrectId;
    }

    /**
     * The first item layout. It is identified by searchId, searchPageId and searchItemId, and it
     * uses tags 1 through 22 with no gaps.
     */
    public static final class ImageSearchItem implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 2)
        public long searchPageId;

        /**
         * 某次搜索中的物品ID
         */
        @RpcFieldTag(a = 3)
        public long searchItemId;

        /**
         * searchItem修正的ID
         */
        @RpcFieldTag(a = 4)
        public long searchCorrectId;

        /**
         * A single Frame, kept apart from the correctFrames list below, which can hold any number
         * of CorrectFrame entries.
         */
        @RpcFieldTag(a = 5)
        public Model_ImageSearch.Frame cutFrame;

        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_ImageSearch.CorrectFrame> correctFrames;

        /**
         * Items of the Model_Item.Item type, a separate class that this file only references.
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Item.Item> items;

        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_ImageSearch.ImageSearchRenderField> fields;

        /**
         * 1:正确 2:错误
         */
        @RpcFieldTag(a = 9)
        public int correctResult;

        /**
         * 初始item  人为修改item
         */
        @RpcFieldTag(a = 10)
        public int correctStatus;

        /**
         * 物品类型
         */
        @RpcFieldTag(a = 11)
        public int itemType;

        @RpcFieldTag(a = 12)
        public int subject;

        /**
         * correctType, subject and itemType are plain ints; no enum in this file is named for
         * them, so their codes are not decoded here.
         */
        @RpcFieldTag(a = 13)
        public int correctType;

        @RpcFieldTag(a = 14)
        public boolean display;

        @RpcFieldTag(a = 15)
        public boolean canAddToWrongItem;

        /**
         * A long that stays 0 when unset, so 0 and an id of zero cannot be told apart from this
         * field alone.
         */
        @RpcFieldTag(a = 16)
        public long wrongItemId;

        @RpcFieldTag(a = 17)
        public boolean autoCorrected;

        @RpcFieldTag(a = 18)
        public boolean showAskBanner;

        /**
         * An int beside the showAskBanner flag; its codes are not checked here, and any int
         * survives decoding.
         */
        @RpcFieldTag(a = 19)
        public int askBannerStatus;

        @RpcFieldTag(a = 20)
        public long emMatrixId;

        @RpcFieldTag(a = 21)
        public String loadAskResultUrl;

        @RpcFieldTag(a = 22)
        public Map<String, String> extra;
    }


    /**
     * The second item layout. It replaces the single cut frame with a list of BasicBox, uses
     * CorrectBoxInfo for corrections and nests SubSearchItem entries.
     */
    public static final class ImageSearchItemV2 implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 2)
        public long searchPageId;

        /**
         * 某次搜索中的物品ID
         */
        @RpcFieldTag(a = 3)
        public long searchItemId;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<BasicBox> box;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<CorrectBoxInfo> correctFrames;

        /**
         * 物品搜题扩展字段
         */
        @RpcFieldTag(a = 7)
        public Map<String, String> extra;

        @RpcFieldTag(a = 8)
        public boolean autoCorrected;

        @RpcFieldTag(a = 9)
        public int correctStatus;

        @RpcFieldTag(a = 10)
        public int subject;

        /**
         * Tag 6 is declared after tags 7 to 10, so declaration order does not follow tag order;
         * the tags in use here are 1 to 10.
         */
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_ImageSearch.SubSearchItem> subItems;
    }

    /**
     * One uploaded page. It carries both item layouts side by side in items and itemV2S, along
     * with the processed image and originImage strings.
     */
    public static final class ImageSearchPage implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 2)
        public long searchPageId;

        /**
         * 上传图片的提取图
         */
        @RpcFieldTag(a = 3)
        public String image;

        /**
         * ImageSearchStatus
         */
        @RpcFieldTag(a = 4)
        public int status;

        @RpcFieldTag(a = 5)
        public Model_ImageSearch.MatrixPageInfo pageInfo;

        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_ImageSearch.ImageSearchItem> items;

        /**
         * The JSON key is "itemV2s" while the Java field ends in a capital S. Gson uses the
         * annotation, so renaming the field leaves the JSON key unchanged.
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("itemV2s")
        public List<Model_ImageSearch.ImageSearchItemV2> itemV2S;

        @RpcFieldTag(a = 8)
        public String originImage;

        @RpcFieldTag(a = 9)
        public Map<String, String> extra;
    }

    /**
     * The top-level result. sumItems and sumPages are stored values that are not computed from
     * pages here, so they can differ from pages.size() unless the producer keeps them in step.
     */
    public static final class ImageSearchResult implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * 搜索ID
         */
        @RpcFieldTag(a = 1)
        public long searchId;

        /**
         * 搜索类型
         */
        @RpcFieldTag(a = 2)
        public int searchType;

        /**
         * 搜索状态
         */
        @RpcFieldTag(a = 3)
        public int status;

        /**
         * Pages in list order; each page repeats the searchId of this result in its own searchId
         * field.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_ImageSearch.ImageSearchPage> pages;

        /**
         * 上传图片UID
         */
        @RpcFieldTag(a = 5)
        public long creatorId;

        /**
         * 图片搜题的封面服务器地址
         */
        @RpcFieldTag(a = 6)
        public String coverImage;

        /**
         * 上传时间
         */
        @RpcFieldTag(a = 7)
        public long submitTime;

        /**
         * 物品总数
         */
        @RpcFieldTag(a = 8)
        public int sumItems;

        /**
         * 页面数量
         */
        @RpcFieldTag(a = 9)
        public int sumPages;

        /**
         * 设备ID
         */
        @RpcFieldTag(a = 10)
        public long deviceId;
    }

    /**
     * A flag with two ids. When isMatrixPage is false the ids have no rule attached here and
     * simply default to 0.
     */
    public static final class MatrixPageInfo implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public boolean isMatrixPage;

        @RpcFieldTag(a = 2)
        public long matrixPageId;

        @RpcFieldTag(a = 3)
        public long matrixBookId;
    }

    /**
     * An algorithm code held as an int, with a version string; the codes are not checked against
     * AlgorithmType here.
     */
    public static final class ImageAlgorithm implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int algorithm;

        @RpcFieldTag(a = 2)
        public String version;

    }

    public static final class ImageAlgorithmInfo implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public ImageAlgorithm algorithm;

        /**
         * The Gson keys "IsUsed" and "IsSuccess" start with a capital letter while the Java fields
         * start lowercase; JSON that uses lowercase keys would not fill these fields.
         */
        @RpcFieldTag(a = 2)
        @SerializedName("IsUsed")
        public boolean isUsed;

        @RpcFieldTag(a = 3)
        @SerializedName("IsSuccess")
        public boolean isSuccess;

        /**
         * A long with no unit fixed in this file.
         */
        @RpcFieldTag(a = 4)
        public long usedTime;


    }

    /**
     * A list of per-algorithm records plus a devicePlatform int. DevicePlatform codes 1 and 2 name
     * the two platforms, and 0 is both the int default and the not-used constant.
     */
    public static final class ImagePreProcessAlgorithmInfo implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageAlgorithmInfo> algorithmList;

        @RpcFieldTag(a = 2)
        public int devicePlatform;

    }

    /**
     * Holds a single int setting that defaults to 0 when absent.
     */
    public static final class ImageSearchABSettings implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int itemVideoStyle;

    }

}
