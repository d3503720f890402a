/*
 * Defines the request and response message shapes for a question-solving, ordering, coupon, reward
 * and withdrawal service, plus two enums that map wire integers to named states. Each message
 * class is a plain Serializable holder with public fields. The caller fills the fields before
 * sending and reads them after a reply. RpcFieldTag gives each field its wire tag, and Gson's
 * SerializedName fixes the JSON key where one is present. Every request carries a PB_Base.BaseReq
 * header and every response a PB_Base.BaseResp header, both at tag 255, while payload fields count
 * up from tag 1. Nothing here holds shared state or needs a call order, apart from the patch hook
 * used by the enums' getValue.
 */
package com.welsato.h.solution.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_coupon.proto.Model_Coupon;
import com.welsato.h.model_solution.proto.Model_Solution;

import java.io.Serializable;
import java.util.List;

/**
 * Final and holding only static nested types, so it works purely as a namespace: callers write
 * PB_Solution.SomeReq and never create an instance of the outer class.
 */
public final class PB_Solution {


    /**
     * Each named constant's SerializedName is its number as a string, so Gson reads and writes a
     * tab as "0" to "5" rather than as the constant name. UNRECOGNIZED has no such annotation, so
     * Gson would fall back to its constant name for it.
     */
    public enum ListOrderTab {
        @SerializedName("0")
        Unspecified(0), // 默认
        @SerializedName("1")
        Processing(1), // 处理中
        @SerializedName("2")
        Answering(2), // 待解答
        @SerializedName("3")
        Answered(3), // 已解答
        @SerializedName("4")
        Available(4), // 有效订单
        @SerializedName("5")
        All(5), // 所有
        /**
         * Catch-all constant. It carries -1, but getValue throws for it and findByValue never
         * returns it, so it cannot round-trip through either method.
         */
        UNRECOGNIZED(-1);

        /**
         * Static slot shared by all constants and handed to PatchProxy.proxy on every getValue
         * call, together with the receiver and an empty argument array.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Wire number set once by the constructor; each named constant here uses a distinct value
         * from 0 to 5.
         */
        private final int value;

        ListOrderTab(int value) {
            this.value = value;
        }

        /**
         * Resolves a constant to its wire number in two stages. The PatchProxy hook runs first,
         * and if its result reports isSupported, that result is cast to int and returned, even for
         * UNRECOGNIZED. Otherwise named constants return their stored value, for example Answered
         * gives 3. UNRECOGNIZED throws IllegalArgumentException instead of exposing its -1.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7698);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }
            // Checks identity against UNRECOGNIZED, so only that one constant reaches the throw
            // below.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps a wire number to a constant by a chain of equality tests. For example, 3 returns
         * Answered and 5 returns All. Any other number, including -1 and 6, returns null rather
         * than UNRECOGNIZED, so callers must check for null before using the result.
         */
        public static ListOrderTab findByValue(int value) {
            if (value == 0) {
                return Unspecified;
            }
            if (value == 1) {
                return Processing;
            }
            if (value == 2) {
                return Answering;
            }
            if (value == 3) {
                return Answered;
            }
            if (value == 4) {
                return Available;
            }
            // Inverted final test: by this point 0 to 4 have been handled, so any number other
            // than 5 leaves as null and only 5 reaches All.
            if (value != 5) {
                return null;
            }
            return All;
        }
    }

    /**
     * Asks for the images attached to a single order, identified by orderId at tag 1.
     */
    public static final class ListOrderImagesReq implements Serializable {
        /**
         * Fixed at 0 for Java serialization. Changing it would make instances written with the old
         * value fail to deserialize.
         */
        private static final long serialVersionUID = 0;
        /**
         * The header sits at tag 255, apart from the payload tags that start at 1, and its JSON
         * key is the capitalised "BaseReq".
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * No SerializedName here, so Gson derives the JSON key from the Java field name under
         * whatever naming policy the Gson instance uses.
         */
        @RpcFieldTag(a = 1)
        public long orderId;
    }


