/*
 * Exposes two static calls that each take an item request and return an RxJava Observable of the
 * matching response. Both reach the network interface through getService, which asks m.a for an
 * OcrSearchService on every call. Each step first offers the call to PatchProxy, and a supported
 * result is returned in place of the normal path.
 */
package com.welsato.h.homework.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.m;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.item.proto.PB_Item;

import io.reactivex.Observable;

public final class ItemOcrSearchApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    private interface OcrSearchService {
        public static final Class serializeType = SerializeType.class;

        @f(a = "$POST /h_cloud/client/item/pre/ocr_search/v4")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Item.PreSubmitItemSearchResp> preSubmitItemSearch(PB_Item.PreSubmitItemSearchReq param);

        @f(a = "$POST /h_cloud/client/item/ocr_search/v4")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Item.SubmitItemSearchV4Resp> submitItemSearchV4(PB_Item.SubmitItemSearchV4Req param);
    }

    /**
     * Nothing is cached here, so each public call asks m.a again for the service instance.
     */
    private static OcrSearchService getService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4486);
        if (proxy.isSupported) {
            return (OcrSearchService) proxy.result;
        }
        return m.a(OcrSearchService.class);
    }

    /**
     * Returns the Observable unchanged; when the request actually runs is up to the service
     * instance that getService returns.
     */
    public static Observable<PB_Item.PreSubmitItemSearchResp> preSubmitItemSearch(PB_Item.PreSubmitItemSearchReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4480);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getService().preSubmitItemSearch(req);
    }

    public static Observable<PB_Item.SubmitItemSearchV4Resp> submitItemSearchV4(PB_Item.SubmitItemSearchV4Req req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 4479);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getService().submitItemSearchV4(req);
    }
}
