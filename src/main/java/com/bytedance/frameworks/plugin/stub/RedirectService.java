/*
 * Forwards a service start: it reads the Intent stored in the "target_intent" extra, passes it to
 * startService, and then stops itself whether or not anything was forwarded.
 */
package com.bytedance.frameworks.plugin.stub;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bytedance.frameworks.plugin.log.PluginLogger;

public class RedirectService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Intent serviceIntent = intent.getParcelableExtra("target_intent");
            if (serviceIntent != null) {
                try {
                    startService(serviceIntent);
                } catch (IllegalStateException e) {
                    // An IllegalStateException from startService is only logged, so control still
                    // reaches stopSelf below.
                    PluginLogger.error(RedirectService.class.getName(), e);
                }
            }
        }
        // This also runs for a null intent or a missing extra, so the service does not stay
        // running after any start.
        stopSelf();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
