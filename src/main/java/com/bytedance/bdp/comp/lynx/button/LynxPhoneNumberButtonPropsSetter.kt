/*
 * Forwards every property unchanged to the UISimpleView setter, so this class adds no handling for
 * any property name.
 */
package com.bytedance.bdp.comp.lynx.button

import com.zenlafen.tasm.behavior.q
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.view.`UISimpleView$$PropsSetter`

open class `LynxPhoneNumberButton$$PropsSetter` : `UISimpleView$$PropsSetter`() {
    override fun setProperty(impl: LynxBaseUI?, name: String?, value: q?) {
        super.setProperty(impl, name, value)
    }
}
