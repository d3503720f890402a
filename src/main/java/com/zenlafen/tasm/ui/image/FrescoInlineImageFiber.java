/*
 * Inline image UI that stores source, mode and skip-redirection props. onPropsUpdated turns the
 * pending source into an absolute Uri, first passing it through a redirection step unless
 * skipRedirection is set. a() packs the rounded-up size, four margins, that Uri, the scale type
 * and the controller builder into a new a_2.
 */
package com.zenlafen.tasm.ui.image;

import android.content.res.Resources;
import android.net.Uri;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.zenlafen.tasm.base.LLog;
import com.zenlafen.tasm.behavior.LynxProp;
import com.zenlafen.tasm.behavior.ui.text.FiberAbsInlineImageUI;

public class FrescoInlineImageFiber extends FiberAbsInlineImageUI {
  private Uri imageUri;
  private String source;
  private ScalingUtils.ScaleType scaleType;
  private AbstractDraweeControllerBuilder controllerBuilder;
  private boolean skipRedirection;

  @LynxProp(a = "skip-redirection", f = false)
  public void setSkipRedirection(boolean skipRedirection) {
    this.skipRedirection = skipRedirection;
  }

  @Override
  public void setSource(String src) {
    source = src;
  }

  @Override
  public void setMode(String mode) {
    scaleType = e.a(mode);
  }

  @Override
  public com.zenlafen.tasm.behavior.ui.text.a_2 a() {
    Resources res = getLynxContext().getResources();
    // Math.ceil rounds fractional sizes up, so a width of 10.2 becomes 11 instead of being
    // truncated to 10.
    return new com.zenlafen.tasm.ui.image.a_2(
        res, (int) Math.ceil(getWidth()), (int) Math.ceil(getHeight()),
        new int[] {getMarginLeft(), getMarginTop(), getMarginRight(), getMarginBottom()}, imageUri,
        scaleType, controllerBuilder, null);
  }

  @Override
  public void onPropsUpdated() {
    Uri uri = null;
    if (source != null) {
      if (!skipRedirection) {
        source =
            com.zenlafen.tasm.behavior.ui.image.a_2.a(getLynxContext(), source);
      }
      uri = Uri.parse(source);
      // Uri.parse of a relative path such as img/a.png gives a null scheme, so such values are
      // logged and dropped instead of loaded.
      if (uri.getScheme() == null) {
        LLog.e("Lynx", "Image src should not be relative url : " + source);
        uri = null;
      }
    }
    // Each update consumes the pending source, so a later update with no new setSource call sets
    // imageUri to null.
    source = null;
    imageUri = uri;
  }
}
