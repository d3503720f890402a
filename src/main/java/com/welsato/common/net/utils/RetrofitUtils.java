/*
 * Holds static state shared across the process: an interceptor list, two string-keyed Retrofit
 * caches, and the compression type enum.
 */
package com.welsato.common.net.utils;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.intercept.Interceptor;

import java.util.LinkedList;
import java.util.List;

public class RetrofitUtils {
    public RetrofitUtils() {
    }

    private static List<Interceptor> interceptors = new LinkedList<>();
    /**
     * Both caches are created once, when the class loads, each with a cap of 10 entries.
     */
    private static LruCache2<String, Retrofit> retrofitCache = new LruCache2<>(10);
    private static LruCache2<String, Retrofit> retrofitBackupCache = new LruCache2<>(10);

    public enum CompressType {
        NONE(0),
        GZIP(1),
        DEFLATER(2);

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The integer code carried by each constant: 0 for NONE, 1 for GZIP and 2 for DEFLATER.
         */
        final int nativeInt;

        CompressType(int compressType) {
            this.nativeInt = compressType;
        }
    }

}
