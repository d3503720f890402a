// Stand-in for the passport SDK's account result holder (com.ss.android.account, not rebuilt).
package com.ss.android.account.a;

public class b_2 {
    public static class a_2 {
    }
}
