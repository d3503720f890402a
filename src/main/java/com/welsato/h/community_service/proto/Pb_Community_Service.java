/*
 * Exposes twelve POST endpoints under /h_cloud/client/image, /h_cloud/client/video and
 * /h_cloud/client/wechat_ugc as static calls, each taking a single PB_Auth or PB_Ugc request
 * message. The private CommunityServiceApi interface declares each endpoint three times: as a
 * blocking return, a callback form and an io.reactivex Observable, all with the same serializer,
 * params and operation annotations. Each public static wrapper first offers its arguments to
 * PatchProxy.proxy through the shared changeQuickRedirect field. Only when that result is not
 * supported does the wrapper obtain an instance from getApi and forward the request unchanged. No
 * other state is held, so the wrappers impose no calling order on each other.
 */
package com.welsato.h.community_service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.bytedance.rpc.m;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.ugc.proto.PB_Ugc;

import io.reactivex.Observable;

/**
 * Every member is static, and the class is final, so it cannot be subclassed; callers work with it
 * only through its static methods.
 */
public final class Pb_Community_Service {
    /**
     * Passed as the third argument of every PatchProxy.proxy call in this class. It is public,
     * static and non-final, so it can be assigned from outside, and each wrapper reads it afresh
     * on every call, so a new value applies from the next call on.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Outside code reaches this private interface only through getApiClass or the static wrappers
     * below. Every method pairs an RpcOperation string of the form "$POST <path>" with
     * SerializeType.PB and RpcParams(a = true), and the three methods for one path differ only in
     * how the response is delivered.
     */
    private interface CommunityServiceApi {
        /**
         * As an interface field it is implicitly public, static and final, and it holds the
         * SerializeType class object itself rather than one of its constants.
         */
        Class serializeType = SerializeType.class;

        /**
         * Blocking form: the response message for the image auth path is the return value of the
         * call itself.
         */
        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/image/auth/get")
        PB_Auth.ImageGetAuthResp imageGetAuth(PB_Auth.ImageGetAuthReq request);

        /**
         * Callback form: it returns nothing and receives the typed response holder as its second
         * argument; imageGetAuthAsync below calls it by this exact Async2 name.
         */
        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/image/auth/get")
        void imageGetAuthAsync2(PB_Auth.ImageGetAuthReq request, com.bytedance.rpc.a.a_2<PB_Auth.ImageGetAuthResp> callback);

        /**
         * Observable form of the same path; the public wrapper whose name ends in RxJava forwards
         * to this RxJava2-suffixed method.
         */
        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/image/auth/get")
        io.reactivex.Observable<PB_Auth.ImageGetAuthResp> imageGetAuthRxJava2(PB_Auth.ImageGetAuthReq request);

        /**
         * Video auth repeats the three-way pattern on its own path, with VideoGetAuthReq in and
         * VideoGetAuthResp out.
         */
        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/video/auth/get")
        PB_Auth.VideoGetAuthResp videoGetAuth(PB_Auth.VideoGetAuthReq request);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/video/auth/get")
        void videoGetAuthAsync2(PB_Auth.VideoGetAuthReq request, com.bytedance.rpc.a.a_2<PB_Auth.VideoGetAuthResp> callback);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/video/auth/get")
        io.reactivex.Observable<PB_Auth.VideoGetAuthResp> videoGetAuthRxJava2(PB_Auth.VideoGetAuthReq request);

        /**
         * From here on every path sits under /h_cloud/client/wechat_ugc, and the request and
         * response messages come from PB_Ugc instead of PB_Auth.
         */
        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/launcher")
        PB_Ugc.WechatUgcGetLauncherResp wechatUgcGetLauncher(PB_Ugc.WechatUgcGetLauncherReq request);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/launcher")
        void wechatUgcGetLauncherAsync2(PB_Ugc.WechatUgcGetLauncherReq request, com.bytedance.rpc.a.a_2<PB_Ugc.WechatUgcGetLauncherResp> callback);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/launcher")
        io.reactivex.Observable<PB_Ugc.WechatUgcGetLauncherResp> wechatUgcGetLauncherRxJava2(PB_Ugc.WechatUgcGetLauncherReq request);

