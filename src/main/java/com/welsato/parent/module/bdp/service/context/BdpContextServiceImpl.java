/*
 * Supplies the host Application to the bdp service layer. It first tries a PatchProxy redirect and
 * otherwise returns the application held by NCAppContext.
 */
package com.welsato.parent.module.bdp.service.context;

import android.app.Application;

import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.common.base.NCAppContext;

public class BdpContextServiceImpl implements BdpContextService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Application getHostApplication() {
        // The method takes no arguments, so the array is empty; a supported result replaces the
        // whole body.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13568);
        if (result.isSupported) {
            return (Application) result.result;
        }
        return NCAppContext.getApplication();
    }
}
