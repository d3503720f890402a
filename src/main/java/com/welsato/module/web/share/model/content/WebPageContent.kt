package com.welsato.module.web.share.model.content

import com.google.gson.annotations.SerializedName

/**
 * A web page to share: its title, text, link and picture, as the page sends them.
 */
class WebPageContent : ShareContent2() {
    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("text")
    var text: String? = null
        private set

    @SerializedName("targetUrl")
    var targetUrl: String? = null
        private set

    @SerializedName("imageUrl")
    var imageUrl: String? = null
        private set
}
