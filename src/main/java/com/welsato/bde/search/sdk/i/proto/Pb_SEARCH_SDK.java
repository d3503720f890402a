/*
 * Declares the request, response and enum types of an image search protocol, with no logic beyond
 * the enum lookups. The request classes cover page, item and finger searches, device strategy and
 * auth. Every request class carries PB_Search_Base.BaseReq at tag 255, and every response class
 * carries PB_Search_Base.BaseResp at tag 255. Results nest as ImageSearchCommResp →
 * ImageSearchResult → ImageSearchPage → ImageSearchItem or ImageSearchItemV2, then down to boxes,
 * sub-items, render fields and finally ImageSearchPoint coordinates. Coded values are stored as
 * plain int fields, and the enums convert them through getValue and findByValue.
 */
package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.imagesearch.comm_base.proto.PB_Search_Base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Acts only as a namespace: every member is an enum or a static nested class, so callers write
 * Pb_SEARCH_SDK.SDKInfo and so on, and never need an instance of the outer class.
 */
public final class Pb_SEARCH_SDK {
    // 支持的平台
    public enum DevicePlatform {
        // 未使用
        @SerializedName("0")
        DevicePlatform_NotUsed(0),
        // 安卓机
        @SerializedName("1")
        DevicePlatform_Android(1),
        // 苹果机
        @SerializedName("2")
        DevicePlatform_IOS(2),
        UNRECOGNIZED(-1);

        /**
         * Public and mutable. getValue hands it to PatchProxy.proxy together with the constant
         * 466. Every enum in this file passes its own distinct constant.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds the wire number given to the constructor, which is not the ordinal. Here
         * DevicePlatform_IOS has ordinal 2 and value 2, but UNRECOGNIZED has ordinal 3 and value
         * -1, so code must compare getValue() and never ordinal().
         */
        private final int value;

        public final int getValue() {
            // Called with an empty argument array, this constant and false. When the returned
            // result reports isSupported, its result object is cast to Integer and returned, and
            // the UNRECOGNIZED check below is skipped. That result must therefore be an Integer.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 466);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Only UNRECOGNIZED lacks a real number, so asking it for one throws
            // IllegalArgumentException instead of returning -1. Callers that may hold it must test
            // for it before calling.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Inverts getValue for every constant except UNRECOGNIZED: findByValue(2) gives
         * DevicePlatform_IOS, and DevicePlatform_IOS.getValue() gives 2 again.
         */
        public static DevicePlatform findByValue(int value) {
            switch (value) {
                case 0: return DevicePlatform_NotUsed;
                case 1: return DevicePlatform_Android;
                case 2: return DevicePlatform_IOS;
                // Any other number, -1 included, yields null rather than UNRECOGNIZED. Code that
                // converts an int such as SDKInfo.devicePlatform through this method must handle
                // null.
                default: return null;
            }
        }

        /**
         * Enum constructors are implicitly private, so the constants listed above are the only
         * instances, and each stores its number once here.
         */
        DevicePlatform(int value) {
            this.value = value;
        }
    }

    // 算法类型
    public enum AlgorithmType {
        /**
         * Serializes as the JSON string "0". The same pattern holds below, where every annotated
         * constant's string is its number written in decimal.
         */
        @SerializedName("0")
        AlgorithmType_NotUsed(0),
        // 图像旋转
        @SerializedName("1")
        AlgorithmType_ImageRotate(1),
        // 模糊识别
        @SerializedName("2")
        AlgorithmType_Fuzzy_Recognition(2),
        // 翻转，镜像处理
        @SerializedName("3")
        AlgorithmType_Flip(3),
        // 透视校正
        @SerializedName("4")
        AlgorithmType_Perspective(4),
        // 旋转和翻转结合处理
        @SerializedName("5")
        AlgorithmType_Rotate_And_Flip(5),
        /**
         * Takes ordinal 6 but value -1. The real constants keep ordinal equal to value only
         * because they run 0 to 5 without gaps.
         */
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Behaves as in DevicePlatform.getValue, but passes the constant 464 to the proxy.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 464);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * For example, findByValue(5) gives AlgorithmType_Rotate_And_Flip, whose data class
         * AlgorithmRotateAndFlipData holds both a rotateType and a flipState.
         */
        public static AlgorithmType findByValue(int value) {
            switch (value) {
                case 0: return AlgorithmType_NotUsed;
                case 1: return AlgorithmType_ImageRotate;
                case 2: return AlgorithmType_Fuzzy_Recognition;
                case 3: return AlgorithmType_Flip;
                case 4: return AlgorithmType_Perspective;
                case 5: return AlgorithmType_Rotate_And_Flip;
                // Both 6 and -1 fall through to null. A caller iterating
                // GetDeviceStrategyResp.recommendAlgorithms through this method therefore gets
                // null for any number not listed.
                default: return null;
            }
        }

        AlgorithmType(int value) {
            this.value = value;
        }
    }

    // 搜索场景
    public enum ImageSearchScene {
        // 未使用
        @SerializedName("0")
        ImageSearchScene_NotUsed(0),
        // 整页搜索
        @SerializedName("1")
        ImageSearchScene_PageSearch(1),
        // 单题搜索
        @SerializedName("2")
        ImageSearchScene_ItemSearch(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Same proxy-first lookup as the other enums, here with the constant 475. The stored
            // value is only reached when the proxy result is not supported.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 475);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps 0 to 2 onto the three scene constants. GetDeviceStrategyReq.scene is a plain int,
         * so a value outside 0 to 2 converted here becomes null.
         */
        public static ImageSearchScene findByValue(int value) {
            switch (value) {
                case 0: return ImageSearchScene_NotUsed;
                case 1: return ImageSearchScene_PageSearch;
                case 2: return ImageSearchScene_ItemSearch;
                // Returns null rather than ImageSearchScene_NotUsed for unlisted numbers. Null and
                // NotUsed stay distinguishable: the former means the number was not recognised,
                // the latter that 0 was sent.
                default: return null;
            }
        }

        ImageSearchScene(int value) {
            this.value = value;
        }
    }

