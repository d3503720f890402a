package com.bytedance.bdp.appbase.meta.bdpservice;

/**
 * What downloads mini-app packages ahead of their launch.
 */
public interface BdpPreDownloadAppService {
}
