package com.bytedance.bdp.bdpbase.service;

/**
 * A service that the host program hands to the mini-app framework through BdpManager.
 */
public interface IBdpService {
}