    /**
     * Follows the same number-to-constant scheme as the other enums, with values 0 to 2 plus
     * UNRECOGNIZED at -1.
     */
    public enum PreprocessType {
        // 未使用
        @SerializedName("0")
        PRE_TYPE_NOT_USED(0),
        /**
         * Serialized as "1", and findByValue(1) returns this constant.
         */
        @SerializedName("1")
        PRE_TYPE_ITEM_SEARCH_P(1),
        /**
         * Serialized as "2", and findByValue(2) returns this constant.
         */
        @SerializedName("2")
        PRE_TYPE_ITEM_SEARCH_V2(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Passes the constant 484 to the proxy. Apart from that constant, the body matches the
            // other getValue methods in this file.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 484);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static PreprocessType findByValue(int value) {
            switch (value) {
                case 0: return PRE_TYPE_NOT_USED;
                case 1: return PRE_TYPE_ITEM_SEARCH_P;
                case 2: return PRE_TYPE_ITEM_SEARCH_V2;
                default: return null;
            }
        }

        PreprocessType(int value) {
            this.value = value;
        }
    }

    // 框的类型
    public enum RenderBoxType {
        // 未知
        @SerializedName("0")
        RenderBoxTypeUnknown(0),
        /**
         * Shares the number 1 with SubItemType_Matrix, yet the two belong to different enum types
         * and cannot be compared or assigned to each other.
         */
        @SerializedName("1")
        RenderBoxTypeMatrix(1),
        @SerializedName("2")
        RenderBoxTypeAutoSolve(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 487);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * RenderBoxInfo.renderBoxType is a plain int read through this method: 2 gives
         * RenderBoxTypeAutoSolve, and 3 gives null.
         */
        public static RenderBoxType findByValue(int value) {
            switch (value) {
                case 0: return RenderBoxTypeUnknown;
                case 1: return RenderBoxTypeMatrix;
                case 2: return RenderBoxTypeAutoSolve;
                default: return null;
            }
        }

        RenderBoxType(int value) {
            this.value = value;
        }
    }

    /**
     * Uses exactly the numbers 0 to 2 that RenderBoxType uses. A SubSearchItem.subItemType must go
     * through this enum's findByValue, not RenderBoxType's, to get a SubItemType constant.
     */
    public enum SubItemType {
        // 未知
        @SerializedName("0")
        SubItemType_Unknown(0),
        @SerializedName("1")
        SubItemType_Matrix(1),
        @SerializedName("2")
        SubItemType_AutoSolve(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Passes the constant 496 to the proxy.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 496);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static SubItemType findByValue(int value) {
            switch (value) {
                case 0: return SubItemType_Unknown;
                case 1: return SubItemType_Matrix;
                case 2: return SubItemType_AutoSolve;
                default: return null;
            }
        }

        SubItemType(int value) {
            this.value = value;
        }
    }

    /**
     * Unlike the other enums, this one has a gap in its numbers: the last real constant jumps from
     * 4 to 100.
     */
    public enum SearchStatus {
        @SerializedName("0")
        SSNotUsed(0),

        // 已提交
        @SerializedName("1")
        Submitted(1),

        // 搜索中
        @SerializedName("2")
        Searching(2),

        // 矫正完成
        @SerializedName("3")
        Corrected(3),

        // 无结果
        @SerializedName("4")
        NoAnswer(4),

        // 异常
        @SerializedName("100")
        Exception(100),
        /**
         * Takes ordinal 6 and value -1. Exception, just above it, has ordinal 5 but value 100, so
         * ordinal() and getValue() already disagree before UNRECOGNIZED.
         */
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Passes the constant 493 to the proxy. Exception.getValue() returns 100, not its
            // position in the list.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 493);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Converts ImageSearchPage.status when it is read through this enum. For example, 4 gives
         * NoAnswer and 100 gives Exception.
         */
        public static SearchStatus findByValue(int value) {
            switch (value) {
                case 0: return SSNotUsed;
                case 1: return Submitted;
                case 2: return Searching;
                case 3: return Corrected;
                case 4: return NoAnswer;
                // Needs its own case because 100 is far from the others. findByValue(5) falls to
                // default and returns null even though Exception is the sixth constant.
                case 100: return Exception;
                // Numbers 5 to 99 and anything above 100 all return null here.
                default: return null;
            }
        }

        SearchStatus(int value) {
            this.value = value;
        }
    }

    // 矫正结果 0：未矫正，1：正确，2：错误
    public enum ItemCorrectResult {

        // 未矫正
        @SerializedName("0")
        ItemCorrectResult_NotCorrected(0),

        // 正确
        @SerializedName("1")
        ItemCorrectResult_Right(1),

        // 错误
        @SerializedName("2")
        ItemCorrectResult_Wrong(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Passes the constant 478 to the proxy.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 478);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Converts the int correctResult fields of CorrectBox, CorrectFrame, Frame, SolveItem,
         * ImageSearchItem and ImageSearchItemV2 when they are read through this enum. An unset
         * field stays at Java's default 0, which maps to ItemCorrectResult_NotCorrected, not null.
         */
        public static ItemCorrectResult findByValue(int value) {
            switch (value) {
                case 0: return ItemCorrectResult_NotCorrected;
                case 1: return ItemCorrectResult_Right;
                case 2: return ItemCorrectResult_Wrong;
                default: return null;
            }
        }

