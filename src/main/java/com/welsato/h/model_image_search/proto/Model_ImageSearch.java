/*
 * Defines the image search data model: ten enums that map constants to int codes, and a set of
 * plain serializable records annotated for Gson and with RpcFieldTag numbers. ImageSearchResult
 * holds pages. Each ImageSearchPage holds items in two shapes: ImageSearchItem, outlined by Frame,
 * and ImageSearchItemV2, outlined by BasicBox and holding SubSearchItem and SolveItem entries.
 * Both shapes lead to ImageSearchRenderField content, and every outline ends in ImageSearchPoint
 * coordinates. ImagePreProcessAlgorithmInfo with its ImageAlgorithmInfo list, and
 * ImageSearchABSettings, stand apart from that tree. Records keep enum-like values as raw ints.
 * Only the enums' getValue and findByValue methods convert between ints and constants.
 */
package com.welsato.h.model_image_search.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

/**
 * Serves only as a namespace: it has no instance members, and every nested type is an enum or a
 * static final class, so nested records are created without an outer instance.
 */
public final class Model_ImageSearch {

    /**
     * Codes 0 to 3 map one to one to the first four constants. findByValue(2) gives
     * ASK_BANNER_STATUS_ASKING, and that constant's getValue() gives 2 back.
     */
    public enum AskBannerStatus {
        /**
         * Gson writes and reads each constant by its SerializedName, so JSON carries the code as a
         * string such as "0" rather than the constant name. When Gson reads a string that matches
         * no constant, it yields null.
         */
        @SerializedName("0")
        ASK_BANNER_STATUS_NOT_USED(0),

        @SerializedName("1")
        ASK_BANNER_STATUS_NOT_SUBMIT(1),

        @SerializedName("2")
        ASK_BANNER_STATUS_ASKING(2),

        @SerializedName("3")
        ASK_BANNER_STATUS_FINISHED(3),

        /**
         * This constant has no SerializedName, so Gson would use its constant name. findByValue
         * never returns it, because -1 falls to the default branch like any unlisted int. getValue
         * throws for it unless the patch proxy answers first.
         */
        UNRECOGNIZED(-1),;

        /**
         * Each enum has its own copy of this field. It is public, static and non-final, so code
         * outside the enum may assign it. getValue passes whatever it holds to PatchProxy.proxy.
         */
        public static com.bytedance.hotfix.base.ChangeQuickRedirect changeQuickRedirect;

        /**
         * Returns the number given to the constructor. The PatchProxy.proxy call runs first. Only
         * when its result reports isSupported is that result's Integer returned instead, and in
         * that case the UNRECOGNIZED check is skipped as well.
         */
        public final int getValue() {
            // The empty Object array matches getValue having no parameters. The constant 5200 is
            // passed as given and differs from the number used in each other enum's getValue.
            com.bytedance.hotfix.PatchProxyResult proxy = com.bytedance.hotfix.PatchProxy
                    .proxy(
                            new Object[0], this, changeQuickRedirect, false, 5200
                    );
            if (proxy.isSupported) {
                // The cast expects an Integer result. By Java rules, any other type raises
                // ClassCastException here, and a null result raises NullPointerException when
                // unboxed.
                return ((Integer) proxy.result).intValue();
            }
            // This check is reached only when the proxy declines. Throwing
            // IllegalArgumentException keeps -1 from ever being returned as a real code.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Inverts getValue for every constant except UNRECOGNIZED, using a switch over the listed
         * codes. Callers must handle null, which comes back for -1, 4, any negative number and
         * every other unlisted int.
         */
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

        /**
         * Set once by the constructor. For each listed constant it equals the string in its
         * SerializedName; for example, ASK_BANNER_STATUS_FINISHED holds 3 under "3".
         */
        private final int value;

        private AskBannerStatus(int value) {
            this.value = value;
        }

    }

