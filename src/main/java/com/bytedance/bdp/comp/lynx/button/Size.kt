/*
 * Text and padding metrics for buttons; DEFAULT uses font size f.a(18F), line-height ratio
 * 2.5555556 and zero padding.
 */
package com.bytedance.bdp.comp.lynx.button

import com.zenlafen.tasm.utils.f

enum class Size (val fontSize: Float, val lineHeightRatio: Float, val paddingTop: Float, val paddingRight: Float, val paddingBottom: Float, val paddingLeft: Float) {
    DEFAULT(
        f.a(18F), 2.5555556F,
        0F, 0F, 0F, 0F
    );
}
