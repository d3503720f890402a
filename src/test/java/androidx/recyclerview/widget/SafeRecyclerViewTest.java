/*
 * Robolectric test that a SafeRecyclerView lays out and scrolls like a plain RecyclerView, and
 * lets through a NullPointerException whose message is not about a missing ViewHolder.
 * FailingOnceLayoutManager plants one exception into the next onLayoutChildren call. The adapter
 * makes 100px rows, and the list is laid out at 400x500, so the row counts and scroll positions
 * follow from those numbers.
 */
package androidx.recyclerview.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeRecyclerViewTest {

    /** Throws the given NPE on its next layout pass, then lays out normally. */
    static class FailingOnceLayoutManager extends LinearLayoutManager {
        /**
         * Set by the test; the next layout pass consumes it.
         */
        NullPointerException next;

        FailingOnceLayoutManager(Activity activity) {
            super(activity);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            NullPointerException e = next;
            // Cleared before throwing, so only one layout pass fails and the ones after it run
            // normally.
            next = null;
            if (e != null) {
                throw e;
            }
            super.onLayoutChildren(recycler, state);
        }
    }

    private static RecyclerView.Adapter<RecyclerView.ViewHolder> adapter(final int count) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                // The fixed 100px row height makes the visible count 500 / 100 = 5.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("item " + position);
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    /**
     * Measures and lays out at exactly 400x500, as a parent would.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 500);
    }

    @Test
    public void laysOutAndRecyclesAndLetsOtherNpesThrough() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        SafeRecyclerView list = new SafeRecyclerView(activity);
        parent.addView(list);
        FailingOnceLayoutManager layoutManager = new FailingOnceLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter(30));

        layout(list);
        assertEquals(5, list.getChildCount());
        list.scrollBy(0, 1000);
        // Scrolling 1000px moves 1000 / 100 = 10 rows off the top, so the first child shows item
        // 10.
        assertEquals("item 10", ((TextView) list.getChildAt(0)).getText().toString());

        // only NPEs about a missing ViewHolder are guarded; any other one reaches the caller
        layoutManager.next = new NullPointerException("something else");
        // Marks the data changed, so the next layout runs onLayoutChildren and meets the planted
        // exception.
        list.getAdapter().notifyDataSetChanged();
        try {
            layout(list);
            fail("other NPEs are not swallowed");
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("something else"));
        }
    }
}