    /**
     * Codes form two runs, 0 to 14 and 100001 to 100005, with nothing between them. So
     * findByValue(15) and findByValue(100000) both return null.
     */
    public enum ImageSearchFieldRenderType {
        @SerializedName("0")
        ImageSearchFieldRenderType_RENDER_TYPE_NOT_USED(0),

        @SerializedName("1")
        ImageSearchFieldRenderType_ANSWER_TIAN_WORD(1),

        @SerializedName("2")
        ImageSearchFieldRenderType_INTERPRET(2),

        @SerializedName("3")
        ImageSearchFieldRenderType_EXAMPLE_SENTENCE(3),

        @SerializedName("4")
        ImageSearchFieldRenderType_GROUP_WORD(4),

        @SerializedName("5")
        ImageSearchFieldRenderType_SYNONYM_ANTONYM(5),

        @SerializedName("6")
        ImageSearchFieldRenderType_DERIVATION(6),

        @SerializedName("7")
        ImageSearchFieldRenderType_POEM_AD_AN_CONTENT(7),

        @SerializedName("8")
        ImageSearchFieldRenderType_POEM_AUTHOR_BIOGRAPHY(8),

        @SerializedName("9")
        ImageSearchFieldRenderType_POEM_MODERN_TRANSLATION(9),

        @SerializedName("10")
        ImageSearchFieldRenderType_POEM_ANNOTATION(10),

        @SerializedName("11")
        ImageSearchFieldRenderType_ANSWER_RELATED_WORD(11),

        @SerializedName("12")
        ImageSearchFieldRenderType_ANSWER_GENERAL(12),

        @SerializedName("13")
        ImageSearchFieldRenderType_ANSWER_GENERAL_STRING(13),

        @SerializedName("14")
        ImageSearchFieldRenderType_ANSWER_GENERAL_LATEX(14),

        /**
         * The second run starts here. Its SerializedName strings, such as "100001", are kept equal
         * to the int value, because Gson goes by the string while getValue and findByValue go by
         * the int.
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

        UNRECOGNIZED(-1),;

        public static com.bytedance.hotfix.base.ChangeQuickRedirect changeQuickRedirect;

        /**
         * Same flow as the other getValue methods, with 5206 passed to the proxy. When the proxy
         * declines, ImageSearchFieldRenderType_ANSWER_ORAL.getValue() returns 100005.
         */
        public final int getValue() {
            com.bytedance.hotfix.PatchProxyResult proxy = com.bytedance.hotfix.PatchProxy
                    .proxy(
                            new Object[0], this, changeQuickRedirect, false, 5206
                    );
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * The switch has 20 listed cases. Every unlisted code, including the 99986 numbers
         * strictly between 14 and 100001, falls to default and yields null.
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

        private final int value;

        private ImageSearchFieldRenderType(int value) {
            this.value = value;
        }

    }

    /**
     * Has two codes only: 0 for ItemCorrectStatus_Origin and 1 for ItemCorrectStatus_Manual.
     * findByValue(2) returns null.
     */
    public enum ItemCorrectStatus {
        @SerializedName("0")
        ItemCorrectStatus_Origin(0),

        @SerializedName("1")
        ItemCorrectStatus_Manual(1),

        UNRECOGNIZED(-1),;

        public static com.bytedance.hotfix.base.ChangeQuickRedirect changeQuickRedirect;

        /**
         * Same flow as the other getValue methods, with 5218 passed to the proxy.
         * ItemCorrectStatus_Manual yields 1 when the proxy declines.
         */
        public final int getValue() {
            com.bytedance.hotfix.PatchProxyResult proxy = com.bytedance.hotfix.PatchProxy
                    .proxy(
                            new Object[0], this, changeQuickRedirect, false, 5218
                    );
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Accepts only 0 and 1. Because ImageSearchItem and ImageSearchItemV2 store correctStatus
         * as an int, a value such as 7 is kept there as is and becomes null only when passed
         * through here.
         */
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

        private final int value;

        private ItemCorrectStatus(int value) {
            this.value = value;
        }

    }

