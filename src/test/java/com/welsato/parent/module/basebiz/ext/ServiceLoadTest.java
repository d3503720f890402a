package com.welsato.parent.module.basebiz.ext;

import static org.junit.Assert.assertEquals;

import com.welsato.parent.module.classroom.api.IClassRoomService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Class.load() finds a service from the registration that the build writes: here the classroom's Noop. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLoadTest {
    @Test
    public void withoutItsImplementationAServiceFallsBackToItsNoop() {
        IClassRoomService service = ExtKtKt.loadService(IClassRoomService.class);
        // the Noop has no coupons
        assertEquals(0, service.getAvailableCouponsCount());
    }
}
