package com.android.ttcjpaysdk.integrated.counter.data;

import java.util.ArrayList;

/**
 * A row of the counter's payment-method list: one method (balance, a bank card, adding a card,
 * credit, bytepay with its sub-methods, wx, alipay, qrcode, cmb_net, more) as the list shows it,
 * and whether it is chosen. Status "1" can pay; a bound card with status "2" must be activated
 * first.
 */
public class PaymentMethodInfo {
    public String index = "";
    public String icon_url = "";
    public String status = "";
    public String title = "";
    public String sub_title = "";
    public String sub_title_icon = "";
    public String mark = "";
    public String card_no = "";
    public boolean isChecked = false;
    public String paymentType = "";
    public String mobile_mask = "";
    public VoucherInfo voucher_info = new VoucherInfo();
    public String bank_card_id = "";
    public int card_level = 0;
    public String front_bank_code_name = "";
    public String front_bank_code = "";
    public String card_no_mask = "";
    public ArrayList<PaymentMethodInfo> subMethodInfo = new ArrayList<>();
    public boolean isLoading = false;
    public boolean isShowLoading = false;
    public String need_pwd = "";
    public String need_send_sms = "";
    public String is_hide_cards = "";
    public boolean is_hide_merge_guide_section = false;
    public String tt_icon_url = "";
    public String tt_mark = "";
    public String tt_sub_title = "";
    public String tt_title = "";
    public BankCard card = new BankCard();
    public ArrayList<String> user_agreement = new ArrayList<>();

    public boolean isCardAvailable() {
        return "1".equals(status);
    }

    public boolean isCardInactive() {
        return "quickpay".equals(paymentType) && "2".equals(status);
    }
}
