/*
 * Callback that receives the clicked status view when a reload should run.
 */
package com.welsato.parent.module.basebiz.loadingretry;

import android.view.View;

public interface OnReloadListener {
  void onReload(View v);
}
