/*
 * A generic host screen that shows one Fragment chosen by the caller. Launcher.launch puts the
 * Fragment class and a title into the Intent. onCreate reads the class back and adds it with the
 * fragment builder, and getNavigationBarTitle reads the title. Each method first asks PatchProxy
 * whether a hot patch replaces it, and if so it returns early.
 */
package com.welsato.parent.module.debugpanel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsato.android.h.parent.R
import com.welsato.common.fragment.fragment
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CommonFragmentActivity : BaseParentActivity() {
    override fun getNavigationBarTitle(): String {
        val patch = PatchProxy.proxy(arrayOfNulls(0),
                this, changeQuickRedirect, false, 5317)
        if (patch.isSupported) {
            return patch.result as String
        }
        // Falls back to "None" when the activity was started without an "extra_title" extra.
        return intent.getStringExtra("extra_title") ?: "None"
    }

    override fun getLayoutId(): Int {
        return R.layout.bl
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 5318).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the extra is missing or is not a Class, and then no
        // fragment is added and only the layout shows.
        val className = intent.getSerializableExtra("extra_frament") as? Class<out Fragment?>
        if (className != null) {
            fragment {
                if (PatchProxy.proxy(arrayOf<Any>(this), this@CommonFragmentActivity, changeQuickRedirect, false, 5322).isSupported) {
                    return@fragment
                }
                fragmentName = className.name
                contentId = R.id.lw
            }
        }
    }

    companion object Launcher {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun launch(context: Context, name: Class<out Fragment?>, title: String) {
            if (PatchProxy.proxy(arrayOf(context, name, title), this, changeQuickRedirect, false,
                            5321).isSupported) {
                return
            }
            val intent = Intent(context, CommonFragmentActivity::class.java)
            intent.putExtra("extra_frament", name)
            intent.putExtra("extra_title", title)
            context.startActivity(intent)
        }
    }
}