        ItemCorrectResult(int value) {
            this.value = value;
        }
    }

    // 矫正状态 0：原题 1：手动矫正
    public enum ItemCorrectStatus {

        // 原题
        @SerializedName("0")
        ItemCorrectStatus_Origin(0),

        // 手动矫正
        @SerializedName("1")
        ItemCorrectStatus_Manual(1),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Passes the constant 481 to the proxy.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 481);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Only 0 and 1 are defined. An unset correctStatus int defaults to 0 and so reads as
         * ItemCorrectStatus_Origin.
         */
        public static ItemCorrectStatus findByValue(int value) {
            switch (value) {
                case 0: return ItemCorrectStatus_Origin;
                case 1: return ItemCorrectStatus_Manual;
                // 2 and every other number give null.
                default: return null;
            }
        }

        ItemCorrectStatus(int value) {
            this.value = value;
        }
    }
    
    // 渲染字段类型
    public enum ImageSearchFieldRenderType {
        /**
         * Serializes as "0" and is the constant an unset ImageSearchRenderField.fieldType (default
         * 0) maps to.
         */
        @SerializedName("0")
        ImageSearchFieldRenderType_RENDER_TYPE_NOT_USED(0),

        // 答案田字格
        @SerializedName("1")
        ImageSearchFieldRenderType_ANSWER_TIAN_WORD(1),

        // 释义
        @SerializedName("2")
        ImageSearchFieldRenderType_INTERPRET(2),

        // 例句
        @SerializedName("3")
        ImageSearchFieldRenderType_EXAMPLE_SENTENCE(3),

        // 组词
        @SerializedName("4")
        ImageSearchFieldRenderType_GROUP_WORD(4),

        // 近义词反义词
        @SerializedName("5")
        ImageSearchFieldRenderType_SYNONYM_ANTONYM(5),

        // 派生词
        @SerializedName("6")
        ImageSearchFieldRenderType_DERIVATION(6),

        /**
         * Serialized as "7", and findByValue(7) returns it.
         */
        @SerializedName("7")
        ImageSearchFieldRenderType_POEM_AD_AN_CONTENT(7),

        // 诗词作者生平
        @SerializedName("8")
        ImageSearchFieldRenderType_POEM_AUTHOR_BIOGRAPHY(8),

        // 诗词现代翻译
        @SerializedName("9")
        ImageSearchFieldRenderType_POEM_MODERN_TRANSLATION(9),

        // 古诗词注释
        @SerializedName("10")
        ImageSearchFieldRenderType_POEM_ANNOTATION(10),

        // 答案相关字样
        @SerializedName("11")
        ImageSearchFieldRenderType_ANSWER_RELATED_WORD(11),

        /**
         * Values 12 to 14 form a consecutive run. Each is serialized as its own number string.
         */
        @SerializedName("12")
        ImageSearchFieldRenderType_ANSWER_GENERAL(12),
        /**
         * Serialized as "13".
         */
        @SerializedName("13")
        ImageSearchFieldRenderType_ANSWER_GENERAL_STRING(13),
        /**
         * Serialized as "14". It is the last constant before the jump to 100001.
         */
        @SerializedName("14")
        ImageSearchFieldRenderType_ANSWER_GENERAL_LATEX(14),

        // AI解析
        @SerializedName("100001")
        ImageSearchFieldRenderType_ANSWER_AI_SOLVE(100001),

        //口算答案
        @SerializedName("100002")
        ImageSearchFieldRenderType_ANSWER_ORAL_AUTO_SOLVE(100002),

        // 口算视频
        @SerializedName("100003")
        ImageSearchFieldRenderType_ANSWER_ORAL_VIDEO_AUTO_SOLVE(100003),

        // 标签化解析
        @SerializedName("100004")
        ImageSearchFieldRenderType_ANSWER_TAG_SOLVE_PROBLEM(100004),

        //口算
        @SerializedName("100005")
        ImageSearchFieldRenderType_ANSWER_ORAL(100005),

        /**
         * Has ordinal 20 but value -1. ImageSearchFieldRenderType_ANSWER_AI_SOLVE has ordinal 15
         * but value 100001, so ordinal() is not usable as the field number.
         */
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Passes the constant 473 to the proxy.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 473);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Two ranges are listed: 0 to 14 and 100001 to 100005. Numbers between them, such as 15 or
         * 100000, return null.
         */
        public static ImageSearchFieldRenderType findByValue(int value) {
            switch (value) {
                case 0: return ImageSearchFieldRenderType_RENDER_TYPE_NOT_USED;
                case 1: return ImageSearchFieldRenderType_ANSWER_TIAN_WORD;
                case 2: return ImageSearchFieldRenderType_INTERPRET;
                case 3: return ImageSearchFieldRenderType_EXAMPLE_SENTENCE;
                case 4: return ImageSearchFieldRenderType_GROUP_WORD;
                case 5: return ImageSearchFieldRenderType_SYNONYM_ANTONYM;
                case 6: return ImageSearchFieldRenderType_DERIVATION;
                case 7: return ImageSearchFieldRenderType_POEM_AD_AN_CONTENT;
                case 8: return ImageSearchFieldRenderType_POEM_AUTHOR_BIOGRAPHY;
                case 9: return ImageSearchFieldRenderType_POEM_MODERN_TRANSLATION;
                case 10: return ImageSearchFieldRenderType_POEM_ANNOTATION;
                case 11: return ImageSearchFieldRenderType_ANSWER_RELATED_WORD;
                case 12: return ImageSearchFieldRenderType_ANSWER_GENERAL;
                case 13: return ImageSearchFieldRenderType_ANSWER_GENERAL_STRING;
                case 14: return ImageSearchFieldRenderType_ANSWER_GENERAL_LATEX;
                // The switch lists 100001 explicitly. Gson writes this constant as the string
                // "100001".
                case 100001: return ImageSearchFieldRenderType_ANSWER_AI_SOLVE;
                case 100002: return ImageSearchFieldRenderType_ANSWER_ORAL_AUTO_SOLVE;
                case 100003: return ImageSearchFieldRenderType_ANSWER_ORAL_VIDEO_AUTO_SOLVE;
                case 100004: return ImageSearchFieldRenderType_ANSWER_TAG_SOLVE_PROBLEM;
                case 100005: return ImageSearchFieldRenderType_ANSWER_ORAL;
                // Null also covers -1, so the result of reading an
                // ImageSearchRenderField.fieldType must be null-checked before use.
                default: return null;
            }
        }

