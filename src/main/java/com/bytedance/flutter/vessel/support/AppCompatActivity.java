package com.bytedance.flutter.vessel.support;

/**
 * The base activity of the vessel's Flutter pages.
 */
public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
