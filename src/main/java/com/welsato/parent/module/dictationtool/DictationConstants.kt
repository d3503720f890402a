/*
 * Holds the dictation media folder under HPath.media and a one-entry list of skipped words.
 */
package com.welsato.parent.module.dictationtool

import com.welsato.parent.module.basebiz.store.HPath
import java.io.File

object DictationConstants {
    val dictationPath = HPath.media + File.separator + "dictation"

    val skipWords = listOf("晌")
}
