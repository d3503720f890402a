package com.welsato.parent.module.homeworkdetail.device.correctionv2

import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.homeworkdetail.device.energy.EnergyHistoryData
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult

interface CorrectionV2View : BaseParentView {
    /**
     * pointsContain and pointsCanSend are passed together, as in showHomeworkResult: the energy
     * points this homework holds and the points that can still be sent.
     */
    fun showEnergyPoints(pointsContain: Int, pointsCanSend: Int)
    fun setEnergyHistory(bean: EnergyHistoryData)
    fun showHomeworkResult(result : LampHomeWorkResult, pointsContain: Int, pointsCanSend: Int)
    fun setTutorEntrance(show : Boolean, url : String)
    //设置年级
    fun showGrade(grade : Int)
    // 送出能量后的能量数
    fun showPointNums(pointNum: Int)
    fun resetEnergyPoints()
    fun closePage()
    //显示空状态
    fun showEmpty()
    //显示重试状态
    fun showRetry()
}
