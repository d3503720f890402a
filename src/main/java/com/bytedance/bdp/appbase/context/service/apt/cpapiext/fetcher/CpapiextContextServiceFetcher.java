/*
 * Registers the app-router and ad-site service types, each as its own implementation, with the
 * abstract fetcher. It also offers a static preloader that initializes both classes early.
 */
package com.bytedance.bdp.appbase.context.service.apt.cpapiext.fetcher;

import com.bytedance.bdp.appbase.ad.site.contextservice.AdSiteService;
import com.bytedance.bdp.appbase.approute.contextservice.AppRouterService;
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher;

import java.util.HashMap;

public final class CpapiextContextServiceFetcher extends AbsContextServiceFetcher {
  public static void preloadClass() {
    try {
      // If AppRouterService fails to initialize, AdSiteService is not attempted, because both
      // calls share the one catch.
      Class.forName(AppRouterService.class.getName());
      Class.forName(AdSiteService.class.getName());
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
  @Override
  protected HashMap getContextServiceImplClassMap() {
    HashMap<Class, Class> ignore = new  HashMap<Class, Class>();
    ignore.put(AppRouterService.class, AppRouterService.class);
    ignore.put(AdSiteService.class, AdSiteService.class);
    return ignore;
  }
}
