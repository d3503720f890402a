/*
 * Checks that a refresh of the mistake book screen replaces its rows rather than adding to them.
 * The BackendFolder rule serves the answer for the scan path, the activity is started with a
 * SubjectMistakeBookScanner in its operator extra, and the test waits on the adapter after each
 * answer. The answer is swapped between the first load and the refresh so the two pages differ
 * only by item id.
 */
package com.welsato.parent.module.mistakebook;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.welsato.android.h.parent.R;
import com.welsato.parent.module.homeworkdetail.BackendFolder;
import com.welsato.parent.module.mistakebook.adapter.MistakeAdapter;
import com.welsato.parent.module.mistakebook.generator.SubjectMistakeBookScanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The mistake book's list of wrong items. */
@RunWith(RobolectricTestRunner.class)
public class MistakeBookActivityTest {
    private static final String SCAN = "h_cloud/client/wrong_item/scan";

    @Rule
    public BackendFolder backend = new BackendFolder();

    /**
     * Builds a one-item scan answer in which only the item id changes between calls, with hasMore
     * false and an empty details list.
     */
    private static String page(long id) {
        return "{\"hasMore\":false,\"newCursor\":9,\"items\":[{\"wrongItemId\":" + id
                + ",\"itemUrl\":\"\",\"width\":300,\"height\":100,\"updateTime\":0,\"itemDetails\":[]}]}";
    }

    private static List<Long> ids(MistakeAdapter adapter) {
        List<Long> ids = new ArrayList<>();
        for (Object row : adapter.getData()) {
            // Every adapter row is cast to MistakeItem, so a row of any other type fails the test
            // with a ClassCastException.
            ids.add(((MistakeItem) row).wrongItem().wrongItemId);
        }
        return ids;
    }

    @Test
    public void aRefreshReplacesTheListedItems() {
        backend.answer(SCAN, page(71));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MistakeBookActivity.class)
                .putExtra("extra_mistake_operator", new SubjectMistakeBookScanner());
        MistakeBookActivity activity = Robolectric.buildActivity(MistakeBookActivity.class, intent).setup().visible().get();
        MistakeAdapter adapter = (MistakeAdapter) activity.<RecyclerView>findViewById(R.id.a1f).getAdapter();
        backend.waitUntil(() -> adapter.getData().size() == 1);

        // The answer is replaced before onRefresh so the refresh's scan gets item 72. Waiting for
        // 72 does not prove that 71 is gone, and the exact comparison below checks that.
        backend.answer(SCAN, page(72));
        activity.onRefresh();
        backend.waitUntil(() -> ids(adapter).contains(72L));

        List<Long> expected = new ArrayList<>();
        expected.add(72L);
        assertEquals(expected, ids(adapter));
    }
}
