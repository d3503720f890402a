/*
 * Registers MetaService with the abstract fetcher under its separate implementation class,
 * MetaServiceImpl, and provides a static preloader that initializes only that implementation. The
 * interface itself is never named in the preloader.
 */
package com.bytedance.bdp.appbase.context.service.apt.meta.fetcher;

import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher;
import com.bytedance.bdp.appbase.meta.contextservice.MetaService;
import com.bytedance.bdp.appbase.meta.impl.meta.MetaServiceImpl;

import java.util.HashMap;

public final class MetaContextServiceFetcher extends AbsContextServiceFetcher {
  public static void preloadClass() {
    try {
      Class.forName(MetaServiceImpl.class.getName());
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
  @Override
  protected HashMap getContextServiceImplClassMap() {
    HashMap<Class, Class> ignore = new  HashMap<Class, Class>();
    ignore.put(MetaService.class, MetaServiceImpl.class);
    return ignore;
  }
}