    /**
     * Has three codes: 0, 1 and 2. SolveItem, CorrectBoxInfo, CorrectFrame, Frame and
     * ImageSearchItem each hold correctResult as a plain int, so findByValue(3) on such a value
     * returns null rather than failing.
     */
    public enum ItemCorrectResult {
        @SerializedName("0")
        ItemCorrectResult_NotCorrected(0),

        @SerializedName("1")
        ItemCorrectResult_Right(1),

        @SerializedName("2")
        ItemCorrectResult_Wrong(2),

        UNRECOGNIZED(-1),;

        public static com.bytedance.hotfix.base.ChangeQuickRedirect changeQuickRedirect;

        /**
         * Same flow as the other getValue methods, with 5215 passed to the proxy.
         * ItemCorrectResult_Wrong yields 2 when the proxy declines.
         */
        public final int getValue() {
            com.bytedance.hotfix.PatchProxyResult proxy = com.bytedance.hotfix.PatchProxy
                    .proxy(
                            new Object[0], this, changeQuickRedirect, false, 5215
                    );
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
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

        private final int value;

        private ItemCorrectResult(int value) {
            this.value = value;
        }

    }

    /**
     * Codes 0 to 3. ImageSearchResult.searchType is a plain int, so a number outside 0 to 3
     * survives deserialization but converts to null here.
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

        UNRECOGNIZED(-1),;

        public static com.bytedance.hotfix.base.ChangeQuickRedirect changeQuickRedirect;

        /**
         * Same flow as the other getValue methods, with 5212 passed to the proxy.
         */
        public final int getValue() {
            com.bytedance.hotfix.PatchProxyResult proxy = com.bytedance.hotfix.PatchProxy
                    .proxy(
                            new Object[0], this, changeQuickRedirect, false, 5212
                    );
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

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

        private final int value;

        private ImageSearchType(int value) {
            this.value = value;
        }

    }

    /**
     * Codes run 0 to 4 and then jump to 100 and 101. findByValue(5) through findByValue(99) all
     * return null.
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

        /**
         * These two values, 100 and 101, are the only listed codes above 4. Code that checks
         * ranges of this status must allow for the gap.
         */
        @SerializedName("100")
        ImageSearchStatus_EXCEPTION(100),

        @SerializedName("101")
        ImageSearchStatus_EXCEPTION_TIMEOUT(101),

        UNRECOGNIZED(-1),;

        public static com.bytedance.hotfix.base.ChangeQuickRedirect changeQuickRedirect;

        /**
         * Same flow as the other getValue methods, with 5210 passed to the proxy.
         * ImageSearchStatus_EXCEPTION_TIMEOUT yields 101 when the proxy declines.
         */
        public final int getValue() {
            com.bytedance.hotfix.PatchProxyResult proxy = com.bytedance.hotfix.PatchProxy
                    .proxy(
                            new Object[0], this, changeQuickRedirect, false, 5210
                    );
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Seven listed cases. The default branch covers both the gap from 5 to 99 and everything
         * above 101.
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

        private final int value;

        private ImageSearchStatus(int value) {
            this.value = value;
        }

    }

    /**
     * Values are the indexes 0 to 3, not the numbers in the constant names. RotateAngleType_90 has
     * value 1, so findByValue(1) returns RotateAngleType_90 while findByValue(90) returns null.
     */
    public enum RotateAngleType {
        @SerializedName("0")
        RotateAngleType_0(0),

        @SerializedName("1")
        RotateAngleType_90(1),

        @SerializedName("2")
        RotateAngleType_180(2),

        @SerializedName("3")
        RotateAngleType_270(3),

        UNRECOGNIZED(-1),;

        public static com.bytedance.hotfix.base.ChangeQuickRedirect changeQuickRedirect;

