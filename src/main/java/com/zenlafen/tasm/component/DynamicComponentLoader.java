/*
 * Keeps a template loader and a weak link to a render, and passes each URL from requireTemplate to
 * the loader with a callback object. nativeLoadComponent takes a session, URL, source bytes and a
 * result flag.
 */
package com.zenlafen.tasm.component;

import com.zenlafen.tasm.LynxTemplateRender;

import java.lang.ref.WeakReference;

/**
 * Provide interface to support dynamic component loading.
 */
public final class DynamicComponentLoader {
  private a_2 templateLoader = null;
  public WeakReference<LynxTemplateRender> renderRef = null;

  public DynamicComponentLoader(a_2 templateLoader,
                                LynxTemplateRender render) {
    this.templateLoader = templateLoader;
    this.renderRef = new WeakReference<>(render);
  }

  void requireTemplate(String url, long sessionID) {
    // A loader built with a null template loader makes every request a no-op.
    if (templateLoader == null) {
      return;
    }

    // stays true only while the request call is running
    final boolean consumeEffectResult[] = {true};
    templateLoader.a(url, new a_2.a_3() {});
    consumeEffectResult[0] = false;
  }

  public native void nativeLoadComponent(long sessionID, String url, byte[] source, boolean result);
}
