/*
 * Exposes two static calls that each send a PB_Xtc request and return its PB_Xtc response. Each
 * call, and getService too, first passes its arguments and a fixed int to PatchProxy.proxy along
 * with the shared redirector. A result marked isSupported is cast and returned in place of the
 * normal path. Otherwise the call gets an XtcService from m.a and invokes the matching annotated
 * interface method.
 */
package com.welsato.xtc.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.m;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.xtc.proto.PB_Xtc;

public final class XtcRpcApi {
    /**
     * Public, static and mutable; each of the three methods passes it to PatchProxy.proxy, so
     * setting it affects all of them.
     */
    public static ChangeQuickRedirect redirector;
    
    private interface XtcService {
        Class serializeTypeClass = SerializeType.class;

        @f(a = "$POST /h_cloud/xtc/ehp/help/reply")
        @h(a = true)
        @j(a = SerializeType.PB)
        PB_Xtc.ReplyAskResp replyAsk(PB_Xtc.ReplyAskReq req);

        
        @f(a = "$POST /h_cloud/xtc/ehp/search/detail")
        @h(a = true)
        @j(a = SerializeType.PB)
        PB_Xtc.PLoadSearchDetailResp loadSearchDetail(PB_Xtc.PLoadSearchDetailReq req);
    }

    private static XtcService getService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, redirector, true, 27254);
        if (proxy.isSupported) {
            return (XtcService) proxy.result;
        }
        return m.a(XtcService.class);
    }

    public static PB_Xtc.ReplyAskResp replyAsk(PB_Xtc.ReplyAskReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, redirector, true, 27284);
        if (proxy.isSupported) {
            return (PB_Xtc.ReplyAskResp) proxy.result;
        }
        // getService runs again on every call, and nothing here keeps the service it returns.
        return getService().replyAsk(req);
    }

    public static PB_Xtc.PLoadSearchDetailResp loadSearchDetail(PB_Xtc.PLoadSearchDetailReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, redirector, true, 27262);
        if (proxy.isSupported) {
            return (PB_Xtc.PLoadSearchDetailResp) proxy.result;
        }
        return getService().loadSearchDetail(req);
    }
}
