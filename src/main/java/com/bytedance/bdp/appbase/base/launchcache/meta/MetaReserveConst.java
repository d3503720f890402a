/*
 * Holds the JSON key name for a meta version code.
 */
package com.bytedance.bdp.appbase.base.launchcache.meta;

public class MetaReserveConst {
    public static final String VERSION_CODE = "version_code";
}
