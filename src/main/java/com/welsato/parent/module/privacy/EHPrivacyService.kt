/*
 * Keeps the feed recommendation switch in FeedRecommendPreferences in step with the server's UGC
 * user settings. A sync normally loads the server value and stores it locally. On the first sync,
 * if the Flutter prefs hold "CustomizedLearningContentOpen", that value is copied into the local
 * prefs and uploaded instead. firstSynEnableFeedRecommendToNet is cleared before the upload, and
 * SaveStatusObserver sets it back to true when the save is not confirmed, so the next sync uploads
 * again. enableFeedRecommend only reads the cached preference.
 */
package com.welsato.parent.module.privacy

import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.common.thread.HExecutors
import com.welsato.h.ugc.proto.PB_Ugc
import com.welsato.h.ugc.settings.UgcSettingsApi
import com.welsato.parent.module.api.privacy.IPrivacyService
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.store.sp.FeedRecommendPreferences
import com.welsato.parent.module.basebiz.store.sp.FlutterSharedPrefs
import io.reactivex.schedulers.Schedulers

@ClaymoreNoop
class EHPrivacyService : IPrivacyService {
    override fun enableFeedRecommend(): Boolean {
        return FeedRecommendPreferences.enableFeedRecommend
    }

    override fun syncRecommendStatus() {
        doSyncRecommendStatus();
    }

    private fun doSyncRecommendStatus() {
        // Once the first upload has been tried, every later sync only loads the server value.
        if (!FeedRecommendPreferences.firstSynEnableFeedRecommendToNet) {
            loadStatus();
        } else {
            // Cleared before the request is sent, so a second sync does not upload again;
            // SaveStatusObserver restores it if the save is not confirmed.
            FeedRecommendPreferences.firstSynEnableFeedRecommendToNet = false;
            if (FlutterSharedPrefs.instance.contains("CustomizedLearningContentOpen")) {
                uploadStatus();
            } else {
                loadStatus();
            }
        }
    }

    private fun loadStatus() {
        // The request is sent empty, with no fields set.
        val loadUserSettings = UgcSettingsApi.loadUserSettings(PB_Ugc.LoadUgcUserSettingsReq())
        // Only subscribeOn is given here, so the observer callbacks run on the HExecutors.io()
        // thread unless the API switches threads itself.
        loadUserSettings.subscribeOn(
            Schedulers.from(HExecutors.io()
        )).subscribe(LoadStatusObserver())
    }

    private fun uploadStatus() {
        // The default of true only applies if the key vanished after the contains check.
        FeedRecommendPreferences.enableFeedRecommend =
            FlutterSharedPrefs.instance.getValue("CustomizedLearningContentOpen", true);
        val req = PB_Ugc.SaveUgcUserSettingsReq();
        // Maps the boolean to the server's code: true gives 1 and false gives 2.
        val customizedLearningContent = if (FeedRecommendPreferences.enableFeedRecommend) 1 else 2;

        // A new settings object is built, so customizedLearningContent is the only field this save
        // sets.
        req.settings = PB_Ugc.UGCUserSettings();
        req.settings.customizedLearningContent = customizedLearningContent;
        UgcSettingsApi.saveUserSettings(req)
            .subscribeOn(
                Schedulers.from(HExecutors.io()))
            .subscribe(SaveStatusObserver());
    }

    class LoadStatusObserver internal constructor() : HObserver<Any>() {
        public override fun onNext(resp: Any) {
            handleLoadResponse(resp as PB_Ugc.LoadUgcUserSettingsResp)
        }

        /**
         * A failed load leaves the local preference as it was.
         */
        public override fun onError(msg: String, e: Throwable) {
            (e as java.lang.Throwable).printStackTrace()
        }

        fun handleLoadResponse(resp: PB_Ugc.LoadUgcUserSettingsResp) {
            if (resp.baseResp.error.code == 0) {
                // Only 1 means enabled, so 2, 0 or any other code stores false.
                FeedRecommendPreferences.enableFeedRecommend =
                    if (resp.settings.customizedLearningContent != 1) false else true;

            }
        }
    }

    class SaveStatusObserver internal constructor() : HObserver<Any>() {
        public override fun onNext(resp: Any) {
            handleSaveResponse(resp as PB_Ugc.SaveUgcUserSettingsResp)
        }

        public override fun onError(msg: String, e: Throwable) {
            (e as java.lang.Throwable).printStackTrace()
            // A transport error also restores the flag, so the upload is retried on the next sync.
            FeedRecommendPreferences.firstSynEnableFeedRecommendToNet = true;
        }

        fun handleSaveResponse(resp: PB_Ugc.SaveUgcUserSettingsResp) {
            // retry the upload on the next sync unless the server confirmed it
            if (resp.baseResp == null || resp.baseResp.error == null || resp.baseResp.error.code

                != 0) {
                FeedRecommendPreferences.firstSynEnableFeedRecommendToNet = true;
            }
        }
    }
}
