// Stand-in for the video engine SDK's video model interface (com.ss.ttvideoengine, not served).
package com.ss.ttvideoengine.model;

public interface IVideoModel {
}
