/*
 * Exposes the host account to Flutter through the BDP account service, which is looked up again on
 * each call. getUserInfo copies the current BdpUserInfo into one UserModel kept on the instance
 * and returns that same object every time. Callers therefore share the model and see it change on
 * the next call. login starts the host login flow with an empty parameter map. It reports success
 * as the user info's string form, failure by its message, and cancellation with an "onCancel: "
 * prefix.
 */
package com.bytedance.flutter.vessel_extra;

import android.app.Activity;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService;
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpLoginCallback;
import com.bytedance.bdp.serviceapi.hostimpl.account.model.BdpUserInfo;
import com.bytedance.flutter.vessel.common.VesselRuntimeException;
import com.bytedance.flutter.vessel.host.api.business.IHostUserService;
import com.bytedance.flutter.vessel.host.api.business.UserModel;
import com.bytedance.transbridgefluimpl.util.Calls;
import com.google.gson.JsonObject;

public class UserServiceImpl implements IHostUserService {

    /**
     * A single model is reused by every getUserInfo call, which overwrites its fields.
     */
    UserModel userModel = new UserModel();

    private BdpAccountService getAccountService() {
        return BdpManager.getInst().getService(BdpAccountService.class);
    }

    @Override
    public UserModel getUserInfo() {
        BdpUserInfo userInfo = getAccountService().getUserInfo();
        copyUserInfo(userInfo, userModel);
        return userModel;
    }

    @Override
    public boolean isLogin(JsonObject params) {
        // The params argument is ignored; only the account service's current login flag is read.
        return getAccountService().getUserInfo().isLogin;
    }

    @Override
    public void login(Activity activity, final Calls.RCallBack<String> callback) {
        getAccountService().login(activity, new java.util.HashMap<String, Object>(), new BdpLoginCallback() {
            @Override
            public void onSuccess(BdpUserInfo userInfo) {
                // The result is BdpUserInfo's toString output, so its format depends on that
                // class.
                callback.onResult(userInfo.toString());
            }

            @Override
            public void onFail(String code, String message) {
                // Only the message is passed on; the failure code is dropped.
                callback.onError(new VesselRuntimeException(message));
            }

            @Override
            public void onCancel(String action, String message) {
                callback.onError(new VesselRuntimeException("onCancel: " + message));
            }
        });
    }

    /**
     * Assigns each copied field in turn, overwriting what the previous call put into the model.
     */
    private void copyUserInfo(BdpUserInfo userInfo, UserModel model) {
        model.authInfo = userInfo.authInfo;
        model.avatarUrl = userInfo.avatarUrl;
        model.country = userInfo.country;
        model.did = userInfo.did;
        model.gender = userInfo.gender;
        model.isLogin = userInfo.isLogin;
        model.isVerified = userInfo.isVerified;
        model.language = userInfo.language;
        model.nickName = userInfo.nickName;
        model.phoneNum = userInfo.phoneNum;
        model.secUID = userInfo.secUID;
        model.sessionId = userInfo.sessionId;
        model.userId = userInfo.userId;
    }
}
