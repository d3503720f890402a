package com.welsato.parent.module.homeworkdetail.device

import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.homeworkdetail.device.energy.EnergyHistoryData
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult
import io.reactivex.disposables.Disposable

/**
 * The device homework result page as its presenter and its page fragments see it.
 */
interface HomeworkDevicePage : BaseParentView {
    fun onHomeworkLoaded(homeworkV2: LampHomeWorkResult, currentIndex: Int, created: Int)

    /** A page's image is loaded and its result shown; processPage is the page's index. */
    fun onPageResultShown(processPage: Int)

    /** The marks of a page changed; count is the page's marks now. */
    fun onMarkCountChanged(count: Int)

    fun onEnergyHistoryLoaded(energyHistoryData: EnergyHistoryData)

    fun onSubscribe(disposable: Disposable)

    fun onSendCheckResultSuccess()

    fun onDeleteHomeworkSuccess()
}
