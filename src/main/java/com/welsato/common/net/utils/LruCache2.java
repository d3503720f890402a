/*
 * Keeps a size cap and hit and miss counters next to a LinkedHashMap, and reports them through
 * toString.
 */
package com.welsato.common.net.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedHashMap;

public class LruCache2<K, V> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created with initial capacity 0 and access order false, so entries iterate in insertion
     * order.
     */
    private final LinkedHashMap<K, V> map;
    private int missCount;
    private int hitCount;
    private int maxSize;

    public LruCache2(int maxSize) {
        // A cap of zero or less is rejected here, so maxSize is always positive once the object
        // exists.
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        } else {
            this.maxSize = maxSize;
            this.map = new LinkedHashMap<>(0, 0.75F, false);
        }
    }

    @Override
    public final synchronized String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2366);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // The hit rate is an integer percentage rounded down. For example, 2 hits and 1 miss
            // give 100*2/3 = 66, and with no accesses the rate is 0 instead of a division by zero.
            int accesses = this.hitCount + this.missCount;
            int hitPercent = accesses != 0 ? 100 * this.hitCount / accesses : 0;
            return String.format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]", this.maxSize, this.hitCount, this.missCount, hitPercent);
        }
    }
}
