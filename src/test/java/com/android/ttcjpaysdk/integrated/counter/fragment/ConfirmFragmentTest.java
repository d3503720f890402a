/*
 * Drives CJPayCounterActivity against PayBackendStandIn. The checkout answer fills the counter
 * page with the amount, the product name and the bytepay sub-method rows. A click moves the check
 * mark, and the confirm button sends a pay request whose unpaid answer appears in a dialog. Each
 * test starts a fresh backend, points the rpc.base.url system property at it, and clears both
 * afterwards.
 */
package com.android.ttcjpaysdk.integrated.counter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import com.android.ttcjpaysdk.integrated.counter.activity.CJPayCounterActivity;
import com.welsato.android.h.parent.R;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import payserver.PayBackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ConfirmFragmentTest {
    /**
     * One bytepay item with three sub-methods: balance is chosen, the bank card carries a voucher
     * label, and the last adds a new card; the amount 1990 is expected on screen as 19.90.
     */
    private static final String CHECKOUT = "{\"code\":\"CD0000\",\"data\":{"
            + "\"trade_info\":{\"amount\":1990,\"trade_name\":\"Maths course\",\"trade_no\":\"T9\"},"
            + "\"cashdesk_show_conf\":{\"show_style\":6},"
            + "\"default_ptcode\":\"bytepay\",\"sorted_ptcodes\":[\"bytepay\"],"
            + "\"paytype_items\":[{\"ptcode\":\"bytepay\",\"status\":1,\"title\":\"Wallet\",\"paytype_item\":{\"paytype_info\":"
            + "{\"sub_pay_type_sum_info\":{\"sub_pay_type_info_list\":["
            + "{\"index\":\"1\",\"sub_pay_type\":\"balance\",\"status\":\"1\",\"title\":\"Balance\",\"home_page_show\":true,\"choose\":true},"
            + "{\"index\":\"2\",\"sub_pay_type\":\"bank_card\",\"status\":\"1\",\"title\":\"Bank card (1234)\",\"home_page_show\":true,"
            + "\"pay_type_data\":{\"card_no\":\"c-1234\",\"voucher_info\":{\"vouchers_label\":\"5 off\"}}},"
            + "{\"index\":\"3\",\"sub_pay_type\":\"new_bank_card\",\"status\":\"1\",\"title\":\"Add a bank card\",\"home_page_show\":true}"
            + "]}}}}]}}";

    private PayBackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = PayBackendStandIn.start();
        // Set before any activity is built, so the base URL is in place before the counter page
        // makes its first request.
        System.setProperty("rpc.base.url", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        System.clearProperty("rpc.base.url");
        backend.stop();
    }

    /**
     * Returns the supplier's first non-null value, retrying up to 100 times with a 50 ms sleep and
     * a main-looper idle between tries, so about five seconds at most; if nothing turns up it
     * returns null, which callers assert against.
     */
    private static <T> T await(Supplier<T> found) throws InterruptedException {
        T value = found.get();
        for (int i = 0; i < 100 && value == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            value = found.get();
        }
        return value;
    }

    /** The bytepay row's sub-method rows, by title. */
    private static List<View> subRows(CJPayCounterActivity counter) {
        // A missing layout yields an empty list instead of failing, which lets callers treat it as
        // not drawn yet.
        List<View> rows = new ArrayList<>();
        ViewGroup layout = counter.findViewById(R.id.cj_pay_item_douyin_subpay_layout);
        for (int i = 0; layout != null && i < layout.getChildCount(); i++) {
            rows.add(layout.getChildAt(i));
        }
        return rows;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.cj_pay_douyin_sub_pay_title)).getText().toString();
    }

    private static boolean checked(View row) {
        return ((CheckBox) row.findViewById(R.id.cj_pay_douyin_sub_pay_checkbox)).isChecked();
    }

    @Test
    public void showsTheMethodsMarksTheChosenOneAndPayingEndsUnpaid() throws Exception {
        backend.setAnswerForTest(CHECKOUT);
        CJPayCounterActivity counter = Robolectric.buildActivity(CJPayCounterActivity.class).setup().get();
        // An empty row list is mapped to null so await keeps waiting until the checkout answer has
        // been drawn.
        List<View> rows = await(() -> subRows(counter).isEmpty() ? null : subRows(counter));
        assertNotNull(rows);

        assertEquals("19.90", ((TextView) counter.findViewById(R.id.cj_pay_total_value)).getText().toString());
        assertEquals("Maths course", ((TextView) counter.findViewById(R.id.cj_pay_product_name)).getText().toString());
        assertEquals(3, rows.size());
        assertEquals("Balance", title(rows.get(0)));
        assertEquals("Bank card (1234)", title(rows.get(1)));
        assertEquals("Add a bank card", title(rows.get(2)));
        assertEquals("5 off", ((TextView) rows.get(1).findViewById(R.id.cj_pay_douyin_sub_pay_mark_text_right)).getText().toString());
        assertTrue(checked(rows.get(0)));
        assertFalse(checked(rows.get(1)));

        // Clicking the bank card row must move the check mark; rows are read again after the
        // looper runs the click's work instead of reusing the old views.
        rows.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<View> after = subRows(counter);
        assertFalse(checked(after.get(0)));
        assertTrue(checked(after.get(1)));

        // Switched before the click so the pay request gets the unpaid reply.
        backend.setAnswerForTest(PayBackendStandIn.UNPAID);
        View confirm = counter.findViewById(R.id.cj_pay_confirm);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        Dialog dialog = await(ShadowDialog::getLatestDialog);
        // The expected dialog text is the msg field pulled out of the UNPAID answer by a regex, so
        // the test follows whatever message that answer carries.
        assertEquals(PayBackendStandIn.UNPAID.replaceAll(".*\"msg\":\"([^\"]*)\".*", "$1"),
                ((TextView) dialog.findViewById(R.id.tt_cj_pay_dialog_sub_title)).getText().toString());
    }
}
