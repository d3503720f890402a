/*
 * Runs the app's launch under Robolectric from a plain main method and reports each stage on
 * standard output. main hands the nested Start test to JUnitCore. Start reads the created
 * application and the start-up run order, finds the launcher activity through the package manager,
 * builds it, dumps its visible texts and then waits out the splash delay. A static hook on
 * SplashActivity collects step keys during the run, and those keys decide which destination is
 * reported. The hook is cleared in finally, and the exit code is 0 only when the test passed.
 */
package com.welsato.parent;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.i18n.claymore.ClaymoreServiceLoader;
import com.bytedance.lego.init.f;
import com.welsato.android.h.parent.module.usercenter.api.IUserCenterService;
import com.welsato.parent.module.home.api.IHomeService;
import com.welsato.parent.module.login.api.ILoginService;
import com.welsato.parent.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: Robolectric is the host. It creates the application that the manifest
 * names, prints the start-up tasks that ran and the launcher activity that the manifest names,
 * opens it and prints what its screen shows, and after the splash wait where navigateNext went.
 * mvn -q -o test-compile exec:java -Dexec.mainClass=com.welsato.parent.StartMain -Dexec.classpathScope=test
 */
public final class StartMain {
    /**
     * The property is set before JUnitCore builds the Robolectric runner, so that run sees it;
     * each failure's full trace is printed.
     */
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
            // Only activities of the app's own package that answer MAIN with the LAUNCHER category
            // match; when several do, the first one returned is opened.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            // With no launcher the test returns early and still counts as passed, so main exits
            // with 0.
            if (launchers.isEmpty()) {
                System.out.println("launcher activity: none in the manifest yet");
                return;
            }
            String name = launchers.get(0).activityInfo.name;
            System.out.println("launcher activity: " + name);
            // The hot-patch hook of SplashActivity only records which of its steps run (login 25295, home 25314).
            List<String> steps = new ArrayList<>();
            // isSupport answers false, so each step runs its own code while its key is recorded:
            // for a key ending in ":25295" the text after the last colon, "25295", is stored, and
            // a key with no colon is stored whole because lastIndexOf gives -1.
            SplashActivity.patchRedirect = new ChangeQuickRedirect() {
                @Override
                public boolean isSupport(String methodKey, Object[] args) {
                    steps.add(methodKey.substring(methodKey.lastIndexOf(':') + 1));
                    return false;
                }

                @Override
                public Object accessDispatch(String methodKey, Object[] args) {
                    return null;
                }
            };
            try {
                Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
                // setup() takes the activity through create, start and resume, so the screen is
                // laid out before its texts are read.
                Activity activity = org.robolectric.Robolectric.buildActivity(type).setup().get();
                System.out.println("screen shows: " + texts(activity.getWindow().getDecorView(), new ArrayList<>()));
                // the splash screen's one-second wait runs on RxJava's clock, then lands on the main looper
                Thread.sleep(1500);
                // Idling runs what the end of the wait posted to the main looper before the
                // started activity and the finishing state are read.
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // Home is checked before login, so when both keys were recorded the report names
                // home; each service name is whichever implementation the loader returns first.
                String step = steps.contains("25314") ? "home (IHomeService: " + load(IHomeService.class) + ")"
                        : steps.contains("25295") ? "login (IUserCenterService: " + load(IUserCenterService.class) + ", with ILoginService: " + load(ILoginService.class) + ")"
                        : "nowhere yet";
                System.out.println("after the wait: " + (activity.isFinishing() ? "finished, " : "still open, ") + "navigateNext went to " + step);
                System.out.println("activity started: " + (next == null ? "none (the service is a Noop until its module is in the build)" : next.getComponent()));
            } catch (ClassNotFoundException | InterruptedException e) {
                System.out.println("launcher activity " + name + " could not be run: " + e);
            } finally {
                // The hook is static, so clearing it keeps later SplashActivity instances from
                // adding to this run's list.
                SplashActivity.patchRedirect = null;
            }
        }

        /**
         * Reports the simple class name of the first implementation that
         * ClaymoreServiceLoader.loadFirst returns for the interface.
         */
        private static String load(Class<?> service) {
            return ClaymoreServiceLoader.loadFirst(service).getClass().getSimpleName();
        }

        /**
         * Walks the tree depth first, appending to and returning the list it was given; a view
         * that is not VISIBLE is skipped with its whole subtree, and a non-empty TextView adds its
         * resource entry name, or "text" when it has no id, as in title="Welcome".
         */
        private static List<String> texts(View view, List<String> out) {
            if (view.getVisibility() != View.VISIBLE) {
                return out;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add((view.getId() == View.NO_ID ? "text" : view.getResources().getResourceEntryName(view.getId())) + "=\"" + ((TextView) view).getText() + "\"");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), out);
                }
            }
            return out;
        }
    }
}
