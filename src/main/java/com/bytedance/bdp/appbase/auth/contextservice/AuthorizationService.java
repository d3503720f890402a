/*
 * Base of one app context's authorization service. A subclass supplies the permission manager, the
 * auth-view manager and the event manager. When the context is destroyed, each of the three is
 * told in turn to let go.
 */
package com.bytedance.bdp.appbase.auth.contextservice;

import com.bytedance.bdp.appbase.auth.contextservice.manager.AuthorizeEventManager;
import com.bytedance.bdp.appbase.auth.contextservice.manager.AuthorizeManager;
import com.bytedance.bdp.appbase.auth.contextservice.manager.AuthorizeUIManager;
import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;

/**
 * The app's authorization: its permission state and requests, the auth views, and the events they
 * report.
 */
public abstract class AuthorizationService extends ContextService<BdpAppContext> {

    public AuthorizationService(BdpAppContext context) {
        super(context);
    }

    public abstract AuthorizeManager getAuthorizeManager();

    public abstract AuthorizeUIManager getAuthorizeUIManager();

    public abstract AuthorizeEventManager getAuthorizeEventManager();

    @Override
    public void onDestroy() {
        // The getters are called again here, so each must still return its manager at destroy
        // time. An exception from one manager skips the managers after it.
        getAuthorizeManager().onDestroyed();
        getAuthorizeUIManager().onDestroyed();
        getAuthorizeEventManager().onDestroyed();
    }
}
