/*
 * Callbacks the presenter calls on its screen: the avatar result, the loading state during
 * binding, and the end of a cancel.
 */
package com.welsato.parent.module.babycenter.activity

import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface CreateBabyView : BaseParentView {

  fun onAvatarUpdated(uri: String, path: String)

  fun setLoading(isLoading: Boolean)

  fun onBindFinished()

}
