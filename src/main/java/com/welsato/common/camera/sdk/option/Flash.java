package com.welsato.common.camera.sdk.option;

/** The camera's flash mode: off, on for a picture, chosen by the camera, or kept lit (torch). */
public enum Flash {
    OFF,
    ON,
    AUTO,
    TORCH
}