        /**
         * Same flow as the other getValue methods, with 5221 passed to the proxy.
         * RotateAngleType_270 yields 3, not 270, when the proxy declines.
         */
        public final int getValue() {
            com.bytedance.hotfix.PatchProxyResult proxy = com.bytedance.hotfix.PatchProxy
                    .proxy(
                            new Object[0], this, changeQuickRedirect, false, 5221
                    );
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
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

        private final int value;

        private RotateAngleType(int value) {
            this.value = value;
        }

    }

    /**
     * Codes 0 to 2. ImagePreProcessAlgorithmInfo.devicePlatform holds the raw int, so findByValue
     * returns null for any other number stored there.
     */
    public enum DevicePlatform {
        @SerializedName("0")
        DevicePlatform_NotUsed(0),

        @SerializedName("1")
        DevicePlatform_Android(1),

        @SerializedName("2")
        DevicePlatform_IOS(2),

        UNRECOGNIZED(-1),;

        public static com.bytedance.hotfix.base.ChangeQuickRedirect changeQuickRedirect;

        /**
         * Same flow as the other getValue methods, with 5203 passed to the proxy.
         */
        public final int getValue() {
            com.bytedance.hotfix.PatchProxyResult proxy = com.bytedance.hotfix.PatchProxy
                    .proxy(
                            new Object[0], this, changeQuickRedirect, false, 5203
                    );
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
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

        private final int value;

        private DevicePlatform(int value) {
            this.value = value;
        }

    }

    /**
     * Codes 0 to 2. ImageAlgorithm.algorithm holds a raw int, so findByValue(3) on it returns
     * null.
     */
    public enum AlgorithmType {
        @SerializedName("0")
        AlgorithmType_NotUsed(0),

        @SerializedName("1")
        AlgorithmType_ImageRotate(1),

        @SerializedName("2")
        AlgorithmType_Fuzzy_Recognition(2),

        UNRECOGNIZED(-1),;

        public static com.bytedance.hotfix.base.ChangeQuickRedirect changeQuickRedirect;

        /**
         * Same flow as the other getValue methods, with 5197 passed to the proxy.
         */
        public final int getValue() {
            com.bytedance.hotfix.PatchProxyResult proxy = com.bytedance.hotfix.PatchProxy
                    .proxy(
                            new Object[0], this, changeQuickRedirect, false, 5197
                    );
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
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

        private final int value;

        private AlgorithmType(int value) {
            this.value = value;
        }

    }

    /**
     * Codes 0 to 2. SubSearchItem.subItemType is a plain int, so a code above 2 converts to null
     * here.
     */
    public enum SubItemType {
        @SerializedName("0")
        SubItemType_Unknown(0),

        @SerializedName("1")
        SubItemType_Matrix(1),

        @SerializedName("2")
        SubItemType_AutoSolve(2),

        UNRECOGNIZED(-1),;

        public static com.bytedance.hotfix.base.ChangeQuickRedirect changeQuickRedirect;

        /**
         * Same flow as the other getValue methods, with 5225 passed to the proxy.
         */
        public final int getValue() {
            com.bytedance.hotfix.PatchProxyResult proxy = com.bytedance.hotfix.PatchProxy
                    .proxy(
                            new Object[0], this, changeQuickRedirect, false, 5225
                    );
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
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

        private final int value;

        private SubItemType(int value) {
            this.value = value;
        }

    }

    /**
     * Holds one int setting. Like every record in this file, it has public mutable fields and no
     * constructor logic, so nothing checks what gets stored. Fields missing from the input keep
     * their Java defaults: 0, false or null.
     */
    public static final class ImageSearchABSettings
            implements java.io.Serializable {
        /**
         * An explicit serialVersionUID pins the class's Java serialization identity, so adding or
         * removing fields alone does not make older streams fail with InvalidClassException. Every
         * record in this file uses 0.
         */
        private static final long serialVersionUID = 0;

        /**
         * The a value of RpcFieldTag numbers the field, and within each record here the numbers
         * are distinct.
         */
        @RpcFieldTag(a = 1)
        public int itemVideoStyle;

    }

