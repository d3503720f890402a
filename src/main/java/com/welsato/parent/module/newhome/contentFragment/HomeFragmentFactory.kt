/*
 * Maps a home tab's tag to a new fragment for that tab. Each call builds a fresh instance, so a
 * caller that wants to keep a tab's page must hold on to it. The coach tab starts with an empty
 * argument map and the mine tab with null.
 */
package com.welsato.parent.module.newhome.contentFragment

import android.content.Context
import androidx.fragment.app.Fragment
import com.welsato.parent.module.newhome.contentFragment.coach.widget.CoachFlutterFragment
import com.welsato.parent.module.newhome.contentFragment.community.CommunityPageFragment
import com.welsato.parent.module.newhome.contentFragment.lamp.LampFragment
import com.welsato.parent.module.newhome.contentFragment.main.widget.DeviceHomeFragment
import com.welsato.parent.module.newhome.contentFragment.mine.widget.MineFlutterFragment
import com.welsato.parent.module.newhome.contentFragment.stroe.StorePageFragment

/** Creates the page of a home tab by its tag; null for a tag that has no page. */
object HomeFragmentFactory {
    /**
     * The community and store tabs are web pages opened at these fixed addresses.
     */
    private const val PARENTS_COMMUNITY_URL = "https://h5.app.example/fe_page/parents_community?hide_bar=true"
    private const val STORE_URL = "https://h5.app.example/fe_page/store?hide_bar=true"

    /**
     * JvmStatic lets Java call this on the class directly. A tag outside the six listed returns
     * null, which callers must check.
     */
    @JvmStatic
    fun createFragment(context: Context, tag: String): Fragment? = when (tag) {
        "home" -> DeviceHomeFragment()
        "lamp" -> LampFragment()
        "coach" -> CoachFlutterFragment.newInstance(emptyMap())
        "mine" -> MineFlutterFragment.newInstance(null)
        "parents_community" -> CommunityPageFragment.newInstance(PARENTS_COMMUNITY_URL)
        "store" -> StorePageFragment.newInstance(STORE_URL)
        else -> null
    }
}
