// Stand-in for the Agora RTC SDK's EGL helper (io.agora.rtc, not served in this version; a
// renderer, not rebuilt): keeps the shared context that it is made from.
package io.agora.rtc.gl;

public class EglBase {
    public static final int[] CONFIG_PIXEL_BUFFER = new int[0];

    public interface Context {
    }

    private final Object sharedContext;

    private EglBase(Object sharedContext) {
        this.sharedContext = sharedContext;
    }

    public static EglBase createEgl14(android.opengl.EGLContext sharedContext, int[] configAttributes) {
        return new EglBase(sharedContext);
    }

    public static EglBase createEgl10(javax.microedition.khronos.egl.EGLContext sharedContext,
                                      int[] configAttributes) {
        return new EglBase(sharedContext);
    }

    public Context getEglBaseContext() {
        return new Context() {
            @Override
            public String toString() {
                return "EglBase.Context(" + sharedContext + ")";
            }
        };
    }

    public void release() {
    }
}
