// Stand-in for the camera tools library's list states (com.ss.android.ugc.tools).
package com.ss.android.ugc.tools.view.widget.state;

public enum CommonUiState {
    NONE, LOADING, EMPTY, ERROR
}
