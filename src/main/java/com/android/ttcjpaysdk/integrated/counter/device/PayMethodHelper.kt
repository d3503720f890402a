/*
 * Builds the rows of a payment-method picker from checkout data and answers questions about bound
 * cards, balance and bind-card support. Some queries read the passed CheckoutResponseBean, while
 * others ignore it and read the shared state in CounterDataHolder instead. Several queries first
 * check CounterConfig.PaymentTextColorUtils.isEnabled() and hand off to PaymentMethodFactory when
 * it is true. The two build methods walk PayTypeItem entries, dispatch on ptcode to the create*
 * factories, reorder the rows by a ptcode list, and check the first row when none is checked.
 * CounterDataHolder must be filled before the build methods run, and those methods overwrite each
 * bytepay item's paytype_item with the holder's copy.
 */
package com.android.ttcjpaysdk.integrated.counter.device

import android.content.Context
import android.text.TextUtils
import com.android.ttcjpaysdk.base.PayConfig
import com.android.ttcjpaysdk.base.json.JsonUtils2
import com.android.ttcjpaysdk.integrated.counter.CounterConfig
import com.android.ttcjpaysdk.integrated.counter.share.CounterDataHolder
import com.android.ttcjpaysdk.integrated.counter.data.BankCard
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.PayTypeInfo
import com.android.ttcjpaysdk.integrated.counter.data.PayTypeItem
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.data.UserInfo
import com.welsato.android.h.parent.R

/**
 * Everything sits in the companion object, so callers use the members statically and the class
 * keeps no per-instance state.
 */
