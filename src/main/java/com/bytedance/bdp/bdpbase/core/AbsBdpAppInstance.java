/*
 * Keeps the schema and start-up parameters given at construction and returns them unchanged. Every
 * lifecycle, result and custom-event method of IBdpAppInstance has an empty body here, so a
 * subclass overrides only the ones it needs.
 */
package com.bytedance.bdp.bdpbase.core;

import android.content.Intent;
import android.os.Bundle;

/**
 * An app instance opened from a schema with its start-up parameters; the host's events do nothing
 * unless overridden.
 */
public abstract class AbsBdpAppInstance implements IBdpAppInstance {
    /**
     * Both fields are final and set once in the constructor. Nothing checks them, so a null passed
     * in is returned as null.
     */
    private final String schema;
    private final BdpStartUpParam startUpParam;

    public AbsBdpAppInstance(String schema, BdpStartUpParam startUpParam) {
        this.schema = schema;
        this.startUpParam = startUpParam;
    }

    @Override
    public String getSchema() {
        return schema;
    }

    @Override
    public BdpStartUpParam getStartUpParam() {
        return startUpParam;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public boolean onBackPressed() {
        // false tells the caller the app did not take the back press; a subclass returns true to
        // keep it.
        return false;
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void sendCustomEvent(String event, Bundle params) {
    }
}
