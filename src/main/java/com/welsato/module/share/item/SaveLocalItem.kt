/*
 * Share-panel item that copies the shared image into the camera folder. On click it builds an
 * HPermission request for storage read and write, and inside that builder's apply block it calls
 * saveLocally. saveLocally calls saveImage, which wraps ImageCopySubscriber in an Observable,
 * passes it through the ioMain helper, and hands the saved path or error to SaveResultObserver.
 * That observer refreshes the gallery and shows a success toast, or shows a failure toast and logs
 * the error. Each method with real work first asks PatchProxy and returns early when a patch is
 * supported.
 */
package com.welsato.module.share.item

import android.Manifest
import android.content.Context
import android.view.View

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.panel.c_2
import com.bytedance.ug.sdk.share.impl.model.a_2
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.ui.utils.PathUtils
import com.welsato.module.share.ActionChannelType
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.store.HPath
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.permission.HPermission
import com.yalantis.ucrop.util.FileUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.io.File

class SaveLocalItem : a_2() {

    override fun a(): Int {
        return 0
    }

    override fun c(): Int {
        return R.drawable.share_icon_save_local
    }

    override fun b(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9944)
        return if (result.isSupported) result.result as String else NCAppContext.getAppContext().getString(R.string.basebiz_save_text)
    }

    override fun d(): String {
        return ""
    }

    override fun e(): c_2 {
        return ActionChannelType.SAVELOCAL
    }

    override fun a(context: Context, view: View?, shareModel: ShareContent) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, view, shareModel), this, changeQuickRedirect, false, 9946).isSupported) return
        val permission: MutableList<String> = mutableListOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // apply runs its block immediately on the builder returned by permissions(), so
        // saveLocally is called within this same click. this@SaveLocalItem is needed because
        // inside apply, this is the builder.
        HPermission.with(context).permissions(*permission.toTypedArray()).apply {
            saveLocally(this@SaveLocalItem, context, shareModel)
        }
    }

    private fun saveImage(context: Context, content: ShareContent) {
        if (PatchProxy.proxy(arrayOf(context, content), this, changeQuickRedirect, false, 9943).isSupported) return
        // The copy does not run until subscribe is called; from then on, its single path or error
        // reaches SaveResultObserver.
        Observable.create(ImageCopySubscriber(content))
                .ioMain()
                .subscribe(SaveResultObserver(context))
    }

    class ImageCopySubscriber(private val content: ShareContent) : ObservableOnSubscribe<String> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun subscribe(emitter: ObservableEmitter<String>) {
            if (PatchProxy.proxy(arrayOf<Any?>(emitter), this, changeQuickRedirect, false, 9939).isSupported) return
            // Any exception from building the path or copying, such as an unreadable imageUrl,
            // goes to onError rather than escaping subscribe.
            try {
                val filePath = HPath.dcimCamera() + File.separator + PathUtils.getImageName()
                FileUtils.copyFile(content.imageUrl, filePath)
                // Exactly one path is emitted, followed by completion, so onNext runs at most once
                // per save.
                emitter.onNext(filePath)
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    class SaveResultObserver(private val context: Context) : HObserver<String>() {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onNext(savePath: String) {
            if (PatchProxy.proxy(arrayOf<Any?>(savePath), this, changeQuickRedirect, false, 9941).isSupported) return
            // The new file is registered with the gallery before the user is told the save
            // succeeded.
            PathUtils.updateGallery(context, savePath)
            HToast.show(R.string.share_successful_text)
        }

        override fun onError(msg: String, e: Throwable) {
            // The user sees only a generic failure toast, while msg and the throwable both go to
            // the log under the module-share tag.
            if (PatchProxy.proxy(arrayOf(msg, e), this, changeQuickRedirect, false, 9942).isSupported) return
            HToast.show(R.string.share_save_fail_text)
            HLogger.tag("module-share")
                    .e(e) { "LocalSaveItem onItemClick onError msg:$msg e:$e" }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun saveLocally(item: SaveLocalItem, context: Context, content: ShareContent) {
            // Unlike the instance methods, this check passes null as the target and true as the
            // static flag.
            if (PatchProxy.proxy(arrayOf(item, context, content), null as Any?, changeQuickRedirect, true, 9945).isSupported) return
            // The companion may call the private saveImage because it is nested inside the class.
            item.saveImage(context, content)
        }
    }
}
