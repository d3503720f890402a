// Stand-in for the video engine SDK's seek callback (com.ss.ttvideoengine, not served).
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
