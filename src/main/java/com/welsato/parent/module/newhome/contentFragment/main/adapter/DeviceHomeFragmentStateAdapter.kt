/*
 * Supplies the pages of a ViewPager2 home screen: one page when abNewHome is false and two when it
 * is true. Which fragment sits at each position depends on whether IDeviceJudgeService reports the
 * selected device as a lamp, and that is asked again on every call. createFragment, getItemId and
 * containsItem follow the same branches so that the ids FragmentStateAdapter stores match the
 * fragments it created.
 */
package com.welsato.parent.module.newhome.contentFragment.main.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.newhome.contentFragment.HomeFragmentFactory
import com.welsato.parent.module.newhome.contentFragment.main.service.api.IDeviceJudgeService
import com.welsato.parent.module.newhome.contentFragment.main.widget.EmptyFragment
import com.welsato.parent.module.newhome.contentFragment.main.widget.HomeFlutterFragment

class DeviceHomeFragmentStateAdapter(
    private val abNewHome: Boolean,
    private val context: Context,
    fm: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * Only the sizes of these lists are used: they set the page count, not which fragment is
     * built.
     */
    private val singleTabKeys = mutableListOf("home")
    private val lampTabKeys = mutableListOf("home", "lamp")
    private val emptyTabKey = "Empty"

    /**
     * For example, abNewHome true gives 2 pages and false gives 1.
     */
    private val tabKeys: List<String>
        get() {
            return if (abNewHome) {
                lampTabKeys
            } else {
                singleTabKeys
            }
        }

    override fun getItemCount(): Int {
        return tabKeys.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            0 -> {
                // With abNewHome true and a lamp device, page 0 becomes an EmptyFragment
                // placeholder and page 1 holds the lamp fragment; with no lamp, page 1 is the
                // placeholder.
                if (abNewHome && (!load(IDeviceJudgeService::class.java).isLamp())) {
                    HomeFlutterFragment.newInstance()
                } else if (abNewHome && load(IDeviceJudgeService::class.java).isLamp()) {
                    EmptyFragment()
                } else {
                    HomeFlutterFragment.newInstance()
                }
            }

            1 -> {
                if (abNewHome && (load(IDeviceJudgeService::class.java).isLamp())) {
                    HomeFragmentFactory.createFragment(context, "lamp")
                } else {
                    EmptyFragment()
                }
            }
            else -> null
        }
        // getItemCount never exceeds 2, so only positions 0 and 1 should reach here.
        return fragment
            ?: throw NullPointerException("fragment no instance")
    }

    // Item ids are the hash codes of the tab keys shown at each position
    override fun getItemId(position: Int): Long {
        // Because the id follows the lamp check, a change of device changes the id at a position,
        // which lets FragmentStateAdapter drop the old fragment and create a new one on its next
        // data refresh.
        if (position == 0) {
            return if (abNewHome && (!load(IDeviceJudgeService::class.java).isLamp())) {
                "home".hashCode().toLong()
            } else if (abNewHome && load(IDeviceJudgeService::class.java).isLamp()) {
                emptyTabKey.hashCode().toLong()
            } else {
                "home".hashCode().toLong()
            }
        } else if (position == 1) {
            return if (abNewHome && (load(IDeviceJudgeService::class.java).isLamp())) {
                "lamp".hashCode().toLong()
            } else {
                emptyTabKey.hashCode().toLong()
            }
        } else {
            return emptyTabKey.hashCode().toLong()
        }
    }

    /**
     * With abNewHome false only the home id counts as present; with it true the lamp and Empty ids
     * count too.
     */
    override fun containsItem(itemId: Long): Boolean {
        var containsId = itemId == "home".hashCode().toLong()
        if (abNewHome) {
            containsId =
                containsId || itemId == "lamp".hashCode().toLong() || itemId == emptyTabKey.hashCode()
                    .toLong()
        }
        return containsId
    }
}