    public static final class ImagePreProcessAlgorithmInfo
            implements java.io.Serializable {
        private static final long serialVersionUID = 0;

        /**
         * Marked REPEATED to match its List type. Every List field in this file carries REPEATED,
         * and no scalar or Map field does.
         */
        @RpcFieldTag(a = 1, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public java.util.List<ImageAlgorithmInfo> algorithmList;

        /**
         * Kept as a raw int rather than a DevicePlatform, so any number received is stored
         * unchanged.
         */
        @RpcFieldTag(a = 2)
        public int devicePlatform;

    }

    /**
     * One entry of algorithmList. It pairs an ImageAlgorithm with two flags and a long usedTime,
     * and nothing here enforces how the flags relate to each other.
     */
    public static final class ImageAlgorithmInfo
            implements java.io.Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public ImageAlgorithm algorithm;

        /**
         * SerializedName makes the JSON key "IsUsed", and likewise "IsSuccess" below, whereas
         * other fields use their Java names. Renaming the Java field leaves the key unchanged;
         * editing the annotation changes it.
         */
        @RpcFieldTag(a = 2)
        @SerializedName("IsUsed")
        public boolean isUsed;

        @RpcFieldTag(a = 3)
        @SerializedName("IsSuccess")
        public boolean isSuccess;

        @RpcFieldTag(a = 4)
        public long usedTime;

    }

    /**
     * Pairs an int algorithm code with a version string. A missing version stays null.
     */
    public static final class ImageAlgorithm
            implements java.io.Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public int algorithm;

        @RpcFieldTag(a = 2)
        public String version;

    }

    /**
     * Top of the result tree. sumItems and sumPages are separate ints; nothing here computes them
     * from pages, so they are not guaranteed to equal any list size.
     */
    public static final class ImageSearchResult
            implements java.io.Serializable {
        private static final long serialVersionUID = 0;

        /**
         * searchId appears again in ImageSearchPage, ImageSearchItem and ImageSearchItemV2. No
         * code here checks that a child's id matches its parent's.
         */
        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 2)
        public int searchType;

        /**
         * Raw int; ImageSearchStatus.findByValue returns null for codes it does not list, such as
         * 50.
         */
        @RpcFieldTag(a = 3)
        public int status;

        /**
         * Null when absent from the input, so iterate only after a null check.
         */
        @RpcFieldTag(a = 4, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public java.util.List<ImageSearchPage> pages;

        @RpcFieldTag(a = 5)
        public long creatorId;

        @RpcFieldTag(a = 6)
        public String coverImage;

        @RpcFieldTag(a = 7)
        public long submitTime;

        @RpcFieldTag(a = 8)
        public int sumItems;

        @RpcFieldTag(a = 9)
        public int sumPages;

        @RpcFieldTag(a = 10)
        public long deviceId;

    }

    /**
     * One page of a result. It carries both items and itemV2S lists, and nothing here requires
     * either one to be filled.
     */
    public static final class ImageSearchPage
            implements java.io.Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 2)
        public long searchPageId;

        @RpcFieldTag(a = 3)
        public String image;

        /**
         * Plain int like the result's status, with no conversion done here.
         */
        @RpcFieldTag(a = 4)
        public int status;

        @RpcFieldTag(a = 5)
        public MatrixPageInfo pageInfo;

        @RpcFieldTag(a = 6, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public java.util.List<ImageSearchItem> items;

        /**
         * The Gson key is "itemV2s" with a lowercase s, while the Java field ends in an uppercase
         * S. Keep the annotation if the field is renamed.
         */
        @RpcFieldTag(a = 7, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        @SerializedName("itemV2s")
        public java.util.List<ImageSearchItemV2> itemV2S;

        @RpcFieldTag(a = 8)
        public String originImage;

        /**
         * String-to-string map that Gson leaves null when the key is absent. The same rule holds
         * for every extra field below.
         */
        @RpcFieldTag(a = 9)
        public java.util.Map<String, String> extra;

    }

    /**
     * A boolean flag plus two long ids. Nothing here ties the ids to the flag, so they may be
     * nonzero even when isMatrixPage is false.
     */
    public static final class MatrixPageInfo
            implements java.io.Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public boolean isMatrixPage;

        @RpcFieldTag(a = 2)
        public long matrixPageId;

        @RpcFieldTag(a = 3)
        public long matrixBookId;

    }

