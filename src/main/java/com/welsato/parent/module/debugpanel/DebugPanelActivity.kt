/*
 * Hosts a debug panel screen: a drawer whose NavigationView items swap a panel fragment into the
 * content area, open a Flutter page, or close the screen. onCreate inflates the layout, then
 * setupDrawer wires the drawer toggle, registers this activity as the item listener, checks the
 * first item and shows DefaultPanelFragment; only after that does QuestionRenderHelper.init run. A
 * selected item is routed through navigateToFragment or openFlutterPanel, after which the toolbar
 * is retitled and the drawer closed. Views are fetched through findCachedView, which keeps
 * findViewById results in viewCache. Every method first asks PatchProxy whether a redirect exists
 * for its numeric id and, if so, hands the call to accessDispatch instead of running its own body.
 */
package com.welsato.parent.module.debugpanel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.google.android.material.navigation.NavigationView
import com.welsato.android.h.parent.R
import com.welsato.common.fragment.fragment
import com.welsato.parent.module.debugpanel.questionrender.QuestionRenderHelper
import com.welsato.parent.module.debugpanel.questionrender.QuestionRenderDebugFragment
import com.welsato.parent.module.flutter.api.IFlutterService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.HashMap

class DebugPanelActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    // Views already looked up, keyed by view id
    private var viewCache: HashMap<Int, View?>? = null

    companion object {
        // Hot-patch redirect used by PatchProxy
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun start(context: Context) {
            // When a redirect is reported for method id 6181, the launch is delegated entirely and
            // no Intent is built here.
            if (PatchProxy.isSupport(arrayOf(context), this, patchRedirect, false, 6181, arrayOf(Context::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(context), this, patchRedirect, false, 6181, arrayOf(Context::class.java), Void.TYPE)
                return
            }
            val intent = Intent(context, DebugPanelActivity::class.java)
            // A context that is not an Activity has no task to join, and Android refuses to start
            // an activity from it unless FLAG_ACTIVITY_NEW_TASK is set.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, patchRedirect, false, 6171,
                        arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, patchRedirect, false, 6171,
                    arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        // The true/false pair brackets the body, so inflation, drawer setup and
        // QuestionRenderHelper.init all fall inside the traced span.
        ActivityAgent.onTrace("com.welsato.parent.module.debugpanel.DebugPanelActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // Must precede setupDrawer: before inflation findViewById returns null, and the non-null
        // casts to DrawerLayout and Toolbar would then throw.
        setContentView(R.layout.bt)
        setupDrawer()
        QuestionRenderHelper.init()
        ActivityAgent.onTrace("com.welsato.parent.module.debugpanel.DebugPanelActivity", "onCreate", false)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // On the redirected path the dispatched result is cast back to Boolean and returned in
        // place of the routing below.
        if (PatchProxy.isSupport(arrayOf(item), this, patchRedirect, false, 6172, arrayOf(MenuItem::class.java), java.lang.Boolean.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf(item), this, patchRedirect, false, 6172,
                    arrayOf(MenuItem::class.java), Boolean::class.java) as Boolean
        }

        // An id matching no branch changes nothing here, yet the toolbar is still retitled and the
        // drawer closed. The finish branch also falls through to those steps, since finish does
        // not return early.
        when (item.itemId) {
            R.id.uv -> navigateToFragment(DefaultPanelFragment::class.java)
            R.id.ux -> navigateToFragment(UxPanelFragment::class.java)
            R.id.vb -> navigateToFragment(CaseFragment::class.java)
            R.id.vc -> navigateToFragment(VcPanelFragment::class.java)
            R.id.v_ -> navigateToFragment(VPanelFragment::class.java)
            R.id.v2 -> openFlutterPanel()
            R.id.uu -> navigateToFragment(UuPanelFragment::class.java)
            R.id.uz -> navigateToFragment(UzPanelFragment::class.java)
            R.id.v1 -> navigateToFragment(com.welsato.parent.module.debugpanel.feed.FeedDebugFragment::class.java)
            R.id.v3 -> navigateToFragment(V3PanelFragment::class.java)
            R.id.v5 -> navigateToFragment(V5PanelFragment::class.java)
            R.id.v6 -> navigateToFragment(com.welsato.parent.module.debugpanel.page.V6PanelFragment::class.java)
            R.id.uy -> navigateToFragment(QuestionRenderDebugFragment::class.java)
            R.id.v8 -> navigateToFragment(V8PanelFragment::class.java)
            R.id.va -> navigateToFragment(com.welsato.parent.module.debugpanel.setting.SettingDebugFragment::class.java)
            R.id.v7 -> navigateToFragment(V7PanelFragment::class.java)
            R.id.v0 -> finish()
        }

        // The title always comes from the tapped menu item, including the Flutter and close
        // entries that leave the fragment unchanged.
        val toolBar: Toolbar = findCachedView(R.id.a72) as Toolbar
        toolBar.title = item.title
        val drawerLayout = findCachedView(R.id.hm) as DrawerLayout
        drawerLayout.closeDrawer(GravityCompat.START)
        // Returning true tells NavigationView to show the tapped item as selected.
        return true
    }

    private fun setupDrawer() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 6173, arrayOf<Class<*>>(), java.lang.Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 6173, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // The toggle couples the toolbar's navigation icon to the drawer; registering it as a
            // drawer listener below lets the icon follow opening and closing.
            val drawerToggle =
                    ActionBarDrawerToggle(this, findCachedView(R.id.hm) as DrawerLayout,
                            findCachedView(R.id.a72) as Toolbar, 0, 0)
            (findCachedView(R.id.hm) as DrawerLayout).addDrawerListener(drawerToggle)
            // Aligns the toggle's indicator with the drawer's current open or closed state.
            drawerToggle.syncState()
            // Fetched with findViewById directly rather than through findCachedView, so it is not
            // stored in viewCache.
            val navigationView = this.findViewById<NavigationView>(R.id.vq)
            navigationView.setNavigationItemSelectedListener(this)
            // The checked item and the fragment shown next are both the default panel, so
            // highlight and content agree on first display.
            navigationView.setCheckedItem(R.id.uv)
            navigateToFragment(DefaultPanelFragment::class.java)
        }
    }

    private fun navigateToFragment(fragmentClz: Class<out Fragment>) {
        if (PatchProxy.isSupport(arrayOf<Any>(fragmentClz), this, patchRedirect,
                        false, 6174, arrayOf(Class::class.java), java.lang.Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(fragmentClz), this, patchRedirect,
                    false, 6174, arrayOf(Class::class.java), Void.TYPE)
        } else {
            // Each call builds a new fragment from its class name and places it in the R.id.lw
            // container with replace set, using fade animations.
            fragment {
                contentId = R.id.lw
                fragmentName = fragmentClz.name
                replace = true
                setAnimate(
                        android.R.anim.fade_in, android.R.anim.fade_out,
                        android.R.anim.fade_in, android.R.anim.fade_out
                )
            }
        }
    }

    private fun openFlutterPanel() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 6175, arrayOf<Class<*>>(), java.lang.Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 6175, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // Looks up an IFlutterService implementation and opens a Flutter page with this
            // activity and the two strings; the current panel fragment stays in place.
            ClaymoreServiceLoader.loadFirst(
                    IFlutterService::class.java
            ).toHFlutterPage(this, "debug_entry", "Flutter测试")
        }
    }

    fun findCachedView(id: Int): View? {
        if (PatchProxy.isSupport(arrayOf(id), this, patchRedirect, false, 6176, arrayOf(Int::class.javaPrimitiveType!!), View::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(id), this, patchRedirect, false, 6176,
                    arrayOf(Int::class.javaPrimitiveType!!), View::class.java) as View?
        }

        // The map is created lazily on the first lookup.
        if (viewCache == null) {
            val hashMap: HashMap<Int, View?> = HashMap()
            viewCache = hashMap
        }
        val map = viewCache
        var view = map!!.get(id)
        // A stored null counts as a miss, so an id absent from the layout is searched again on
        // every call. Example: the first findCachedView(R.id.hm) calls findViewById and stores the
        // DrawerLayout; later calls return it from the map.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onResume() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 6179, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 6179, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.debugpanel.DebugPanelActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.debugpanel.DebugPanelActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The boolean argument is packed for PatchProxy as a Byte, 1 for true and 0 for false,
        // while the declared parameter type stays primitive boolean.
        if (PatchProxy.isSupport(arrayOf<Any>((if (hasFocus) 1 else 0).toByte()), this, patchRedirect, false, 6180,
                        arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (hasFocus) 1 else 0).toByte()), this, patchRedirect, false, 6180,
                    arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE)
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.debugpanel.DebugPanelActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

}
