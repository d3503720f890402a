package com.android.ttcjpaysdk.integrated.counter.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean;
import com.android.ttcjpaysdk.integrated.counter.data.PayTypeItem;
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;
import com.welsato.android.h.parent.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The confirm page's list rules: the server's order and the method chosen first. */
@RunWith(RobolectricTestRunner.class)
public class PaymentConfirmWrapperTest {

    private static PayTypeItem item(String ptcode, int status) {
        PayTypeItem item = new PayTypeItem();
        item.ptcode = ptcode;
        item.status = status;
        return item;
    }

    private static CheckoutResponseBean checkout(String defaultPtcode, List<String> sorted, PayTypeItem... items) {
        CheckoutResponseBean bean = new CheckoutResponseBean();
        bean.data.default_ptcode = defaultPtcode;
        bean.data.sorted_ptcodes = new ArrayList<>(sorted);
        bean.data.paytype_items = new ArrayList<>(Arrays.asList(items));
        return bean;
    }

    private static List<String> types(List<PaymentMethodInfo> methods) {
        List<String> types = new ArrayList<>();
        for (PaymentMethodInfo method : methods) {
            types.add(method.paymentType + (method.isChecked ? "*" : ""));
        }
        return types;
    }

    @Test
    public void sortedCodesOrderAndFilterTheMethodsAndTheDefaultFallsBackToTheFirstThatCanPay() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaymentConfirmWrapper wrapper = new PaymentConfirmWrapper(new FrameLayout(activity), R.layout.cj_pay_view_integrated_confirm);

        // no default: the first method with status 1 (wx) is chosen; the order is the server's,
        // and a code it does not list (alipay) is left out
        assertEquals(Arrays.asList("qrcode", "wx*"), types(wrapper.buildPaymentMethods(
                checkout("", Arrays.asList("qrcode", "wx"), item("alipay", 0), item("wx", 1), item("qrcode", 1)))));
        // a default that is left out by the order: the first listed method is chosen
        assertEquals(Arrays.asList("qrcode*", "alipay"), types(wrapper.buildPaymentMethods(
                checkout("wx", Arrays.asList("qrcode", "alipay"), item("wx", 1), item("alipay", 1), item("qrcode", 1)))));
        // no order: the items' own order; nothing can pay, so nothing is chosen
        List<PaymentMethodInfo> none = wrapper.buildPaymentMethods(
                checkout("", new ArrayList<>(), item("alipay", 0), item("wx", 0)));
        assertEquals(Arrays.asList("alipay", "wx"), types(none));
        assertFalse(wrapper.isPaymentAvailable(none));
        assertTrue(wrapper.buildPaymentMethods(checkout("wx", new ArrayList<>())).isEmpty());
    }
}