        /**
         * Multi search sits one level deeper, at search/multi, and keeps the Async2 and RxJava2
         * suffix scheme.
         */
        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/search/multi")
        PB_Ugc.WechatUgcMultiSearchResp wechatUgcMultiSearch(PB_Ugc.WechatUgcMultiSearchReq request);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/search/multi")
        void wechatUgcMultiSearchAsync2(PB_Ugc.WechatUgcMultiSearchReq request, com.bytedance.rpc.a.a_2<PB_Ugc.WechatUgcMultiSearchResp> callback);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/search/multi")
        io.reactivex.Observable<PB_Ugc.WechatUgcMultiSearchResp> wechatUgcMultiSearchRxJava2(PB_Ugc.WechatUgcMultiSearchReq request);

        /**
         * Item detail breaks the suffix scheme: its callback and Observable forms use a plain
         * Async and RxJava ending, and the wrappers named wechatUgcDetail below must call these
         * exact names.
         */
        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/item_detail")
        PB_Ugc.WechatUgcItemDetailResp wechatUgcItemDetail(PB_Ugc.WechatUgcItemDetailReq request);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/item_detail")
        void wechatUgcItemDetailAsync(PB_Ugc.WechatUgcItemDetailReq request, com.bytedance.rpc.a.a_2<PB_Ugc.WechatUgcItemDetailResp> callback);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/item_detail")
        io.reactivex.Observable<PB_Ugc.WechatUgcItemDetailResp> wechatUgcItemDetailRxJava(PB_Ugc.WechatUgcItemDetailReq request);

        /**
         * Saving and loading user settings are separate paths with distinct request types, so a
         * save request cannot be passed to the load methods.
         */
        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/save_user_settings")
        PB_Ugc.SaveUgcUserSettingsResp saveUgcUserSettings(PB_Ugc.SaveUgcUserSettingsReq request);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/save_user_settings")
        void saveUgcUserSettingsAsync2(PB_Ugc.SaveUgcUserSettingsReq request, com.bytedance.rpc.a.a_2<PB_Ugc.SaveUgcUserSettingsResp> callback);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/save_user_settings")
        io.reactivex.Observable<PB_Ugc.SaveUgcUserSettingsResp> saveUgcUserSettingsRxJava2(PB_Ugc.SaveUgcUserSettingsReq request);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/load_user_settings")
        PB_Ugc.LoadUgcUserSettingsResp loadUgcUserSettings(PB_Ugc.LoadUgcUserSettingsReq request);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/load_user_settings")
        void loadUgcUserSettingsAsync2(PB_Ugc.LoadUgcUserSettingsReq request, com.bytedance.rpc.a.a_2<PB_Ugc.LoadUgcUserSettingsResp> callback);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/load_user_settings")
        io.reactivex.Observable<PB_Ugc.LoadUgcUserSettingsResp> loadUgcUserSettingsRxJava2(PB_Ugc.LoadUgcUserSettingsReq request);

        /**
         * The mirror path lives under wechat_ugc/video, next to play_auth_token further down, but
         * the two take different request messages.
         */
        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/video/mirror")
        PB_Ugc.MirrorWechatUgcVidResp mirrorWechatUgcVid(PB_Ugc.MirrorWechatUgcVidReq request);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/video/mirror")
        void mirrorWechatUgcVidAsync2(PB_Ugc.MirrorWechatUgcVidReq request, com.bytedance.rpc.a.a_2<PB_Ugc.MirrorWechatUgcVidResp> callback);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/video/mirror")
        io.reactivex.Observable<PB_Ugc.MirrorWechatUgcVidResp> mirrorWechatUgcVidRxJava2(PB_Ugc.MirrorWechatUgcVidReq request);

