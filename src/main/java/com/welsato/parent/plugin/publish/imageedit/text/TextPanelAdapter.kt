/*
 * Supplies the two pages of the text panel's ViewPager2, with the font picker first and the bubble
 * picker second.
 */
package com.welsato.parent.plugin.publish.imageedit.text

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welsato.parent.plugin.publish.imageedit.text.bubble.TextBubbleFragment
import com.welsato.parent.plugin.publish.imageedit.text.font.TextFontFragment

class TextPanelAdapter(
    fragmentActivity: FragmentActivity
) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Positions 0 and 1 match getItemCount; any other position gets an empty Fragment instead
        // of throwing.
        return when (position) {
            0 -> TextFontFragment()
            1 -> TextBubbleFragment()
            else -> Fragment()
        }
    }

    companion object
}
