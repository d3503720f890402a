/*
 * Image share content mapped from the JSON keys imageUrl and imageData; each falls back to its
 * default when its key is absent.
 */
package com.welsato.module.web.share.model.content

import com.google.gson.annotations.SerializedName

class ImageShareContent(@field:SerializedName("imageUrl")
                        val imageUrl: String = "",
                        @field:SerializedName("imageData")
                        val imageData: String = "") : ShareContent2()
