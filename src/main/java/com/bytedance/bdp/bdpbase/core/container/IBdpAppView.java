package com.bytedance.bdp.bdpbase.core.container;

import android.content.Intent;
import android.os.Bundle;

/**
 * A mini-app's view inside a host's own screen: the screen's events are handed on to it.
 */
public interface IBdpAppView {
    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    /**
     * @return whether the view took the back press
     */
    boolean onBackPress();

    void onTrimMemory(int level);

    void onDestroy();

    void sendCustomEvent(String name, Bundle extraValue);
}
