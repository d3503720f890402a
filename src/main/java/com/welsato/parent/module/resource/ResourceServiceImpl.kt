/*
 * Implements IResourceService in three ways: it maps a fixed set of resource names to drawable
 * URIs, it hands off copying audio to ChineseWordAudioHelper, and it loads typefaces from assets.
 * The methods keep no state of their own and need no particular call order. Every method first
 * passes its arguments to PatchProxy.proxy and uses that result whenever it reports isSupported.
 */
package com.welsato.parent.module.resource

import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.facebook.common.util.UriUtil
import com.welsato.android.h.parent.R
import com.welsato.parent.module.resource.api.IResourceService

@ClaymoreImpl
class ResourceServiceImpl : IResourceService {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun init() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27658).isSupported) {
            return
        }
        // Falls back to the interface's default init when the proxy does not handle the call.
        super.init()
    }

    override fun mustInitInMainThread(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27662)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Reports the interface's default unless the proxy supplies a Boolean.
        return super.mustInitInMainThread()
    }

    override fun getUriFromResource(resourcesName: String): Uri? {
        val result = PatchProxy.proxy(arrayOf(resourcesName), this, changeQuickRedirect, false, 27659)
        if (result.isSupported) {
            return result.result as Uri?
        }
        // Names must match exactly, including case; each known name becomes a resource URI from
        // UriUtil.getUriForResourceId, so "chineseWordFeedbackA1" yields the URI for
        // resource_chinese_word_feedback_a1, while "resource_chinese_word_gif" maps to
        // resource_chinesewords_write_complete.
        when (resourcesName) {
            "chineseWordFeedbackB1" -> return UriUtil.getUriForResourceId(R.drawable.resource_chinese_word_feedback_b1)
            "chineseWordFeedbackC1" -> return UriUtil.getUriForResourceId(R.drawable.resource_chinese_word_feedback_c1)
            "chineseWordFeedbackA3" -> return UriUtil.getUriForResourceId(R.drawable.resource_chinese_word_feedback_a3)
            "chineseWordFeedbackC3" -> return UriUtil.getUriForResourceId(R.drawable.resource_chinese_word_feedback_c3)
            "chineseWordFeedbackB3" -> return UriUtil.getUriForResourceId(R.drawable.resource_chinese_word_feedback_b3)
            "chineseWordFeedbackB2" -> return UriUtil.getUriForResourceId(R.drawable.resource_chinese_word_feedback_b2)
            "chineseWordFeedbackA1" -> return UriUtil.getUriForResourceId(R.drawable.resource_chinese_word_feedback_a1)
            "chineseWordFeedbackA2" -> return UriUtil.getUriForResourceId(R.drawable.resource_chinese_word_feedback_a2)
            "chineseWordFeedbackC2" -> return UriUtil.getUriForResourceId(R.drawable.resource_chinese_word_feedback_c2)
            "resource_chinese_word_gif" -> return UriUtil.getUriForResourceId(R.drawable.resource_chinesewords_write_complete)
        }
        // Any unmapped name yields null rather than an exception, so callers must handle a missing
        // entry.
        return null
    }

    override fun copyChineseWordAudio2SDCard() {
        // The check is inverted compared with the other methods: the helper runs only when the
        // proxy does not handle the call, and nothing is returned either way.
        if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27660).isSupported) {
            ChineseWordAudioHelper.copyAudioToSDCard()
        }
    }

    override fun getTypefaceFromAsset(resources: Resources, path: String): Typeface {
        val typeface: Typeface
        val result = PatchProxy.proxy(arrayOf(resources, path), this, changeQuickRedirect, false, 27661)
        if (result.isSupported) {
            return result.result as Typeface
        }
        // Only an empty path gets Typeface.DEFAULT; a blank but non-empty path such as " " still
        // goes to createFromAsset.
        if (path.isEmpty()) {
            typeface = Typeface.DEFAULT
        } else {
            // Loads through the AssetManager, and createFromAsset throws when the font asset
            // cannot be loaded, so there is no fallback for a bad path.
            typeface = Typeface.createFromAsset(resources.assets, path)
        }
        return typeface
    }
}
