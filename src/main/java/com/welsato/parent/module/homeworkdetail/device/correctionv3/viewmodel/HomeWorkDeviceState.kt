package com.welsato.parent.module.homeworkdetail.device.correctionv3.viewmodel

import com.welsato.h.study_stat.proto.PB_StudyStat

/** What the encourage metadata request of the V3 result page ended in. */
sealed class HomeWorkDeviceState {
    class SuccessState(val data: PB_StudyStat.HomeworkEncourageMetadataResp) : HomeWorkDeviceState()

    class FailureState(val errorCode: Int) : HomeWorkDeviceState()

    class ExceptionState(val exception: Throwable) : HomeWorkDeviceState()
}
