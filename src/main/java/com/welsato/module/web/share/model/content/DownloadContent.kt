package com.welsato.module.web.share.model.content

import com.google.gson.annotations.SerializedName

/**
 * A file to share or save: its title and text, its link and name for the share SDK, and its link,
 * MIME type (e.g. "audio/mp3") and kind for saving it on the device.
 */
class DownloadContent : ShareContent2() {
    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("text")
    var text: String? = null
        private set

    @SerializedName("fileUrl")
    var fileUrl: String? = null
        private set

    @SerializedName("fileName")
    var fileName: String? = null
        private set

    @SerializedName("url")
    var url: String = ""
        private set

    @SerializedName("mimeType")
    var mimeType: String = ""
        private set

    @SerializedName("type")
    var type: String? = null
        private set
}