    /**
     * The second item shape. Outlines are BasicBox rather than Frame, correction marks use
     * CorrectBoxInfo, and nested SubSearchItem entries carry the solutions.
     */
    public static final class ImageSearchItemV2
            implements java.io.Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 2)
        public long searchPageId;

        @RpcFieldTag(a = 3)
        public long searchItemId;

        /**
         * A list of BasicBox, each of which is itself a list of points, so this field is a list of
         * point lists.
         */
        @RpcFieldTag(a = 4, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public java.util.List<BasicBox> box;

        @RpcFieldTag(a = 5, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public java.util.List<CorrectBoxInfo> correctFrames;

        /**
         * Each entry may hold a matrixItem, solveItems and a box side by side.
         */
        @RpcFieldTag(a = 6, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public java.util.List<SubSearchItem> subItems;

        @RpcFieldTag(a = 7)
        public java.util.Map<String, String> extra;

        @RpcFieldTag(a = 8)
        public boolean autoCorrected;

        /**
         * Raw int code, as in ImageSearchItem.
         */
        @RpcFieldTag(a = 9)
        public int correctStatus;

        @RpcFieldTag(a = 10)
        public int subject;

    }

    /**
     * subItemType is stored next to matrixItem, solveItems and box. No code here ties which of
     * those are filled to the type.
     */
    public static final class SubSearchItem
            implements java.io.Serializable {
        private static final long serialVersionUID = 0;

        /**
         * Raw int; SubItemType.findByValue maps 0 to 2 and returns null for anything else.
         */
        @RpcFieldTag(a = 1)
        public int subItemType;

        @RpcFieldTag(a = 2)
        public com.welsato.h.model_item.proto.Model_Item.Item matrixItem;

        @RpcFieldTag(a = 3, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public java.util.List<SolveItem> solveItems;

        @RpcFieldTag(a = 4)
        public BasicBox box;

        @RpcFieldTag(a = 5)
        public java.util.Map<String, String> extra;

    }

    /**
     * Single long field. ImageSearchItem has its own wrongItemId, and no code here links the two.
     */
    public static final class EHPSubItemExtra
            implements java.io.Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long wrongItemId;

    }

    /**
     * searchCorrectId also appears in CorrectBoxInfo, CorrectFrame and ImageSearchItem. No code
     * here matches entries by that id.
     */
    public static final class SolveItem
            implements java.io.Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long searchCorrectId;

        @RpcFieldTag(a = 2)
        public BasicBox box;

        /**
         * Ordered list of render fields; an empty list and a null list are distinct states after
         * deserialization.
         */
        @RpcFieldTag(a = 3, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public java.util.List<ImageSearchRenderField> fields;

        /**
         * Raw int, kept unchanged even when ItemCorrectResult lists no such code.
         */
        @RpcFieldTag(a = 4)
        public int correctResult;

        @RpcFieldTag(a = 5)
        public int autoSolveType;

    }

    /**
     * Wraps a list of points. No point count is enforced, so the list may be empty or null.
     */
    public static final class BasicBox
            implements java.io.Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public java.util.List<ImageSearchPoint> points;

    }

    /**
     * The first item shape. It has 22 tagged fields, numbered 1 to 22 without gaps.
     */
    public static final class ImageSearchItem
            implements java.io.Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 2)
        public long searchPageId;

        @RpcFieldTag(a = 3)
        public long searchItemId;

        @RpcFieldTag(a = 4)
        public long searchCorrectId;

        /**
         * A single Frame, which carries its own display flag and correctResult next to this item's
         * fields of the same names.
         */
        @RpcFieldTag(a = 5)
        public Frame cutFrame;

