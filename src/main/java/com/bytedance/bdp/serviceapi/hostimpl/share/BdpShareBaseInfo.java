package com.bytedance.bdp.serviceapi.hostimpl.share;

/** What is shared, as the host's share service takes it. */
public class BdpShareBaseInfo {
}
