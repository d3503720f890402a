/*
 * Holds text read from the JSON key text; its setter is private.
 */
package com.welsato.module.web.share.model.content

import com.google.gson.annotations.SerializedName

class TextShareContent : ShareContent2() {
    @SerializedName("text")
    var text: String? = null
        private set
}
