/*
 * Builds front-end PaymentMethodInfo objects from server SubPayTypeInfo entries and answers
 * questions about the current sub pay type list. There is one builder per kind: balance, credit
 * pay, saved card and new card. Each builder copies the shared display fields and stamps a fixed
 * paymentType string. The other helpers read the list from CounterDataHolder.getPayTypeItemInfo()
 * at call time, so their results change with whatever the holder contains. Everything lives on the
 * companion object and keeps no state of its own.
 */
package com.android.ttcjpaysdk.integrated.counter.device

import android.text.TextUtils

import com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.data.SubPayTypeInfo

/**
 * 支付方式信息工厂。
 * 负责从 SubPayTypeInfo 创建前端支付方式对象，以及统计银行卡数量等纯数据处理。
 */
class PaymentMethodFactory {

    companion object {

        /**
         * 创建余额支付方式信息。
         */
        fun createBalanceInfo(info: SubPayTypeInfo, isSelectMethod: Boolean): PaymentMethodInfo {
            val balancePaymentMethod = PaymentMethodInfo()
            balancePaymentMethod.index = info.index
            balancePaymentMethod.icon_url = info.icon_url
            balancePaymentMethod.status = info.status
            balancePaymentMethod.title = info.title
            balancePaymentMethod.sub_title = info.sub_title
            // The balance row never shows a subtitle icon, whatever the server sent.
            balancePaymentMethod.sub_title_icon = ""
            balancePaymentMethod.mark = info.mark
            // card_no is the literal "balance", the same value as paymentType, so a balance row
            // never carries a real card number.
            balancePaymentMethod.card_no = "balance"
            balancePaymentMethod.isChecked = isSelectMethod
            balancePaymentMethod.paymentType = "balance"
            balancePaymentMethod.mobile_mask = info.pay_type_data.mobile_mask
            balancePaymentMethod.voucher_info = info.pay_type_data.voucher_info
            return balancePaymentMethod
        }

        /**
         * 创建信用支付方式信息。
         */
        fun createCreditPayInfo(info: SubPayTypeInfo, isSelectMethod: Boolean): PaymentMethodInfo {
            // Unlike the balance and card builders, this one copies neither mobile_mask nor
            // voucher_info, so those fields keep PaymentMethodInfo's defaults.
            val creditPayPaymentMethod = PaymentMethodInfo()
            creditPayPaymentMethod.index = info.index
            creditPayPaymentMethod.icon_url = info.icon_url
            creditPayPaymentMethod.status = info.status
            creditPayPaymentMethod.title = info.title
            creditPayPaymentMethod.sub_title = info.sub_title
            creditPayPaymentMethod.sub_title_icon = ""
            creditPayPaymentMethod.mark = info.mark
            creditPayPaymentMethod.card_no = "creditpay"
            creditPayPaymentMethod.isChecked = isSelectMethod
            creditPayPaymentMethod.paymentType = "creditpay"
            return creditPayPaymentMethod
        }

        /**
         * 创建快速支付方式信息。
         */
        fun createQuickPayInfo(info: SubPayTypeInfo, isSelectMethod: Boolean): PaymentMethodInfo {
            val quickPayPaymentMethod = PaymentMethodInfo()
            quickPayPaymentMethod.index = info.index
            quickPayPaymentMethod.icon_url = info.icon_url
            quickPayPaymentMethod.bank_card_id = info.pay_type_data.bank_card_id
            quickPayPaymentMethod.card_level = info.pay_type_data.card_level
            quickPayPaymentMethod.status = info.status
            quickPayPaymentMethod.title = info.title
            // The subtitle comes from info.msg, not info.sub_title as in the other builders.
            quickPayPaymentMethod.sub_title = info.msg
            quickPayPaymentMethod.card_no = info.pay_type_data.card_no
            quickPayPaymentMethod.isChecked = isSelectMethod
            quickPayPaymentMethod.paymentType = "quickpay"
            quickPayPaymentMethod.mobile_mask = info.pay_type_data.mobile_mask
            quickPayPaymentMethod.sub_title_icon = ""
            // When card_level is 2, mark is copied even if empty. For any other level it is copied
            // only when non-empty. For example, level 1 with mark "" leaves the default mark,
            // while level 2 with mark "" sets it to "".
            if (2 == info.pay_type_data.card_level) {
                quickPayPaymentMethod.mark = info.mark
            } else if (!TextUtils.isEmpty(info.mark)) {
                quickPayPaymentMethod.mark = info.mark
            }
            // Bank name and bank code from pay_type_data fill the front_bank_code_name and
            // front_bank_code fields.
            quickPayPaymentMethod.front_bank_code_name = info.pay_type_data.bank_name
            quickPayPaymentMethod.front_bank_code = info.pay_type_data.bank_code
            quickPayPaymentMethod.card_no_mask = info.pay_type_data.card_no_mask
            quickPayPaymentMethod.voucher_info = info.pay_type_data.voucher_info
            return quickPayPaymentMethod
        }

        /**
         * 创建新卡支付方式信息。
         */
        fun createAddCardInfo(info: SubPayTypeInfo, isSelectMethod: Boolean): PaymentMethodInfo {
            val newCardPaymentMethod = PaymentMethodInfo()
            newCardPaymentMethod.index = info.index
            newCardPaymentMethod.icon_url = info.icon_url
            newCardPaymentMethod.status = info.status
            newCardPaymentMethod.title = info.title
            newCardPaymentMethod.sub_title = info.sub_title
            newCardPaymentMethod.mark = info.mark
            // A new card has no number yet, so card_no holds the literal "addcard", matching
            // paymentType.
            newCardPaymentMethod.card_no = "addcard"
            newCardPaymentMethod.isChecked = isSelectMethod
            newCardPaymentMethod.paymentType = "addcard"
            // Only the bank code is copied for a new card; card_level, bank_card_id and masks keep
            // their defaults.
            newCardPaymentMethod.front_bank_code = info.pay_type_data.bank_code
            newCardPaymentMethod.voucher_info = info.pay_type_data.voucher_info
            return newCardPaymentMethod
        }

        /**
         * 统计子支付方式中银行卡的数量。
         */
        fun countBankCards(data: CheckoutResponseBean?): Int {
            // A null data returns 0 before the holder is read. For non-null data, the count comes
            // from CounterDataHolder's current list.
            if (data == null) {
                return 0
            }
            var bankCardList: ArrayList<SubPayTypeInfo> = ArrayList()
            // With no pay type info in the holder, the list stays empty and the result is 0. For
            // example, entries of type bank_card, balance and bank_card give 2.
            val response = CounterDataHolder.getPayTypeItemInfo()
            if (response != null) {
                bankCardList = response.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list
                    .filter {
                        "bank_card" == it.sub_pay_type
                    }
                    .toCollection(ArrayList())
            }
            return bankCardList.size
        }

        /**
         * 余额支付是否可用（status 为 "1"）。
         */
        fun isBalanceEnabled(): Boolean {
            val response = CounterDataHolder.getPayTypeItemInfo()
            if (response != null) {
                val subPayInfoList = response.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list
                // find takes only the first "balance" entry, and its status must equal the string
                // "1" exactly. A missing entry gives false.
                return subPayInfoList.find { info -> "balance" == info.sub_pay_type }
                    ?.let { subPayInfo -> subPayInfo.status == "1" } ?: false
            }
            return false
        }

        /**
         * 首页是否展示余额支付。
         *
         * @return true 首页有余额支付选项
         */
        fun hasHomePageBalance(): Boolean {
            val response = CounterDataHolder.getPayTypeItemInfo()
            if (response != null) {
                val subPayInfoList = response.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list
                // True if any balance entry is flagged home_page_show. Its status is not checked
                // here.
                return subPayInfoList.any { "balance" == it.sub_pay_type && it.home_page_show }
            }
            return false
        }

        /**
         * 获取首页支付方式列表字符串。
         *
         * 示例："quickpay,creditpay,balance,addcard"
         *
         * @return 支付方式列表字符串
         */
        fun getHomePagePayTypes(): String {
            var homePayTypes = ""
            val response = CounterDataHolder.getPayTypeItemInfo()
            // The safe-call chain turns a null at any level into an empty result.
            val subPayList = response?.paytype_info?.sub_pay_type_sum_info?.sub_pay_type_info_list
            if (subPayList != null) {
                for (subPay in subPayList) {
                    if (subPay.home_page_show) {
                        // Maps server sub_pay_type names to the paymentType names the builders
                        // use. Unknown types are skipped, and the output follows list order, so
                        // duplicates repeat.
                        when (subPay.sub_pay_type) {
                            "bank_card" -> {
                                homePayTypes += "quickpay" + ","
                            }

                            "credit_pay" -> {
                                homePayTypes += "creditpay" + ","
                            }

                            "balance" -> {
                                homePayTypes += "balance" + ","
                            }

                            "new_bank_card" -> {
                                homePayTypes += "addcard" + ","
                            }

                        }
                    }
                }
            }
            // Drops the trailing comma. For example, a shown bank_card and balance plus a hidden
            // credit_pay build "quickpay,balance,", which becomes "quickpay,balance". No matches
            // leave "".
            if (!TextUtils.isEmpty(homePayTypes)) {
                homePayTypes = homePayTypes.substring(0, homePayTypes.length - 1)
            }
            return homePayTypes
        }

    }
}
