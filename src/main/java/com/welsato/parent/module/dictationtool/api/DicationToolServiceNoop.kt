/*
 * Empty implementation of DictationToolService, marked @ClaymoreNoop: every navigation method only
 * consults the hotfix PatchProxy and then returns without opening any screen. A caller holding
 * this implementation sees each call return normally, with nothing shown and no error raised.
 */
package com.welsato.parent.module.dictationtool.api

import android.app.Activity
import android.content.Context

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreNoop

@ClaymoreNoop
class DicationToolServiceNoop : DictationToolService {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun toEnglishDictationUI(context: Context) {
        // If a hotfix redirect handles the call, it returns here; otherwise the method falls
        // through to the same end, so neither path does anything further in this class.
        var proxy = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 15759)
        if (proxy.isSupported) {
            return
        }
    }

    override fun toChineseDictationUI(context: Context) {
        var proxy = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 15763)
        if (proxy.isSupported) {
            return
        }
    }

    override fun toEnglishWordsSelectUI(activity: Activity, textIds: List<Long>) {
        // The textIds list is only handed to the proxy; its contents and size are never read here,
        // so an empty list behaves the same as a full one.
        var proxy = PatchProxy.proxy(arrayOf(activity, textIds), this, changeQuickRedirect, false, 15765)
        if (proxy.isSupported) {
            return
        }
    }

    override fun toChineseWordsSelectUI(activity: Activity, textIds: List<Long>) {
        var proxy = PatchProxy.proxy(arrayOf(activity, textIds), this, changeQuickRedirect, false, 15761)
        if (proxy.isSupported) {
            return
        }
    }

    override fun toEnglishWordsSelectUIFromTapRead(context: Context, textId: Long) {
        var proxy = PatchProxy.proxy(arrayOf(context,textId), this, changeQuickRedirect, false, 15760)
        if (proxy.isSupported) {
            return
        }
    }

    override fun toNewWordsUi(activity: Activity, selectedSubject: Int) {
        var proxy = PatchProxy.proxy(arrayOf(activity, selectedSubject), this, changeQuickRedirect, false, 15764)
        if (proxy.isSupported) {
            return
        }
    }

    override fun toWeakSpotUI(activity: Activity, subject: Int, childId: Long, capabilityType: Int) {
        // All four arguments are passed to the proxy, with the primitives boxed into the array,
        // but none of them is used otherwise.
        var proxy = PatchProxy.proxy(arrayOf(activity, subject,childId,capabilityType), this, changeQuickRedirect, false, 15762)
        if (proxy.isSupported) {
            return
        }
    }
}
