/*
 * Copies a startup bottom-tab message into nullable fields serialized by Gson, taking the two
 * image URLs from the first extra-image group. A null tab leaves every field null.
 */
package com.welsato.parent.module.home.model

import com.google.gson.annotations.SerializedName
import com.welsato.h.startup.proto.PB_Startup

class HomeTabData(bottomTab: PB_Startup.BottomTab?) {

    @SerializedName("isVisible")
    val isVisible: Boolean? = bottomTab?.isVisible


    @SerializedName("bottomTabType")
    val bottomTabType: Int? = bottomTab?.bottomTabType

    @SerializedName("index")
    val index: Long? = bottomTab?.index

    @SerializedName("bottomTabText")
    val bottomTabText: String? = bottomTab?.bottomTabText

    @SerializedName("floatingImg")
    var floatingImg: String? = null

    @SerializedName("bootImg")
    var bootImg: String? = null


    /**
     * This runs after the property initializers above, so their null defaults cannot overwrite
     * these values. An absent or empty group list leaves both images null.
     */
    init {
        bottomTab?.bottomTabExtraImgGroups?.takeIf { it.isNotEmpty() }?.get(0).let {
            floatingImg = it?.floatingImg
            bootImg = it?.bootImg
        }
    }

}