        ImageSearchFieldRenderType(int value) {
            this.value = value;
        }
    }

    public static final class AlgorithmFlipData implements java.io.Serializable {

        /**
         * The explicit serialVersionUID stays 0L when fields are added or removed. Java
         * serialization therefore does not reject streams written by a differing class shape, and
         * unmatched fields are left at their defaults. The same holds for every message class
         * here.
         */
        private static final long serialVersionUID = 0L;

        /**
         * The RpcFieldTag numbers within each class are distinct. A new field must take a number
         * that class does not already use.
         */
        @RpcFieldTag(a = 1)
        public int flipState;

    }

    /**
     * A single algorithm entry. It is used singly in ImageAlgorithmInfo.algorithm and as list
     * elements in ServerImageAlgorithmInfo and ClientImageAlgorithmInfo.
     */
    public static final class ImageAlgorithm implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * algorithm and algorithmType are both plain ints. Converting algorithmType through
         * AlgorithmType.findByValue gives null for numbers outside 0 to 5.
         */
        @RpcFieldTag(a = 1)
        public int algorithm;

        @RpcFieldTag(a = 2)
        public String version;

        /**
         * Kept as an opaque String. Nothing in this file parses it.
         */
        @RpcFieldTag(a = 3)
        public String data;

        // 算法类型
        @RpcFieldTag(a = 4)
        public int algorithmType;

    }

    /**
     * A render field, found in Item.fields, SolveItem.fields and ImageSearchItem.fields.
     */
    public static final class ImageSearchRenderField implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * A plain int. ImageSearchFieldRenderType.findByValue turns it into a constant, for
         * example 9 into ImageSearchFieldRenderType_POEM_MODERN_TRANSLATION.
         */
        @RpcFieldTag(a = 1)
        public int fieldType;

        @RpcFieldTag(a = 2)
        public String fieldTitle;

        /**
         * Tagged 4 directly after tag 2. Tag 3 does not appear in this class.
         */
        @RpcFieldTag(a = 4)
        public String content;

        /**
         * Marked REPEATED like every List field here. When absent it is a null reference by Java
         * default, not an empty list.
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
    }

    public enum FlipState {
        // 默认
        @SerializedName("0")
        FLIP_NONE(0),
        // 水平翻转
        @SerializedName("1")
        FLIP_HORIZONTALLY(1),
        // 垂直翻转
        @SerializedName("2")
        FLIP_VERTICALLY(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Passes the constant 469 to the proxy.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 469);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Converts the int flipState in AlgorithmFlipData and AlgorithmRotateAndFlipData when read
         * through this enum. An unset field is 0 and maps to FLIP_NONE.
         */
        public static FlipState findByValue(int value) {
            switch (value) {
                case 0: return FLIP_NONE;
                case 1: return FLIP_HORIZONTALLY;
                case 2: return FLIP_VERTICALLY;
                default: return null;
            }
        }

        FlipState(int value) {
            this.value = value;
        }
    }

    /**
     * Holds a single rotation number.
     */
    public static final class AlgorithmRotateData implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * Read through RotateAngleType.findByValue, a 2 here gives RotateAngleType_180.
         */
        @RpcFieldTag(a = 1)
        public int rotateType;

    }

    /**
     * Has no fields, so an instance carries only its type.
     */
    public static final class AlgorithmFuzzyRecognitionData implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

    }

    /**
     * Holds both the rotation number of AlgorithmRotateData and the flip state of
     * AlgorithmFlipData, under tags 1 and 2.
     */
    public static final class AlgorithmRotateAndFlipData implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int rotateType;

        @RpcFieldTag(a = 2)
        public int flipState;

    }

    // 图片旋转角度
    public enum RotateAngleType {
        // 0 旋转
        @SerializedName("0")
        RotateAngleType_0(0),
        // 90 旋转
        @SerializedName("1")
        RotateAngleType_90(1),
        // 180 旋转
        @SerializedName("2")
        RotateAngleType_180(2),
        // 270 旋转
        @SerializedName("3")
        RotateAngleType_270(3),
        /**
         * Has ordinal 4 and value -1.
         */
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Passes the constant 490 to the proxy.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 490);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * The numbers are indices, not degrees. findByValue(3) gives RotateAngleType_270, and
         * findByValue(270) gives null. This applies to the rotateType and rotateAngleType ints
         * elsewhere in this file.
         */
        public static RotateAngleType findByValue(int value) {
            switch (value) {
                case 0: return RotateAngleType_0;
                case 1: return RotateAngleType_90;
                case 2: return RotateAngleType_180;
                case 3: return RotateAngleType_270;
                default: return null;
            }
        }

        RotateAngleType(int value) {
            this.value = value;
        }
    }

    /**
     * Like the other request classes, all fields are public and unset ones keep Java defaults:
     * null references, 0 numbers and false booleans.
     */
    public static final class ItemSearchV2Req implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int bizId;

        /**
         * A long, the same type as PreItemSearchResp.searchId and ImageSearchCommResp.searchId.
         */
        @RpcFieldTag(a = 2)
        public long searchId;

        @RpcFieldTag(a = 3)
        public String image;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("Points")
        public List<ImageSearchPoint> points;

        @RpcFieldTag(a = 5)
        public int rotateType;

        /**
         * Holds the same point type as points but under a separate tag, 6.
         */
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchPoint> relativePoints;

        @RpcFieldTag(a = 7)
        public String requestId;

        @RpcFieldTag(a = 8)
        public SDKInfo sdkInfo;

        /**
         * A Map field tagged without REPEATED. Absent, it is null rather than an empty map.
         */
        @RpcFieldTag(a = 9)
        public Map<String, String> extra;

        /**
         * Appears in every request class at tag 255, under the JSON key "BaseReq".
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Search_Base.BaseReq baseReq;

    }

    /**
     * Returns only a long searchId besides the shared BaseResp.
     */
    public static final class PreItemSearchResp implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Search_Base.BaseResp baseResp;

    }

    /**
     * Carries two kinds of algorithm info. algorithmInfo wraps ImageAlgorithmInfo entries, which
     * record use, success and time. imageAlgorithmInfo wraps bare ImageAlgorithm entries.
     */
    public static final class PreItemSearchReq implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int bizId;

        @RpcFieldTag(a = 2)
        public String image;

        @RpcFieldTag(a = 3)
        public ImagePreProcessAlgorithmInfo algorithmInfo;

        @RpcFieldTag(a = 4)
        public String requestId;

        @RpcFieldTag(a = 5)
        public SDKInfo sdkInfo;

        @RpcFieldTag(a = 6)
        public ClientImageAlgorithmInfo imageAlgorithmInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Search_Base.BaseReq baseReq;

    }

    // 题目结构
    public static final class ImageSearchItemV2 implements java.io.Serializable {

        /**
         * Same fixed serialVersionUID rule as the other message classes.
         */
        private static final long serialVersionUID = 0L;

        /**
         * The three long ids mirror those at the top of ImageSearchItem. That class adds
         * searchCorrectId, which this class keeps inside CorrectBox, RenderBoxInfo and SolveItem
         * instead.
         */
        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 2)
        public long searchPageId;

        @RpcFieldTag(a = 3)
        public long searchItemId;

        /**
         * A list of BasicBox, each of which is itself a list of points. The item's outline is
         * therefore a list of point lists.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<BasicBox> box;

        // 矫正结果
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<CorrectBox> correctFrames;

        /**
         * Each SubSearchItem pairs one Item with a list of SolveItem entries.
         */
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<SubSearchItem> subItems;

        @RpcFieldTag(a = 7)
        public Map<String, String> extra;

        /**
         * An int subject, whereas Item.subject is a String and Item.subjectId is the int
         * counterpart.
         */
        @RpcFieldTag(a = 8)
        public int subject;

        // 是否自动矫正
        @RpcFieldTag(a = 9)
        public boolean autoCorrected;

        // 矫正状态
        @RpcFieldTag(a = 10)
        public int correctStatus;

        /**
         * A list of RenderBoxInfo, each holding its own box, CorrectBox list and correction flags.
         */
        @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
        public List<RenderBoxInfo> renderBoxList;

        // 矫正结果
        @RpcFieldTag(a = 12)
        public int correctResult;

        // 是否显示
        @RpcFieldTag(a = 13)
        public boolean display;

    }

    /**
     * One sub-item. subItemType is read through SubItemType, matrixItem holds a single Item, and
     * solveItems holds a list.
     */
    public static final class SubSearchItem implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int subItemType;

        @RpcFieldTag(a = 2)
        public Item matrixItem;

        /**
         * Null when absent, so code walking subItems must handle both null and empty lists.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<SolveItem> solveItems;

        @RpcFieldTag(a = 4)
        public BasicBox box;

    }

    /**
     * A solved region with its own correction state, matching the correction fields on
     * RenderBoxInfo.
     */
    public static final class SolveItem implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * Also present on CorrectBox, CorrectFrame, RenderBoxInfo and ImageSearchItem, always as a
         * long.
         */
        @RpcFieldTag(a = 1)
        public long searchCorrectId;

        @RpcFieldTag(a = 2)
        public BasicBox box;

        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchRenderField> fields;

        @RpcFieldTag(a = 4)
        public int correctResult;

        /**
         * A plain int, also found on RenderBoxInfo.autoSolveType.
         */
        @RpcFieldTag(a = 5)
        public int autoSolveType;

        @RpcFieldTag(a = 6)
        public boolean autoCorrected;

        @RpcFieldTag(a = 7)
        public int correctStatus;

    }

    /**
     * Wraps one ImageAlgorithm together with its outcome. The two boolean fields use capitalized
     * JSON keys, while usedTime keeps its field name.
     */
    public static final class ImageAlgorithmInfo implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        // 算法信息
        @RpcFieldTag(a = 1)
        public ImageAlgorithm algorithm;

        // 算法是否被使用
        @RpcFieldTag(a = 2)
        @SerializedName("IsUsed")
        public boolean isUsed;

        // 算法是否执行成功
        @RpcFieldTag(a = 3)
        @SerializedName("IsSuccess")
        public boolean isSuccess;

        // 算法执行耗时
        @RpcFieldTag(a = 4)
        public long usedTime;

    }

    // Server 侧的算法信息
    public static final class ServerImageAlgorithmInfo implements java.io.Serializable {

        /**
         * Same fixed serialVersionUID rule as elsewhere.
         */
        private static final long serialVersionUID = 0L;

        /**
         * searchId and searchPageId match the id fields of ImageSearchPage, and ImageSearchResult
         * holds a list of this class.
         */
        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 2)
        public long searchPageId;

        // 图片是否更新
        @RpcFieldTag(a = 3)
        public boolean imageUpdated;

        // 算法信息
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageAlgorithm> algorithmList;

        /**
         * A String image, alongside the imageUpdated flag above.
         */
        @RpcFieldTag(a = 5)
        public String image;

    }

    /**
     * Holds a list of ImageAlgorithmInfo. It is used by PreItemSearchReq, ItemSearchReq and
     * PageSearchReq.
     */
    public static final class ImagePreProcessAlgorithmInfo implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageAlgorithmInfo> algorithmList;

    }

    /**
     * Holds bare ImageAlgorithm entries with no use or success flags. It is used singly by
     * PreItemSearchReq and FingerSearchReq and as a list by PageSearchReq.
     */
    public static final class ClientImageAlgorithmInfo implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageAlgorithm> algorithmList;

    }

    /**
     * A point with double coordinates. It is the leaf type of BasicBox, Frame and the request
     * point lists.
     */
    public static final class ImageSearchPoint implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * Doubles keep fractional values. Nothing in this file fixes whether they are pixels or
         * ratios.
         */
        @RpcFieldTag(a = 1)
        public double x;

        @RpcFieldTag(a = 2)
        public double y;

    }

    // CorrectBox 结构
    public static final class CorrectBox implements java.io.Serializable {

        /**
         * Same fixed serialVersionUID rule as elsewhere.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public BasicBox box;

        // 矫正结果  ItemCorrectResult
        @RpcFieldTag(a = 2)
        public int correctResult;

        /**
         * A long id shared in name with SolveItem and RenderBoxInfo.
         */
        @RpcFieldTag(a = 3)
        public long searchCorrectId;

        /**
         * A plain int index. Nothing in this file bounds it.
         */
        @RpcFieldTag(a = 4)
        public int columnBoxIndex;

    }

    // 基本的Box类, 仅包含顶点
    public static final class BasicBox implements java.io.Serializable {

        /**
         * Same fixed serialVersionUID rule as elsewhere.
         */
        private static final long serialVersionUID = 0L;

        /**
         * A null or empty list means the box has no vertices. Frame uses the same point list plus
         * display and correctResult flags.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchPoint> points;

    }

    /**
     * A box to render, together with its correction boxes and state.
     */
    public static final class RenderBoxInfo implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public BasicBox box;

        /**
         * A nested list: each CorrectBox holds its own BasicBox, so a render box contains boxes
         * within boxes.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<CorrectBox> correctBox;

        // 框的类型 RenderBoxType
        @RpcFieldTag(a = 3)
        public int renderBoxType;

        @RpcFieldTag(a = 4)
        public boolean autoCorrected;

        @RpcFieldTag(a = 5)
        public int correctStatus;

        @RpcFieldTag(a = 6)
        public long searchCorrectId;

        @RpcFieldTag(a = 7)
        public int autoSolveType;

    }

    /**
     * Returns a list of algorithm numbers and a name string besides BaseResp.
     */
    public static final class GetDeviceStrategyResp implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * A list of boxed Integer values. Each one can be passed through
         * AlgorithmType.findByValue, which returns null for unlisted numbers.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> recommendAlgorithms;

        /**
         * A plain String whose use is not shown in this file.
         */
        @RpcFieldTag(a = 2)
        public String teldalixBizName;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Search_Base.BaseResp baseResp;

    }

    /**
     * Sends a scene int with SDKInfo. The scene can be read through ImageSearchScene.findByValue.
     */
    public static final class GetDeviceStrategyReq implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int bizId;

        @RpcFieldTag(a = 2)
        public SDKInfo sdkInfo;

        @RpcFieldTag(a = 3)
        public int scene;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Search_Base.BaseReq baseReq;

    }

    /**
     * Holds one String, auth.
     */
    public static final class AuthResp implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String auth;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Search_Base.BaseResp baseResp;

    }

    /**
     * Contains only the shared BaseReq.
     */
    public static final class AuthReq implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Search_Base.BaseReq baseReq;

    }

    /**
     * Wraps the common search response plus a boolean flag.
     */
    public static final class ItemSearchResp implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public ImageSearchCommResp result;

        @RpcFieldTag(a = 2)
        public boolean isNewChain;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Search_Base.BaseResp baseResp;

    }

    /**
     * Like ItemSearchV2Req, it sends points under the JSON key "Points". Unlike that class, it has
     * imageType and algorithmInfo but no searchId.
     */
    public static final class ItemSearchReq implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int bizId;

        /**
         * A plain int. Nothing in this file defines its values.
         */
        @RpcFieldTag(a = 2)
        public int imageType;

        @RpcFieldTag(a = 3)
        public String image;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("Points")
        public List<ImageSearchPoint> points;

        @RpcFieldTag(a = 5)
        public int rotateType;

        @RpcFieldTag(a = 6)
        public Map<String, String> extra;

        @RpcFieldTag(a = 7)
        public ImagePreProcessAlgorithmInfo algorithmInfo;

        @RpcFieldTag(a = 8)
        public SDKInfo sdkInfo;

        @RpcFieldTag(a = 9)
        public String requestId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Search_Base.BaseReq baseReq;

    }

    /**
     * Wraps ImageSearchCommResp with no extra flag.
     */
    public static final class FingerSearchResp implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public ImageSearchCommResp result;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Search_Base.BaseResp baseResp;

    }

    /**
     * Takes one ImageSearchPoint rather than a list, unlike the item search requests.
     */
    public static final class FingerSearchReq implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int bizId;

        @RpcFieldTag(a = 2)
        public String image;

        @RpcFieldTag(a = 3)
        public ImageSearchPoint point;

        @RpcFieldTag(a = 4)
        public String requestId;

        @RpcFieldTag(a = 5)
        public SDKInfo sdkInfo;

        @RpcFieldTag(a = 6)
        public ClientImageAlgorithmInfo imageAlgorithmInfo;

        @RpcFieldTag(a = 7)
        public Map<String, String> extra;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Search_Base.BaseReq baseReq;

    }

    /**
     * Its imageUpdated flag sits beside ImageSearchCommResp.imgUpdated, which uses a different
     * field name and tag.
     */
    public static final class PageSearchResp implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public ImageSearchCommResp result;

        @RpcFieldTag(a = 2)
        public boolean imageUpdated;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Search_Base.BaseResp baseResp;

    }

    /**
     * Takes several images as a list of Strings, and one ClientImageAlgorithmInfo list.
     */
    public static final class PageSearchReq implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int bizId;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<String> images;

        @RpcFieldTag(a = 3)
        public Map<String, String> extra;

        @RpcFieldTag(a = 4)
        public String requestId;

        @RpcFieldTag(a = 5)
        public ImagePreProcessAlgorithmInfo algorithmInfo;

        @RpcFieldTag(a = 6)
        public SDKInfo sdkInfo;

        /**
         * A list of ClientImageAlgorithmInfo, where FingerSearchReq and PreItemSearchReq hold a
         * single instance.
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<ClientImageAlgorithmInfo> imageAlgorithmInfo;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Search_Base.BaseReq baseReq;

    }

    /**
     * The payload of ItemSearchResp, FingerSearchResp and PageSearchResp. It carries code and msg
     * of its own, apart from BaseResp.
     */
    public static final class ImageSearchCommResp implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 2)
        public ImageSearchResult result;

        @RpcFieldTag(a = 3)
        public Map<String, String> extra;

        @RpcFieldTag(a = 4)
        public int code;

        @RpcFieldTag(a = 5)
        public String msg;

        @RpcFieldTag(a = 6)
        public boolean imgUpdated;

        /**
         * An index read through RotateAngleType, so a value of 1 means RotateAngleType_90.
         */
        @RpcFieldTag(a = 7)
        public int rotateAngleType;

    }

    /**
     * Sent by most requests. Tags run 1, 2, 4, so a new field must avoid those three numbers.
     */
    public static final class SDKInfo implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        // sdk 版本信息
        @RpcFieldTag(a = 1)
        public String sdkVersion;

        // 平台信息
        @RpcFieldTag(a = 2)
        public int devicePlatform;

        /**
         * A String-to-String map. Absent, it is null.
         */
        @RpcFieldTag(a = 4)
        public Map<String, String> searchMetaInfo;

    }

    /**
     * Tags are not in declaration order: correctStatus is 16 while the following fields use 11 to
     * 15. The next unused tag in this class is 17.
     */
    public static final class ImageSearchItem implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 2)
        public long searchPageId;

        @RpcFieldTag(a = 3)
        public long searchItemId;

        /**
         * A long id, kept directly on this class. ImageSearchItemV2 moves it into its box types.
         */
        @RpcFieldTag(a = 4)
        public long searchCorrectId;

        // 切割框
        @RpcFieldTag(a = 5)
        public Frame cutFrame;

        //  矫正选框
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<CorrectFrame> correctFrames;

        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<Item> items;

        // 渲染内容
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchRenderField> fields;

        //  矫正的结果
        @RpcFieldTag(a = 9)
        public int correctResult;

        /**
         * itemType is an int, as is Item.itemType. Nothing in this file gives its values.
         */
        @RpcFieldTag(a = 10)
        public int itemType;

        // 矫正状态 ItemCorrectStatus
        @RpcFieldTag(a = 16)
        public int correctStatus;

        /**
         * Tag 12, placed after tag 16 in the source.
         */
        @RpcFieldTag(a = 12)
        public int correctType;

        // 是否自动矫正
        @RpcFieldTag(a = 14)
        public boolean autoCorrected;

        /**
         * Tag 11, an int subject as in ImageSearchItemV2.
         */
        @RpcFieldTag(a = 11)
        public int subject;

        /**
         * A boolean defaulting to false when absent. Frame has its own display flag too.
         */
        @RpcFieldTag(a = 13)
        public boolean display;

        /**
         * Tag 15. Absent, it is a null map.
         */
        @RpcFieldTag(a = 15)
        public Map<String, String> extra;

    }

    // CorrectFrame 结构
    public static final class CorrectFrame implements java.io.Serializable {

        /**
         * Same fixed serialVersionUID rule as elsewhere.
         */
        private static final long serialVersionUID = 0L;

        // 框
        @RpcFieldTag(a = 1)
        public Frame contentFrame;

        //  矫正结果
        @RpcFieldTag(a = 2)
        public int correctResult;

        /**
         * The same long id name as on ImageSearchItem and CorrectBox.
         */
        @RpcFieldTag(a = 3)
        public long searchCorrectId;

    }

    /**
     * Like BasicBox but carries a display flag and correctResult. It is used by
     * ImageSearchItem.cutFrame and CorrectFrame.contentFrame.
     */
    public static final class Frame implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * The frame's vertices. Null when absent.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchPoint> points;

        // 是否展示
        @RpcFieldTag(a = 2)
        public boolean display;

        //  矫正结果
        @RpcFieldTag(a = 3)
        public int correctResult;

    }

    public static final class Item implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * A long id. Combined with version below, it is the only identification this class
         * carries.
         */
        @RpcFieldTag(a = 1)
        public long itemId;

        /**
         * An int version of the item.
         */
        @RpcFieldTag(a = 2)
        public int version;

        // 题目信息
        @RpcFieldTag(a = 3)
        public ItemBundler bundler;

        // 科目
        @RpcFieldTag(a = 4)
        public String subject;

        /**
         * Same int itemType as on ImageSearchItem.
         */
        @RpcFieldTag(a = 5)
        public int itemType;

        /**
         * The int form of subject, paired with the String subject above.
         */
        @RpcFieldTag(a = 6)
        public int subjectId;

        //  年级
        @RpcFieldTag(a = 7)
        public int grade;

        /**
         * Tag 9 appears before tag 8 in declaration order, so new tags here should start at 12.
         */
        @RpcFieldTag(a = 9)
        public ItemAISolve aiSolve;

        // 相关视频信息
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<ItemVideo> itemVideos;

        // 知识点信息
        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<ItemPoint> points;

        // 渲染内容
        @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchRenderField> fields;

    }

    /**
     * Page metadata referenced by PageResult.pageInfo.
     */
    public static final class MatrixPageInfo implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long pageId;

        @RpcFieldTag(a = 2)
        public long bookId;

        /**
         * A String URI. Nothing in this file checks its format.
         */
        @RpcFieldTag(a = 3)
        public String pageUri;

        @RpcFieldTag(a = 4)
        public int subject;

    }

    /**
     * Holds matrixPageId both directly and through pageInfo.pageId, so the two can be compared
     * when both are set.
     */
    public static final class PageResult implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public boolean isMatrixPage;

        @RpcFieldTag(a = 2)
        public long matrixPageId;

        @RpcFieldTag(a = 3)
        public MatrixPageInfo pageInfo;

    }

    /**
     * Holds both item forms: items under tag 5 and itemV2S under tag 8. Readers must check
     * whichever list is non-null.
     */
    public static final class ImageSearchPage implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 2)
        public long searchPageId;

        /**
         * An int status, read through SearchStatus.findByValue. Note that 100 maps to Exception.
         */
        @RpcFieldTag(a = 3)
        public int status;

        @RpcFieldTag(a = 4)
        public PageResult pageResult;

        // 旧版本的 Item 结构
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchItem> items;

        // 新版本的 Item 结构
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("itemV2s")
        public List<ImageSearchItemV2> itemV2S;

        /**
         * image and originImage are separate Strings, at tags 6 and 9.
         */
        @RpcFieldTag(a = 6)
        public String image;

        @RpcFieldTag(a = 7)
        public Map<String, String> extra;

        // 原始图片
        @RpcFieldTag(a = 9)
        public String originImage;

    }

    /**
     * The result tree's root: a list of pages plus server-side algorithm info.
     */
    public static final class ImageSearchResult implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long searchId;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchPage> pages;

        @RpcFieldTag(a = 3)
        public Map<String, String> extra;

        /**
         * A list of ServerImageAlgorithmInfo. Each entry has its own searchPageId for matching
         * against pages.
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<ServerImageAlgorithmInfo> imageAlgorithmInfo;

        /**
         * A long creator id. Nothing in this file links it to another field.
         */
        @RpcFieldTag(a = 5)
        public long creatorId;

        // 提交搜索的时间
        @RpcFieldTag(a = 6)
        public long submitTime;

    }

    /**
     * Four String and int fields describing an AI solution, attached through Item.aiSolve.
     */
    public static final class ItemAISolve implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String fullUrl;

        @RpcFieldTag(a = 2)
        public String payload;

        @RpcFieldTag(a = 3)
        public String content;

        // AI解析类型
        @RpcFieldTag(a = 4)
        public int aiSolveType;

        /**
         * A plain int. Nothing in this file defines its values.
         */
        @RpcFieldTag(a = 5)
        public int secondItemType;

    }

    /**
     * Tags are 1, 2, 3 and then 9 for vTitle, so any new field must avoid 9.
     */
    public static final class ItemVideo implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        // 视频的VID
        @RpcFieldTag(a = 1)
        public String vid;

        // 视频的封面
        @RpcFieldTag(a = 2)
        public String coverImage;

        /**
         * Kept as an opaque String.
         */
        @RpcFieldTag(a = 3)
        public String videoModel;

        /**
         * Uses tag 9, not 4.
         */
        @RpcFieldTag(a = 9)
        public String vTitle;

    }

    // 题目的内容
    public static final class ItemBundler implements java.io.Serializable {

        /**
         * Same fixed serialVersionUID rule as elsewhere.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String content;

        // 答案
        @RpcFieldTag(a = 2)
        public String answer;

        /**
         * A plain String alongside content, answer and remark.
         */
        @RpcFieldTag(a = 3)
        public String hint;

        @RpcFieldTag(a = 4)
        public String remark;

    }

    // 知识点信息
    public static final class ItemPoint implements java.io.Serializable {

        /**
         * Same fixed serialVersionUID rule as elsewhere.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long pointId;

        /**
         * A plain int. Nothing in this file gives its range.
         */
        @RpcFieldTag(a = 2)
        public int minor;

        // 知识点的名字
        @RpcFieldTag(a = 3)
        public String name;

        /**
         * A long id, alongside pointId.
         */
        @RpcFieldTag(a = 4)
        public long treeId;

        @RpcFieldTag(a = 5)
        @SerializedName("class")
        public int class_;

    }
}
