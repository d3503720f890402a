package com.welsato.parent.module.store.sp

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

/** The parent app's local flags that its pages keep between launches. */
object ParentSpStore : HSharedPreferences("parent_sp_store") {
    /** Whether the media selector's album page has shown its new-user guide once. */
    var albumGuideShown by HSharedPreferencesDelegate(this, "album_guide_shown", false)

    /** Whether the image editor has shown its new-user guide once. */
    var editGuideShown by HSharedPreferencesDelegate(this, "edit_guide_shown", false)

    private var pictureHint by HSharedPreferencesDelegate(this, "picture_hint_shown", false)

    /** Whether the publish page's media list has shown its hint once. */
    fun hasPictureHintShown(): Boolean = pictureHint

    fun setPictureHintShown(shown: Boolean) {
        pictureHint = shown
    }
}
