/*
 * Binds a presenter of type P to the fragment lifecycle: onCreate builds it, onCreateView attaches
 * this fragment as its view, and onDestroyView detaches it. Each override first passes its
 * arguments and an id to PatchProxy, and skips its body when the result reports isSupported.
 */
package com.welsato.parent.module.basebiz.components.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.components.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.components.view.BaseParentView

abstract class BaseMVPParentFragment<V: BaseParentView, P: BaseParentPresenter<V>> :BaseParentFragment(){
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter:P

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                10377
            ).isSupported
        ) {
            return
        }
        // Assigned before super.onCreate runs, so it is set by the time onCreateView reads it.
        presenter=onCreatePresenter()
        super.onCreate(savedInstanceState)
    }

    abstract fun onCreatePresenter():P

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var result:PatchProxyResult = PatchProxy.proxy(
            arrayOf(inflater, container, savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            10382
        )
        if(result.isSupported){
            // Returns the patch's View instead, and attachView is not called.
            return result.result as View?
        }
        // The cast to V is unchecked, so the subclass itself is expected to implement V.
        presenter.attachView(this as V)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10381).isSupported) {
            return
        }
        // Detaches before super.onDestroyView, pairing with the attach in onCreateView.
        presenter.detachView()
        super.onDestroyView()
    }


    companion object {
        // Hotfix redirect hook; when a patch is installed, PatchProxy routes calls through it.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
