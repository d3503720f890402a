package com.alvabex.touchtileimageview;

/**
 * How the list view that an image returns to shows it: CROP_CENTER fills the view, cut to it.
 */
public enum ListItemScaleType {
    CROP_CENTER
}
