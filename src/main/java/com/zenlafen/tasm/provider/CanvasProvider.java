/*
 * Abstract base for a canvas provider. Subclasses supply the context, handle, canvas creation,
 * release and JS-enable hooks. Initialization and running a Runnable on the JS thread are declared
 * native, and initialization takes a jsEnabled flag.
 */
package com.zenlafen.tasm.provider;

import android.content.Context;

public abstract class CanvasProvider {

  protected abstract boolean onValidateEffectFromJS();

  protected abstract void onJSException(String error);

  protected native boolean nativeInit(boolean jsEnabled);

  protected native void nativeRunOnJSThread(final Runnable runnable);

  protected abstract void executeRunnableCalledOnJSThread(Runnable runnable);

  protected abstract boolean setupHeliumApp(long ptr, long[] effects);

  public abstract void setContext(Context context);

  public abstract void setHandle(Long handle);

  public abstract long createCanvas(String name, Long handle, boolean b);

  public abstract void release(Long handle);

  public abstract void setEnabled(boolean jsEnabled);
}
