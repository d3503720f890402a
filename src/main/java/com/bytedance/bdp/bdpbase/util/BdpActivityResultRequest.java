package com.bytedance.bdp.bdpbase.util;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Starts an activity for its result and hands the result to a callback, through a fragment
 * without a view that it adds to the activity for the request's lifetime.
 */
public class BdpActivityResultRequest {
    private static final String FRAGMENT_TAG = "BdpActivityResultRequest";
    private static final int REQUEST_CODE = 0x5b0;

    public interface Callback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private final FragmentActivity mActivity;

    /** The activity must be a FragmentActivity (the result comes through a fragment). */
    public BdpActivityResultRequest(Activity activity) {
        mActivity = (FragmentActivity) activity;
    }

    public void startForResult(Intent intent, Callback callback) {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        fragment.start(intent, callback);
    }

    /**
     * Holds the callbacks of its pending requests, by request code.
     */
    public static class ResultFragment extends Fragment {
        private final android.util.SparseArray<Callback> mCallbacks = new android.util.SparseArray<>();
        private int mNextRequestCode = REQUEST_CODE;

        void start(Intent intent, Callback callback) {
            int requestCode = mNextRequestCode++;
            mCallbacks.put(requestCode, callback);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Callback callback = mCallbacks.get(requestCode);
            if (callback != null) {
                mCallbacks.remove(requestCode);
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
