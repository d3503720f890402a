package com.bytedance.bdp.serviceapi.hostimpl.info;

import android.app.Application;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The host's application, which the framework's contexts run in.
 */
public interface BdpContextService extends IBdpService {
    Application getHostApplication();
}
