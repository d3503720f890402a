package com.welsato.common.camera.sdk.option;

/** Which camera a preview opens: the one facing the user or the one on the back. */
public enum Facing {
    BACK,
    FRONT
}
