package com.welsato.parent.module.bdp.service.info

import com.ss.android.common.applog.AppLog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host's info, as the mini-app framework reads it from the host's info service. */
@RunWith(RobolectricTestRunner::class)
class BdpInfoServiceImplTest {

    @Test
    fun theHostInfoCarriesTheInstallIdThatTheRegistrationGave() {
        AppLog.setInstallId("7")

        assertEquals("7", BdpInfoServiceImpl().hostInfo!!.installId)
    }
}
