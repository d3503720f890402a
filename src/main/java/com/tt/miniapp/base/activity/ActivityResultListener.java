package com.tt.miniapp.base.activity;

import android.content.Intent;

/** Receives a screen's activity results. */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
