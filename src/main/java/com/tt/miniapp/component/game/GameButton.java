/*
 * Wraps an Android View together with a ButtonLayout model that gives its width, height, left and
 * top, and leaves the type and update logic to subclasses. Each method that touches the view
 * passes a Runnable to MainThreadRunner or BdpThreadUtil.runOnUIThread rather than changing the
 * view directly. attachTo adds the view to a ButtonContainer using the model's geometry, detach
 * removes it from its current parent, and setVisible and setClickListener change the same view.
 */
package com.tt.miniapp.component.game;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil;
import com.tt.miniapp.thread.MainThreadRunner;
import com.tt.miniapphost.AppBrandLogger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 游戏按钮类，管理与更新按钮
 */
public abstract class GameButton {

    /**
     * With SOURCE retention this annotation is discarded at compile time and only marks the int
     * returned by getType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * 按钮视图
     */
    protected View view;
    /**
     * 按钮配置，控制按钮位置
     */
    protected ButtonLayout model;

    /***
     * 获取理论上 View 的类型
     */
    @Type
    public abstract int getType();

    /***
     * 获取对应的 model
     */
    public ButtonLayout getModel() {
        return model;
    }

    /***
     * 更新 model 与按钮样式
     *
     * @param buttonLayout 新的 model
     * @param buttonStyle  按钮样式
     */
    public abstract void update(ButtonLayout buttonLayout, ButtonStyle buttonStyle);

    /**
     * 设置点击按钮后的动作
     */
    public void setClickListener(final Runnable listener) {
        MainThreadRunner.run(new Runnable() {
            @Override
            public void run() {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each click runs the caller's Runnable, and the clicked View argument is
                        // ignored.
                        listener.run();
                    }
                });
            }
        });
    }

    /***
     * 将按钮添加到容器中
     *
     * @param container 容器
     */
    public void attachTo(final ButtonContainer container) {
        // A null container returns before logging, so nothing is added.
        if (null == container) {
            return;
        }
        AppBrandLogger.d("GameButton", model.width, model.height, model.left, model.top);
        BdpThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The layout params are built inside the Runnable, so the model's fields are read
                // when it runs rather than when attachTo was called.
                container.addView(view,
                        new ButtonContainer.ButtonLayoutParams(model.width, model.height, model.left, model.top));
            }
        });
    }

    /***
     * 将按钮从容器中移除
     */
    public void detach() {
        // The parent is read on the calling thread and cast to ViewGroup. When the view has no
        // parent, because it was never attached or was already removed, detach does nothing.
        final ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) {
            return;
        }
        BdpThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                parent.removeView(view);
            }
        });
    }

    /***
     * 设置按钮可见性
     *
     * @param visible 是否显示
     */
    public void setVisible(boolean visible) {
        // False maps to GONE rather than INVISIBLE, so a hidden button takes no layout space.
        final int v = visible ? View.VISIBLE : View.GONE;
        BdpThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(v);
            }
        });
    }

    protected GameButton(View view, ButtonLayout model) {
        this.view = view;
        this.model = model;
    }
}
