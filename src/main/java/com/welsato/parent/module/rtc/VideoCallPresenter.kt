package com.welsato.parent.module.rtc

import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * The call screen's presenter: the call itself lives in CallManager, so it adds nothing.
 */
class VideoCallPresenter : BaseParentPresenter<BaseParentView>()
