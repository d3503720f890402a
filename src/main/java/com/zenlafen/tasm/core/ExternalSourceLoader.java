/*
 * Wraps a source provider and a weak link to a render, and resolves a URL's source through the
 * provider with a callback.
 */
package com.zenlafen.tasm.core;

import com.zenlafen.tasm.LynxTemplateRender;
import com.zenlafen.tasm.provider.d;
import com.zenlafen.tasm.provider.e;
import com.zenlafen.tasm.provider.f;

import java.lang.ref.WeakReference;

public class ExternalSourceLoader {
  private final e sourceProvider;
  public final WeakReference<LynxTemplateRender> renderRef;

  public ExternalSourceLoader(e sourceProvider,
                              LynxTemplateRender render) {
    this.sourceProvider = sourceProvider;
    this.renderRef = new WeakReference<>(render);
  }

  /**
   * sync function
   * called by native to load external source by its url
   */
  private String loadExternalSource(String url) {
    f bundle = new f(url);
    // A one-element array lets the anonymous callback store a result, because captured locals must
    // be effectively final; only a value stored before sourceProvider.a returns is seen.
    String source[] = new String[1];
    sourceProvider.a(bundle, new d() {});
    return source[0];
  }
}
