package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.JsonObject2

/**
 * The trade-confirm response: its code and message, and the parameters of the payment that the
 * confirmed method goes on with (for a QR-code payment, the code's image).
 */
class CounterResponse : JsonObject2 {
    @JvmField
    var code = ""
    @JvmField
    var msg = ""
    @JvmField
    var data = ConfirmData()

    class ConfirmData : JsonObject2 {
        @JvmField
        var pay_params = PayParams()
    }

    class PayParams : JsonObject2 {
        @JvmField
        var qrcode_data = QrcodeData()
    }

    class QrcodeData : JsonObject2 {
        @JvmField
        var image_url = ""
        @JvmField
        var logo = ""
        @JvmField
        var theme_color = ""
        @JvmField
        var share_image_switch = false
        @JvmField
        var share_desc = ""
        @JvmField
        var share_image = ShareImage()
    }

    class ShareImage : JsonObject2 {
        @JvmField
        var payee_name = ""
        @JvmField
        var validity_desc = ""
        @JvmField
        var username_desc = ""
    }
}
