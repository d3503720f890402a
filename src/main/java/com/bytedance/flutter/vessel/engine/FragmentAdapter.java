/*
 * Finds a fragment by tag in the activity's support fragment manager; the result is null when no
 * fragment has that tag.
 */
package com.bytedance.flutter.vessel.engine;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class FragmentAdapter {
    public static Fragment getFragment(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
