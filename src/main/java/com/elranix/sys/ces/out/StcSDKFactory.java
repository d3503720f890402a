/*
 * Keeps one process-wide ISdk that SdkProvider.create builds lazily under a lock on the class. The
 * first getSDK call creates it, and every later call returns that same instance and ignores its
 * own arguments. getInstance reads the field without locking and returns null until some getSDK
 * call has run.
 */
package com.elranix.sys.ces.out;

import android.content.Context;

import com.elranix.sys.ces.SdkProvider;

public class StcSDKFactory {
  private static ISdk sdkInstance;

  public static ISdk getInstance() {
    return sdkInstance;
  }

  public static ISdk getSDK(Context context, long id, int flags) {
    synchronized (StcSDKFactory.class) {
      if (sdkInstance == null) {
        sdkInstance = SdkProvider.create(context, id, flags);
      }
    }
    return sdkInstance;
  }

  public static ISdk getSDK(Context context, String key, int flags) {
    synchronized (StcSDKFactory.class) {
      if (sdkInstance == null) {
        sdkInstance = SdkProvider.create(context, key, flags);
      }
    }
    return sdkInstance;
  }

  public static ISdk getSDK(Context context, long id) {
    synchronized (StcSDKFactory.class) {
      if (sdkInstance == null) {
        // The two-argument overloads pass 255 as the flags value.
        sdkInstance = SdkProvider.create(context, id, 255);
      }
    }
    return sdkInstance;
  }

  public static ISdk getSDK(Context context, String key) {
    synchronized (StcSDKFactory.class) {
      if (sdkInstance == null) {
        sdkInstance = SdkProvider.create(context, key, 255);
      }
    }
    return sdkInstance;
  }
}
