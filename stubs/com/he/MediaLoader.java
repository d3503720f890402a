// Stands in for the game engine's media-capture hook (com.he's MediaLoader), which is not rebuilt:
// the engine asks it for the microphone or the camera and waits for the responder's answer.
package com.he;

public interface MediaLoader {
    enum FacingMode { USER, ENVIRONMENT }

    interface Responder {
        void onResponse(boolean granted);
    }

    void onRequest(boolean acquireAudio, boolean acquireVideo, FacingMode facingMode, Responder responder);
}
