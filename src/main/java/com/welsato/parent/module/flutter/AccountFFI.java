/*
 * Static getters that expose the parent account and the selected child to the native and Flutter
 * side. Each call looks up the first registered IEHAccountService again and reads one field, so
 * nothing is cached and account changes show up on the next call. A supported patch result is
 * returned instead. Only getStuGrade checks for a missing child profile; the other getters
 * dereference getParentProfile() directly.
 */
package com.welsato.parent.module.flutter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.i18n.claymore.ClaymoreServiceLoader;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.parent.module.api.account.IEHAccountService;

public class AccountFFI {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Loads the native library through NativeLibraryLoader rather than calling System.loadLibrary
     * directly.
     */
    public static void initCpp() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17965);
        if (patch.isSupported) {
            return;
        }
        NativeLibraryLoader.loadLibrary("");
    }

    public static long getParentUserId() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17966);
        if (patch.isSupported) {
            return (Long) patch.result;
        }

        // The service is looked up on each call, so a switched account is reflected without any
        // refresh step.
        return ClaymoreServiceLoader.loadFirst(IEHAccountService.class).getParentProfile().getUserId();
    }

    public static String getParentNickName() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17962);
        if (patch.isSupported) {
            return (String) patch.result;
        }
        return ClaymoreServiceLoader.loadFirst(IEHAccountService.class).getParentProfile().getNickName();
    }

    public static String getParentAvatarUrl() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17968);
        if (patch.isSupported) {
            return (String) patch.result;
        }
        return ClaymoreServiceLoader.loadFirst(IEHAccountService.class).getParentProfile().getAvatarUrl();
    }

    public static int getStuGrade() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17969);
        if (patch.isSupported) {
            return (Integer) patch.result;
        }
        PB_Auth.DeviceUserInfo deviceUserInfo = ClaymoreServiceLoader.loadFirst(IEHAccountService.class).getSelectedChildProfile();
        // Falls back to 0 when there is no selected child or the child has no user info.
        return deviceUserInfo != null && deviceUserInfo.userInfo != null ? deviceUserInfo.userInfo.stuGrade : 0;
    }

    public static String getMobile() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17967);
        if (patch.isSupported) {
            return (String) patch.result;
        }
        return ClaymoreServiceLoader.loadFirst(IEHAccountService.class).getParentProfile().getMobile();
    }

    public static boolean isDeviceBind() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17963);
        if (patch.isSupported) {
            return (Boolean) patch.result;
        }
        // Binding state for the selected child comes entirely from the account service.
        return ClaymoreServiceLoader.loadFirst(IEHAccountService.class).isSelectedChildBindDevices();
    }
}
