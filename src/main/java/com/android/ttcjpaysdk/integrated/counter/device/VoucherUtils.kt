/*
 * Serialises vouchers attached to payment methods into JSON arrays of id, type, reduce, label and
 * front_bank_code, and decides whether voucher banners apply. buildVoucherArray and
 * hasVoucherBanner branch on CounterConfig.PaymentTextColorUtils.isEnabled(). When it is on, they
 * look inside the first "bytepay" method's subMethodInfo and consult CounterDataHolder's
 * sub_pay_type_sum_info. When it is off, they scan top-level quickpay and addcard methods. Every
 * array is filled through buildVoucherJson, with exceptions caught per voucher so one failing
 * entry leaves the rest in place.
 */
package com.android.ttcjpaysdk.integrated.counter.device

import com.android.ttcjpaysdk.integrated.counter.CounterConfig
import com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.data.QuickPayInfo
import com.android.ttcjpaysdk.integrated.counter.data.VoucherInfo

import org.json.JSONArray
import org.json.JSONObject

/**
 * 优惠券/跳券相关工具类。
 * 负责构建优惠券JSON数组、提取券标签等。
 */
class VoucherUtils {

    companion object {

        /**
         * 从支付方式列表构建优惠券JSON数组。
         * 开关开启时委托给 buildBytePayVoucherArray，否则从带优惠券标签的 quickpay/addcard 支付方式中取券。
         */
        fun buildVoucherArray(paymentMethods: ArrayList<PaymentMethodInfo>): JSONArray {
            if (CounterConfig.PaymentTextColorUtils.isEnabled()) {
                return buildBytePayVoucherArray(paymentMethods)
            }
            val arr = JSONArray()
            // Only quickpay or addcard methods with a non-empty vouchers_label contribute. Each of
            // their vouchers becomes one JSON object.
            val eligible = paymentMethods.filter {
                (it.paymentType == "quickpay" || it.paymentType == "addcard")
                    && !android.text.TextUtils.isEmpty(it.voucher_info.vouchers_label)
            }
            for (pm in eligible) {
                for (voucher in pm.voucher_info.vouchers) {
                    try {
                        // The bank code comes from the nested pm.card, not pm.front_bank_code.
                        arr.put(buildVoucherJson(voucher, pm.card.front_bank_code))
                    } catch (e: Exception) { }
                }
            }
            return arr
        }

        /**
         * 用 bytepay 的子支付方式（subMethodInfo）构建优惠券JSON数组。
         * 子支付方式都没有优惠券标签时，改从 sub_pay_type_sum_info 的 voucher_info 取券。
         */
        private fun buildBytePayVoucherArray(
            paymentMethods: ArrayList<PaymentMethodInfo>
        ): JSONArray {
            val arr = JSONArray()
            // Without a bytepay method, subMethods and sources are both null. The summary fallback
            // below is then skipped too, so the array is empty.
            val subMethods = paymentMethods.firstOrNull { it.paymentType == "bytepay" }?.subMethodInfo
            // bytepay 子支付方式中带有优惠券标签的项
            val sources: List<PaymentMethodInfo>? = subMethods?.filter {
                !android.text.TextUtils.isEmpty(it.voucher_info.vouchers_label)
            }
            sources?.forEach { s ->
                for (voucher in s.voucher_info.vouchers) {
                    try {
                        arr.put(buildVoucherJson(voucher, s.front_bank_code))
                    } catch (e: Exception) { }
                }
            }
            // 子支付方式均无优惠券时，从 sub_pay_type_sum_info 的 voucher_info 取优惠券
            if (sources != null && sources.isEmpty()) {
                val data = CounterDataHolder.getPayTypeItemInfo()
                val subPayTypeSum = data?.paytype_info?.sub_pay_type_sum_info
                val sumVoucherMsgSize = subPayTypeSum?.voucher_msg_list?.size ?: 0
                if (sumVoucherMsgSize > 0 && data != null) {
                    subPayTypeSum?.voucher_info?.vouchers?.forEach { voucher ->
                        try {
                            arr.put(buildVoucherJson(voucher, ""))
                        } catch (e: Exception) { }
                    }
                }
            }
            return arr
        }

        /**
         * 判断是否需要显示绑卡 banner：没有带优惠券标签的 quickpay/addcard 支付方式，
         * 且推广信息中的 banner 文案与按钮文案都不为空。
         * 开关开启时交给 hasBytePaySubVoucher 判断。
         */
        fun hasVoucherBanner(paymentMethods: ArrayList<PaymentMethodInfo>): Boolean {
            if (CounterConfig.PaymentTextColorUtils.isEnabled()) {
                return hasBytePaySubVoucher(paymentMethods)
            }
            // Takes the first labelled quickpay or addcard method, if any.
            val quickPayMethod = paymentMethods.find {
                (it.paymentType == "quickpay" || it.paymentType == "addcard")
                    && !android.text.TextUtils.isEmpty(it.voucher_info.vouchers_label)
            }
            val promotionInfo = getQuickPayPromotionInfo(CounterDataHolder.checkoutResponse)
            // A missing method yields a null label, which counts as empty. The result is therefore
            // true only when no labelled method exists and both banner texts are non-empty.
            return quickPayMethod?.voucher_info?.vouchers_label.isNullOrEmpty()
                && !promotionInfo.card_banner.isNullOrEmpty()
                && !promotionInfo.card_banner_button_label.isNullOrEmpty()
        }

        /** 开关开启时的判断：bytepay 中是否有带优惠券标签的子支付方式。 */
        private fun hasBytePaySubVoucher(paymentMethods: ArrayList<PaymentMethodInfo>): Boolean {
            val data = CounterDataHolder.getPayTypeItemInfo()
            val voucherMsgList = data?.paytype_info?.sub_pay_type_sum_info?.voucher_msg_list
            // Both conditions must hold: the summary's voucher_msg_list is non-empty, and some
            // bytepay sub method has a label. Here true means a labelled voucher exists, while the
            // other path of hasVoucherBanner returns true when none does.
            if (voucherMsgList != null && voucherMsgList.isNotEmpty()) {
                val bytePay = paymentMethods.find { it.paymentType == "bytepay" }
                val subMethods = bytePay?.subMethodInfo ?: return false
                return subMethods.find { !android.text.TextUtils.isEmpty(it.voucher_info.vouchers_label) } != null
            }
            return false
        }

        /**
         * 从结账响应中获取快速支付推广信息。
         */
        fun getQuickPayPromotionInfo(checkoutResponseBean: CheckoutResponseBean?): QuickPayInfo.PromotionInfo {
            // Returns the promotion_info of the first "bytepay" item whose pay_channels include
            // "quickpay". Otherwise it returns a fresh default PromotionInfo, so callers never
            // receive null.
            if (checkoutResponseBean != null) {
                for (payMethodItem in checkoutResponseBean.data.paytype_items) {
                    if (payMethodItem.ptcode != "bytepay") continue
                    for (channel in payMethodItem.paytype_item.paytype_info.pay_channels) {
                        if ("quickpay" == channel) {
                            return payMethodItem.paytype_item.paytype_info.quick_pay.promotion_info
                        }
                    }
                }
            }
            return QuickPayInfo.PromotionInfo()
        }

        /** 该支付方式是否有优惠券标签需要显示。 */
        fun hasVoucherLabel(paymentMethodInfo: PaymentMethodInfo?): Boolean {
            // A null method or null voucher_info passes null to TextUtils.isEmpty, which treats it
            // as empty, so the result is false.
            return !android.text.TextUtils.isEmpty(paymentMethodInfo?.voucher_info?.vouchers_label)
        }

        /** 从 VoucherInfo 构建优惠券JSON列表。 */
        fun buildVoucherListJson(voucherInfo: VoucherInfo, frontBankCode: String): JSONArray {
            val arr = JSONArray()
            for (voucher in voucherInfo.vouchers) {
                try {
                    arr.put(buildVoucherJson(voucher, frontBankCode))
                } catch (e: Exception) { }
            }
            return arr
        }

        /** 将单个券对象序列化为JSON。 */
        fun buildVoucherJson(voucher: VoucherInfo.VoucherItem, frontBankCode: String): JSONObject {
            val json = JSONObject()
            // If a put throws, the object is returned with only the keys written before the
            // failure.
            try {
                json.put("id", voucher.voucher_no)
                // type is 0 for "discount_voucher" and 1 for every other value, including empty.
                json.put("type", if (voucher.voucher_type == "discount_voucher") 0 else 1)
                json.put("reduce", voucher.reduce_amount)
                json.put("label", voucher.label)
                json.put("front_bank_code", frontBankCode)
            } catch (e: Exception) { }
            return json
        }

        /** 判断是否有快速支付卡优惠券。 */
        fun hasQuickPayVoucher(): Boolean {
            val data = CounterDataHolder.getPayTypeItemInfo() ?: return false
            // Looks for a quickpay card with no bank_card_id that still carries a voucher label.
            val invalidQuickPayCard = data.paytype_info.quick_pay.cards.find {
                android.text.TextUtils.isEmpty(it.bank_card_id)
                    && !android.text.TextUtils.isEmpty(it.voucher_info.vouchers_label)
            }
            // Any one of three conditions is enough: such a card exists, the platform voucher has
            // a label, or there are no cards but card_label is non-empty. For example, an empty
            // card list with card_label set returns true.
            return invalidQuickPayCard != null
                || !android.text.TextUtils.isEmpty(data.paytype_info.quick_pay.promotion_info.plat_voucher_info.vouchers_label)
                || (data.paytype_info.quick_pay.cards.size == 0
                    && !android.text.TextUtils.isEmpty(data.paytype_info.quick_pay.promotion_info.card_label))
        }
    }

}
