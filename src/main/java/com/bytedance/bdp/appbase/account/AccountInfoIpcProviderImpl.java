/*
 * Fetches the current user from the account service registered with BdpManager and flattens it
 * into a Bundle with UserInfoFlavor.toBundle; a null user info gives an empty Bundle.
 */
package com.bytedance.bdp.appbase.account;

import android.os.Bundle;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService;
import com.bytedance.bdp.serviceapi.hostimpl.account.model.BdpUserInfo;

public class AccountInfoIpcProviderImpl implements AccountInfoIpcProvider {
    @Override
    public Bundle getUserInfo() {
        BdpAccountService service = BdpManager.getInst().getService(BdpAccountService.class);
        BdpUserInfo userInfo = service.getUserInfo();
        return UserInfoFlavor.toBundle(userInfo);
    }
}
