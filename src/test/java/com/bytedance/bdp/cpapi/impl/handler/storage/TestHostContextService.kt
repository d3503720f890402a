package com.bytedance.bdp.cpapi.impl.handler.storage

import android.app.Application
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService
import org.robolectric.RuntimeEnvironment

/**
 * The host's application for the tests (the host program registers its own), found by BdpManager
 * through src/test/resources/META-INF/services.
 */
class TestHostContextService : BdpContextService {
    override fun getHostApplication(): Application = RuntimeEnvironment.getApplication()
}
