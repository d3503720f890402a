package com.bytedance.bdp.appbase.context.service.apt.miniprogram.fetcher;

import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher;

import java.util.HashMap;

/**
 * The mini-program API module's own services. The services that its handlers reach are served by
 * the other modules' fetchers (base, cpapi, ext, meta and the mini-app module); this module adds
 * the one implementation in the tree that none of them names, ShortcutServiceImpl, and a lookup of
 * any other service falls through to the other modules.
 */
public final class MiniprogramContextServiceFetcher extends AbsContextServiceFetcher {
  public static void preloadClass() {
  }
  @Override
  protected HashMap getContextServiceImplClassMap() {
    HashMap<Class, Class> map = new HashMap<Class, Class>();
    map.put(com.bytedance.bdp.appbase.service.protocol.shortcut.ShortcutService.class, com.bytedance.bdp.appbase.service.shortcut.ShortcutServiceImpl.class);
    return map;
  }
}
