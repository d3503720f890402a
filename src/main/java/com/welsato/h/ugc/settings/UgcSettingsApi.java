/*
 * Exposes two static calls that load and save user settings, each returning an RxJava Observable
 * of the response type. Each first lets PatchProxy.proxy supply the result; otherwise
 * getRpcService produces an UgcSettingsRpc and the request is forwarded unchanged. The service is
 * not cached between calls.
 */
package com.welsato.h.ugc.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.m;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.ugc.proto.PB_Ugc;

import io.reactivex.Observable;

public final class UgcSettingsApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both methods carry the same three annotations and differ only in the POST path and message
     * types.
     */
    private interface UgcSettingsRpc {
        /**
         * Interface fields are implicitly public static final, so this is a constant holding
         * SerializeType.class.
         */
        Class serializeTypeClass = SerializeType.class;

        @f(a = "$POST /h_cloud/client/wechat_ugc/load_user_settings")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Ugc.LoadUgcUserSettingsResp> loadUserSettings(PB_Ugc.LoadUgcUserSettingsReq request);
        @f(a = "$POST /h_cloud/client/wechat_ugc/save_user_settings")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Ugc.SaveUgcUserSettingsResp> saveUserSettings(PB_Ugc.SaveUgcUserSettingsReq request);
    }
    private static UgcSettingsRpc getRpcService() {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 3708);
        if (proxy.isSupported) {
            return (UgcSettingsRpc) proxy.result;
        }
        // Called anew on every request, and its result is returned without a null check.
        return m.a(UgcSettingsRpc.class);
    }
    public static Observable<PB_Ugc.LoadUgcUserSettingsResp> loadUserSettings(PB_Ugc.LoadUgcUserSettingsReq request) {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, patchRedirect, true, 3761);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getRpcService().loadUserSettings(request);
    }
    /**
     * Same flow as loadUserSettings, with its own patch number and the save call.
     */
    public static Observable<PB_Ugc.SaveUgcUserSettingsResp> saveUserSettings(PB_Ugc.SaveUgcUserSettingsReq request) {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, patchRedirect, true, 3760);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getRpcService().saveUserSettings(request);
    }
}