        /**
         * Each CorrectFrame nests a Frame, so a correction here has a correctResult on the
         * CorrectFrame and another inside its contentFrame. Nothing here keeps the two equal.
         */
        @RpcFieldTag(a = 6, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public java.util.List<CorrectFrame> correctFrames;

        @RpcFieldTag(a = 7, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public java.util.List<com.welsato.h.model_item.proto.Model_Item.Item> items;

        @RpcFieldTag(a = 8, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public java.util.List<ImageSearchRenderField> fields;

        /**
         * Raw int, like correctStatus and correctType below.
         */
        @RpcFieldTag(a = 9)
        public int correctResult;

        @RpcFieldTag(a = 10)
        public int correctStatus;

        @RpcFieldTag(a = 11)
        public int itemType;

        @RpcFieldTag(a = 12)
        public int subject;

        @RpcFieldTag(a = 13)
        public int correctType;

        @RpcFieldTag(a = 14)
        public boolean display;

        @RpcFieldTag(a = 15)
        public boolean canAddToWrongItem;

        @RpcFieldTag(a = 16)
        public long wrongItemId;

        @RpcFieldTag(a = 17)
        public boolean autoCorrected;

        @RpcFieldTag(a = 18)
        public boolean showAskBanner;

        /**
         * Raw int that AskBannerStatus.findByValue maps for 0 to 3 and turns into null otherwise.
         * showAskBanner above is a separate boolean that this code does not derive from it.
         */
        @RpcFieldTag(a = 19)
        public int askBannerStatus;

        @RpcFieldTag(a = 20)
        public long emMatrixId;

        @RpcFieldTag(a = 21)
        public String loadAskResultUrl;

        /**
         * Null when absent from the input.
         */
        @RpcFieldTag(a = 22)
        public java.util.Map<String, String> extra;

    }

    /**
     * Tag numbers here run 1, 2, 4, 5, 6; no field carries 3.
     */
    public static final class ImageSearchRenderField
            implements java.io.Serializable {
        private static final long serialVersionUID = 0;

        /**
         * Raw int. ImageSearchFieldRenderType codes up to 100005 fit easily in an int.
         */
        @RpcFieldTag(a = 1)
        public int fieldType;

        @RpcFieldTag(a = 2)
        public String fieldTitle;

        /**
         * Plain string with no format checked here. A missing value stays null.
         */
        @RpcFieldTag(a = 4)
        public String content;

        @RpcFieldTag(a = 5)
        public java.util.Map<String, String> extra;

        @RpcFieldTag(a = 6, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public java.util.List<String> tags;

    }

    /**
     * Mirrors CorrectFrame field by field, with a BasicBox in place of a Frame, which leaves out
     * the Frame's display flag and inner correctResult.
     */
    public static final class CorrectBoxInfo
            implements java.io.Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public BasicBox box;

        @RpcFieldTag(a = 2)
        public int correctResult;

        @RpcFieldTag(a = 3)
        public long searchCorrectId;

    }

    /**
     * contentFrame brings its own correctResult, so this record holds two such values.
     */
    public static final class CorrectFrame
            implements java.io.Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public Frame contentFrame;

        @RpcFieldTag(a = 2)
        public int correctResult;

        @RpcFieldTag(a = 3)
        public long searchCorrectId;

    }

    /**
     * Points plus a display flag and a result code. The same class serves both
     * ImageSearchItem.cutFrame and CorrectFrame.contentFrame.
     */
    public static final class Frame
            implements java.io.Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1, b = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public java.util.List<ImageSearchPoint> points;

        @RpcFieldTag(a = 2)
        public boolean display;

        @RpcFieldTag(a = 3)
        public int correctResult;

    }

    /**
     * Two doubles. This code defines no range, origin or unit for them, and both default to 0.0
     * when missing.
     */
    public static final class ImageSearchPoint
            implements java.io.Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public double x;

        @RpcFieldTag(a = 2)
        public double y;

    }

}
