package com.android.ttcjpaysdk.service;

/**
 * Base of the services that the SDK's optional modules offer to the host.
 */
public interface TTCJPayBaseIService {
}
