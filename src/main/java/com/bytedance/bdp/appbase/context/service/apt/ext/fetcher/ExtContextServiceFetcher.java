/*
 * Registers nine service types with the abstract fetcher and offers a static preloader for the
 * classes that back them. Platform, domain and permission services map an interface to a separate
 * implementation class; the other six types map to themselves. The preloader names the same nine
 * value classes in the same order as the map, so a class added to one list usually belongs in the
 * other.
 */
package com.bytedance.bdp.appbase.context.service.apt.ext.fetcher;

import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher;
import com.bytedance.bdp.appbase.request.contextservice.DownloadService;
import com.bytedance.bdp.appbase.request.contextservice.UploadService;
import com.bytedance.bdp.appbase.service.domains.DomainServiceImpl;
import com.bytedance.bdp.appbase.service.permission.PermissionServiceImpl;
import com.bytedance.bdp.appbase.service.platfrom.PlatformServiceImpl;
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService;
import com.bytedance.bdp.appbase.service.protocol.device.DeviceInfoService;
import com.bytedance.bdp.appbase.service.protocol.device.DeviceServiceCn;
import com.bytedance.bdp.appbase.service.protocol.domains.DomainService;
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService;
import com.bytedance.bdp.appbase.service.protocol.platform.PlatformService;
import com.bytedance.bdp.appbase.ui.contextservice.BasicUiService;

import java.util.HashMap;

public final class ExtContextServiceFetcher extends AbsContextServiceFetcher {
  public static void preloadClass() {
    try {
      // For the three interface entries the implementation class is the one preloaded, since that
      // is the class whose static setup would run when the service is built. A failure stops the
      // list at that point: if SandboxAppService fails, the seven classes after it stay unloaded.
      Class.forName(PlatformServiceImpl.class.getName());
      Class.forName(SandboxAppService.class.getName());
      Class.forName(DeviceServiceCn.class.getName());
      Class.forName(DeviceInfoService.class.getName());
      Class.forName(DomainServiceImpl.class.getName());
      Class.forName(PermissionServiceImpl.class.getName());
      Class.forName(DownloadService.class.getName());
      Class.forName(UploadService.class.getName());
      Class.forName(BasicUiService.class.getName());
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
  @Override
  protected HashMap getContextServiceImplClassMap() {
    HashMap<Class, Class> ignore = new  HashMap<Class, Class>();
    // Each call builds a fresh map. Keys must be distinct: a second put with the same type would
    // replace the earlier entry without any error.
    ignore.put(PlatformService.class, PlatformServiceImpl.class);
    ignore.put(SandboxAppService.class, SandboxAppService.class);
    ignore.put(DeviceServiceCn.class, DeviceServiceCn.class);
    ignore.put(DeviceInfoService.class, DeviceInfoService.class);
    ignore.put(DomainService.class, DomainServiceImpl.class);
    ignore.put(PermissionService.class, PermissionServiceImpl.class);
    ignore.put(DownloadService.class, DownloadService.class);
    ignore.put(UploadService.class, UploadService.class);
    ignore.put(BasicUiService.class, BasicUiService.class);
    return ignore;
  }
}
