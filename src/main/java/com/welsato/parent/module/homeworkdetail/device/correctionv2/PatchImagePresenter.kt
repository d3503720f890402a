/*
 * Fetches the patch list from the service and passes its URLs to the view. A response counts as a
 * success when it has no error or an error code of 0. On success the URLs are appended to
 * patchUrls and the whole list is shown. Failures of the call itself are only logged.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import io.reactivex.functions.Consumer

class PatchImagePresenter : BaseParentPresenter<PatchImageView>() {
    /**
     * Never cleared, so each later loadPatchImages call appends its URLs after the earlier ones.
     */
    private val patchUrls: MutableList<String> = mutableListOf()
    fun loadPatchImages() {
        val req =  Pb_Service.loadMCPatchesRxJava(PB_Homework.LoadMCPatchesReq())
        req.ioMain().subscribe(object : Consumer<PB_Homework.LoadMCPatchesResp> {
            override fun accept(resp: PB_Homework.LoadMCPatchesResp) {
                // A response with a non-zero error code is dropped without logging or updating the
                // view.
                if (resp.baseResp.error == null || resp.baseResp.error.code == 0) {
                    resp.patches.forEach { patch ->
                        patchUrls.add(patch.url)
                    }
                    view.showPatchImages(patchUrls)
                    HLogger.tag("homeworkPatchImagePresenter").i("homeworkPatchImagePresenter loadPatchImages success")
                }
            }
        }, LoadFailureConsumer.instance)
    }

    class LoadFailureConsumer : Consumer<Throwable?> {
        override fun accept(e: Throwable?) {
            logLoadError(e)
        }
        private fun logLoadError(e: Throwable?) {
            HLogger.tag("homeworkPatchImagePresenter").e("homeworkPatchImagePresenter loadPatchImages failed: ${e?.message}")
        }

        companion object {
            /**
             * One shared instance serves every load.
             */
            val instance = LoadFailureConsumer()
        }
    }
}
