package com.tt.miniapp.component.game;

import android.util.SparseArray;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;

/**
 * 游戏按钮管理器
 */
public class GameButtonManager extends ContextService<BdpAppContext> {

    public GameButtonManager(BdpAppContext context) {
        super(context);
    }

    /**
     * 按钮容器视图
     */
    private ButtonContainer container = null;

    /***
     * 按钮的原始映射表
     */
    private SparseArray<GameButton> buttons = new SparseArray<>();

    /**
     * 获取的按钮ID
     */
    private int nextId = 0;

    /**
     * Setting a container discards every registered button and restarts ids, so ids handed out
     * earlier may later name different buttons.
     */
    public void set(ButtonContainer buttonContainer) {
        container = buttonContainer;
        buttons = new SparseArray<>();
        nextId = 0;
    }

    /***
     * 表示是否已设置按钮容器
     */
    public boolean isRendered() {
        return container != null;
    }

    /***
     * 获取按钮
     *
     * @param buttonId 待获取的按钮ID
     * @return 按ID查找得到的按钮，若无则为空
     */
    public GameButton getButton(int buttonId) {
        return buttons.get(buttonId);
    }

    /***
     * 向父容器添加按钮，添加前请先调用 {@link #isRendered}
     *
     * @param button 待添加的按钮
     * @return 本次添加按钮对应的的 id（该 id 用于后续修改）
     */
    public synchronized int addToParentView(GameButton button) {
        // Pre-increment from 0 makes the first id 1, so 0 is never a valid button id.
        ++nextId;
        buttons.put(nextId, button);
        // With no container set, attachTo returns at once, but the button stays registered and its
        // id is still returned.
        button.attachTo(container);
        return nextId;
    }

    /***
     * 显示/隐藏按钮
     *
     * @param buttonId 待更改按钮的ID
     * @param visible  是否显示：true显示 false隐藏
     * @return 是否更改成功
     */
    public synchronized boolean setVisible(int buttonId, boolean visible) {
        GameButton button = getButton(buttonId);
        if (null == button) {
            return false;
        }
        button.setVisible(visible);
        return true;
    }

    /***
     * 移除按钮
     *
     * @param buttonId 待移除的按钮ID
     * @return 是否移除成功
     */
    public synchronized boolean removeButton(int buttonId) {
        GameButton button = getButton(buttonId);
        if (null == button) {
            return false;
        }
        // The mapping is dropped before the queued view removal, so the id stops resolving at
        // once.
        buttons.remove(buttonId);
        button.detach();
        return true;
    }

    /***
     * 更新按钮，该方法已经检查过按钮 id 的存在
     *
     * @param id          待更改按钮的ID
     * @param buttonLayout 待更改的 model
     * @param buttonStyle  待更改的样式
     * @return 是否更改成功
     */
    public synchronized boolean updateButton(int id, ButtonLayout buttonLayout, ButtonStyle buttonStyle) {
        // A null layout is rejected, but a null style is passed on to update unchanged.
        if (null == buttonLayout) {
            return false;
        }
        GameButton button = getButton(id);
        if (null == button) {
            return false;
        }
        button.update(buttonLayout, buttonStyle);
        return true;
    }

    /**
     * 当前无需回收
     */
    @Override
    public void onDestroy() {

    }
}
