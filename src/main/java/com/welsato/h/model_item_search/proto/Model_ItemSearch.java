/*
 * Describes the data exchanged for a question search: three enums map integer status codes to
 * constants, and two Serializable classes carry the search state and its results. Each enum
 * follows the same contract. Gson reads and writes each constant through its @SerializedName code
 * string. getValue returns the stored code. findByValue maps a code back to its constant, or to
 * null when the code is not listed. ItemSearch holds its status fields as raw ints, so callers
 * convert them with findByValue. ItemSearch also nests ItemSearchResult entries in multiItems.
 */
package com.welsato.h.model_item_search.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_item.proto.Model_Item;
import com.welsato.h.model_library.proto.Model_Library;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 搜题模块的对应数据格式
 * </p>
 */
public final class Model_ItemSearch {
    public enum ItemSearchStatus {
        @SerializedName("0")
        UNSPECIFIED(0),
        @SerializedName("1")
        SUBMITTED(1),
        @SerializedName("102")
        SEARCHING(102),
        @SerializedName("200")
        COMPLETED(200),
        @SerializedName("404")
        NO_ANSWER(404),
        @SerializedName("500")
        EXCEPTION(500),
        /**
         * UNRECOGNIZED carries -1, but getValue throws instead of returning it, and findByValue
         * never yields it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * One static redirect is shared by every constant of this enum, and getValue consults it
         * before its own logic.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The code passed to the constructor, fixed for each constant.
         */
        private final int value;

        /**
         * Calls PatchProxy first with no arguments and this method's own id. When the proxy
         * reports isSupported, its result is unboxed and returned, which skips the UNRECOGNIZED
         * check. Otherwise the stored code is returned, or IllegalArgumentException is thrown for
         * UNRECOGNIZED.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5243);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Reverse lookup by chained comparisons rather than a table. For example, 404 is not 0 or
         * 1, differs from 102 and 200, and equals 404, so it yields NO_ANSWER. Any unlisted code,
         * including -1, returns null, so results need a null check.
         */
        public static ItemSearchStatus findByValue(int value) {
            if (value == 0) {
                return UNSPECIFIED;
            }
            if (value == 1) {
                return SUBMITTED;
            }
            if (value != 102) {
                if (value != 200) {
                    if (value != 404) {
                        if (value != 500) {
                            return null;
                        }
                        return EXCEPTION;
                    }
                    return NO_ANSWER;
                }
                return COMPLETED;
            }
            return SEARCHING;
        }

        /**
         * Enum constructors are implicitly private; this one only records the code later read by
         * getValue.
         */
        private ItemSearchStatus(int value) {
            this.value = value;
        }
    }

    /**
     * OCR outcome codes spaced by ten, with the same serialization, getValue and lookup contract
     * as ItemSearchStatus.
     */
    public enum OCRResult {
        @SerializedName("0")
        OCRResult_UNSPECIFIED(0),
        @SerializedName("10")
        OCRResult_NORMAL(10),
        @SerializedName("20")
        OCRResult_NO_TEXT(20),
        @SerializedName("30")
        OCRResult_HAND_WRITTEN(30),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Same proxy-then-value logic as ItemSearchStatus.getValue, under this method's own proxy
         * id.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5246);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Tests each known code in turn and falls through to null. For example, 20 fails the 0 and
         * 10 tests and matches 20, giving OCRResult_NO_TEXT. A code of 15 matches none and returns
         * null.
         */
        public static OCRResult findByValue(int value) {
            if (value != 0) {
                if (value != 10) {
                    if (value != 20) {
                        if (value != 30) {
                            return null;
                        }
                        return OCRResult_HAND_WRITTEN;
                    }
                    return OCRResult_NO_TEXT;
                }
                return OCRResult_NORMAL;
            }
            return OCRResult_UNSPECIFIED;
        }

