package com.welsato.parent;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.bytedance.lego.init.f;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The README's start: Robolectric is the host. It creates the application that the manifest
 * names, prints the start-up tasks that ran, and the launcher activity that the manifest names.
 * mvn -q -o test-compile exec:java -Dexec.mainClass=com.welsato.parent.StartMain -Dexec.classpathScope=test
 */
public final class StartMain {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("start failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        @Test
        public void start() {
            System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
            System.out.println("start-up tasks run: " + f.runOrder());
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            if (launchers.isEmpty()) {
                System.out.println("launcher activity: none in the manifest yet");
                return;
            }
            String name = launchers.get(0).activityInfo.name;
            System.out.println("launcher activity: " + name);
            try {
                Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
                Activity activity = org.robolectric.Robolectric.buildActivity(type).setup().get();
                System.out.println("screen: " + activity.getWindow().getDecorView());
            } catch (ClassNotFoundException e) {
                System.out.println("launcher activity " + name + " is not in the build yet");
            }
        }
    }
}
