/*
 * Base dialog fragment that holds a popup model of type T, uses a no-title style, and keeps the
 * model across state saves by writing it into the saved bundle and reading it back in onCreate
 * when none is set. Subclasses build their content in initViews, which onViewCreated calls with
 * the model. Showing runs from show(activity) into show(manager, tag) with the model's tag, and an
 * isShowing flag blocks a second show until dismiss or onDismiss clears it. Each overridden method
 * first calls PatchProxy.proxy and, if it reports isSupported, returns that outcome without
 * running its own body.
 */
package com.welsato.parent.module.basebiz.ui.loading

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R

abstract class BaseDialogPopup<T : IPopupModel> : DialogFragment(), PopupContract<T> {

    /**
     * setStyle runs in the initializer so the no-title style and theme are set before the fragment
     * creates its dialog.
     */
    init {
        setStyle(
            STYLE_NO_TITLE,
            R.style.basebiz_ui_components_blockloading
        )
    }

    /**
     * Stays null until model is assigned or onCreate restores it from the saved bundle.
     */
    private var _model: T? = null
    override var model: T
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11260)
            if (result.isSupported) {
                return result.result as T
            }
            // Reading model before it is set or restored throws, for example from onViewCreated or
            // onDismiss on a popup built without a model.
            return _model ?: throw RuntimeException("You Must Set PopupModel for ${javaClass.simpleName}. ")
        }
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 11255).isSupported) return
            _model = value
        }

    /**
     * Volatile flag that blocks a repeat show, since the fragment is not yet added right after the
     * asynchronous show commit.
     */
    @Volatile
    private var isShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 11253).isSupported) return
        super.onCreate(savedInstanceState)
        // The retained instance keeps _model across configuration changes, so the bundle is read
        // only when _model is still null.
        retainInstance = true
        if (_model == null) {
            // On first creation the bundle is null, so m is null and _model stays unset.
            val m = (savedInstanceState?.getSerializable(EXTRA_MODEL) as? IPopupModel)
            _model = m as? T
        }
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11254).isSupported) return
        super.onStart()
    }

    /**
     * Copies the model's cancel flags to the dialog when it exists; before the dialog is created
     * only the fragment's cancelable flag is set.
     */
    fun setCancelable() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11257).isSupported) return
        dialog?.apply {
            setCancelable(model.cancelable)
            setCanceledOnTouchOutside(model.canceledOnTouchOutside)
        }
        setCancelable(model.cancelable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 11256).isSupported) return
        super.onViewCreated(view, savedInstanceState)
        initViews(view, model)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (PatchProxy.proxy(arrayOf<Any?>(outState), this, changeQuickRedirect, false, 11258).isSupported) return
        super.onSaveInstanceState(outState)
        // Saves _model rather than model, so a popup without a model writes null instead of
        // throwing.
        outState.putSerializable(EXTRA_MODEL, _model)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(manager, tag), this, changeQuickRedirect, false, 11262).isSupported) return
        // Example: two quick show calls both see isAdded false, but the second sees isShowing true
        // and returns.
        if (manager.isStateSaved || isAdded || isShowing) return
        // Any exception from super.show is caught and discarded, so show never throws to the
        // caller.
        try {
            isShowing = true
            super.show(manager, tag)
        } catch (ignore: Exception) {
        }
    }

    override fun dismiss() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11259).isSupported) return
        isShowing = false
        // Dismissing with state loss allowed avoids an exception when dismissing after the host's
        // state is saved.
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (PatchProxy.proxy(arrayOf<Any?>(dialog), this, changeQuickRedirect, false, 11263).isSupported) return
        super.onDismiss(dialog)
        isShowing = false
        // The listener receives this popup and is null after a restore, because it is not
        // serialized.
        model.dismissListener?.invoke(this)
    }

    override fun show(activity: FragmentActivity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 11251).isSupported) return
        val bgContainer = activity.supportFragmentManager
        show(bgContainer, model.tag)
    }

    abstract fun initViews(root: View, model: T)

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11264).isSupported) return
        super.onDestroyView()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        internal const val EXTRA_MODEL = "extra_popup_mmodel"
    }
}
