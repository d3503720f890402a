package com.bytedance.bdp.appbase.meta.impl.meta;

import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo;
import com.bytedance.bdp.appbase.errorcode.ErrorCode;
import com.tt.miniapphost.util.TimeMeter;

/**
 * A meta answer as it is read: its raw data and keys, and the meta parsed from them; where it came
 * from (the meta server's url or the launch cache), how long the request took, and why it failed.
 */
public class RequestResultInfo {
    public static final int GET_FROM_NET = 0;
    public static final int GET_FROM_CACHE = 1;

    public String originData;
    public String encryKey = "";
    public String encryIV = "";
    public int getFromType;
    public MetaInfo metaInfo;
    public String url;
    public String fromProcess = "";
    public ErrorCode errorCode;
    public String errorMsg = "";
    public final TimeMeter timeMeter = new TimeMeter();
}