        private OCRResult(int value) {
            this.value = value;
        }
    }

    /**
     * Codes 1 to 7 are rejection reasons; 200, 300 and 400 are the success, timeout and offline
     * outcomes.
     */
    public enum RealTimeProductionStatus {
        @SerializedName("0")
        RealTimeProductionStatus_UNSPECIFIED(0),
        @SerializedName("1")
        RealTimeProductionStatus_REJECT_IMAGE_NOT_QUALIFIED(1),
        @SerializedName("2")
        RealTimeProductionStatus_REJECT_NOT_A_VALID_QUESTION(2),
        @SerializedName("3")
        RealTimeProductionStatus_REJECT_INCOMPLETE_QUESTION(3),
        @SerializedName("4")
        RealTimeProductionStatus_REJECT_MULTIPLE_QUESTIONS(4),
        @SerializedName("5")
        RealTimeProductionStatus_REJECT_WRONG_SUBJECT(5),
        @SerializedName("6")
        RealTimeProductionStatus_REJECT_WRONG_LANGUAGE(6),
        @SerializedName("7")
        RealTimeProductionStatus_REJECT_TOO_HARD_TO_ANSWER(7),
        @SerializedName("200")
        RealTimeProductionStatus_SUCCESS(200),
        @SerializedName("300")
        RealTimeProductionStatus_TIMEOUT(300),
        @SerializedName("400")
        RealTimeProductionStatus_OFFLINE(400),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Same contract as the other getValue methods: the proxy result wins when supported, and
         * UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5249);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Checks the sparse codes 200, 300 and 400 first, then handles the dense range 0 to 7 with
         * a switch. For example, 300 gives RealTimeProductionStatus_TIMEOUT, while 8 or 201
         * reaches the default branch and returns null.
         */
        public static RealTimeProductionStatus findByValue(int value) {
            if (value != 200) {
                if (value != 300) {
                    if (value != 400) {
                        switch (value) {
                            case 0:
                                return RealTimeProductionStatus_UNSPECIFIED;
                            case 1:
                                return RealTimeProductionStatus_REJECT_IMAGE_NOT_QUALIFIED;
                            case 2:
                                return RealTimeProductionStatus_REJECT_NOT_A_VALID_QUESTION;
                            case 3:
                                return RealTimeProductionStatus_REJECT_INCOMPLETE_QUESTION;
                            case 4:
                                return RealTimeProductionStatus_REJECT_MULTIPLE_QUESTIONS;
                            case 5:
                                return RealTimeProductionStatus_REJECT_WRONG_SUBJECT;
                            case 6:
                                return RealTimeProductionStatus_REJECT_WRONG_LANGUAGE;
                            case 7:
                                return RealTimeProductionStatus_REJECT_TOO_HARD_TO_ANSWER;
                            default:
                                return null;
                        }
                    }
                    return RealTimeProductionStatus_OFFLINE;
                }
                return RealTimeProductionStatus_TIMEOUT;
            }
            return RealTimeProductionStatus_SUCCESS;
        }

        private RealTimeProductionStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Groups the coordinate points of one searched region with the items found for it and a search
     * id; several of these travel in ItemSearch.multiItems.
     */
    public static final class ItemSearchResult implements Serializable {
        /**
         * An explicit serialVersionUID means Java serialization does not use a computed class
         * hash, so adding fields keeps earlier serialized forms readable.
         */
        private static final long serialVersionUID = 0L;

        // @fields ItemSearchResult.points list<CoordinatePoint> required
        // 搜索坐标
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.CoordinatePoint> points;
        // @fields ItemSearchResult.items list<Item> required
        // 搜索结果
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Item.Item> items;
        // @fields ItemSearchResult.searchItemId integer required
        // 搜索id
        @RpcFieldTag(a = 3)
        public long searchItemId;
    }

    /**
     * The state of a single search. status, ocrResult and realTimeProductionStatus stay plain
     * ints; the field notes declare the last two as OCRResult and RealTimeProductionStatus codes,
     * which findByValue converts and maps to null when unknown.
     */
    public static final class ItemSearch implements Serializable {
        /**
         * Fixed at 0, like every other class here, so serialized compatibility does not depend on
         * the field list.
         */
        private static final long serialVersionUID = 0L;

        // @fields ItemSearch.searchId integer required
        // 搜索ID
        @RpcFieldTag(a = 1)
        public long searchId;
        // @fields ItemSearch.status integer required
        // 搜题状态
        @RpcFieldTag(a = 2)
        public int status;
        // @fields ItemSearch.image string required
        // 图片信息
        @RpcFieldTag(a = 3)
        public String image;
        // @fields ItemSearch.items list<Item> required
        // 搜索结果以拍搜为主
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Item.Item> items;
        // @fields ItemSearch.showManualSolve bool required
        // 人工答疑控制
        @RpcFieldTag(a = 5)
        public boolean showManualSolve;
        // @fields ItemSearch.recommendBooks list<Textbook> required
        // 推荐书本
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Library.Textbook> recommendBooks;
        // @fields ItemSearch.recognized boolean required
        // 是否被识别
        @RpcFieldTag(a = 7)
        public boolean recognized;
        // @fields ItemSearch.code integer required
        // 提交的结果
        @RpcFieldTag(a = 8)
        public int code;
        // @fields ItemSearch.ocrResult OCRResult required
        // ocr结果状态
        @RpcFieldTag(a = 9)
        public int ocrResult;
        // @fields ItemSearch.multiItems list<ItemSearchResult> required
        // item_search_result列表
        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<ItemSearchResult> multiItems;
        // @fields ItemSearch.hitRtpGroup bool
        // 是否命中RTP分组
        @RpcFieldTag(a = 11)
        public boolean hitRtpGroup;
        // @fields ItemSearch.inRealTimeProduction bool
        // 是否命中 real time production 正常图片名单
        @RpcFieldTag(a = 12)
        public boolean inRealTimeProduction;
        // @fields ItemSearch.realTimeProductionEstimation string optional
        // real time production 的预估时间
        @RpcFieldTag(a = 13)
        public String realTimeProductionEstimation;
        // @fields ItemSearch.realTimeProductionStatus enum:RealTimeProductionStatus optional
        // real time production 的结果
        @RpcFieldTag(a = 14)
        public int realTimeProductionStatus;
        // @fields ItemSearch.hitOcrGroup bool
        // 是否开启ocr切题白名单
        @RpcFieldTag(a = 15)
        public boolean hitOcrGroup;
        // @fields ItemSearch.ocrText string
        // ocr文案
        @RpcFieldTag(a = 16)
        public String ocrText;
        // @fields ItemSearch.editDistanceInfo string
        // 编辑距离参考文案
        @RpcFieldTag(a = 17)
        public String editDistanceInfo;
    }
}
