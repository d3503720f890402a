/*
 * Routes application startup through a static hook so a push-start gate decides whether normal
 * startup runs. originalOnCreate runs the platform onCreate and then starts Flutter loader
 * initialization. It runs directly when PushStarterState.enabled is false, otherwise only when
 * FileSelectorContract.handleApplicationCreate returns true. The current activity is kept as plain
 * mutable state behind a getter and setter.
 */
package io.flutter.app;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.bytedance.push.startup.FileSelectorContract;
import com.bytedance.push.startup.PushStarterState;

import io.flutter.FlutterInjector;

import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

/**
 * An {@link Application} class which sets up state for a Flutter app.
 */
public class FlutterApplication extends Application {

    /**
     * Starts null and holds whatever setCurrentActivity last stored.
     */
    private Activity mCurrentActivity = null;
    public Activity getCurrentActivity(){
        return mCurrentActivity;
    }
    public void setCurrentActivity(Activity mCurrentActivity){
        this.mCurrentActivity = mCurrentActivity;
    }

    // Woven into Application.onCreate; lets the push starter decide whether the original onCreate runs.
    @Insert("onCreate")
    @TargetClass(value = "android.app.Application", scope = Scope.ALL)
    public static void onCreateHook(FlutterApplication app){
        Log.d("PushStarter", "hook of Application.onCreate by Lancet");
        if(!PushStarterState.enabled){
            app.originalOnCreate();
            return;
        }

        // When the gate is enabled and this returns false, neither super.onCreate nor Flutter
        // initialization runs here.
        if(FileSelectorContract.handleApplicationCreate(app)){
            app.originalOnCreate();
        }
    }


    public void originalOnCreate(){
        // The platform onCreate runs first, then Flutter initialization starts with this
        // application as context.
        super.onCreate();
        FlutterInjector.instance().flutterLoader().startInitialization(this);
    }


    @Override
    public void onCreate() {
        // Goes through the hook instead of calling super directly, so the gate also applies to
        // this call path.
        onCreateHook(this);
    }
}
