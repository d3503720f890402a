// Stand-in for the praise-dialog SDK (com.bytedance.praisedialoglib): shows the praise dialog in
// the host's style and reports its events (evaluate_pop_show/good/bad/close) to the host's
// callbacks; "good" opens the store page of the host's package, "bad" the host's feedback.
package com.bytedance.praisedialoglib.c;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bytedance.praisedialoglib.b.a_2;
import com.bytedance.praisedialoglib.b.e;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }

    public Dialog a(final Context context, final String from) {
        com.bytedance.praisedialoglib.b.b_2 provider = c_2.a().b();
        if (provider == null) return null;
        final a_2 callbacks = provider.b();
        e style = provider.c();
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        image.setImageResource(style.h());
        root.addView(image);
        root.addView(text(context, style.b(), style.c(), style.d()));
        root.addView(text(context, style.e(), style.f(), style.g()));
        Button positive = button(context, style.i(), style.j(), style.l(), style.k());
        Button negative = button(context, style.m(), style.n(), style.o(), style.p());
        root.addView(positive);
        root.addView(negative);
        positive.setOnClickListener(v -> {
            callbacks.a("evaluate_pop_good", params(from));
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + callbacks.a()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String store = installedStore(context);
            if (store != null) {
                intent.setPackage(store);
                JSONObject jump = params(from);
                try {
                    jump.put("pkgName", store);
                } catch (JSONException ignored) {
                    // a string value always fits
                }
                callbacks.a("evaluate_jump_market", jump);
            }
            try {
                context.startActivity(intent);
            } catch (RuntimeException noStore) {
                // no store on this device
            }
            dialog.dismiss();
        });
        negative.setOnClickListener(v -> {
            callbacks.a("evaluate_pop_bad", params(from));
            callbacks.a(context, from);
            dialog.dismiss();
        });
        dialog.setContentView(root);
        dialog.setOnShowListener(d -> callbacks.a("evaluate_pop_show", params(from)));
        dialog.setOnDismissListener(d -> callbacks.a("evaluate_pop_close", params(from)));
        dialog.show();
        return dialog;
    }

    /** The first store of the configuration's app_market_order that is installed. */
    private static String installedStore(Context context) {
        for (String store : com.bytedance.praisedialoglib.c.a_2.a().b().optString("app_market_order").split("\\|")) {
            if (store.isEmpty()) continue;
            try {
                context.getPackageManager().getPackageInfo(store, 0);
                return store;
            } catch (android.content.pm.PackageManager.NameNotFoundException notInstalled) {
                // try the next
            }
        }
        return null;
    }

    private static JSONObject params(String from) {
        JSONObject params = new JSONObject();
        try {
            params.put("from", from);
        } catch (JSONException ignored) {
            // a string value always fits
        }
        return params;
    }

    private static TextView text(Context context, String text, String color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(sizeSp);
        return view;
    }

    private static Button button(Context context, String text, String color, int sizeSp, int backgroundRes) {
        Button view = new Button(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(sizeSp);
        view.setBackgroundResource(backgroundRes);
        return view;
    }
}
