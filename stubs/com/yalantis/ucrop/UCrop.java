// Stand-in for uCrop's UCrop (com.yalantis:ucrop, not served by Maven Central): the result of a
// crop screen carries the cropped image's Uri under EXTRA_OUTPUT_URI, and getOutput reads it back.
package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;

public class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
