package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.JsonObject2

/**
 * The bank-card channel: the bound cards and whether a new card may be bound.
 */
class QuickPayInfo : JsonObject2 {
    @JvmField
    var cards = ArrayList<BankCard>()
    @JvmField
    var enable_bind_card = ""
    @JvmField
    var title = ""
    @JvmField
    var mark = ""
    @JvmField
    var sub_title = ""
    @JvmField
    var icon_url = ""
    @JvmField
    var is_hide_cards = ""
    @JvmField
    var discount_bind_card_msg = ""
    @JvmField
    var promotion_info = PromotionInfo()

    /** The vouchers of binding a card, and the label that goes with them. */
    class PromotionInfo : JsonObject2 {
        @JvmField
        var card_label = ""
        @JvmField
        var voucher_info = VoucherInfo()
        @JvmField
        var plat_voucher_info = VoucherInfo()
        /** The banner that invites binding a card, and its button's label. */
        @JvmField
        var card_banner = ""
        @JvmField
        var card_banner_button_label = ""
    }
}
