// Stand-in for the Lynx engine's root view (com.zenlafen.tasm, not rebuilt; Lynx is a renderer): the
// view that a page's Lynx views sit in. It keeps what its builder (m) set, its clients, image interceptor and template and
// tells the clients a rendered template's page start, load and first screen; it draws nothing.
package com.zenlafen.tasm;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenlafen.tasm.behavior.Behavior;
import com.zenlafen.tasm.behavior.g;

import java.util.ArrayList;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LynxView extends FrameLayout {
    public final List<Behavior> behaviors = new ArrayList<>();
    public k group;
    public boolean asyncLayout;
    public ThreadStrategyForRendering threadStrategy;
    public int widthMeasureSpec, heightMeasureSpec;
    public final List<LynxViewClient> clients = new CopyOnWriteArrayList<>();
    public g imageInterceptor;
    public byte[] template;
    public Map<String, Object> templateData;
    public String baseUrl;
    public boolean destroyed;

    public LynxView(Context context) {
        super(context);
    }

    public void addLynxViewClient(LynxViewClient client) {
        clients.add(client);
    }

    public void setImageInterceptor(g interceptor) {
        imageInterceptor = interceptor;
    }

    public void renderTemplateWithBaseUrl(byte[] template, Map<String, Object> data, String baseUrl) {
        this.template = template;
        this.templateData = data;
        this.baseUrl = baseUrl;
        for (LynxViewClient client : clients) client.onPageStart(baseUrl);
        for (LynxViewClient client : clients) client.onLoadSuccess();
        for (LynxViewClient client : clients) client.onFirstScreen();
    }

    public void destroy() {
        destroyed = true;
        clients.clear();
    }
}
