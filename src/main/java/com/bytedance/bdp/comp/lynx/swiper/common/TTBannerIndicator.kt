/*
 * Shows page dots as a RecyclerView, with one circle per page. The current page is painted in the
 * active colour and every other page in the inactive colour. setTotalCount and setCurrentIndex
 * change the state the adapter reads, then rebind all dots with notifyDataSetChanged.
 * SpacesItemDecoration puts the gaps between dots, and onMeasure sizes the view exactly from the
 * dot count. setVertical swaps the layout manager and the decoration direction together.
 */
package com.bytedance.bdp.comp.lynx.swiper.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenlafen.tasm.utils.f

import kotlin.math.min

class TTBannerIndicator @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : RecyclerView(context, attributeSet) {

    @JvmField
    var currentIndex = 0
    @JvmField
    var totalCount = 0

    @JvmField
    var mColor: Int = 0x4d000000
    @JvmField
    var mActiveColor: Int = 0

    private var  vertical = false

    private var itemDecoration: SpacesItemDecoration

    private var dotSpace = f.a(8F).toInt()
    private var dotSize = f.a(8F).toInt()

    init {
        itemDecoration = SpacesItemDecoration(dotSpace)
        adapter = IndicatorAdapter(dotSize)
        addItemDecoration(itemDecoration)
        // This must run after itemDecoration is assigned, because setVertical calls into it.
        setVertical(false)
    }

    fun setColor(mColor: Int) {
        this.mColor = mColor
    }

    fun setActiveColor(mActiveColor: Int) {
        this.mActiveColor = mActiveColor
    }

    fun setCurrentIndex(index: Int) {
        // Clamps the index into range. For example, with totalCount 5, an index of -2 becomes 0
        // and 7 becomes 4. Any index becomes 0 while totalCount is 0.
        currentIndex = if (index < 0 || totalCount == 0) {
            0
        } else if (index >= totalCount) {
            totalCount - 1
        } else {
            index
        }
        // Rebinding every dot lets the old active dot revert and the new one take the active
        // colour before the scroll brings it into view.
        adapter?.notifyDataSetChanged()
        smoothScrollToPosition(currentIndex)
    }

    fun setTotalCount(count: Int) {
        totalCount = count
        adapter?.notifyDataSetChanged()
        // A new layout is needed because onMeasure derives the view size from totalCount.
        requestLayout()
    }

    fun setVertical(vertical: Boolean) {
        layoutManager = if (vertical) {
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        } else {
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        itemDecoration.setVertical(vertical)
        this.vertical = vertical
        requestLayout()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Example: if dotSize and dotSpace are both 8, five horizontal dots give a width of
        // (8+8)*5 = 80 and a height of 8. The decoration adds only four gaps, so the dots use 72
        // of that width.
        val mWidth: Int = if (vertical) {
            dotSize
        } else {
            (dotSize + dotSpace) * totalCount
        }
        val mHeight: Int = if (vertical) {
            (dotSize + dotSpace) * totalCount
        } else {
            dotSize
        }
        // EXACTLY specs make the view take these sizes regardless of what the parent offers.
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY)
        )
    }

    inner class IndicatorAdapter(var dotSize: Int) : RecyclerView.Adapter<DrawCircleViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawCircleViewHolder {
            val view = DrawCircleView(parent.context)
            // Inside this subclass, LayoutParams resolves to RecyclerView.LayoutParams, fixing
            // each dot as a dotSize square.
            view.layoutParams = LayoutParams(dotSize, dotSize)
            return DrawCircleViewHolder(view)
        }

        override fun getItemCount(): Int = totalCount

        override fun onBindViewHolder(holder: DrawCircleViewHolder, position: Int) {
            // Only the position equal to currentIndex gets mActiveColor; every other position gets
            // mColor.
            if (currentIndex == position) {
                holder.render(mActiveColor)
            } else {
                holder.render(mColor)
            }
        }
    }

    class DrawCircleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun render(color: Int) {
            (itemView as? DrawCircleView)?.setDrawingColor(color)
        }
    }

    class DrawCircleView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        init {
            paint.style = Paint.Style.FILL_AND_STROKE
        }

        fun setDrawingColor(color: Int) {
            paint.color = color
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            // Invalidating after each layout repaints the dot with the colour set during binding,
            // because setDrawingColor alone does not redraw.
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            val centerX = width.toFloat() / 2
            val centerY = height.toFloat() / 2
            // Taking the smaller half-dimension keeps the circle inside a non-square view; for
            // example, an 8 by 10 view gives a radius of 4.
            val radius = min(centerX, centerY)
            canvas.drawCircle(centerX, centerY, radius, paint)
        }
    }

    class SpacesItemDecoration(private val space: Int) : ItemDecoration() {
        private var vertical = false
        fun setVertical(vertical: Boolean) {
            this.vertical = vertical
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            val position = parent.getChildAdapterPosition(view)
            // The first item gets no offset, so n dots get n-1 gaps. Each gap sits above or to the
            // left of every later dot, depending on orientation.
            val isStart = position == 0
            if (vertical) {
                if (!isStart) {
                    outRect.top = space
                }
            } else {
                if (!isStart) {
                    outRect.left = space
                }
            }
        }
    }
}
