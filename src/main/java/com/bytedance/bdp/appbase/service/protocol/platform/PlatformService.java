package com.bytedance.bdp.appbase.service.protocol.platform;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;
import com.bytedance.bdp.appbase.context.service.operate.ExtendOperateListener;
import com.bytedance.bdp.appbase.context.service.operate.SimpleDataFetchListener;
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendOperateResult;
import com.bytedance.bdp.appbase.service.protocol.platform.entity.CheckSessionError;
import com.bytedance.bdp.appbase.service.protocol.platform.entity.LoginPlatformResult;

/**
 * The mini-app platform's account: logging in (with the host's session, or after a host login),
 * the platform session that the login gives and its expiry, checking it, and the bound phone
 * number.
 */
public abstract class PlatformService extends ContextService<BdpAppContext> {

    public PlatformService(BdpAppContext context) {
        super(context);
    }

    public abstract void requestLoginPlatform(boolean forceLoginHostClient, long loginStartTime,
                                              PlatformLoginListener platformLoginListener,
                                              HostClientLoginListener hostClientLoginListener);

    /** sessionId: the host's session, null when the host user is not logged in. */
    public abstract void loginPlatform(String sessionId, long loginStartTime, PlatformLoginListener loginListener);

    public abstract void loginPlatform(String sessionId, long loginStartTime,
                                       SimpleDataFetchListener<LoginPlatformResult> loginListener);

    /** The app's kept platform session: none, or past its expiry (seconds since the epoch), fails. */
    public void checkSession(BdpAppContext context, String appId,
                             ExtendOperateListener<CheckSessionError> listener) {
        Long expiredTime = getPlatformSessionExpiredTime(appId);
        if (getPlatformSession(appId) == null) {
            listener.onCompleted(ExtendOperateResult.createCustomizeFail(CheckSessionError.SESSION_IS_EMPTY));
        } else if (expiredTime != null && expiredTime * 1000 <= System.currentTimeMillis()) {
            listener.onCompleted(ExtendOperateResult.createCustomizeFail(CheckSessionError.SESSION_IS_EXPIRED));
        } else {
            listener.onCompleted(ExtendOperateResult.Companion.<CheckSessionError>createOK());
        }
    }

    public abstract void requestGetBindPhoneNumber(boolean fromUser, boolean disableBindPhoneNumber,
                                                   GetBindPhoneListener getBindPhoneListener);

    public abstract String getPlatformSession(String appId);

    public abstract Long getPlatformSessionExpiredTime(String appId);
}