class PayMethodHelper {
    companion object {
        @JvmField
        val CardNoUtils = com.android.ttcjpaysdk.integrated.counter.device.CardNoUtils

        /**
         * Returns whatever CardNoUtils.isCardNoEmpty reports for the card number.
         */
        fun isBlank(cardNo: String?): Boolean = CardNoUtils.isCardNoEmpty(cardNo)

        /**
         * Runs the same check as isBlank, so the two always agree for the same input.
         */
        fun isCardDisabled(cardNo: String?): Boolean = CardNoUtils.isCardNoEmpty(cardNo)

        /**
         * Counts bound cards. When the switch is on, the count comes from PaymentMethodFactory.
         * Otherwise the first "bytepay" item is found and its quick_pay cards that have a
         * non-empty bank_card_id are counted. A null bean, or no bytepay item, gives 0.
         */
        fun getBindCardCount(checkoutResponseBean: CheckoutResponseBean?): Int {
            // The factory path skips the null check below, so a null bean is handed straight to
            // PaymentMethodFactory.countBankCards.
            if (CounterConfig.PaymentTextColorUtils.isEnabled()) {
                return PaymentMethodFactory.countBankCards(checkoutResponseBean)
            } else {
                var cardCount = 0
                // Returning before reading data means a null bean costs nothing and yields 0.
                if(null == checkoutResponseBean) return cardCount
                val it = checkoutResponseBean.data.paytype_items.iterator()
                while (it.hasNext()) {
                    val payTypeItem = it.next()
                    val ptCode =  payTypeItem.ptcode
                    if ("bytepay" == ptCode) {
                        val cards = payTypeItem.paytype_item.paytype_info.quick_pay.cards

                        var validCards = mutableListOf<BankCard>()
                        // Cards without a bank_card_id are not counted. For example, ids "a", ""
                        // and "b" give a count of 2.
                        validCards.addAll(cards.filter { !TextUtils.isEmpty(it.bank_card_id) })
                        cardCount = validCards.size
                        // Stops at the first bytepay item, so cards on any later bytepay item are
                        // ignored.
                        break
                    }
                }
                return cardCount
            }
        }

        /**
         * Uses the same selection as the legacy path of getBindCardCount: the first bytepay item's
         * cards with a non-empty bank_card_id. It returns a newly built list, which is empty for a
         * null bean or when there is no bytepay item. buildPaymentMethodList uses only the first
         * entry.
         */
        fun getBindCards(checkoutResponseBean: CheckoutResponseBean?): List<BankCard> {
            if(null == checkoutResponseBean) return ArrayList()
            val it = checkoutResponseBean.data.paytype_items.iterator()
            while (it.hasNext()) {
                val payTypeItem = it.next()
                val ptCode =  payTypeItem.ptcode
                if ("bytepay" == ptCode) {
                    val cards = payTypeItem.paytype_item.paytype_info.quick_pay.cards

                    var validCards = mutableListOf<BankCard>()
                    validCards.addAll(cards.filter { !TextUtils.isEmpty(it.bank_card_id) })
                    return validCards
                }
            }
            return ArrayList()
        }

        /**
         * Reports whether balance can be offered. The switch path asks PaymentMethodFactory.
         * Otherwise the answer is true only when the holder's pay_channels lists "balance" and
         * balance.status equals "1". A status of "0", or any other value, gives false, and so does
         * a missing channel.
         */
        fun isBalanceAvailable(checkoutResponseBean: CheckoutResponseBean?): Boolean {
            if(CounterConfig.PaymentTextColorUtils.isEnabled()) {
                return PaymentMethodFactory.isBalanceEnabled()
            } else {
                // The local name shadows the parameter, so this branch reads only
                // CounterDataHolder and never the argument.
                val checkoutResponseBean = CounterDataHolder.getCJPayPayTypeItemInfo()
                // forEach is inline, so the return inside leaves isBalanceAvailable at the first
                // "balance" entry, and any repeated entries are never reached.
                checkoutResponseBean.paytype_info.pay_channels.forEach {
                    when(it) {
                        "balance" -> {
                            //余额状态为0，不显示
                            return checkoutResponseBean.paytype_info.balance.status == "1"
                        }
                    }
                }

                return false
            }
        }

        /**
         * Reads user_info from the holder's pay-type item; the argument is not used.
         */
        fun getUserInfo(checkoutResponseBean: CheckoutResponseBean?): UserInfo {
            return CounterDataHolder.getCJPayPayTypeItemInfo().user_info
        }

        /**
         * Serialises the holder's promotion_process with JsonUtils2 and returns its string form.
         * It returns an empty string when promotion_process is null, and the argument is not used.
         */
        fun getPromotionProcess(checkoutResponseBean: CheckoutResponseBean?): String {
            val checkoutResponseBean = CounterDataHolder.getCJPayPayTypeItemInfo()
            if(checkoutResponseBean.promotion_process != null) {
                return JsonUtils2.toJson(checkoutResponseBean.promotion_process).toString()
            } else {
                return ""
            }
        }

        /**
         * Unlike isBalanceAvailable, this only checks that "balance" is listed in pay_channels and
         * ignores balance.status. A listed channel with status "0" therefore still returns true
         * here.
         */
        fun hasBalanceChannel(checkoutResponseBean: CheckoutResponseBean?): Boolean {
            if(CounterConfig.PaymentTextColorUtils.isEnabled()) {
                return PaymentMethodFactory.hasHomePageBalance()
            } else {
                CounterDataHolder.getCJPayPayTypeItemInfo().paytype_info.pay_channels.forEach {
                    when(it) {
                        "balance" -> {
                            return true
                        }
                    }
                }

                return false
            }
        }

        /**
         * Looks for a bytepay item whose paytype_info.pay_channels contains "quickpay". At the
         * first such match it returns whether quick_pay.enable_bind_card equals "1". Bytepay items
         * without a quickpay channel are skipped and scanning goes on. A null bean, or no match at
         * all, gives false.
         */
        fun isBindCardEnabled(checkoutResponseBean: CheckoutResponseBean?): Boolean {
            if (null == checkoutResponseBean) return false
            checkoutResponseBean.data.paytype_items.forEach { item ->
                when(item.ptcode) {
                    "bytepay" -> {
                        item.paytype_item.paytype_info.pay_channels.forEach {
                            when(it) {
                                "quickpay" -> {
                                    // The inline forEach makes this return leave the whole method,
                                    // so only the first matching bytepay item decides the result.
                                    return (item.paytype_item.paytype_info.quick_pay.enable_bind_card == "1")
                                }
                            }
                        }
                    }
                }
            }

            return false
        }

        /**
         * Joins sorted_ptcodes into a comma-separated string. A null bean, data or list gives "".
         */
        fun getSortedPtCodesString(checkoutResponseBean: CheckoutResponseBean?): String {
            val items = checkoutResponseBean?.data?.sorted_ptcodes ?: return ""

            // List.toString yields bracketed text such as "[wx, alipay]".
            var cardStr = items.toString()

            // Dropping the first and last characters removes the brackets, so "[wx, alipay]"
            // becomes "wx, alipay" and an empty list's "[]" becomes "".
            return cardStr.substring(1,cardStr.length-1)
        }

        fun getSortedPtCodes(checkoutResponseBean: CheckoutResponseBean?): ArrayList<String>? {
            // Null when the bean, its data or sorted_ptcodes is null.
            return checkoutResponseBean?.data?.sorted_ptcodes
        }

        //创建支付方式列表
        fun buildPaymentMethodList(context: Context?,
              items: ArrayList<PayTypeItem>,
              sortArray: ArrayList<String>,
              defaultPay: String): ArrayList<PaymentMethodInfo> {


            // Rows are first created in the order of items. Only ptcodes bytepay, wx, alipay,
            // qrcode and cmb_net produce rows, and any other ptcode is dropped. Each row's
            // isChecked comes from comparing its type with defaultPay inside the factory.
            val resultList = ArrayList<PaymentMethodInfo>()

            val it = items.iterator()
            while (it.hasNext()) {
                val payTypeItem = it.next()
                val ptCode =  payTypeItem.ptcode

                when(ptCode) {
                    "bytepay" -> {
                        // When the check reports bytepay as disabled for this context, no
                        // quickpay, addcard or balance row is made at all.
                        if (!CounterEventTracker.CardCheckUtils.isBytePayDisabled(context)) {
                            // Replaces the item's pay-type data with the holder's copy. This
                            // changes the caller's items list, and the following lines read the
                            // holder's channels and cards rather than what the item carried.
                            payTypeItem.paytype_item = CounterDataHolder.getCJPayPayTypeItemInfo()
                            val bytepayExit = payTypeItem.paytype_item.paytype_info
                            // Rows come out in pay_channels order. For example, ["balance",
                            // "quickpay"] adds the balance row before the card row.
                            bytepayExit.pay_channels.forEach {
                                when(it) {
                                    "quickpay" -> {//快捷支付
                                        // Cards come from CounterDataHolder.checkoutResponseBean
                                        // rather than from items. Only the first valid card
                                        // becomes a row, so there is at most one quickpay row. If
                                        // no valid card exists, an add-card row is added instead.
                                        var cards = getBindCards(
                                            CounterDataHolder.checkoutResponseBean
                                        )
                                        if (cards.isNotEmpty() ) {
                                            val info = cards.get(0)
                                            resultList.add(createQuickPayInfo(payTypeItem.paytype_item.paytype_info, info, defaultPay))
                                        } else {
                                            resultList.add(createAddCardInfo(payTypeItem.paytype_item.paytype_info, defaultPay))
                                        }
                                    }
                                    "balance" -> {//余额
                                        resultList.add(createBalanceInfo(payTypeItem.paytype_item.paytype_info, defaultPay))
                                    }
                                }
                            }
                        }
                    }
                    "wx" -> {//微信
                        resultList.add(createWxInfo(payTypeItem, defaultPay))
                    }
                    "alipay" -> {//支付宝
                        resultList.add(createAlipayInfo(payTypeItem, defaultPay))
                    }
                    "qrcode" -> {//个人码
                        resultList.add(createQrCodeInfo(payTypeItem, defaultPay))
                    }
                    "cmb_net" -> {//银行网关
                        resultList.add(createCmbNetInfo(payTypeItem, defaultPay))
                    }
                }
            }

            // For each ptcode in sortArray, in order, every row with that paymentType is appended,
            // and "quickpay" also pulls in "addcard" rows. Rows whose type is absent from
            // sortArray are dropped, and a ptcode repeated in sortArray adds its rows twice. For
            // example, sortArray ["balance", "quickpay"] with rows [addcard, balance, wx] gives
            // [balance, addcard], and wx is dropped.
            var filterResultList: ArrayList<PaymentMethodInfo>
            if (sortArray.size > 0) {
                filterResultList = java.util.ArrayList<PaymentMethodInfo>()
                sortArray.forEach {ptCode ->
                    resultList.forEach {
                        if (ptCode == it.paymentType) {
                            filterResultList.add(it)
                        }

                        if (ptCode == "quickpay" && "addcard" == it.paymentType) {
                            filterResultList.add(it)
                        }

                    }
                }
            } else {
                // With an empty sortArray the built list is returned in build order.
                filterResultList = resultList
            }

            // This is a fallback for when no factory matched defaultPay. If nothing is checked and
            // defaultPay is non-empty, the first row is checked. For example, a defaultPay of
            // "unionpay" checks the first row, while an empty defaultPay leaves every row
            // unchecked. Rows that are already checked are left as they are.
            if (filterResultList.size > 0) {
                var isChecked = filterResultList.firstOrNull {
                    it.isChecked
                }

                if (isChecked == null && !TextUtils.isEmpty(defaultPay)) {
                    filterResultList.get(0).isChecked = true
                }
            }

            return filterResultList
        }

        //创建支付方式列表，快捷支付只保留已选中的卡
        fun buildSelectedCardPaymentMethodList(context: Context?,
              items: ArrayList<PayTypeItem>,
              checkoutResponseBean: CounterDataHolder?,
              sortArray: java.util.ArrayList<String>,
              defaultPay: String): ArrayList<PaymentMethodInfo> {
            // Same flow as buildPaymentMethodList, with three differences. Quickpay rows are
            // limited to cards whose card_no equals the holder's selectedPaymentMethod card_no.
            // Cards are taken from the item's holder copy without the bank_card_id filter. There
            // is no qrcode case, so qrcode items produce no row.
            val resultList = ArrayList<PaymentMethodInfo>()

            items.forEach { item ->
                val ptCode =  item.ptcode

                when(ptCode) {
                    "bytepay" -> {
                        if (!CounterEventTracker.CardCheckUtils.isBytePayDisabled(context)) {
                            // This overwrites the caller's item just as buildPaymentMethodList
                            // does, so the card list read below is the holder's.
                            item.paytype_item = CounterDataHolder.getCJPayPayTypeItemInfo()
                            item.paytype_item.paytype_info.pay_channels.forEach {
                                when(it) {
                                    "quickpay" -> {//快捷支付
                                        // If the card list is non-empty but no card matches the
                                        // selected card_no, neither a quickpay row nor an add-card
                                        // row is produced. The add-card row appears only when the
                                        // list is empty.
                                        if (item.paytype_item.paytype_info.quick_pay.cards.size > 0) {
                                            item.paytype_item.paytype_info.quick_pay.cards.forEach { card ->
                                                if (card.card_no == checkoutResponseBean?.selectedPaymentMethod?.card_no) {
                                                    resultList.add(createQuickPayInfo(item.paytype_item.paytype_info, card, defaultPay))
                                                }
                                            }
                                        } else {
                                            resultList.add(createAddCardInfo(item.paytype_item.paytype_info, defaultPay))
                                        }
                                    }
                                    "balance" -> {//余额
                                        resultList.add(createBalanceInfo(item.paytype_item.paytype_info, defaultPay))
                                    }
                                }
                            }
                        }
                    }
                    "wx" -> {//微信
                        resultList.add(createWxInfo(item, defaultPay))
                    }
                    "alipay" -> {//支付宝
                        resultList.add(createAlipayInfo(item, defaultPay))
                    }
                    "cmb_net" -> {//银行网关
                        resultList.add(createCmbNetInfo(item, defaultPay))
                    }
                }
            }

            // Applies the same ptcode ordering and filtering as buildPaymentMethodList, with
            // "quickpay" also pulling in "addcard" rows.
            var filterResultList: ArrayList<PaymentMethodInfo>
            if (sortArray.size > 0) {
                filterResultList = java.util.ArrayList<PaymentMethodInfo>()
                sortArray.forEach {ptCode ->
                    resultList.forEach {
                        if (ptCode == it.paymentType) {
                            filterResultList.add(it)
                        }

                        if (ptCode == "quickpay" && "addcard" == it.paymentType) {
                            filterResultList.add(it)
                        }

                    }
                }
            } else {
                filterResultList = resultList
            }

            // Applies the same fallback: with nothing checked and a non-empty defaultPay, the
            // first row becomes checked.
            if (filterResultList.size > 0) {
                var isChecked = filterResultList.firstOrNull {
                    it.isChecked
                }

                if (isChecked == null && !TextUtils.isEmpty(defaultPay)) {
                    filterResultList.get(0).isChecked = true
                }
            }

            return filterResultList
        }

        //bytepay
        fun createBytePayInfo(payTypeInfo: PayTypeItem, selectMethod: String): PaymentMethodInfo {
            // The bytepay row always starts unchecked, whatever selectMethod holds.
            val bytePayInfo = PaymentMethodInfo()
            bytePayInfo.icon_url = payTypeInfo.icon_url
            // The integer status is mapped to a string: 1 becomes "1", and every other value, for
            // example 0 or 2, becomes "0".
            if (payTypeInfo.status == 1) {
                bytePayInfo.status = "1"
            } else {
                bytePayInfo.status = "0"
            }
            bytePayInfo.title = payTypeInfo.title
            bytePayInfo.sub_title = payTypeInfo.sub_title
            bytePayInfo.mark = payTypeInfo.mark
            bytePayInfo.card_no = "bytepay"
            bytePayInfo.isChecked = false
            // The sorting step in the build methods matches on paymentType, so this value must
            // equal the ptcode used in sortArray.
            bytePayInfo.paymentType = "bytepay"
            bytePayInfo.need_pwd = payTypeInfo.need_pwd
            // The sms, mobile and tt_* fields are filled only for card and balance rows, so
            // non-card rows blank them.
            bytePayInfo.need_send_sms = ""
            bytePayInfo.mobile_mask = ""
            bytePayInfo.tt_mark = ""
            bytePayInfo.tt_title = ""
            bytePayInfo.tt_sub_title = ""
            bytePayInfo.tt_icon_url = ""
            return bytePayInfo
        }

        //微信支付
        fun createWxInfo(payTypeInfo: PayTypeItem, selectMethod: String): PaymentMethodInfo {
            // The row is checked only when selectMethod is exactly "wx"; the comparison is
            // case-sensitive.
            val wxInfo = PaymentMethodInfo()
            wxInfo.icon_url = payTypeInfo.icon_url
            // A status other than 1 shows the row as "0", just as in the bytepay row.
            if (payTypeInfo.status == 1) {
                wxInfo.status = "1"
            } else {
                wxInfo.status = "0"
            }
            wxInfo.title = payTypeInfo.title
            wxInfo.sub_title = payTypeInfo.sub_title
            wxInfo.mark = payTypeInfo.mark
            wxInfo.card_no = "wx"
            wxInfo.isChecked = ("wx" == selectMethod)
            wxInfo.paymentType = "wx"
            wxInfo.need_pwd = payTypeInfo.need_pwd
            wxInfo.need_send_sms = ""
            wxInfo.mobile_mask = ""
            wxInfo.tt_mark = ""
            wxInfo.tt_title = ""
            wxInfo.tt_sub_title = ""
            wxInfo.tt_icon_url = ""
            return wxInfo
        }

        //二维码支付
        fun createQrCodeInfo(payTypeInfo: PayTypeItem, selectMethod: String): PaymentMethodInfo {
            // Same shape as the WeChat row, keyed on "qrcode" for card_no, paymentType and the
            // checked test.
            val wxInfo = PaymentMethodInfo()
            wxInfo.icon_url = payTypeInfo.icon_url
            if (payTypeInfo.status == 1) {
                wxInfo.status = "1"
            } else {
                wxInfo.status = "0"
            }
            wxInfo.title = payTypeInfo.title
            wxInfo.sub_title = payTypeInfo.sub_title
            wxInfo.mark = payTypeInfo.mark
            wxInfo.card_no = "qrcode"
            wxInfo.isChecked = ("qrcode" == selectMethod)
            wxInfo.paymentType = "qrcode"
            wxInfo.need_pwd = payTypeInfo.need_pwd
            wxInfo.need_send_sms = ""
            wxInfo.mobile_mask = ""
            wxInfo.tt_mark = ""
            wxInfo.tt_title = ""
            wxInfo.tt_sub_title = ""
            wxInfo.tt_icon_url = ""
            return wxInfo
        }

        //银行网关
        fun createCmbNetInfo(payTypeInfo: PayTypeItem, selectMethod: String): PaymentMethodInfo {
            // Same shape as the WeChat row, keyed on "cmb_net"; it is checked only when
            // selectMethod equals "cmb_net".
            val cmbNetInfo = PaymentMethodInfo()
            cmbNetInfo.icon_url = payTypeInfo.icon_url
            if (payTypeInfo.status == 1) {
                cmbNetInfo.status = "1"
            } else {
                cmbNetInfo.status = "0"
            }
            cmbNetInfo.title = payTypeInfo.title
            cmbNetInfo.sub_title = payTypeInfo.sub_title
            cmbNetInfo.mark = payTypeInfo.mark
            cmbNetInfo.card_no = "cmb_net"
            cmbNetInfo.isChecked = ("cmb_net" == selectMethod)
            cmbNetInfo.paymentType = "cmb_net"
            cmbNetInfo.need_pwd = payTypeInfo.need_pwd
            cmbNetInfo.need_send_sms = ""
            cmbNetInfo.mobile_mask = ""
            cmbNetInfo.tt_mark = ""
            cmbNetInfo.tt_title = ""
            cmbNetInfo.tt_sub_title = ""
            cmbNetInfo.tt_icon_url = ""
            return cmbNetInfo
        }

        //更多支付
        fun createMorePayMethodInfo(context: Context?): PaymentMethodInfo {
            // The "more" entry always has status "1", has no icon and starts unchecked. Its title
            // is the cj_pay_more_pay_method string, which is null when context is null.
            val wxInfo = PaymentMethodInfo()
            wxInfo.status = "1"
            wxInfo.title = context?.resources?.getString(R.string.cj_pay_more_pay_method)
            wxInfo.card_no = "morepaymethod"
            wxInfo.isChecked = false
            wxInfo.paymentType =  "morepaymethod"
            // need_pwd is fixed at "0", while the other rows copy it from the server data.
            wxInfo.need_pwd = "0"
            wxInfo.need_send_sms = ""
            wxInfo.mobile_mask = ""
            wxInfo.tt_mark = ""
            wxInfo.tt_title = ""
            wxInfo.tt_sub_title = ""
            wxInfo.tt_icon_url = ""
            return wxInfo
        }

        //支付宝支付
        fun createAlipayInfo(payTypeInfo: PayTypeItem, selectMethod: String): PaymentMethodInfo {
            // Same shape as the WeChat row, keyed on "alipay"; it is checked only when
            // selectMethod equals "alipay".
            val aliPayInfo = PaymentMethodInfo()
            aliPayInfo.icon_url = payTypeInfo.icon_url
            if (payTypeInfo.status == 1) {
                aliPayInfo.status = "1"
            } else {
                aliPayInfo.status = "0"
            }
            aliPayInfo.title = payTypeInfo.title
            aliPayInfo.sub_title = payTypeInfo.sub_title
            aliPayInfo.mark = payTypeInfo.mark
            aliPayInfo.card_no = "alipay"
            aliPayInfo.isChecked = ("alipay" == selectMethod)
            aliPayInfo.paymentType = "alipay"
            aliPayInfo.need_pwd = payTypeInfo.need_pwd
            aliPayInfo.need_send_sms = ""
            aliPayInfo.mobile_mask = ""
            aliPayInfo.tt_mark = ""
            aliPayInfo.tt_title = ""
            aliPayInfo.tt_sub_title = ""
            aliPayInfo.tt_icon_url = ""
            return aliPayInfo
        }

        //快捷支付
        fun createQuickPayInfo(payTypeInfo: PayTypeInfo, card: BankCard, selectMethod: String): PaymentMethodInfo {
            // Builds one card row. The title is front_bank_code_name followed by card_type_name,
            // with the last four characters of card_no_mask in parentheses added when the mask is
            // at least four long. For example, "A", "B" and "****1234" give "AB(1234)". Empty
            // parts are skipped, and a mask of three or fewer characters adds no suffix.
            val newCardInfo = PaymentMethodInfo()
            newCardInfo.icon_url = card.icon_url
            newCardInfo.bank_card_id = card.bank_card_id
            newCardInfo.card_level = card.card_level
            newCardInfo.status = card.status

            newCardInfo.title = ""

            if (!TextUtils.isEmpty(card.front_bank_code_name)) {
                newCardInfo.title  = newCardInfo.title + card.front_bank_code_name
            }

            if (!TextUtils.isEmpty(card.card_type_name)) {
                newCardInfo.title  = newCardInfo.title + card.card_type_name
            }

            // 标题末尾附加卡号后四位
            if (!TextUtils.isEmpty(card.card_no_mask) && card.card_no_mask.length > 3) {
                newCardInfo.title = newCardInfo.title + "(" + card.card_no_mask.substring(card.card_no_mask.length - 4, card.card_no_mask.length) + ")"
            }
            newCardInfo.sub_title = card.msg
            newCardInfo.card_no = card.card_no
            // Every card row built with selectMethod "quickpay" is checked. The build methods rely
            // on the number of card rows they create to avoid checking several.
            newCardInfo.isChecked = ("quickpay" == selectMethod)
            newCardInfo.paymentType = "quickpay"
            newCardInfo.need_pwd = card.need_pwd
            newCardInfo.need_send_sms = card.need_send_sms
            newCardInfo.mobile_mask = card.mobile_mask
            // The tt_* fields carry the quick-pay group header from quick_pay, not from the card
            // itself.
            newCardInfo.tt_title = payTypeInfo.quick_pay.title
            newCardInfo.tt_mark = payTypeInfo.quick_pay.mark
            newCardInfo.tt_sub_title = payTypeInfo.quick_pay.sub_title
            newCardInfo.tt_icon_url = payTypeInfo.quick_pay.icon_url
            newCardInfo.is_hide_cards = payTypeInfo.quick_pay.is_hide_cards//是否折叠
            newCardInfo.sub_title_icon = ""
            // Both branches copy card.mark. A level-2 card copies it even when it is empty, while
            // other levels leave the row's default mark when the card's mark is empty.
            if (2 == card.card_level) {
                newCardInfo.mark = card.mark
            } else if (!TextUtils.isEmpty(card.mark)) {
                newCardInfo.mark = card.mark
            }
            newCardInfo.card = card

            // Clearing first means the row ends up holding only this card's agreements, even if
            // the new object started with entries.
            newCardInfo.user_agreement.clear()
            newCardInfo.user_agreement.addAll(card.user_agreement)
            newCardInfo.front_bank_code_name = card.front_bank_code_name
            newCardInfo.card_no_mask = card.card_no_mask
            newCardInfo.voucher_info = card.voucher_info

            return newCardInfo
        }

        //添加快捷支付
        private fun createAddCardInfo(payTypeInfo: PayTypeInfo, selectMethod: String): PaymentMethodInfo {
            // Builds the add-bank-card row. The title needs PayConfig's context: if getContext()
            // returns null, the !! throws a NullPointerException.
            val mAddNewCard = PaymentMethodInfo()
            mAddNewCard.icon_url = ""
            mAddNewCard.status = "1"
            mAddNewCard.title = PayConfig.getInstance().getContext()?.resources!!.getString(R.string.cj_pay_add_bank_card)
            // sub_title is set only when a discount message exists; otherwise it keeps the row's
            // default value.
            if (!TextUtils.isEmpty(payTypeInfo.quick_pay.discount_bind_card_msg)) {//优惠标
                mAddNewCard.sub_title = payTypeInfo.quick_pay.discount_bind_card_msg
            }
            mAddNewCard.mark = ""
            mAddNewCard.card_no = "addcard"
            // Checked for "addcard" and also for "quickpay". When there is no bound card, a
            // quickpay default selects this row, in line with the "quickpay" to "addcard" mapping
            // in the sorting step.
            mAddNewCard.isChecked = ("addcard" == selectMethod
                    || "quickpay" == selectMethod
                    )
            mAddNewCard.paymentType = "addcard"
            mAddNewCard.need_pwd = ""
            mAddNewCard.need_send_sms = ""
            mAddNewCard.mobile_mask = ""
            mAddNewCard.is_hide_merge_guide_section = false
            mAddNewCard.tt_mark = payTypeInfo.quick_pay.mark
            mAddNewCard.tt_title = payTypeInfo.quick_pay.title
            mAddNewCard.tt_sub_title = payTypeInfo.quick_pay.sub_title
            mAddNewCard.tt_icon_url = payTypeInfo.quick_pay.icon_url
            mAddNewCard.is_hide_cards = payTypeInfo.quick_pay.is_hide_cards//是否折叠
            // The voucher comes from quick_pay.promotion_info, and its label is then set from
            // promotion_info.card_label.
            mAddNewCard.voucher_info = payTypeInfo.quick_pay.promotion_info.voucher_info
            mAddNewCard.voucher_info.vouchers_label = payTypeInfo.quick_pay.promotion_info.card_label
            return mAddNewCard
        }

        //余额支付
        private fun createBalanceInfo(payTypeInfo: PayTypeInfo, selectMethod: String): PaymentMethodInfo {
            // Balance status is copied as a string without the 1-to-"1" mapping used by the other
            // rows. isBalanceAvailable treats only "1" as available.
            val mBalance = PaymentMethodInfo()
            mBalance.icon_url = payTypeInfo.balance.icon_url
            mBalance.status = payTypeInfo.balance.status
            mBalance.title = payTypeInfo.balance.title
            mBalance.sub_title = payTypeInfo.balance.sub_title
            mBalance.sub_title_icon = ""
            mBalance.mark = payTypeInfo.balance.mark
            mBalance.card_no = "balance"
            mBalance.isChecked = ("balance" == selectMethod)
            mBalance.paymentType = "balance"
            mBalance.need_pwd = payTypeInfo.balance.need_pwd
            mBalance.need_send_sms = ""
            mBalance.mobile_mask = payTypeInfo.balance.mobile_mask
            // The tt_* fields come from the balance block itself, not from quick_pay as they do
            // for card rows.
            mBalance.tt_mark = payTypeInfo.balance.tt_mark
            mBalance.tt_title = payTypeInfo.balance.tt_title
            mBalance.tt_sub_title = payTypeInfo.balance.tt_sub_title
            mBalance.tt_icon_url = payTypeInfo.balance.tt_icon_url
            return mBalance
        }

        //快捷支付
        fun createSelectableQuickPayInfo(payTypeInfo: PayTypeInfo, card: BankCard, selectCardInfo: PaymentMethodInfo): PaymentMethodInfo {
            // Same title and field mapping as createQuickPayInfo, except that bank_card_id is not
            // copied.
            val newCardInfo = PaymentMethodInfo()
            newCardInfo.icon_url = card.icon_url
            newCardInfo.card_level = card.card_level
            newCardInfo.status = card.status

            newCardInfo.title = ""

            if (!TextUtils.isEmpty(card.front_bank_code_name)) {
                newCardInfo.title  = newCardInfo.title + card.front_bank_code_name
            }

            if (!TextUtils.isEmpty(card.card_type_name)) {
                newCardInfo.title  = newCardInfo.title + card.card_type_name
            }

            // 标题末尾附加卡号后四位
            if (!TextUtils.isEmpty(card.card_no_mask) && card.card_no_mask.length > 3) {
                newCardInfo.title = newCardInfo.title + "(" + card.card_no_mask.substring(card.card_no_mask.length - 4, card.card_no_mask.length) + ")"
            }
            newCardInfo.sub_title = card.msg
            newCardInfo.card_no = card.card_no
            // The row is checked only when selectCardInfo is checked and its card has the same
            // card_no. For example, a checked selection holding card "x" checks only the row for
            // "x", and an unchecked selection checks none.
            newCardInfo.isChecked = (selectCardInfo.isChecked && card.card_no == selectCardInfo.card?.card_no)
            newCardInfo.paymentType = "quickpay"
            newCardInfo.need_pwd = card.need_pwd
            newCardInfo.need_send_sms = card.need_send_sms
            newCardInfo.mobile_mask = card.mobile_mask
            newCardInfo.tt_title = payTypeInfo.quick_pay.title
            newCardInfo.tt_mark = payTypeInfo.quick_pay.mark
            newCardInfo.tt_sub_title = payTypeInfo.quick_pay.sub_title
            newCardInfo.tt_icon_url = payTypeInfo.quick_pay.icon_url
            newCardInfo.is_hide_cards = payTypeInfo.quick_pay.is_hide_cards//是否折叠
            newCardInfo.sub_title_icon = ""
            // A level-2 card copies mark even when empty; other levels keep the default mark
            // unless card.mark has text.
            if (2 == card.card_level) {
                newCardInfo.mark = card.mark
            } else if (!TextUtils.isEmpty(card.mark)) {
                newCardInfo.mark = card.mark
            }
            newCardInfo.card = card

            newCardInfo.user_agreement.clear()
            newCardInfo.user_agreement.addAll(card.user_agreement)
            newCardInfo.front_bank_code_name = card.front_bank_code_name
            newCardInfo.card_no_mask = card.card_no_mask
            newCardInfo.voucher_info = card.voucher_info
            return newCardInfo
        }

        //添加普通银行卡
        fun createAddNormalCardInfo(payTypeInfo: PayTypeInfo): PaymentMethodInfo {
            // Builds the add-normal-card row with paymentType "addnormalcard". card_no is not set
            // and the row is never checked. The title is null when PayConfig has no context or
            // resources.
            val mAddNewCard = PaymentMethodInfo()
            mAddNewCard.icon_url = ""
            mAddNewCard.status = "1"
            mAddNewCard.title = PayConfig.getInstance().getContext()?.resources?.getString(R.string.cj_pay_add_bank_card)
            if (!TextUtils.isEmpty(payTypeInfo.quick_pay.discount_bind_card_msg)) {//优惠标
                mAddNewCard.sub_title = payTypeInfo.quick_pay.discount_bind_card_msg
            }
            mAddNewCard.isChecked = false
            mAddNewCard.paymentType = "addnormalcard"
            // Uses plat_voucher_info, not the voucher_info that createAddCardInfo reads from
            // promotion_info.
            mAddNewCard.voucher_info = payTypeInfo.quick_pay.promotion_info.plat_voucher_info//获取的是平台优惠券信息
            return mAddNewCard
        }


        //添加指定银行卡
        fun createAddSpecificCardInfo(card: BankCard): PaymentMethodInfo {
            // Builds the add-specific-card row with paymentType "addspecificcard". The title is
            // bank name plus card type with no mask suffix; for example, "A" and "B" give "AB".
            // The row is never checked.
            val newCardInfo = PaymentMethodInfo()
            newCardInfo.icon_url = card.icon_url
            newCardInfo.status = card.status

            newCardInfo.title = ""

            if (!TextUtils.isEmpty(card.front_bank_code_name)) {
                newCardInfo.title  = newCardInfo.title + card.front_bank_code_name
            }

            if (!TextUtils.isEmpty(card.card_type_name)) {
                newCardInfo.title  = newCardInfo.title + card.card_type_name
            }

            newCardInfo.sub_title = card.msg
            newCardInfo.isChecked = false
            newCardInfo.paymentType = "addspecificcard"
            newCardInfo.card = card
            newCardInfo.voucher_info = card.voucher_info
            return newCardInfo
        }




        /**
         * Case-sensitive check of whether ptcode appears in CounterDataHolder.payTypeCodes. It
         * gives false when payTypeCodes is null, and it walks the whole list even after a match.
         */
        fun containsPtCode(ptcode: String?): Boolean {
            var found = false
            CounterDataHolder.payTypeCodes?.forEach { t ->
                if (t.equals(ptcode))
                    found = true
            }
            return found
        }

        fun hasPayItemsToShow(): Boolean {
            // True when the holder's checkout bean reports at least one pay item to show; a count
            // of 0 gives false.
            var checkoutResponseBean = CounterDataHolder.checkoutResponseBean

            return checkoutResponseBean.getPayItemsShowNum() > 0
        }


    }


}
