/*
 * Supplies the abstract fetcher, through the overridden hook, with a map that pairs the host-info
 * service type with itself as its implementation class, and offers a static method that
 * initializes that class ahead of use.
 */
package com.bytedance.bdp.appbase.context.service.apt.base.fetcher;

import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher;
import com.bytedance.bdp.appbase.service.protocol.host.HostInfoService;

import java.util.HashMap;

public final class BaseContextServiceFetcher extends AbsContextServiceFetcher {
  public static void preloadClass() {
    try {
      Class.forName(HostInfoService.class.getName());
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
  @Override
  protected HashMap getContextServiceImplClassMap() {
    HashMap<Class, Class> ignore = new  HashMap<Class, Class>();
    ignore.put(HostInfoService.class, HostInfoService.class);
    return ignore;
  }
}
