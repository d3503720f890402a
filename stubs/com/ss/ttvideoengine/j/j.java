// Stand-in for a video engine SDK type (com.ss.ttvideoengine, the maker's engine, not served)
// that a download task takes; the code only ever hands it null.
package com.ss.ttvideoengine.j;

public interface j {
}
