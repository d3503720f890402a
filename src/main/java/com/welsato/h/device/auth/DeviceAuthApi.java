/*
 * Exposes static entry points for device login choice, scan-to-login, device user info,
 * third-account linking and unlinking, invite info and the user-info modify status, each returning
 * an RxJava Observable of a response message. Every entry point first passes its request to
 * PatchProxy.proxy along with the shared changeQuickRedirect. If the result reports isSupported,
 * that result is returned and the service is never called. Otherwise it gets the private
 * DeviceAuthService through getService and calls the interface method of the same name with the
 * same request. The interface methods carry annotation values that name a POST path and
 * SerializeType.PB.
 */
package com.welsato.h.device.auth;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.m;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.comm_resp.proto.PB_CommResp;
import com.welsato.h.user.proto.PB_User;

import io.reactivex.Observable;

/**
 * Holds only static members and works as a facade over the private DeviceAuthService.
 */
public final class DeviceAuthApi {
    /**
     * Starts as null, the static field default; every method here passes it to PatchProxy.proxy,
     * so one assignment affects all of them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Creates the RPC proxy for the service interface unless a hotfix patch supplies one.
    private static DeviceAuthService getService() {
        // getService is routed through PatchProxy itself, so a supported result here swaps the
        // service for every wrapper at once, unless that wrapper's own check already returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9190);
        if (result.isSupported) {
            return (DeviceAuthService) result.result;
        }
        // No field caches the service; each wrapper calls getService again, so a change in what
        // getService returns applies from the next call on.
        return m.a(DeviceAuthService.class);
    }

    /**
     * This is the pattern shared by all eight wrappers: the request goes into a one-element Object
     * array for the patch check, then passes unchanged, with no null check, to the service method.
     */
    public static Observable<PB_User.CheckUserInfoModifyStatusResp> checkUserInfoModifyStatus(PB_User.CheckUserInfoModifyStatusReq checkUserInfoModifyStatusReq) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{checkUserInfoModifyStatusReq}, null, changeQuickRedirect, true, 9178);
        // The raw (Observable) cast checks only the outer type: a patched result that is not an
        // Observable throws ClassCastException here, while a wrong element type shows up only when
        // the items are used.
        return result.isSupported ? (Observable) result.result : getService().checkUserInfoModifyStatus(checkUserInfoModifyStatusReq);
    }

    public static Observable<PB_Auth.GetHardwareLoginChoiceResp> getHardwareLoginChoice(PB_Auth.GetHardwareLoginChoiceReq getHardwareLoginChoiceReq) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{getHardwareLoginChoiceReq}, null, changeQuickRedirect, true, 9175);
        return result.isSupported ? (Observable) result.result : getService().getHardwareLoginChoice(getHardwareLoginChoiceReq);
    }

    public static Observable<PB_Auth.HardwareScanToLoginResp> hardwareScanToLogin(PB_Auth.HardwareScanToLoginReq hardwareScanToLoginReq) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{hardwareScanToLoginReq}, null, changeQuickRedirect, true, 9153);
        return result.isSupported ? (Observable) result.result : getService().hardwareScanToLogin(hardwareScanToLoginReq);
    }

    public static Observable<PB_Auth.LinkThirdAccountResp> linkThirdAccount(PB_Auth.LinkThirdAccountReq linkThirdAccountReq) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{linkThirdAccountReq}, null, changeQuickRedirect, true, 9203);
        return result.isSupported ? (Observable) result.result : getService().linkThirdAccount(linkThirdAccountReq);
    }

    public static Observable<PB_Auth.QueryNewUserInviteInfoResp> queryNewUserInviteInfo(PB_Auth.QueryNewUserInviteInfoReq queryNewUserInviteInfoReq) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{queryNewUserInviteInfoReq}, null, changeQuickRedirect, true, 9233);
        return result.isSupported ? (Observable) result.result : getService().queryNewUserInviteInfo(queryNewUserInviteInfoReq);
    }

    /**
     * Unlike the other wrappers, this one returns the general PB_CommResp.BoolResp instead of a
     * PB_Auth response type.
     */
    public static Observable<PB_CommResp.BoolResp> saveDeviceUserInfo(PB_Auth.SaveDeviceUserInfoReq saveDeviceUserInfoReq) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{saveDeviceUserInfoReq}, null, changeQuickRedirect, true, 9184);
        return result.isSupported ? (Observable) result.result : getService().saveDeviceUserInfo(saveDeviceUserInfoReq);
    }

    public static Observable<PB_Auth.ScanDeviceUserInfoResp> scanDeviceUserInfo(PB_Auth.ScanDeviceUserInfoReq scanDeviceUserInfoReq) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scanDeviceUserInfoReq}, null, changeQuickRedirect, true, 9221);
        return result.isSupported ? (Observable) result.result : getService().scanDeviceUserInfo(scanDeviceUserInfoReq);
    }

    public static Observable<PB_Auth.UnlinkThirdAccountResp> unlinkThirdAccount(PB_Auth.UnlinkThirdAccountReq unlinkThirdAccountReq) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{unlinkThirdAccountReq}, null, changeQuickRedirect, true, 9207);
        return result.isSupported ? (Observable) result.result : getService().unlinkThirdAccount(unlinkThirdAccountReq);
    }

    private interface DeviceAuthService {
        Class SERIALIZE_TYPE_CLASS = SerializeType.class;

        @f(a = "$POST /h_cloud/user/device/login_choice")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Auth.GetHardwareLoginChoiceResp> getHardwareLoginChoice(PB_Auth.GetHardwareLoginChoiceReq getHardwareLoginChoiceReq);

        @f(a = "$POST /h_cloud/user/device/scan_to_login")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Auth.HardwareScanToLoginResp> hardwareScanToLogin(PB_Auth.HardwareScanToLoginReq hardwareScanToLoginReq);

        @f(a = "$POST /h_cloud/user/link_third_account")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Auth.LinkThirdAccountResp> linkThirdAccount(PB_Auth.LinkThirdAccountReq linkThirdAccountReq);

        @f(a = "$POST /h_cloud/client/user/invite_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Auth.QueryNewUserInviteInfoResp> queryNewUserInviteInfo(PB_Auth.QueryNewUserInviteInfoReq queryNewUserInviteInfoReq);

        @f(a = "$POST /h_cloud/client/device/user/save")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_CommResp.BoolResp> saveDeviceUserInfo(PB_Auth.SaveDeviceUserInfoReq saveDeviceUserInfoReq);

        @f(a = "$POST /h_cloud/user/device/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Auth.ScanDeviceUserInfoResp> scanDeviceUserInfo(PB_Auth.ScanDeviceUserInfoReq scanDeviceUserInfoReq);

        @f(a = "$POST /h_cloud/user/unlink_third_account")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Auth.UnlinkThirdAccountResp> unlinkThirdAccount(PB_Auth.UnlinkThirdAccountReq unlinkThirdAccountReq);

        /**
         * Only this method takes and returns PB_User types; all the others take PB_Auth requests.
         */
        @f(a = "$POST /h_cloud/user/modify_status")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_User.CheckUserInfoModifyStatusResp> checkUserInfoModifyStatus(PB_User.CheckUserInfoModifyStatusReq checkUserInfoModifyStatusReq);
    }
}
