// Stand-in for the camera tools library's download states of an item (com.ss.android.ugc.tools).
package com.ss.android.ugc.tools.repository.api;

public enum CommonDataState {
    UNKNOWN, NOT_DOWNLOAD
}
