package com.bytedance.em.lib.answer.keyboard.inputview.command.nested

import android.graphics.Canvas
import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.inputview.FormulaType
import com.bytedance.em.lib.answer.keyboard.inputview.ViewBounds
import com.bytedance.em.lib.answer.keyboard.inputview.command.CommandItem
import com.bytedance.em.lib.answer.keyboard.inputview.dpToPx

/** The slot group of a formula, under the name the formulas give it. */
typealias ChildCommandContainer = NestedCommandGroup

/** The size a formula's slot is made for: the body or a script (exponent, index, limit). */
enum class CommandContainerSize {
    NORMAL,
    MINI
}

/** The text size of a formula's body slots: the size of the text around the formula. */
fun Float.textSizeFor(): Float = this

/** The text size of a formula's script slots (exponents, root indices, limits). */
fun Float.scriptSizeFor(): Float = this * SCRIPT_SCALE

private const val SCRIPT_SCALE = 0.7f

/** The formulas' names for the plain item calls. */
fun CommandItem.toLatex(): String = getText()

fun CommandItem.layoutChildren() = measure()

fun CommandItem.isLastSelected(): Boolean = isClickable

fun CommandItem.isFirstSelected(): Boolean = isHighlighted

/**
 * A formula in the input: its [children] are its symbols (blanks, signs, labels) and its slots
 * (NestedCommandGroup), one of which holds the cursor ([current]). The cursor moves from slot to
 * slot in the children's order; symbols are passed over.
 */
abstract class NestedCommand(
    @JvmField protected val viewAnswer: AnswerInputView,
    private val depthLevel: Int
) : CommandItem() {

    val children: MutableList<CommandItem> = mutableListOf()

    private var currentItem: CommandItem? = null

    /** The child that holds the cursor. */
    val current: CommandItem?
        get() = currentItem

    /** The slot that holds the cursor, as AnswerInputView descends into it. */
    val child: CommandItem?
        get() = currentItem

    var isRoot: Boolean = false

    private var selected = false

    private var sizeLocked = false

    private var parentCommand: NestedCommand? = null

    /** The space around and between the slots. */
    protected val spacing: Float = dpToPx(viewAnswer.context, 2)

    fun setCurrent(item: CommandItem?) {
        currentItem = item
    }

    fun depth(): Int = depthLevel

    fun setParent(parent: NestedCommand?) {
        parentCommand = parent
    }

    fun getParent(): NestedCommand? = parentCommand

    fun setSizeLocked(locked: Boolean) {
        sizeLocked = locked
    }

    /** Whether the formula can be selected as one piece; the slotted formulas can't. */
    open fun isSelectable(): Boolean = true

    fun isSelected(): Boolean = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
        slots().forEach { it.updateChildrenSelection() }
    }

    /** True once the formula has no children left. */
    fun isEmpty(): Boolean = children.isEmpty()

    protected fun slots(): List<NestedCommandGroup> = children.filterIsInstance<NestedCommandGroup>()

    protected fun getScaledTextSize(parentTextSize: Float): Float = parentTextSize.textSizeFor()

    protected fun outerPaddingX(): Float = spacing

    protected fun outerPaddingY(): Float = spacing

    fun selectFirst(): CommandItem? {
        selected = true
        val first = slots().firstOrNull() ?: return null
        currentItem = first
        first.selectFirst()
        return first
    }

    fun selectLast(): CommandItem? {
        selected = true
        val last = slots().lastOrNull() ?: return null
        currentItem = last
        last.selectLast()
        return last
    }

    override fun onAttached() {
        selectFirst()
    }

    override fun onDetached() {
        selectLast()
    }

    fun deselectNested() {
        slots().forEach { it.deselectNested() }
    }

    private fun currentSlot(): NestedCommandGroup? {
        val item = currentItem
        if (item is NestedCommandGroup) {
            return item
        }
        // On a symbol, the cursor goes to the first slot.
        val first = slots().firstOrNull()
        currentItem = first
        return first
    }

    fun inputText(text: String) {
        currentSlot()?.inputText(text)
        measure()
    }

    fun addFormula(formulaType: FormulaType): NestedCommand? {
        val added = currentSlot()?.addFormula(formulaType)
        measure()
        return added
    }

    /** Deletes in the current slot; from an empty formula, asks its group to remove it. */
    override fun isEditable(): Boolean {
        val slot = currentSlot()
        if (slot != null && slot.isEditable()) {
            measure()
            return true
        }
        if (isSpacer) {
            onShow?.invoke(this)
            return true
        }
        val previous = slots().let { it.getOrNull(it.indexOf(slot) - 1) } ?: return false
        currentItem = previous
        previous.selectLast()
        return true
    }

    override fun isLocked(): Boolean {
        val slot = currentSlot() ?: return false
        if (slot.isLocked()) {
            return true
        }
        val previous = slots().let { it.getOrNull(it.indexOf(slot) - 1) } ?: return false
        currentItem = previous
        previous.selectLast()
        return true
    }

    override fun isCollapsed(): Boolean {
        val slot = currentSlot() ?: return false
        if (slot.isCollapsed()) {
            return true
        }
        val slots = slots()
        val next = slots.getOrNull(slots.indexOf(slot) + 1) ?: return false
        currentItem = next
        next.selectFirst()
        return true
    }

    /** A formula whose slots are all empty stands for nothing yet. */
    override val isSpacer: Boolean
        get() = slots().all { it.isSpacer }

    /** Complete when every slot is. */
    override val isDrawable: Boolean
        get() = slots().all { it.isDrawable }

    override val isClickable: Boolean
        get() = isLastSelected()

    override val isHighlighted: Boolean
        get() = isFirstSelected()

    /** The cursor is at the formula's end: in its last slot, at that slot's end. */
    open fun isLastSelected(): Boolean {
        val slot = currentItem ?: return false
        return slot == slots().lastOrNull() && slot.isClickable
    }

    /** The cursor is at the formula's start: in its first slot, at that slot's start. */
    open fun isFirstSelected(): Boolean {
        val slot = currentItem ?: return true
        val slots = slots()
        return slots.isEmpty() || (slot == slots.first() && slot.isHighlighted)
    }

    override fun onScaleChanged(scale: Float) {
        for (child in children) {
            child.setScale(scale)
        }
    }

    /** Lays the children out and sets this formula's size; what each formula draws it measures. */
    open fun layoutChildren() {}

    override fun measure() {
        layoutChildren()
    }

    /** The formula's LaTeX: by default its slots one after the other. */
    open fun toLatex(): String = slots().joinToString("") { it.getText() }

    override fun getText(): String = toLatex()

    override fun place(x: Float, y: Float) {
        super.place(x, y)
        val originX = x + bounds.x
        val originY = y + bounds.y
        innerBounds.absoluteX = originX
        innerBounds.absoluteY = originY
        innerBounds.x = 0f
        innerBounds.y = 0f
        innerBounds.width = dpToPx(viewAnswer.context, 1)
        innerBounds.height = bounds.height
        for (child in children) {
            child.place(originX, originY)
        }
    }

    override fun createBounds(): ViewBounds = currentItem?.createBounds() ?: innerBounds

    override fun draw(canvas: Canvas) {
        for (child in children) {
            child.draw(canvas)
        }
    }

    override fun onMoved(x: Float, y: Float) {
        for (slot in slots()) {
            if (slot.bounds.toAbsoluteRect().contains(x, y)) {
                currentItem = slot
                slot.onMoved(x, y)
                return
            }
        }
    }
}
