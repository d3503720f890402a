// Stand-in for the luck-cat growth SDK's video-ad callback (not served): no member is called.
package com.bytedance.ug.sdk.luckycat.api.callback;

public interface VideoAdListener {
}
