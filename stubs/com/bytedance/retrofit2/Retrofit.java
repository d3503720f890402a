// Stand-in for the network library's Retrofit (com.bytedance.retrofit2, not served): the type that
// RetrofitUtils' caches hold; no code here builds one (requests go through com.bytedance.ttnet).
package com.bytedance.retrofit2;

public final class Retrofit {
    private Retrofit() {
    }
}
