/*
 * Opens ViewWindowActivity for a ViewWindowRoot by storing the root in that activity's static map
 * under a fresh random UUID, and passes only that key as the "view_key" extra.
 */
package com.bytedance.bdp.appbase.view;

import android.content.Context;
import android.content.Intent;

import com.bytedance.bdp.appbase.base.ui.viewwindow.ViewWindowRoot;

import java.util.UUID;

public class ViewWindowActivityHelper {
  public static void showWithViewWindow(Context context, ViewWindowRoot root) {
    Intent intent = new Intent(context, ViewWindowActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    String uuid = UUID.randomUUID().toString();
    ViewWindowActivity.viewWindowRootMap.put(uuid, root);
    intent.putExtra("view_key", uuid);
    context.startActivity(intent);
  }
}
