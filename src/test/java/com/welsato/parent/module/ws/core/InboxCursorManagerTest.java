/*
 * Checks that an inbox cursor stored for the current user is what the cursor manager holds after
 * it reports a user change. The user id comes from the login service, with null read as 0. The
 * meta row is read once so that it exists, then the values 9 and 1000 are saved, blocking until
 * done, and come back as InboxCursor(9, 1000).
 */
package com.welsato.parent.module.ws.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.i18n.claymore.ClaymoreServiceLoader;
import com.welsato.parent.module.basebiz.store.db.HDatabaseManager;
import com.welsato.parent.module.basebiz.store.db.usermeta.UserMetaDao;
import com.welsato.parent.module.login.api.ILoginService;
import io.reactivex.plugins.RxJavaPlugins;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InboxCursorManagerTest {

    @After
    public void tearDown() {
        // The schedule handler is global to RxJava, so it is reset here; otherwise later tests
        // would run their tasks through the joined threads too.
        RxJavaPlugins.setScheduleHandler(null);
    }

    @Test
    public void aStoredCursorReadBeforeTheUserSwitchEndsIsKept() {
        Long id = ClaymoreServiceLoader.loadFirst(ILoginService.class).getUserId(RuntimeEnvironment.getApplication());
        long userId = id == null ? 0L : id;
        UserMetaDao dao = HDatabaseManager.INSTANCE.getDao(UserMetaDao.class);
        dao.getUserMeta(userId).blockingGet();
        dao.saveInboxInfoAsync(userId, 9, 1000).blockingGet();
        // the database thread hands the stored row over before the switch goes on
        RxJavaPlugins.setScheduleHandler(task -> {
            Thread read = new Thread(task);
            read.start();
            read.join();
            return () -> { };
        });
        InboxCursorManager manager = new InboxCursorManager();

        assertTrue(manager.refreshIfUserChanged());
        assertEquals(new InboxCursor(9, 1000), manager.getCursor());
    }
}