    /**
     * Returns the order's images as Model_Common.Image objects. The list field starts as null in
     * Java until a list is assigned, so callers must handle both null and an empty list.
     */
    public static final class ListOrderImagesResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * The REPEATED marker tells the RPC annotation that this tag carries a list rather than a
         * single value.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> pics;
    }


    /**
     * Uploads images for an order. Here pics is a list of plain strings, whereas
     * ListOrderImagesResp returns richer Model_Common.Image objects.
     */
    public static final class UploadOrderImageReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long orderId;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<String> pics;
    }


    /**
     * Carries only the response header, so success or failure can be read only from baseResp.
     */
    public static final class UploadOrderImageResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }


    /**
     * Config request with no payload beyond the header.
     */
    public static final class GetCommonConfigReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    /**
     * Returns a single config value. The unit of roomAnswerRemindTime is not fixed by anything in
     * this class.
     */
    public static final class GetCommonConfigResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long roomAnswerRemindTime;
    }


    /**
     * Looks up one question by quizId. The ownerId and ownerAppId pair also appears in
     * ListQuestionsByOrderStatusReq and ListUserCouponsReq, always as a long followed by an int.
     */
    public static final class GetQuestionInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long quizId;
        @RpcFieldTag(a = 2)
        public long ownerId;
        @RpcFieldTag(a = 3)
        public int ownerAppId;
    }


    /**
     * Bundles three independent objects under tags 1 to 3. Any of them may be null if the reply
     * omits it, so each needs its own null check.
     */
    public static final class GetQuestionInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Solution.SolutionInfo solution;
        @RpcFieldTag(a = 2)
        public Model_Solution.OrderComment comment;
        @RpcFieldTag(a = 3)
        public Model_Solution.SolutionRoom room;
    }


    /**
     * Cursor-style paging request: cursor at tag 1 and limit at tag 2, followed by two repeated
     * filters and the owner pair.
     */
    public static final class ListQuestionsByOrderStatusReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long cursor;
        @RpcFieldTag(a = 2)
        public int limit;
        /**
         * The filter lists hold boxed Integer values, so an empty list, a null list and null
         * elements are all possible Java states. No enum in this class constrains the numbers they
         * contain.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> orderStatusList;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> answerTypeList;
        @RpcFieldTag(a = 5)
        public long ownerId;
        @RpcFieldTag(a = 6)
        public int ownerAppId;
    }


    /**
     * Uses the same paging reply layout as ListPopularQuestionsResp, ListInviteRecordResp,
     * ListOrdersResp and ListQuestionsResp: hasMore at tag 1, newCursor at tag 2, and the item
     * list at tag 3.
     */
    public static final class ListQuestionsByOrderStatusResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean hasMore;
        @RpcFieldTag(a = 2)
        public long newCursor;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Solution.SingleQuestion> quizs;
    }


    /**
     * Subject lookup request that combines two repeated integer filters with two boolean flags.
     * The booleans default to false when left unset in Java.
     */
    public static final class GetSubjectsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> grade;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> department;
        @RpcFieldTag(a = 3)
        public boolean loadAllGrade;
        @RpcFieldTag(a = 4)
        public boolean loadAllDepartment;
    }

    //学科数据源
    public static final class GetSubjectsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Returns two parallel lists, one grouped by grade and one by department, matching the
         * request's two filters and two flags.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Solution.GradeSubjects> gradeSubjects;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Solution.DepartmentSubjects> departmentSubjects;
    }


    /**
     * Entrance query keyed by a numeric deviceUid in place of any order or user field.
     */
    public static final class GetH5EntranceReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long deviceUid;
    }


    /**
     * Carries the display decision as a boolean plus two strings and an int. The strings stay null
     * in Java if the reply leaves them out.
     */
    public static final class GetH5EntranceResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean showEntrance;
        @RpcFieldTag(a = 2)
        public String entrance;
        @RpcFieldTag(a = 3)
        public String label;
        @RpcFieldTag(a = 4)
        public int grayVal;
    }


    /**
     * Changes the switch on one renewal. renewalSwitch is a raw int rather than a boolean, and no
     * value set for it is defined in this class.
     */
    public static final class UpdateRenewalSwitchReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long renewalId;
        @RpcFieldTag(a = 2)
        public int renewalSwitch;
    }


    /**
     * Returns the renewal record so the caller can read its state after the update.
     */
    public static final class UpdateRenewalSwitchResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Solution.Renewal renewal;
    }


    /**
     * Request with no payload beyond the header; the renewals listed are not narrowed by any field
     * here.
     */
    public static final class GetRenewalListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    /**
     * Unpaged list of renewals, held in items.
     */
    public static final class GetRenewalListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Solution.Renewal> items;
    }


    /**
     * Request with no payload beyond the header.
     */
    public static final class GetCouponGroupInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    /**
     * Returns coupon groups as a plain list in items, with no paging fields.
     */
    public static final class GetCouponGroupInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Solution.CouponGroupInfo> items;
    }


    /**
     * Creates a purchase order for a single productId.
     */
    public static final class SubmitProductOrderReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long productId;
    }


    /**
     * Pairs the new productOrderId with a PayTradeInfo. SubmitQuestionResp uses the same layout:
     * an id at tag 1 and tradeInfo at tag 2.
     */
    public static final class SubmitProductOrderResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long productOrderId;
        @RpcFieldTag(a = 2)
        public Model_Solution.PayTradeInfo tradeInfo;
    }


    /**
     * Page-number paging, with pageSize at tag 1 and pageNumber at tag 2, as opposed to the cursor
     * paging used by the question and order lists.
     */
    public static final class GetProductOrderListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int pageSize;
        @RpcFieldTag(a = 2)
        public int pageNumber;
    }


    /**
     * Page-number replies report an overall total instead of hasMore and newCursor, so the caller
     * works out whether more pages exist from total and the page arithmetic.
     */
    public static final class GetProductOrderListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Solution.ProductOrder> orders;
        @RpcFieldTag(a = 2)
        public int total;
    }


    /**
     * Request with no payload beyond the header.
     */
    public static final class GetProductInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    /**
     * Returns product groups as a list, with no paging fields.
     */
    public static final class GetProductInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Solution.ProductGroup> groups;
    }

    //获取打卡活动对应资源配置

    public static final class GetActivityConfigReq implements Serializable {
        /**
         * Request with no payload beyond the header.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    public static final class GetActivityConfigResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Single CheckInActivityConfig object at tag 1; it is null in Java if absent.
         */
        @RpcFieldTag(a = 1)
        public Model_Solution.CheckInActivityConfig checkInConfig;
    }

    //列出满足条件的可用优惠券

    public static final class ListAvailableCouponsReq implements Serializable {
        /**
         * Coupon filter built from four ints. GetQuestionPriceReq uses the same fields, but places
         * couponId at tag 4 and moves questionType to tag 5, so the tag numbers are not
         * interchangeable between the two classes.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int grade;
        @RpcFieldTag(a = 2)
        public int subject;
        @RpcFieldTag(a = 3)
        public int answerType;
        /**
         * @format int32
         * @description 题目类型
         */
        @RpcFieldTag(a = 4)
        public int questionType;
    }


    /**
     * Model_Coupon.Coupon is shared with ListUserCouponsResp, so both coupon lists decode into the
     * same type.
     */
    public static final class ListAvailableCouponsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Coupon.Coupon> coupons;
    }

    //列出用户拥有的优惠券

    public static final class ListUserCouponsReq implements Serializable {
        /**
         * Combines a status filter, page-number paging at tags 2 and 3, and the ownerId and
         * ownerAppId pair at tags 4 and 5.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int status;
        @RpcFieldTag(a = 2)
        public int pageSize;
        @RpcFieldTag(a = 3)
        public int pageNumber;
        @RpcFieldTag(a = 4)
        public long ownerId;
        @RpcFieldTag(a = 5)
        public int ownerAppId;
    }


    /**
     * Page-number reply: coupons for the requested page plus a total at tag 2.
     */
    public static final class ListUserCouponsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Coupon.Coupon> coupons;
        @RpcFieldTag(a = 2)
        public int total;
    }

    //获取绑定号


    public static final class GetBindNumberReq implements Serializable {
        /**
         * Note the field name ordId here, where most other requests in this class use orderId.
         * fromNumber is a string, while toUid and ordId are longs.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public String fromNumber;
        @RpcFieldTag(a = 2)
        public long toUid;
        @RpcFieldTag(a = 3)
        public long ordId;
    }


    /**
     * The bound number comes back as a string, matching the string type of fromNumber in the
     * request.
     */
    public static final class GetBindNumberResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String bindNumber;
    }


    /**
     * Price query over the same grade, subject, answerType and questionType ints as
     * ListAvailableCouponsReq, with an added couponId.
     */
    public static final class GetQuestionPriceReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int grade;
        @RpcFieldTag(a = 2)
        public int subject;
        @RpcFieldTag(a = 3)
        public int answerType;
        /**
         * couponId sits at tag 4 in this request but at tag 7 in SubmitQuestionReq.
         */
        @RpcFieldTag(a = 4)
        public long couponId;
        @RpcFieldTag(a = 5)
        public int questionType;
    }


    /**
     * Two long amounts; neither their unit nor how they relate is fixed in this class.
     */
    public static final class GetQuestionPriceResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long price;
        /**
         * @format int64
         * @description 折扣
         */
        @RpcFieldTag(a = 2)
        public long discountPrice;
    }


    /**
     * Request with no payload beyond the header.
     */
    public static final class GetQuestionPayAmountReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    /**
     * Returns a default amount together with a PayGradeAmountConfig object that may be null.
     */
    public static final class GetQuestionPayAmountResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long defaultAmount;
        @RpcFieldTag(a = 2)
        public Model_Solution.PayGradeAmountConfig config;
    }


    /**
     * Request with no payload beyond the header.
     */
    public static final class GetRegisterRewardTimesReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    /**
     * Single int count at tag 1; it reads as 0 in Java when unset.
     */
    public static final class GetRegisterRewardTimesResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public int times;
    }


    /**
     * Cursor paging with only cursor and limit, and no filters.
     */
    public static final class ListPopularQuestionsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long cursor;
        @RpcFieldTag(a = 2)
        public int limit;
    }


    /**
     * Items are Model_Solution.SlnQuestion, the same type used by ListQuestionsResp, while
     * ListQuestionsByOrderStatusResp uses SingleQuestion.
     */
    public static final class ListPopularQuestionsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean hasMore;
        @RpcFieldTag(a = 2)
        public long newCursor;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Solution.SlnQuestion> quizs;
    }


    /**
     * Sends a full OrderComment object, with the order id carried separately as ordId at tag 2
     * rather than inside the comment.
     */
    public static final class SubmitOrderCommentReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public Model_Solution.OrderComment comment;
        @RpcFieldTag(a = 2)
        public long ordId;
    }


    /**
     * Returns the id assigned to the stored comment.
     */
    public static final class SubmitOrderCommentResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long commentId;
    }


    /**
     * Request with no payload beyond the header.
     */
    public static final class ListCommentLabelsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    /**
     * Labels arrive already split into two CommentLabel lists, satisfied at tag 1 and unsatisfied
     * at tag 2.
     */
    public static final class ListCommentLabelsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Solution.CommentLabel> satisfiedLabels;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Solution.CommentLabel> unsatisfiedLabels;
    }


    /**
     * FAILED and UNRECOGNIZED both store -1. Gson writes FAILED as "-1" through its
     * SerializedName, while UNRECOGNIZED has no SerializedName.
     */
    public enum AUTH_STATE {
        @SerializedName("0")
        NONE(0), // 未提交信息
        @SerializedName("1")
        VERIFIED(1), // 已认证
        @SerializedName("2")
        PROCESSING(2), // 人工审核中
        @SerializedName("-1")
        FAILED(-1), // 不通过
        /**
         * Shares -1 with FAILED, so the two differ only by identity: FAILED.getValue() returns -1,
         * while UNRECOGNIZED.getValue() throws unless the patch hook supplies a result.
         */
        UNRECOGNIZED(-1);

        /**
         * Static hook slot passed to PatchProxy.proxy in getValue, shared by every constant of
         * this enum.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        AUTH_STATE(int value) {
            this.value = value;
        }

        /**
         * Same two-stage lookup as ListOrderTab.getValue: a supported PatchProxy result wins, then
         * named constants return their value, and UNRECOGNIZED throws IllegalArgumentException.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7694);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps -1 to 2 onto constants and returns null for anything else. Because -1 is tested
         * first, findByValue(-1) always yields FAILED, never UNRECOGNIZED.
         */
        public static AUTH_STATE findByValue(int value) {
            if (value == -1) {
                return FAILED;
            }
            if (value == 0) {
                return NONE;
            }
            if (value == 1) {
                return VERIFIED;
            }
            // Inverted final test: once -1, 0 and 1 are handled, only 2 reaches PROCESSING and
            // every other number leaves as null.
            if (value != 2) {
                return null;
            }
            return PROCESSING;
        }
    }


    /**
     * Request with no payload beyond the header.
     */
    public static final class QueryUserAuthStatusReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    /**
     * Unlike most messages in this class, every payload field has an explicit capitalised
     * SerializedName, so renaming a Java field here leaves the JSON keys unchanged.
     */
    public static final class QueryUserAuthStatusResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * The status fields are plain ints. Nothing in this class ties them to AUTH_STATE or to
         * any other value set.
         */
        @RpcFieldTag(a = 1)
        @SerializedName("TwoElement")
        public int twoElement;
        @RpcFieldTag(a = 2)
        @SerializedName("ThreeElementMobile")
        public int threeElementMobile;
        @RpcFieldTag(a = 3)
        @SerializedName("FaceCompare")
        public int faceCompare;
        @RpcFieldTag(a = 4)
        @SerializedName("ManualCheck")
        public int manualCheck;
        /**
         * The reason and mask fields are strings that stay null in Java when the reply omits them.
         */
        @RpcFieldTag(a = 5)
        @SerializedName("ManualCheckRejectReason")
        public String manualCheckRejectReason;
        @RpcFieldTag(a = 6)
        @SerializedName("IdentityCodeMask")
        public String identityCodeMask;
        @RpcFieldTag(a = 7)
        @SerializedName("IdentityNameMask")
        public String identityNameMask;
        @RpcFieldTag(a = 8)
        @SerializedName("IsAudit")
        public boolean isAudit;
        @RpcFieldTag(a = 9)
        @SerializedName("IdentityType")
        public int identityType;
    }


    /**
     * Cursor paging plus a relation int at tag 3.
     */
    public static final class ListInviteRecordReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long cursor;
        @RpcFieldTag(a = 2)
        public int limit;
        @RpcFieldTag(a = 3)
        public int relation;
    }


    /**
     * Paging reply whose items are InviteProgress entries at tag 3.
     */
    public static final class ListInviteRecordResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean hasMore;
        @RpcFieldTag(a = 2)
        public long newCursor;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Solution.InviteProgress> inviteProgresses;
    }


    /**
     * Balance lookup keyed by teacherId.
     */
    public static final class QueryBalanceReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long teacherId;
    }


    /**
     * Four long amounts at tags 1 to 4; their unit is not fixed in this class.
     */
    public static final class QueryBalanceResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long currencyAmount;
        @RpcFieldTag(a = 2)
        public long todayWithdrawalsSum;
        @RpcFieldTag(a = 3)
        public long todayWithdrawalsMax;
        @RpcFieldTag(a = 4)
        public long frozenAmount;
    }


    /**
     * A third paging style, offset and count, filtered by teacherId and a startTime and endTime
     * range whose unit is not fixed here.
     */
    public static final class ListAccountRecordsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int offset;
        @RpcFieldTag(a = 2)
        public int count;
        @RpcFieldTag(a = 3)
        public long teacherId;
        @RpcFieldTag(a = 4)
        public long startTime;
        @RpcFieldTag(a = 5)
        public long endTime;
    }


    /**
     * Offset-paged reply with a total count at tag 2.
     */
    public static final class ListAccountRecordsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Solution.AccountRecord> accountRecords;
        @RpcFieldTag(a = 2)
        public int total;
    }


    /**
     * Withdrawal request: a string outId, a long amount, and account details carried in a
     * CipherAccount object.
     */
    public static final class CreateWithdrawOrderReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public String outId;
        @RpcFieldTag(a = 2)
        public long currencyAmount;
        @RpcFieldTag(a = 3)
        public Model_Solution.CipherAccount cipherAccount;
    }


    /**
     * Returns the new withdrawOrderId and an isVerified flag, which defaults to false in Java when
     * absent.
     */
    public static final class CreateWithdrawOrderResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long withdrawOrderId;
        @RpcFieldTag(a = 2)
        public boolean isVerified;
    }


    /**
     * Request with no payload beyond the header.
     */
    public static final class GetRSAPublicKeyReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    /**
     * Both values come back as strings, the numeric-sounding randomNum included.
     */
    public static final class GetRSAPublicKeyResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String randomNum;
        @RpcFieldTag(a = 2)
        public String publicKey;
    }


    /**
     * Identifies the room by both orderId and roomId.
     */
    public static final class NoticeCloseClassroomReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long orderId;
        @RpcFieldTag(a = 2)
        public long roomId;
    }


    /**
     * Header-only reply.
     */
    public static final class NoticeCloseClassroomResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }


    /**
     * Answer payload with videos at tag 2, info text at tag 3 and pics at tag 4. Both lists are
     * strings.
     */
    public static final class PubAnswerReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long orderId;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<String> videos;
        @RpcFieldTag(a = 3)
        public String info;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<String> pics;
    }


    /**
     * Header-only reply, so the outcome is read only from baseResp.
     */
    public static final class PubAnswerResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    //抢单

    public static final class PickUpOrderReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * The only payload is the id of the order to pick up.
         */
        @RpcFieldTag(a = 1)
        public long orderId;
    }


    public static final class PickUpOrderResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Returns a SolutionRoom object; it is null in Java if the reply omits it.
         */
        @RpcFieldTag(a = 1)
        public Model_Solution.SolutionRoom room;
    }

    //订单详情

    public static final class GetOrderDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Detail lookup keyed by orderId alone.
         */
        @RpcFieldTag(a = 1)
        public long orderId;
    }


    /**
     * Uses the same comment and room tags (2 and 3) as GetQuestionInfoResp and
     * GetQuestionDetailResp. Only the tag-1 object differs: a QuizOrder here.
     */
    public static final class GetOrderDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Solution.QuizOrder order;
        @RpcFieldTag(a = 2)
        public Model_Solution.OrderComment comment;
        @RpcFieldTag(a = 3)
        public Model_Solution.SolutionRoom room;
    }

    //订单列表

    public static final class ListOrdersReq implements Serializable {
        /**
         * The tab field is a raw int. ListOrderTab.getValue and findByValue can convert between it
         * and the enum's constants 0 to 5.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long cursor;
        @RpcFieldTag(a = 2)
        public int limit;
        @RpcFieldTag(a = 3)
        public int tab;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> answerTypeList;
    }


    /**
     * Cursor paging reply whose items are QuizOrder objects.
     */
    public static final class ListOrdersResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean hasMore;
        @RpcFieldTag(a = 2)
        public long newCursor;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Solution.QuizOrder> orders;
    }


    /**
     * Revocation request keyed by quizId alone.
     */
    public static final class RevokeQuestionReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long quizId;
    }


    /**
     * Header-only reply.
     */
    public static final class RevokeQuestionResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    //题目详情

    public static final class GetQuestionDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Detail lookup keyed by quizId alone.
         */
        @RpcFieldTag(a = 1)
        public long quizId;
    }


    /**
     * Tag 1 holds an SlnQuestion. Comment and room follow at tags 2 and 3, as in the other detail
     * replies.
     */
    public static final class GetQuestionDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Solution.SlnQuestion quiz;
        @RpcFieldTag(a = 2)
        public Model_Solution.OrderComment comment;
        @RpcFieldTag(a = 3)
        public Model_Solution.SolutionRoom room;
    }

    //题目列表

    public static final class ListQuestionsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Cursor paging filtered by a status int at tag 3 and a repeated answer-type list at tag
         * 4.
         */
        @RpcFieldTag(a = 1)
        public long cursor;
        @RpcFieldTag(a = 2)
        public int limit;
        @RpcFieldTag(a = 3)
        public int status;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> answerTypeList;
    }


    /**
     * Cursor paging reply whose items are SlnQuestion objects.
     */
    public static final class ListQuestionsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean hasMore;
        @RpcFieldTag(a = 2)
        public long newCursor;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Solution.SlnQuestion> quizs;
    }

    //提交题目

    public static final class SubmitQuestionReq implements Serializable {
        /**
         * Question submission: images as strings, text, four classification ints, plus quizId and
         * couponId. questionType is last at tag 8, so its tag differs from the price and coupon
         * requests.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> pics;
        @RpcFieldTag(a = 2)
        public String info;
        @RpcFieldTag(a = 3)
        public int grade;
        @RpcFieldTag(a = 4)
        public int subject;
        @RpcFieldTag(a = 5)
        public int answerType;
        @RpcFieldTag(a = 6)
        public long quizId;
        @RpcFieldTag(a = 7)
        public long couponId;
        @RpcFieldTag(a = 8)
        public int questionType;
    }


    /**
     * Returns the question id together with a PayTradeInfo object, the same layout as
     * SubmitProductOrderResp.
     */
    public static final class SubmitQuestionResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long quizId;
        @RpcFieldTag(a = 2)
        public Model_Solution.PayTradeInfo tradeInfo;
    }


    /**
     * Carries two user ids followed by version, channel and relation ints at tags 3 to 5.
     */
    public static final class MakeRelationReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long srcUserId;
        @RpcFieldTag(a = 2)
        public long teacherId;
        @RpcFieldTag(a = 3)
        public int version;
        @RpcFieldTag(a = 4)
        public int channel;
        @RpcFieldTag(a = 5)
        public int relation;
    }


    public static final class MakeRelationResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }


    /**
     * Holds the same version, relation and channel ints as MakeRelationReq, but at different tags
     * (2, 3 and 4), keyed by a string shareCode.
     */
    public static final class GetShareLandingContentReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public String shareCode;
        @RpcFieldTag(a = 2)
        public int version;
        @RpcFieldTag(a = 3)
        public int relation;
        @RpcFieldTag(a = 4)
        public int channel;
    }


    /**
     * Single ShareLandingContent object; it is null in Java if absent.
     */
    public static final class GetShareLandingContentResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Solution.ShareLandingContent content;
    }


    public static final class GetShareContentReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * The relation int is the only payload.
         */
        @RpcFieldTag(a = 1)
        public int relation;
    }


    /**
     * Returns a shareCode string, the type that GetShareLandingContentReq takes as input, along
     * with a ShareContent object.
     */
    public static final class GetShareContentResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String shareCode;
        @RpcFieldTag(a = 2)
        public Model_Solution.ShareContent content;
    }


    /**
     * Withdrawal of a reward: a long amount, a rewardType int, and the strings note and sn.
     */
    public static final class WithdrawRewardReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long amount;
        @RpcFieldTag(a = 2)
        public int rewardType;
        @RpcFieldTag(a = 3)
        public String note;
        @RpcFieldTag(a = 4)
        public String sn;
    }


    /**
     * Header-only reply.
     */
    public static final class WithdrawRewardResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }


    /**
     * Looks up reward info by userId and rewardType.
     */
    public static final class GetRewardInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long userId;
        @RpcFieldTag(a = 2)
        public int rewardType;
    }


    /**
     * Single RewardInfo object; it is null in Java if absent.
     */
    public static final class GetRewardInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Solution.RewardInfo rewardInfo;
    }


    /**
     * Request with no payload beyond the header.
     */
    public static final class GetBindTeacherReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    /**
     * Despite the singular name, teacher is a repeated list of SolutionTeacher.
     */
    public static final class GetBindTeacherResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Solution.SolutionTeacher> teacher;
    }


    /**
     * Saves one organization string.
     */
    public static final class SaveOrganizationReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public String organization;
    }


    /**
     * Header-only reply.
     */
    public static final class SaveOrganizationResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }


    /**
     * Saves a list of PreferSubject objects at tag 1.
     */
    public static final class SavePreferSubjectReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Solution.PreferSubject> preferSubjects;
    }


    /**
     * Header-only reply.
     */
    public static final class SavePreferSubjectResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }


    /**
     * Loads a teacher by userId.
     */
    public static final class LoadSolutionTeacherReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long userId;
    }


    /**
     * Returns a single SolutionTeacher; compare GetBindTeacherResp, which returns a list of the
     * same type.
     */
    public static final class LoadSolutionTeacherResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Solution.SolutionTeacher teacher;
    }


    /**
     * Sets an order switch held as an int.
     */
    public static final class SaveOrderSwitchReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * switch is a Java keyword, so the field is named switch_ and SerializedName restores the
         * JSON key "switch". Removing the annotation would change the key Gson uses.
         */
        @RpcFieldTag(a = 1)
        @SerializedName("switch")
        public int switch_;
    }


    /**
     * Header-only reply.
     */
    public static final class SaveOrderSwitchResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }


}
