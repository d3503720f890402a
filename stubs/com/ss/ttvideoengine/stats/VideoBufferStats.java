// Stand-in for the video engine SDK's buffer statistics (com.ss.ttvideoengine, not served): the
// code only names it in a logger interface.
package com.ss.ttvideoengine.stats;

public class VideoBufferStats {
}
