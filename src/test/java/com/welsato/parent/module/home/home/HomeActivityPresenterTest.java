/*
 * Checks that after detachView the presenter ignores an "add_guide" event published on the shared
 * HEventPool singleton: its search guide subject must still hold no value.
 */
package com.welsato.parent.module.home.home;

import static org.junit.Assert.assertFalse;

import com.welsato.parent.module.basebiz.event.heventpool.HEvent;
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityPresenterTest {

    @Test
    public void aDetachedPresenterNoLongerHearsFlutterGuideEvents() {
        HomeActivityPresenter presenter = new HomeActivityPresenter(new PopupLogger(null));
        // Detaching before publishing is what the test is about, since the pool reaches any
        // listener still registered.
        presenter.detachView();

        HEventPool.INSTANCE.publish(new HEvent("add_guide", null, false, true));

        assertFalse(presenter.getSearchGuideSubject().hasValue());
    }
}
