/*
 * Declares the request and response holders for image-based item search, search history, item
 * detail, wrong-item submission and hot-item lists, plus four enums for integer codes. Message
 * classes are public-field containers: RpcFieldTag numbers each field and marks lists REPEATED,
 * and base request and response objects sit at tag 255 under the Gson keys BaseReq and BaseResp.
 * searchId links several messages: PreSubmitItemSearchResp returns one, and SubmitItemSearchV2Req,
 * SubmitItemSearchV4Req, LoadItemSearchReq, ReportItemSearchClickReq and SubmitWrongItemV2Req each
 * carry a searchId field. Each enum maps constants to ints through getValue and back through
 * findByValue. findByValue returns null for unknown codes, and asking UNRECOGNIZED for its number
 * throws.
 */
package com.welsato.h.item.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.comm_req.proto.PB_CommReq;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_formula.proto.Model_Formula;
import com.welsato.h.model_homework.proto.Model_Homework;
import com.welsato.h.model_image_search.proto.Model_ImageSearch;
import com.welsato.h.model_in_web.proto.Model_In_Web;
import com.welsato.h.model_item.proto.Model_Item;
import com.welsato.h.model_item_search.proto.Model_ItemSearch;
import com.welsato.h.model_ops.proto.Model_Ops;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Acts only as a namespace for the nested types; instances carry no state.
 */
public final class PB_Item {

    public static final class PreSubmitItemSearchReq implements Serializable {

        /**
         * Fixed at 0 so Java serialization does not derive a fingerprint from the class shape,
         * which would shift whenever fields change.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public String image;

        /**
         * Held as a plain int and not checked here, so any value assigned is kept as is.
         */
        @RpcFieldTag(
                a = 2
        )
        public int preType;

        @RpcFieldTag(
                a = 3
        )
        public Model_ImageSearch.ImagePreProcessAlgorithmInfo algorithmInfo;

        @RpcFieldTag(
                a = 4
        )
        public String requestId;

        /**
         * A map field without the REPEATED marker, unlike the list fields. It stays null until
         * assigned.
         */
        @RpcFieldTag(
                a = 5
        )
        public Map<String, String> extra;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public PreSubmitItemSearchReq() {
        }
    }

