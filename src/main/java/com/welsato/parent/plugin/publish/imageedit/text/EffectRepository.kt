package com.welsato.parent.plugin.publish.imageedit.text

import android.net.Uri
import com.welsato.parent.plugin.publish.effect.FontResourceHelper
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The fonts and bubbles that the text panel offers: the files kept in the editor's resource
 * folders, each ready to use. No effect server is reached from here, so an item that has no file
 * can't be fetched.
 */
class EffectRepository {
    suspend fun loadFonts(): List<EffectItem> = withContext(Dispatchers.IO) {
        files(FontResourceHelper.getFontResDir()).map { fontItem(it) }
    }

    suspend fun loadBubbles(): List<EffectItem> = withContext(Dispatchers.IO) {
        files(FontResourceHelper.getBubbleResDir()).map {
            EffectItem(name = it.nameWithoutExtension, state = EffectState.READY, id = it.nameWithoutExtension,
                imageUrls = listOf(Uri.fromFile(it).toString()))
        }
    }

    /** The font with this id, ready to use; fails when its file is not there. */
    fun downloadFont(id: String): EffectItem {
        val file = files(FontResourceHelper.getFontResDir()).firstOrNull { it.nameWithoutExtension == id }
            ?: throw FileNotFoundException("font $id")
        return fontItem(file)
    }

    fun release() {
    }

    private fun fontItem(file: File) =
        EffectItem(name = file.nameWithoutExtension, state = EffectState.READY, id = file.nameWithoutExtension,
            imageUrls = listOf(Uri.fromFile(file).toString()))

    private fun files(dir: String): List<File> =
        File(dir).listFiles()?.filter { it.isFile }?.sortedBy { it.name } ?: emptyList()
}
