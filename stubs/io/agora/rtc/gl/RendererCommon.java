// Stand-in for the Agora RTC SDK's renderer types (io.agora.rtc, not served in this version; a
// renderer, not rebuilt): the drawer a renderer may be given.
package io.agora.rtc.gl;

public class RendererCommon {
    public interface GlDrawer {
    }
}
