package com.bytedance.bdp.serviceapi.hostimpl.share;

/** Hears the host's share dialog. */
public interface BdpShareDialogCallback {
}
