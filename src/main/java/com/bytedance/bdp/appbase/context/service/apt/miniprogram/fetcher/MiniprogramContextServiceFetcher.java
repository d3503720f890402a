package com.bytedance.bdp.appbase.context.service.apt.miniprogram.fetcher;

import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher;

import java.util.HashMap;

/**
 * The mini-program API module's own services. The services that its handlers reach are served by
 * the other modules' fetchers (base, cpapi, ext, meta and the mini-app module); the one
 * implementation in the tree that none of them names, ShortcutServiceImpl, is not in the build yet,
 * so this module adds no service of its own and a lookup falls through to the other modules.
 */
public final class MiniprogramContextServiceFetcher extends AbsContextServiceFetcher {
  public static void preloadClass() {
  }
  @Override
  protected HashMap getContextServiceImplClassMap() {
    return new HashMap<Class, Class>();
  }
}
