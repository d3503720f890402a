// Stand-in for the agile logger's configuration builder (com.ss.android.agilelogger): the log
// cache size, block size, level and the two flags that LogConfigurator sets.
package com.ss.android.agilelogger;

import android.content.Context;

import java.io.File;

public final class a_2 {
    final Context context;
    long maxSize;
    long blockSize;
    int level;
    boolean compress;
    boolean encrypt;

    private a_2(Context context) {
        this.context = context;
    }

    public static a_2 a_3(Context context) {
        return new a_2(context);
    }

    public a_2 a(long maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public a_2 b(long blockSize) {
        this.blockSize = blockSize;
        return this;
    }

    public a_2 c(int level) {
        this.level = level;
        return this;
    }

    public a_2 a(boolean compress) {
        this.compress = compress;
        return this;
    }

    public a_2 b(boolean encrypt) {
        this.encrypt = encrypt;
        return this;
    }

    public a_2 a() {
        return this;
    }

    File dir() {
        return new File(context.getFilesDir(), "alog");
    }

    /** The log folder. */
    public String h() {
        return dir().getAbsolutePath();
    }
}
