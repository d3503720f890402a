package com.bytedance.flutter.vessel.support;

/**
 * The base fragment of the vessel's Flutter pages.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