        /**
         * The image gen_url path returns a GenUgcUrlListResp, and its three forms use the usual
         * Async2 and RxJava2 suffixes.
         */
        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/image/gen_url")
        PB_Ugc.GenUgcUrlListResp genUgcUrlList(PB_Ugc.GenUgcUrlListReq request);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/image/gen_url")
        void genUgcUrlListAsync2(PB_Ugc.GenUgcUrlListReq request, com.bytedance.rpc.a.a_2<PB_Ugc.GenUgcUrlListResp> callback);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/image/gen_url")
        io.reactivex.Observable<PB_Ugc.GenUgcUrlListResp> genUgcUrlListRxJava2(PB_Ugc.GenUgcUrlListReq request);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/load_user_info")
        PB_Ugc.LoadUgcUserInfoResp loadUgcUserInfo(PB_Ugc.LoadUgcUserInfoReq request);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/load_user_info")
        void loadUgcUserInfoAsync2(PB_Ugc.LoadUgcUserInfoReq request, com.bytedance.rpc.a.a_2<PB_Ugc.LoadUgcUserInfoResp> callback);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/load_user_info")
        io.reactivex.Observable<PB_Ugc.LoadUgcUserInfoResp> loadUgcUserInfoRxJava2(PB_Ugc.LoadUgcUserInfoReq request);

        /**
         * Vote comment list is the second endpoint whose callback and Observable forms drop the 2
         * suffix; its public wrappers also add a weChat prefix that these names lack.
         */
        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/vote_comment/list")
        PB_Ugc.UgcVoteCommentListResp ugcVoteCommentList(PB_Ugc.UgcVoteCommentListReq request);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/vote_comment/list")
        void ugcVoteCommentListAsync(PB_Ugc.UgcVoteCommentListReq request, com.bytedance.rpc.a.a_2<PB_Ugc.UgcVoteCommentListResp> callback);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/vote_comment/list")
        io.reactivex.Observable<PB_Ugc.UgcVoteCommentListResp> ugcVoteCommentListRxJava(PB_Ugc.UgcVoteCommentListReq request);

        /**
         * Declared last; like every other path here, it posts one request message and yields one
         * response message per call.
         */
        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/video/play_auth_token")
        PB_Ugc.GetVideoPlayAuthTokenResp getVideoPlayAuthToken(PB_Ugc.GetVideoPlayAuthTokenReq request);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/video/play_auth_token")
        void getVideoPlayAuthTokenAsync2(PB_Ugc.GetVideoPlayAuthTokenReq request, com.bytedance.rpc.a.a_2<PB_Ugc.GetVideoPlayAuthTokenResp> callback);

        @RpcSerializer(a = SerializeType.PB)
        @RpcParams(a = true)
        @RpcOperation(a = "$POST /h_cloud/client/wechat_ugc/video/play_auth_token")
        io.reactivex.Observable<PB_Ugc.GetVideoPlayAuthTokenResp> getVideoPlayAuthTokenRxJava2(PB_Ugc.GetVideoPlayAuthTokenReq request);
    }

    /**
     * Returns the Class of the private interface, so outside code can refer to it without naming
     * it. Unlike every other static method here, it makes no PatchProxy.proxy call.
     */
    public static Class<?> getApiClass() {
        return CommunityServiceApi.class;
    }

    /**
     * Every public wrapper calls this on each invocation, so the instance is fetched again each
     * time; this class caches nothing.
     */
    private static CommunityServiceApi getApi() {
        // Passes an empty argument array, a null receiver and true as the fourth argument,
        // together with an integer that no other method in this class uses. All 37 proxy calls
        // here carry distinct integers, and these do not follow declaration order.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3561);
        // When the result is supported, its value is cast to the interface and returned in place
        // of the m.a lookup. A value of any other type throws ClassCastException at this cast.
        if (proxy.isSupported) {
            return (CommunityServiceApi) proxy.result;
        }
        // Otherwise the result of m.a for the interface class is returned as it is.
        return m.a(CommunityServiceApi.class);
    }

