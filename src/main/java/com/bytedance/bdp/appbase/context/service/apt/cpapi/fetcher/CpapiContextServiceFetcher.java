/*
 * Gives the abstract fetcher a map from four service types to the classes that implement them, and
 * a static preloader that initializes those same classes in advance. Only the CP API entry maps an
 * interface to a separate implementation class; the launch-info, router and address entries map
 * each type to itself.
 */
package com.bytedance.bdp.appbase.context.service.apt.cpapi.fetcher;

import com.bytedance.bdp.appbase.address.conetextservice.AddressService;
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher;
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService;
import com.bytedance.bdp.appbase.cpapi.impl.CpApiServiceImpl;
import com.bytedance.bdp.appbase.launchoption.contextservice.LaunchInfoService;
import com.bytedance.bdp.appbase.route.contextservice.RouterService;

import java.util.HashMap;

public final class CpapiContextServiceFetcher extends AbsContextServiceFetcher {
  public static void preloadClass() {
    try {
      // Class.forName runs each class's static initializers. Any failure is printed, and because
      // one try block covers all four calls, every class after the failing one is then skipped.
      Class.forName(LaunchInfoService.class.getName());
      Class.forName(CpApiServiceImpl.class.getName());
      Class.forName(RouterService.class.getName());
      Class.forName(AddressService.class.getName());
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
  @Override
  protected HashMap getContextServiceImplClassMap() {
    HashMap<Class, Class> ignore = new  HashMap<Class, Class>();
    ignore.put(LaunchInfoService.class, LaunchInfoService.class);
    ignore.put(CpApiService.class, CpApiServiceImpl.class);
    ignore.put(RouterService.class, RouterService.class);
    ignore.put(AddressService.class, AddressService.class);
    return ignore;
  }
}
