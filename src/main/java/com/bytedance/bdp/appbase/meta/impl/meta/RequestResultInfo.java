package com.bytedance.bdp.appbase.meta.impl.meta;

import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo;

/** A meta answer as it is read: its raw data and keys, and the meta parsed from them. */
public class RequestResultInfo {
    public String originData;
    public String encryKey = "";
    public String encryIV = "";
    public int getFromType;
    public MetaInfo metaInfo;
}
