// Stand-in for the Lynx engine's image interceptor (com.zenlafen.tasm.behavior, not rebuilt): the
// host loads an image element's source and hands the bitmap (or the error) to the handler (a_2).
package com.zenlafen.tasm.behavior;

import android.content.Context;

import com.facebook.common.references.CloseableReference;

import javax.xml.transform.Transformer;

public interface g {
    void loadImage(Context context, String tag, String src, float width, float height,
                   Transformer transformer, a_2 handler);

    String shouldRedirectImageUrl(String url);

    interface a_2 {
        void a(CloseableReference<?> image, Throwable error);
    }
}
