// Stand-in for Flutter's shell arguments (io.flutter, an engine that is not rebuilt): the flags that an intent turns on.
package io.flutter.embedding.engine;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class FlutterShellArgs {
    private final List<String> args;

    public FlutterShellArgs(List<String> args) {
        this.args = args;
    }

    public static FlutterShellArgs fromIntent(Intent intent) {
        List<String> args = new ArrayList<>();
        for (String flag : new String[]{"trace-startup", "start-paused", "enable-dart-profiling", "verbose-logging"}) {
            if (intent.getBooleanExtra(flag, false)) {
                args.add("--" + flag);
            }
        }
        return new FlutterShellArgs(args);
    }

    public String[] toArray() {
        return args.toArray(new String[0]);
    }
}
