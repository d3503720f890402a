package com.bytedance.bdp.appbase.context.service.apt.auth.fetcher;

import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher;

import java.util.HashMap;

/**
 * The auth module's context services. The auth library holds only the abstract
 * AuthorizationService; each app's module maps its implementation (the mini-app's
 * MiniAppAuthServiceImpl), so this module adds none and a lookup goes on to the other modules.
 */
public final class AuthContextServiceFetcher extends AbsContextServiceFetcher {
  public static void preloadClass() {
  }

  @Override
  protected HashMap getContextServiceImplClassMap() {
    return new HashMap<Class, Class>();
  }
}
