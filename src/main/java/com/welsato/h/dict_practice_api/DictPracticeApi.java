/*
 * Exposes the dict practice calls as static methods, each returning an RxJava Observable of the
 * matching response. Each public method first passes its request to PatchProxy with a
 * method-specific constant and returns that result when it reports isSupported. Otherwise it gets
 * a DictPracticeService from getService and forwards the request unchanged. The private interface
 * pairs each call with a POST route under /h_cloud/study_guide/dict_practice and SerializeType.PB.
 */
package com.welsato.h.dict_practice_api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.m;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.pb_dict_practice.proto.PB_DictPractice;

import io.reactivex.Observable;

public final class DictPracticeApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each method is annotated with a "$POST" route string under the same dict_practice prefix,
     * ending in word/load, practice_items/load, practice_words/refresh or practice_record/submit,
     * and with SerializeType.PB.
     */
    private interface DictPracticeService {
        Class serializeType = SerializeType.class;

        @f(a = "$POST /h_cloud/study_guide/dict_practice/word/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_DictPractice.LoadChineseDictWordResp> loadChineseDictWord(PB_DictPractice.LoadChineseDictWordReq loadChineseDictWordReq);

        @f(a = "$POST /h_cloud/study_guide/dict_practice/practice_items/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_DictPractice.RecommendDictPracticeItemsResp> recommendDictPracticeItems(PB_DictPractice.RecommendDictPracticeItemsReq recommendDictPracticeItemsReq);

        @f(a = "$POST /h_cloud/study_guide/dict_practice/practice_words/refresh")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_DictPractice.RefreshToPracticeWordsResp> refreshToPracticeWords(PB_DictPractice.RefreshToPracticeWordsReq refreshToPracticeWordsReq);

        @f(a = "$POST /h_cloud/study_guide/dict_practice/practice_record/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_DictPractice.SubmitUserDictPracticeRecordResp> submitUserDictPracticeRecord(PB_DictPractice.SubmitUserDictPracticeRecordReq submitUserDictPracticeRecordReq);
    }

    /**
     * Returns the PatchProxy result when it reports isSupported, otherwise whatever m.a returns
     * for the DictPracticeService class; nothing is cached here, so every wrapper call repeats
     * this lookup.
     */
    private static DictPracticeService getService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4408);
        if (proxy.isSupported) {
            return (DictPracticeService) proxy.result;
        }
        return m.a(DictPracticeService.class);
    }

    /**
     * Like the three wrappers below, passes its request through with no null check or copy, so a
     * null request reaches the service method as null.
     */
    public static Observable<PB_DictPractice.LoadChineseDictWordResp> loadChineseDictWord(PB_DictPractice.LoadChineseDictWordReq loadChineseDictWordReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadChineseDictWordReq}, null, changeQuickRedirect, true, 4414);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getService().loadChineseDictWord(loadChineseDictWordReq);
    }

    public static Observable<PB_DictPractice.RecommendDictPracticeItemsResp> recommendDictPracticeItems(PB_DictPractice.RecommendDictPracticeItemsReq recommendDictPracticeItemsReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recommendDictPracticeItemsReq}, null, changeQuickRedirect, true, 4409);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getService().recommendDictPracticeItems(recommendDictPracticeItemsReq);
    }

    public static Observable<PB_DictPractice.RefreshToPracticeWordsResp> refreshToPracticeWords(PB_DictPractice.RefreshToPracticeWordsReq refreshToPracticeWordsReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{refreshToPracticeWordsReq}, null, changeQuickRedirect, true, 4364);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getService().refreshToPracticeWords(refreshToPracticeWordsReq);
    }

    public static Observable<PB_DictPractice.SubmitUserDictPracticeRecordResp> submitUserDictPracticeRecord(PB_DictPractice.SubmitUserDictPracticeRecordReq submitUserDictPracticeRecordReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{submitUserDictPracticeRecordReq}, null, changeQuickRedirect, true, 4373);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getService().submitUserDictPracticeRecord(submitUserDictPracticeRecordReq);
    }
}
