/*
 * Provides the working child-components API, marked @ClaymoreImpl. Opening the child selector
 * shows ChildSelectorPopupFragment over the given activity.
 */
package com.welsato.parent.module.childcomponents

import androidx.fragment.app.FragmentActivity
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.childcomponents.api.IChildComponentsApi
import com.welsato.parent.module.childcomponents.childselector.view.ChildSelectorPopupFragment

@ClaymoreImpl
class ChildComponents : IChildComponentsApi {
    override fun openChildSelector(activity: FragmentActivity) {
        ChildSelectorPopupFragment.show(activity)
    }
}
