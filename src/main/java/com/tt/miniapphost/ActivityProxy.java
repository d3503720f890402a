package com.tt.miniapphost;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.bdpbase.schema.SchemaInfo;
import com.tt.SafeBundle;

/**
 * What a container screen shows, run by the screen: it hears the screen's lifecycle, keys and
 * results. By default it shows nothing, a back press closes the screen, and it takes no result or
 * key.
 */
public abstract class ActivityProxy {
    protected final FragmentActivity mActivity;

    public ActivityProxy(FragmentActivity activity) {
        mActivity = activity;
    }

    public void onCreate(SchemaInfo schemaInfo, SafeBundle bundle) {
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onBackPressed() {
        mActivity.finish();
    }

    /** @return whether the proxy took the result */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void onDestroy() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onStartActivityForResult(Intent intent, int requestCode) {
    }

    public void onUserInteraction() {
    }

    public void onTrimMemory(int level) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /** @return whether the proxy took the key */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
