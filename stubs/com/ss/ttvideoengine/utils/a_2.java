// Stand-in for the video engine SDK's CDN log record (com.ss.ttvideoengine, the maker's engine,
// not served); the project's listener takes it and ignores it.
package com.ss.ttvideoengine.utils;

public class a_2 {
}
