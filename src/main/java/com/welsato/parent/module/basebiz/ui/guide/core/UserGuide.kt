package com.welsato.parent.module.basebiz.ui.guide.core

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/** The area of [view]'s window that a guide points at. */
class GuideTarget(val view: View, val rect: Rect)

/** A guide's lit area: its target's rect with corners of [radius] px, in a dimmed screen. */
class GuideHighlight(val target: GuideTarget, val radius: Float)

/** What a guide shows over the dimmed screen, placed by [layoutParams]. */
class GuideContent(val view: View, val layoutParams: FrameLayout.LayoutParams)

/** One step of a [SequenceGuide], known by [id]. */
class UserGuide(val id: String, val highlight: GuideHighlight, val content: GuideContent)
