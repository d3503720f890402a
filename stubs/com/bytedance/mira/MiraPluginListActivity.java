// Stand-in for the Mira plug-in framework's plug-in list screen (the plug-in host is not rebuilt
// here): it lists no plug-ins.
package com.bytedance.mira;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MiraPluginListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("No plug-ins");
        setContentView(text);
    }
}
