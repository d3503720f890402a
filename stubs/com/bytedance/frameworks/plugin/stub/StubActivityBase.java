// Stand-in for the plugin framework's stub activity base (the host-side plugin loader is not rebuilt).
// A stub activity is declared in the manifest in place of a plugin's activity: it starts the
// component that it stands for (the intent in the "target_intent" extra) and closes itself.
package com.bytedance.frameworks.plugin.stub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.frameworks.plugin.log.PluginLogger;

public class StubActivityBase extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent target = getIntent() == null ? null : getIntent().getParcelableExtra("target_intent");
        if (target != null) {
            try {
                startActivity(target);
            } catch (RuntimeException e) {
                PluginLogger.error(getClass().getName(), e);
            }
        }
        finish();
    }
}
