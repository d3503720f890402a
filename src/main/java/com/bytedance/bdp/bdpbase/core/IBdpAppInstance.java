package com.bytedance.bdp.bdpbase.core;

import android.content.Intent;
import android.os.Bundle;

/**
 * A running mini-app as its host holds it: the host's activity events are handed on to it.
 */
public interface IBdpAppInstance {
    String getSchema();

    BdpStartUpParam getStartUpParam();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onNewIntent(Intent intent);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    /**
     * @return whether the app took the back press
     */
    boolean onBackPressed();

    void onTrimMemory(int level);

    void onDestroy();

    void sendCustomEvent(String event, Bundle params);
}
