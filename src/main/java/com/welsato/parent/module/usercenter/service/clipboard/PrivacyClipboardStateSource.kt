package com.welsato.parent.module.usercenter.service.clipboard

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import io.reactivex.Observable
import io.reactivex.Observer

/**
 * The clipboard may be read once the user has agreed to the privacy terms.
 */
@ClaymoreImpl
class PrivacyClipboardStateSource : ClipboardStateSource {
    override fun subscribe(observer: Observer<Boolean>) {
        Observable.fromCallable { DefaultSharedPs.isPrivacyDialogShown }.subscribe(observer)
    }
}