    /**
     * Blocking wrapper: the request is boxed into a one-element array for PatchProxy.proxy. A
     * supported result skips the interface call entirely.
     */
    public static PB_Auth.ImageGetAuthResp imageGetAuthSync(PB_Auth.ImageGetAuthReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3579);
        if (proxy.isSupported) {
            // The supported result is cast to ImageGetAuthResp; a null result reaches the caller
            // as null.
            return (PB_Auth.ImageGetAuthResp) proxy.result;
        }
        return getApi().imageGetAuth(request);
    }

    /**
     * Callback wrapper with no return value. When the proxy result is supported, neither the
     * request nor the callback reaches the interface, so nothing in this method passes a response
     * to the callback.
     */
    public static void imageGetAuthAsync(PB_Auth.ImageGetAuthReq request, com.bytedance.rpc.a.a_2<PB_Auth.ImageGetAuthResp> callback) {
        // The request and the callback go into the argument array in that order.
        if (!PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 3583).isSupported) {
            getApi().imageGetAuthAsync2(request, callback);
        }
    }

    /**
     * Observable wrapper. Because the proxy result is cast to the raw Observable type, its element
     * type is not checked here; a mismatch only surfaces where the emitted items are used.
     */
    public static io.reactivex.Observable<PB_Auth.ImageGetAuthResp> imageGetAuthRxJava(PB_Auth.ImageGetAuthReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3562);
        if (proxy.isSupported) {
            return (io.reactivex.Observable) proxy.result;
        }
        return getApi().imageGetAuthRxJava2(request);
    }

    /**
     * Uses the same short-circuit as imageGetAuthSync, with its own integer and the video auth
     * request type.
     */
    public static PB_Auth.VideoGetAuthResp videoGetAuthSync(PB_Auth.VideoGetAuthReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3571);
        if (proxy.isSupported) {
            return (PB_Auth.VideoGetAuthResp) proxy.result;
        }
        return getApi().videoGetAuth(request);
    }

    /**
     * If the proxy result is supported, the callback is never handed to videoGetAuthAsync2.
     */
    public static void videoGetAuthAsync(PB_Auth.VideoGetAuthReq request, com.bytedance.rpc.a.a_2<PB_Auth.VideoGetAuthResp> callback) {
        if (!PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 3550).isSupported) {
            getApi().videoGetAuthAsync2(request, callback);
        }
    }

    /**
     * Returns the Observable from the proxy result unchecked, or else from videoGetAuthRxJava2.
     */
    public static io.reactivex.Observable<PB_Auth.VideoGetAuthResp> videoGetAuthRxJava(PB_Auth.VideoGetAuthReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3577);
        if (proxy.isSupported) {
            return (io.reactivex.Observable) proxy.result;
        }
        return getApi().videoGetAuthRxJava2(request);
    }

    /**
     * Blocking launcher call; the caller's thread waits for the interface method's return value.
     */
    public static PB_Ugc.WechatUgcGetLauncherResp wechatUgcGetLauncherSync(PB_Ugc.WechatUgcGetLauncherReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3551);
        if (proxy.isSupported) {
            return (PB_Ugc.WechatUgcGetLauncherResp) proxy.result;
        }
        return getApi().wechatUgcGetLauncher(request);
    }

    /**
     * Forwards both arguments to the Async2 form only when the proxy result is not supported.
     */
    public static void wechatUgcGetLauncherAsync(PB_Ugc.WechatUgcGetLauncherReq request, com.bytedance.rpc.a.a_2<PB_Ugc.WechatUgcGetLauncherResp> callback) {
        if (!PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 3554).isSupported) {
            getApi().wechatUgcGetLauncherAsync2(request, callback);
        }
    }

    /**
     * A supported proxy result replaces the Observable that wechatUgcGetLauncherRxJava2 would
     * return.
     */
    public static io.reactivex.Observable<PB_Ugc.WechatUgcGetLauncherResp> wechatUgcGetLauncherRxJava(PB_Ugc.WechatUgcGetLauncherReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3576);
        if (proxy.isSupported) {
            return (io.reactivex.Observable) proxy.result;
        }
        return getApi().wechatUgcGetLauncherRxJava2(request);
    }

    /**
     * Blocking multi search, following the same pattern as the launcher wrapper, under its own
     * integer.
     */
    public static PB_Ugc.WechatUgcMultiSearchResp wechatUgcMultiSearchSync(PB_Ugc.WechatUgcMultiSearchReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3573);
        if (proxy.isSupported) {
            return (PB_Ugc.WechatUgcMultiSearchResp) proxy.result;
        }
        return getApi().wechatUgcMultiSearch(request);
    }

    /**
     * Both arguments are passed through unchanged to wechatUgcMultiSearchAsync2.
     */
    public static void wechatUgcMultiSearchAsync(PB_Ugc.WechatUgcMultiSearchReq request, com.bytedance.rpc.a.a_2<PB_Ugc.WechatUgcMultiSearchResp> callback) {
        if (!PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 3560).isSupported) {
            getApi().wechatUgcMultiSearchAsync2(request, callback);
        }
    }

    /**
     * The raw Observable cast applies here too, so the element type goes unchecked when the proxy
     * result is supported.
     */
    public static io.reactivex.Observable<PB_Ugc.WechatUgcMultiSearchResp> wechatUgcMultiSearchRxJava(PB_Ugc.WechatUgcMultiSearchReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3564);
        if (proxy.isSupported) {
            return (io.reactivex.Observable) proxy.result;
        }
        return getApi().wechatUgcMultiSearchRxJava2(request);
    }

    /**
     * The public name drops Item but forwards to the interface's wechatUgcItemDetail; a rename on
     * either side must keep this call in step.
     */
    public static PB_Ugc.WechatUgcItemDetailResp wechatUgcDetailSync(PB_Ugc.WechatUgcItemDetailReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3584);
        if (proxy.isSupported) {
            return (PB_Ugc.WechatUgcItemDetailResp) proxy.result;
        }
        return getApi().wechatUgcItemDetail(request);
    }

    /**
     * Forwards to wechatUgcItemDetailAsync, which has no 2 suffix, unlike most callback forms.
     */
    public static void wechatUgcDetailAsync(PB_Ugc.WechatUgcItemDetailReq request, com.bytedance.rpc.a.a_2<PB_Ugc.WechatUgcItemDetailResp> callback) {
        if (!PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 3556).isSupported) {
            getApi().wechatUgcItemDetailAsync(request, callback);
        }
    }

    /**
     * Forwards to wechatUgcItemDetailRxJava, again without the 2 suffix.
     */
    public static io.reactivex.Observable<PB_Ugc.WechatUgcItemDetailResp> wechatUgcDetailRxJava(PB_Ugc.WechatUgcItemDetailReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3575);
        if (proxy.isSupported) {
            return (io.reactivex.Observable) proxy.result;
        }
        return getApi().wechatUgcItemDetailRxJava(request);
    }

    /**
     * Blocking save of user settings; the returned SaveUgcUserSettingsResp comes from the proxy
     * result or from the interface.
     */
    public static PB_Ugc.SaveUgcUserSettingsResp saveUgcUserSettingsSync(PB_Ugc.SaveUgcUserSettingsReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3557);
        if (proxy.isSupported) {
            return (PB_Ugc.SaveUgcUserSettingsResp) proxy.result;
        }
        return getApi().saveUgcUserSettings(request);
    }

    /**
     * When the proxy result is supported, the save request is not forwarded and the callback is
     * left untouched by this method.
     */
    public static void saveUgcUserSettingsAsync(PB_Ugc.SaveUgcUserSettingsReq request, com.bytedance.rpc.a.a_2<PB_Ugc.SaveUgcUserSettingsResp> callback) {
        if (!PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 3580).isSupported) {
            getApi().saveUgcUserSettingsAsync2(request, callback);
        }
    }

    /**
     * Observable form of the save; it takes the proxy result if supported, or else
     * saveUgcUserSettingsRxJava2.
     */
    public static io.reactivex.Observable<PB_Ugc.SaveUgcUserSettingsResp> saveUgcUserSettingsRxJava(PB_Ugc.SaveUgcUserSettingsReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3568);
        if (proxy.isSupported) {
            return (io.reactivex.Observable) proxy.result;
        }
        return getApi().saveUgcUserSettingsRxJava2(request);
    }

    /**
     * Blocking load of user settings, symmetric with the save wrappers but under a distinct
     * integer.
     */
    public static PB_Ugc.LoadUgcUserSettingsResp loadUgcUserSettingsSync(PB_Ugc.LoadUgcUserSettingsReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3578);
        if (proxy.isSupported) {
            return (PB_Ugc.LoadUgcUserSettingsResp) proxy.result;
        }
        return getApi().loadUgcUserSettings(request);
    }

    /**
     * Forwards to loadUgcUserSettingsAsync2 only when the proxy result is not supported.
     */
    public static void loadUgcUserSettingsAsync(PB_Ugc.LoadUgcUserSettingsReq request, com.bytedance.rpc.a.a_2<PB_Ugc.LoadUgcUserSettingsResp> callback) {
        if (!PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 3558).isSupported) {
            getApi().loadUgcUserSettingsAsync2(request, callback);
        }
    }

    /**
     * Returns the proxy result cast to Observable, or else the interface's RxJava2 form.
     */
    public static io.reactivex.Observable<PB_Ugc.LoadUgcUserSettingsResp> loadUgcUserSettingsRxJava(PB_Ugc.LoadUgcUserSettingsReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3569);
        if (proxy.isSupported) {
            return (io.reactivex.Observable) proxy.result;
        }
        return getApi().loadUgcUserSettingsRxJava2(request);
    }

    /**
     * Blocking mirror call; the request is forwarded unchanged to mirrorWechatUgcVid.
     */
    public static PB_Ugc.MirrorWechatUgcVidResp mirrorWechatUgcVidSync(PB_Ugc.MirrorWechatUgcVidReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3555);
        if (proxy.isSupported) {
            return (PB_Ugc.MirrorWechatUgcVidResp) proxy.result;
        }
        return getApi().mirrorWechatUgcVid(request);
    }

    /**
     * The callback reaches mirrorWechatUgcVidAsync2 only on the non-supported path.
     */
    public static void mirrorWechatUgcVidAsync(PB_Ugc.MirrorWechatUgcVidReq request, com.bytedance.rpc.a.a_2<PB_Ugc.MirrorWechatUgcVidResp> callback) {
        if (!PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 3549).isSupported) {
            getApi().mirrorWechatUgcVidAsync2(request, callback);
        }
    }

    /**
     * Same raw Observable cast as the other RxJava wrappers.
     */
    public static io.reactivex.Observable<PB_Ugc.MirrorWechatUgcVidResp> mirrorWechatUgcVidRxJava(PB_Ugc.MirrorWechatUgcVidReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3565);
        if (proxy.isSupported) {
            return (io.reactivex.Observable) proxy.result;
        }
        return getApi().mirrorWechatUgcVidRxJava2(request);
    }

    /**
     * Blocking gen_url call, returning GenUgcUrlListResp from the proxy result or from the
     * interface.
     */
    public static PB_Ugc.GenUgcUrlListResp genUgcUrlListSync(PB_Ugc.GenUgcUrlListReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3548);
        if (proxy.isSupported) {
            return (PB_Ugc.GenUgcUrlListResp) proxy.result;
        }
        return getApi().genUgcUrlList(request);
    }

    /**
     * Both arguments go into the proxy array, and then to genUgcUrlListAsync2 when the result is
     * not supported.
     */
    public static void genUgcUrlListAsync(PB_Ugc.GenUgcUrlListReq request, com.bytedance.rpc.a.a_2<PB_Ugc.GenUgcUrlListResp> callback) {
        if (!PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 3566).isSupported) {
            getApi().genUgcUrlListAsync2(request, callback);
        }
    }

    /**
     * Returns the proxy result, or else genUgcUrlListRxJava2.
     */
    public static io.reactivex.Observable<PB_Ugc.GenUgcUrlListResp> genUgcUrlListRxJava(PB_Ugc.GenUgcUrlListReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3567);
        if (proxy.isSupported) {
            return (io.reactivex.Observable) proxy.result;
        }
        return getApi().genUgcUrlListRxJava2(request);
    }

    /**
     * Blocking user info load, with the same short-circuit as every other blocking wrapper.
     */
    public static PB_Ugc.LoadUgcUserInfoResp loadUgcUserInfoSync(PB_Ugc.LoadUgcUserInfoReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3559);
        if (proxy.isSupported) {
            return (PB_Ugc.LoadUgcUserInfoResp) proxy.result;
        }
        return getApi().loadUgcUserInfo(request);
    }

    /**
     * On a supported proxy result, loadUgcUserInfoAsync2 is skipped along with the callback.
     */
    public static void loadUgcUserInfoAsync(PB_Ugc.LoadUgcUserInfoReq request, com.bytedance.rpc.a.a_2<PB_Ugc.LoadUgcUserInfoResp> callback) {
        if (!PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 3563).isSupported) {
            getApi().loadUgcUserInfoAsync2(request, callback);
        }
    }

    /**
     * Observable wrapper for user info, using the raw cast on the proxy path.
     */
    public static io.reactivex.Observable<PB_Ugc.LoadUgcUserInfoResp> loadUgcUserInfoRxJava(PB_Ugc.LoadUgcUserInfoReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3553);
        if (proxy.isSupported) {
            return (io.reactivex.Observable) proxy.result;
        }
        return getApi().loadUgcUserInfoRxJava2(request);
    }

    /**
     * Carries a weChat prefix but forwards to ugcVoteCommentList; a rename on either side must
     * keep them in step.
     */
    public static PB_Ugc.UgcVoteCommentListResp weChatUgcVoteCommentListSync(PB_Ugc.UgcVoteCommentListReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3572);
        if (proxy.isSupported) {
            return (PB_Ugc.UgcVoteCommentListResp) proxy.result;
        }
        return getApi().ugcVoteCommentList(request);
    }

    /**
     * Forwards to ugcVoteCommentListAsync, which has no 2 suffix.
     */
    public static void weChatUgcVoteCommentListAsync(PB_Ugc.UgcVoteCommentListReq request, com.bytedance.rpc.a.a_2<PB_Ugc.UgcVoteCommentListResp> callback) {
        if (!PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 3581).isSupported) {
            getApi().ugcVoteCommentListAsync(request, callback);
        }
    }

    /**
     * Forwards to ugcVoteCommentListRxJava, which also lacks the 2 suffix.
     */
    public static io.reactivex.Observable<PB_Ugc.UgcVoteCommentListResp> weChatUgcVoteCommentListRxJava(PB_Ugc.UgcVoteCommentListReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3582);
        if (proxy.isSupported) {
            return (io.reactivex.Observable) proxy.result;
        }
        return getApi().ugcVoteCommentListRxJava(request);
    }

    /**
     * Blocking play auth token call; the request is forwarded as is to getVideoPlayAuthToken.
     */
    public static PB_Ugc.GetVideoPlayAuthTokenResp getVideoPlayAuthTokenSync(PB_Ugc.GetVideoPlayAuthTokenReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3570);
        if (proxy.isSupported) {
            return (PB_Ugc.GetVideoPlayAuthTokenResp) proxy.result;
        }
        return getApi().getVideoPlayAuthToken(request);
    }

    /**
     * The callback reaches getVideoPlayAuthTokenAsync2 only when the proxy result is not
     * supported.
     */
    public static void getVideoPlayAuthTokenAsync(PB_Ugc.GetVideoPlayAuthTokenReq request, com.bytedance.rpc.a.a_2<PB_Ugc.GetVideoPlayAuthTokenResp> callback) {
        if (!PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 3552).isSupported) {
            getApi().getVideoPlayAuthTokenAsync2(request, callback);
        }
    }

    /**
     * This Observable wrapper follows the same pattern as the other RxJava wrappers: a supported
     * proxy result is returned unchecked, and otherwise the interface's RxJava2 form is called.
     */
    public static io.reactivex.Observable<PB_Ugc.GetVideoPlayAuthTokenResp> getVideoPlayAuthTokenRxJava(PB_Ugc.GetVideoPlayAuthTokenReq request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 3574);
        if (proxy.isSupported) {
            return (io.reactivex.Observable) proxy.result;
        }
        return getApi().getVideoPlayAuthTokenRxJava2(request);
    }
}
