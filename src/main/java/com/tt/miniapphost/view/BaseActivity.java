package com.tt.miniapphost.view;

import androidx.fragment.app.FragmentActivity;

/**
 * The base of the mini-app framework's own screens (the containers and the loading screens), so
 * that a mini-app context can hold any of them as its current activity.
 */
public class BaseActivity extends FragmentActivity {
}
