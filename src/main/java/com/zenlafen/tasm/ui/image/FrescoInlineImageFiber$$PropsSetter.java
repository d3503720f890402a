/*
 * Applies a named property to a FrescoInlineImageFiber. "skip-redirection" is matched by hash and
 * confirmed by name, any other name goes to the parent setter, and exceptions inside are rethrown
 * as a RuntimeException that carries the name.
 */
package com.zenlafen.tasm.ui.image;

import com.zenlafen.tasm.behavior.q;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.ui.text.FiberAbsInlineImageUI$$PropsSetter;

public class FrescoInlineImageFiber$$PropsSetter extends FiberAbsInlineImageUI$$PropsSetter {

  @Override
  public void setProperty(LynxBaseUI view, String name, q value) {
    // The cast is outside the try, so a view of another type throws ClassCastException without the
    // wrapping message.
    FrescoInlineImageFiber uifiber = (FrescoInlineImageFiber) view;
    try {
      switch (name.hashCode()) {
        case 0xb031f35e: // 'skip-redirection'
        {
          if (name.equals("skip-redirection")) {
            uifiber.setSkipRedirection(value.a(name, false));
            break;
          }
        }
        // hash collision with another name: fall through
        default:
          super.setProperty(view, name, value);
          break;
      }
    } catch (Exception e) {
      throw new RuntimeException("setProperty error: " + name + '\n' + e.toString());
    }
  }
}
