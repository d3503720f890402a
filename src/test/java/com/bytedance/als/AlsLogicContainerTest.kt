/*
 * Checks that an AlsLogicContainer observing a host lifecycle drives its logic components: when
 * the host gets ON_CREATE, the component's own lifecycle reaches CREATED.
 */
package com.bytedance.als

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlsLogicContainerTest {

    @Test
    fun hostCreateCreatesTheComponents() {
        val component = object : LogicComponent<ApiObject>() {
            override fun getApiObject(): ApiObject = object : ApiObject {}
        }
        // A bare LifecycleOwner whose registry the test moves event by event.
        val host = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        host.registry.addObserver(AlsLogicContainer(setOf(component), ApiCenter()))

        host.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

        assertEquals(Lifecycle.State.CREATED, component.lifecycle.currentState)
    }
}