    public static final class PreSubmitItemSearchResp implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long searchId;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public PreSubmitItemSearchResp() {
        }
    }

    public static final class SubmitItemSearchV2Req implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long searchId;

        @RpcFieldTag(
                a = 2
        )
        public String image;

        /**
         * Only this list gets an explicit Gson key, Points. relativePoints at tag 5 has no
         * SerializedName, so Gson names it after the Java field.
         */
        @RpcFieldTag(
                a = 3,
                b = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName("Points")
        public List<Model_Common.CoordinatePoint> points;

        @RpcFieldTag(
                a = 4
        )
        public int rotateType;

        @RpcFieldTag(
                a = 5,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Common.CoordinatePoint> relativePoints;

        @RpcFieldTag(
                a = 6
        )
        public String requestId;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public SubmitItemSearchV2Req() {
        }
    }

    /**
     * Has the same field names, types, tag numbers and Gson keys as SubmitItemSearchV2Req, so the
     * two are told apart only by their class.
     */
    public static final class SubmitItemSearchV4Req implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long searchId;

        @RpcFieldTag(
                a = 2
        )
        public String image;

        @RpcFieldTag(
                a = 3,
                b = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName("Points")
        public List<Model_Common.CoordinatePoint> points;

        @RpcFieldTag(
                a = 4
        )
        public int rotateType;

        @RpcFieldTag(
                a = 5,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Common.CoordinatePoint> relativePoints;

        @RpcFieldTag(
                a = 6
        )
        public String requestId;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public SubmitItemSearchV4Req() {
        }
    }

    public static final class SubmitItemSearchV2Resp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * Tag numbers do not follow declaration order: result, searchId and bannerAd hold tags 2
         * to 4, and asyncResult, declared fourth, holds tag 1.
         */
        @RpcFieldTag(
                a = 2
        )
        public Model_ImageSearch.ImageSearchResult result;

        @RpcFieldTag(
                a = 3
        )
        public long searchId;

        @RpcFieldTag(
                a = 4
        )
        public Model_Ops.BannerAd bannerAd;

        @RpcFieldTag(
                a = 1
        )
        public boolean asyncResult;

        @RpcFieldTag(
                a = 5
        )
        public Model_Ops.BannerAd commercialBannerAd;

        /**
         * Tags 6 and 7 appear only in this response. SubmitItemSearchV3Resp and
         * SubmitItemSearchV4Resp jump from tag 5 to tag 8.
         */
        @RpcFieldTag(
                a = 6
        )
        public boolean matchMultiple;

        @RpcFieldTag(
                a = 7
        )
        public Model_ImageSearch.ImageSearchResult singleResult;

        @RpcFieldTag(
                a = 8
        )
        public boolean imageUpdated;

        @RpcFieldTag(
                a = 9
        )
        public Model_ImageSearch.ImageSearchABSettings settings;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public SubmitItemSearchV2Resp() {
        }
    }

    /**
     * Matches SubmitItemSearchV2Resp tag for tag, except that it has no matchMultiple or
     * singleResult fields.
     */
    public static final class SubmitItemSearchV3Resp implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 2
        )
        public Model_ImageSearch.ImageSearchResult result;

        @RpcFieldTag(
                a = 3
        )
        public long searchId;

        @RpcFieldTag(
                a = 4
        )
        public Model_Ops.BannerAd bannerAd;

        @RpcFieldTag(
                a = 1
        )
        public boolean asyncResult;

        @RpcFieldTag(
                a = 5
        )
        public Model_Ops.BannerAd commercialBannerAd;

        @RpcFieldTag(
                a = 8
        )
        public boolean imageUpdated;

        @RpcFieldTag(
                a = 9
        )
        public Model_ImageSearch.ImageSearchABSettings settings;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public SubmitItemSearchV3Resp() {
        }
    }

    public static final class SubmitItemSearchV4Resp implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 2
        )
        public Model_ImageSearch.ImageSearchResult result;

        @RpcFieldTag(
                a = 3
        )
        public long searchId;

        @RpcFieldTag(
                a = 4
        )
        public Model_Ops.BannerAd bannerAd;

        @RpcFieldTag(
                a = 1
        )
        public boolean asyncResult;

        @RpcFieldTag(
                a = 5
        )
        public Model_Ops.BannerAd commercialBannerAd;

        @RpcFieldTag(
                a = 8
        )
        public boolean imageUpdated;

        @RpcFieldTag(
                a = 9
        )
        public Model_ImageSearch.ImageSearchABSettings settings;

        /**
         * Tag 10 exists only in this V4 response. Apart from it, the fields match
         * SubmitItemSearchV3Resp.
         */
        @RpcFieldTag(
                a = 10
        )
        public int rotateAngleType;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public SubmitItemSearchV4Resp() {
        }
    }

    /**
     * Unlike the V2 and V4 requests, this one carries an imageType code at tag 1 and a scene code
     * at tag 5. It has no searchId, relativePoints or requestId.
     */
    public static final class SubmitItemSearchReq implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public int imageType;

        @RpcFieldTag(
                a = 2
        )
        public String image;

        @RpcFieldTag(
                a = 3,
                b = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName("Points")
        public List<Model_Common.CoordinatePoint> points;

        @RpcFieldTag(
                a = 4
        )
        public int rotateType;

        @RpcFieldTag(
                a = 5
        )
        public int scene;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public SubmitItemSearchReq() {
        }
    }

    public static final class SubmitItemSearchResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * Holds a Model_ItemSearch.ItemSearch, while the V2 to V4 submit responses hold a
         * Model_ImageSearch.ImageSearchResult in the same tag 2.
         */
        @RpcFieldTag(
                a = 2
        )
        public Model_ItemSearch.ItemSearch result;

        @RpcFieldTag(
                a = 3
        )
        public long searchId;

        @RpcFieldTag(
                a = 1
        )
        public boolean asyncResult;

        /**
         * A list of formula data at tag 4 that only this submit response carries.
         */
        @RpcFieldTag(
                a = 4,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Formula.FormulaData> formulas;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public SubmitItemSearchResp() {
        }
    }

    public static final class LoadItemSearchReq implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long searchId;

        /**
         * An int code. findByValue on ItemSearchSource maps 0 and 1 to constants, and any other
         * value there gives null.
         */
        @RpcFieldTag(
                a = 2
        )
        public int searchSource;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public LoadItemSearchReq() {
        }
    }

    public static final class LoadItemSearchResp implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public Model_ItemSearch.ItemSearch result;

        @RpcFieldTag(
                a = 2
        )
        public Model_Ops.BannerAd bannerAd;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public LoadItemSearchResp() {
        }
    }

    public static final class LoadItemSearchV2Resp implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public Model_ImageSearch.ImageSearchResult result;

        @RpcFieldTag(
                a = 2
        )
        public Model_Ops.BannerAd bannerAd;

        /**
         * Named commercialBanner here, while the submit responses use commercialBannerAd. Both
         * hold a Model_Ops.BannerAd, so JSON keys derived from the field names differ between the
         * two.
         */
        @RpcFieldTag(
                a = 3
        )
        public Model_Ops.BannerAd commercialBanner;

        @RpcFieldTag(
                a = 4
        )
        public Model_ImageSearch.ImageSearchABSettings settings;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public LoadItemSearchV2Resp() {
        }
    }

    public static final class ReportItemSearchClickReq implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long searchId;

        @RpcFieldTag(
                a = 2
        )
        public long itemId;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public ReportItemSearchClickReq() {
        }
    }

    public static final class ReportItemSearchClickResp implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public ReportItemSearchClickResp() {
        }
    }

    public static final class ScanItemSearchHistoryReq implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public PB_CommReq.ScanReq scanReq;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public ScanItemSearchHistoryReq() {
        }
    }

    public static final class ScanItemSearchHistoryResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * Declared in the reverse of tag order: the list holds tag 3, newCursor tag 2 and hasMore
         * tag 1. hasMore starts false and the list starts null until assigned.
         */
        @RpcFieldTag(
                a = 3,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_ItemSearch.ItemSearch> itemSearches;

        @RpcFieldTag(
                a = 2
        )
        public long newCursor;

        @RpcFieldTag(
                a = 1
        )
        public boolean hasMore;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public ScanItemSearchHistoryResp() {
        }
    }

    public static final class GetItemDetailReq implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public long itemId;

        /**
         * A false default means a request built without setting it asks for false.
         */
        @RpcFieldTag(
                a = 2
        )
        public boolean needQuizSubmitInfo;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetItemDetailReq() {
        }
    }

    public static final class GetItemDetailResp implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public Model_Item.Item item;

        @RpcFieldTag(
                a = 2
        )
        public Model_In_Web.WebItemLink link;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GetItemDetailResp() {
        }
    }

    public static final class SubmitWrongItemReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * Tags run 1 to 5 and then jump to 7 and 8; no field here uses tag 6.
         */
        @RpcFieldTag(
                a = 1
        )
        public long matrixItemId;

        @RpcFieldTag(
                a = 2
        )
        public int subjectId;

        @RpcFieldTag(
                a = 3
        )
        public double width;

        @RpcFieldTag(
                a = 4
        )
        public double height;

        @RpcFieldTag(
                a = 5,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Homework.Point> points;

        @RpcFieldTag(
                a = 7
        )
        public long sourceId;

        /**
         * An int code. WrongItemFrom.findByValue maps 0 to 6 to constants and returns null for
         * anything else, so a raw value such as 9 has no enum form.
         */
        @RpcFieldTag(
                a = 8
        )
        public int from;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public SubmitWrongItemReq() {
        }
    }

    public static final class SubmitWrongItemResp implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public boolean result;

        @RpcFieldTag(
                a = 2
        )
        public long wrongItemId;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public SubmitWrongItemResp() {
        }
    }

    public static final class SubmitWrongItemV2Req implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * Identifies the wrong item by searchId, searchItemId and searchCorrectId, with
         * matrixItemId moved to tag 9. The first SubmitWrongItemReq has matrixItemId at tag 1.
         */
        @RpcFieldTag(
                a = 1
        )
        public long searchId;

        @RpcFieldTag(
                a = 2
        )
        public long searchItemId;

        @RpcFieldTag(
                a = 3
        )
        public long searchCorrectId;

        @RpcFieldTag(
                a = 4,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Homework.Point> points;

        @RpcFieldTag(
                a = 5
        )
        public double width;

        @RpcFieldTag(
                a = 6
        )
        public double height;

        @RpcFieldTag(
                a = 7
        )
        public int subject;

        @RpcFieldTag(
                a = 8
        )
        public int itemType;

        @RpcFieldTag(
                a = 9
        )
        public long matrixItemId;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public SubmitWrongItemV2Req() {
        }
    }

    public static final class SubmitWrongItemV2Resp implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public boolean result;

        @RpcFieldTag(
                a = 2
        )
        public long wrongItemId;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public SubmitWrongItemV2Resp() {
        }
    }

    public static final class GetHotItemListReq implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1
        )
        public int grade;

        @RpcFieldTag(
                a = 2
        )
        public int subject;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetHotItemListReq() {
        }
    }

    public static final class GetHotItemListResp implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 1,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Item.Item> items;

        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GetHotItemListResp() {
        }
    }

    /**
     * Each constant has a Gson string key equal to its number, so Gson writes and reads HOMEWORK
     * as "1", not as its name.
     */
    public static enum WrongItemFrom {
        @SerializedName("0")
        NOT_USED(0),
        @SerializedName("1")
        HOMEWORK(1),
        @SerializedName("2")
        PRACTICE(2),
        @SerializedName("3")
        HOMEWORK_SIMILAR(3),
        @SerializedName("4")
        SELF(4),
        @SerializedName("5")
        ORAL_CALCULATE(5),
        @SerializedName("6")
        ITEM_SEARCH_SIMILAR(6),
        /**
         * Has no SerializedName, so Gson uses the constant name for it. Its -1 is stored but
         * getValue never returns it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * A public static, non-final field that starts as null and is passed to PatchProxy.proxy
         * on every getValue call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // PatchProxy.proxy is consulted before the normal lookup. If it reports isSupported,
            // its result, cast to Integer, is returned in place of the stored value.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4753);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // For example, PRACTICE.getValue() returns 2, while UNRECOGNIZED reaches the throw
            // below.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * The inverse of getValue for known constants: findByValue(3) returns HOMEWORK_SIMILAR.
         * Any other input, -1 included, returns null and never UNRECOGNIZED, so callers must
         * null-check the result.
         */
        public static WrongItemFrom findByValue(int i) {
            switch (i) {
                case 0:
                    return NOT_USED;
                case 1:
                    return HOMEWORK;
                case 2:
                    return PRACTICE;
                case 3:
                    return HOMEWORK_SIMILAR;
                case 4:
                    return SELF;
                case 5:
                    return ORAL_CALCULATE;
                case 6:
                    return ITEM_SEARCH_SIMILAR;
                default:
                    return null;
            }
        }

        /**
         * Each constant stores the int passed in its declaration, and getValue returns it.
         */
        private WrongItemFrom(int i) {
            this.value = i;
        }
    }

    public static enum ItemSearchSource {
        @SerializedName("0")
        Platform(0),
        @SerializedName("1")
        RealTimeProduction(1),
        UNRECOGNIZED(-1),
        ;

        /**
         * Like the other enums here, this starts as null and is handed to PatchProxy.proxy on each
         * getValue call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Checks PatchProxy first, as in WrongItemFrom. A supported result overrides the
            // stored value.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4748);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Platform returns 0 and RealTimeProduction returns 1. UNRECOGNIZED falls through to
            // the exception.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * An if chain instead of a switch: 0 gives Platform, 1 gives RealTimeProduction, and any
         * other value, such as 2 or -1, gives null.
         */
        public static ItemSearchSource findByValue(int i) {
            if (i == 0) {
                return Platform;
            }
            if (i != 1) {
                return null;
            }
            return RealTimeProduction;
        }

        private ItemSearchSource(int i) {
            this.value = i;
        }
    }

    public static enum PreprocessType {
        @SerializedName("0")
        PRE_TYPE_NOT_USED(0),
        @SerializedName("1")
        PRE_TYPE_ITEM_SEARCH_P(1),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Same PatchProxy check as the other getValue methods, with its own number passed as
            // the last argument.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4750);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * 0 gives PRE_TYPE_NOT_USED, 1 gives PRE_TYPE_ITEM_SEARCH_P, and everything else gives
         * null, not UNRECOGNIZED.
         */
        public static PreprocessType findByValue(int i) {
            if (i == 0) {
                return PRE_TYPE_NOT_USED;
            }
            if (i != 1) {
                return null;
            }
            return PRE_TYPE_ITEM_SEARCH_P;
        }

        private PreprocessType(int i) {
            this.value = i;
        }
    }

    public static enum ItemSearchScene {
        @SerializedName("0")
        Normal(0),
        @SerializedName("1")
        PageItemSearch(1),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Same PatchProxy check as the other getValue methods. Without a supported result,
            // Normal returns 0 and PageItemSearch returns 1.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4744);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * 0 gives Normal and 1 gives PageItemSearch; any other code returns null, so a round trip
         * through getValue and findByValue works only for those two constants.
         */
        public static ItemSearchScene findByValue(int i) {
            if (i == 0) {
                return Normal;
            }
            if (i != 1) {
                return null;
            }
            return PageItemSearch;
        }

        private ItemSearchScene(int i) {
            this.value = i;
        }
    }

    /**
     * The public constructor creates an instance with no fields, since all content lives in the
     * nested types.
     */
    public PB_Item() {
    }
}
