/*
 * Holds one editable slot of a formula: an ordered list of children (text runs and nested
 * formulas) plus currentCommand, the child that holds the cursor. Typing, formula insertion,
 * removal and cursor moves all change the list and currentCommand, then call measure. Layout runs
 * measure, then setPosition and place, then draw: measure sizes the inner box padding3 and the
 * outer bounds, place lays the children left to right, and draw paints optional brackets, the
 * children and a rounded background. Text children get a RemoveChildListener as onShow, which
 * drops them and sends a delete key to the view.
 */
package com.bytedance.em.lib.answer.keyboard.inputview.command.nested

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.view.KeyEvent

import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.inputview.CommandFactory
import com.bytedance.em.lib.answer.keyboard.inputview.FormulaType
import com.bytedance.em.lib.answer.keyboard.inputview.ViewBounds
import com.bytedance.em.lib.answer.keyboard.inputview.dpToPx
import com.bytedance.em.lib.answer.keyboard.inputview.spToPx
import com.bytedance.em.lib.answer.keyboard.inputview.getPrevious
import com.bytedance.em.lib.answer.keyboard.inputview.getNext
import com.bytedance.em.lib.answer.keyboard.inputview.command.CommandItem
import com.bytedance.em.lib.answer.keyboard.inputview.command.TextCommand
import kotlin.math.max

/**
 * A null parent marks a top-level group: getText adds no braces, the inner margins are zero and no
 * rounded background is drawn.
 */
class NestedCommandGroup(
  @JvmField val viewAnswer: AnswerInputView,
  private val parent: NestedCommand? = null,
  private val showBrackets: Boolean = false,
  private val size: CommandContainerSize = CommandContainerSize.NORMAL
) : CommandItem() {

  /**
   * These offsets shift the inner box right past "(" and down when the bracket is taller than the
   * content. measure sets them and setPosition reads them.
   */
  private var bracketOffsetX = 0f
  private var bracketOffsetY = 0f

  /**
   * This can point at a NestedCommand, whose own current leads deeper. getInnermost follows that
   * chain.
   */
  var currentCommand: CommandItem? = null

  /**
   * New children take this size. setTextSize only changes this field, not the paint or any
   * existing child.
   */
  private var textSize = spToPx(viewAnswer.context, 24)

  private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
    it.textSize = textSize
    it.isFakeBoldText = false
    it.color = viewAnswer.textColor
    it.typeface = Typeface.createFromAsset(viewAnswer.context.assets, "fonts/jlm_cmr_all_o.ttf")
  }

  private val openBracketRect = RectF()
  private val closeBracketRect = RectF()

  /**
   * The inner content box: measure sets its size, setPosition its relative x/y, and place its
   * absolute origin.
   */
  private val padding3 = ViewBounds()

  private var outerPaddingX = dpToPx(viewAnswer.context, 22)
  var outerPaddingY = dpToPx(viewAnswer.context, 22)
  private var innerPaddingX = dpToPx(viewAnswer.context, 14)
  private var innerPaddingY = dpToPx(viewAnswer.context, 14)
  private val innerMarginLeft = if (parent == null) 0f else dpToPx(viewAnswer.context, 2)
  private val innerMarginTop = if (parent == null) 0f else dpToPx(viewAnswer.context, 2)

  private val cornerRadius = dpToPx(viewAnswer.context, 2)

  private val roundRect = RectF()

  val children: MutableList<CommandItem> = mutableListOf()

  /**
   * Kotlin runs initializers in declaration order. This block calls measure, so every field that
   * measure reads must be declared above it. It leaves the group with one empty detached text
   * child that is selected.
   */
  init {
    insertTextCommand(true, -1)
  }

  private val highlightPaint = Paint().apply { color = Color.parseColor("#7FFFFF0F") } // 50%

  fun setTextSize(size: Float) {
    textSize = size
  }

  /**
   * Moves the cursor to the child before item. A nested predecessor is entered at its last slot.
   * RemoveChildListener calls this before it removes item, while item is still in the list.
   */
  fun selectItem(item: CommandItem): CommandItem? {
    currentCommand = children.getPrevious(item)
    when (currentCommand) {
      is TextCommand -> {
        (currentCommand as TextCommand).onDetached()
      }
      is NestedCommand -> {
        (currentCommand as NestedCommand).selectLast()
      }
    }
    return currentCommand
  }

  fun getInnermost(): CommandItem? = currentCommand.findInnermost()

  /**
   * Goes down through groups and nested commands to the leaf that holds the cursor. Returns null
   * as soon as a level has no current item.
   */
  private fun CommandItem?.findInnermost(): CommandItem? = when (this) {
    null -> null
    is NestedCommandGroup -> this.currentCommand.findInnermost()
    is NestedCommand -> this.current.findInnermost()
    else -> this
  }

  /**
   * Joins the children's text and wraps it in braces only for a nested group. For example,
   * children "x" and "2" give "{x2}" inside a formula and "x2" at top level. contentText never
   * adds braces.
   */
  override fun getText(): String = StringBuffer()
      .apply {
        if (parent != null) {
          append("{")
        }
        for (child in children) {
          append(child.getText())
        }
        if (parent != null) {
          append("}")
        }
      }
      .toString()

  val contentText: String
    get() = StringBuffer()
      .apply {
        for (child in children) {
          append(child.getText())
        }
      }
      .toString()

  /**
   * Goes back to the same single empty, detached, selected text child that init creates.
   */
  fun reset() {
    children.clear()
    insertTextCommand(true, -1)
  }

  /**
   * On an empty list it returns null and leaves currentCommand alone. Otherwise it deselects a
   * nested current, moves to the first child and, when selectFirst is true, puts the text cursor
   * at the start or enters the nested child's first slot.
   */
  fun selectFirst(selectFirst: Boolean = true): CommandItem? {
    if (children.isEmpty()) {
      return null
    }
    val currentCommand = currentCommand
    if (currentCommand != null
    ) {
      if (currentCommand is NestedCommand) {
        currentCommand.setSelected(false)
      }
    }
    this.currentCommand = children[0]
    val item = this.currentCommand
    if (item != null) {
      if (selectFirst) {
        if (item is TextCommand) {
          item.moveCursorToStart()
        }
        if (item is NestedCommand) {
          item.selectFirst()
        }
      }
    }
    return this.currentCommand
  }

  /**
   * Mirrors selectFirst but targets the last child: a text child gets onDetached and a nested
   * child is entered at its last slot.
   */
  fun selectLast(): CommandItem? {
    if (children.isEmpty()) {
      return null
    }
    val currentCommand = currentCommand
    if (currentCommand != null
    ) {
      if (currentCommand is NestedCommand) {
        currentCommand.setSelected(false)
      }
    }
    this.currentCommand = children.last()
    val item = this.currentCommand
    if (item != null) {
      if (item is TextCommand) {
        item.onDetached()
      }
      if (item is NestedCommand) {
        item.selectLast()
      }
    }
    return this.currentCommand
  }

  /**
   * insertFormula's index arithmetic counts on the new text taking a slot in children at index,
   * with -1 meaning the end. Placeholders are created detached, which keeps removeEmptyText from
   * dropping them.
   */
  private fun insertTextCommand(select: Boolean, index: Int = -1) {
    val command = CommandFactory.createText("", children, viewAnswer, parent, index)
      .also { it.setDetached(true) }
      .also { it.setTextSize(textSize) }
      .also { it.setScale(getScale()) }
      .also { it.onShow = RemoveChildListener(this) }
    if (select) {
      currentCommand = command
    }
    measure()
  }

  /**
   * An empty nested current is removed first, which moves the cursor to the previous child, and
   * the input is then retried there. When no child is current, a new text child holding the text
   * is created and selected.
   */
  fun inputText(text: String) {
    val currentCommand = currentCommand
    if (currentCommand != null) {
      when (currentCommand) {
        is NestedCommand -> {
          if (currentCommand.isEmpty()) {
            removeCommand(currentCommand)
            inputText(text)
            return
          }
          currentCommand.inputText(text)
          measure()
          return
        }
        else -> {
          (currentCommand as TextCommand).insertText(text)
          measure()
          return
        }
      }
    }
    CommandFactory.createText(text, children, viewAnswer, parent)
      .also { it.setTextSize(textSize) }
      .also { it.setScale(getScale()) }
      .also { it.onShow = RemoveChildListener(this) }
      .also { this.currentCommand = it }
    measure()
  }

  /**
   * The paint size comes from the view's standard size times scale, not from textSize. Brackets
   * therefore scale apart from setTextSize.
   */
  override fun onScaleChanged(scale: Float) {
    paint.textSize = viewAnswer.standTextSize * scale
    for (child in children) {
      child.setScale(scale)
    }
    measure()
  }

  /**
   * The formula's place depends on the current text child. If it is clickable, the formula goes
   * after it. If it is highlighted, it goes before it. Otherwise the text is split at the cursor
   * and the tail goes after the formula.
   */
  fun addFormula(formulaType: FormulaType): NestedCommand? {
    val currentCommand = currentCommand
    if (currentCommand == null) {
      return insertFormula(formulaType, -1).also {
        parent?.measure()
      }
    }
    when (currentCommand) {
      is TextCommand -> {
        return when {
          currentCommand.isClickable -> {
            insertFormula(formulaType, children.indexOf(currentCommand) + 1)
          }
          currentCommand.isHighlighted -> {
            insertFormula(formulaType, children.indexOf(currentCommand))
          }
          else -> {
            // The text is split at the cursor, the formula goes after the head and the tail after
            // the formula. With one text child at index 0, the formula goes to 1, and
            // insertFormula adds an empty text at 2 because nothing follows. The tail is then
            // added at 2, ahead of that empty text. A null tail inserts nothing and returns null.
            val index = children.indexOf(currentCommand)
            val tail = currentCommand.splitAtCursor()
            if (tail != null) {
              tail
                .also { it.setTextSize(textSize) }
                .also { it.setScale(getScale()) }
                .also { it.onShow = RemoveChildListener(this) }

              val formula = insertFormula(formulaType, index + 1)
              if (index + 2 > children.size) {
                children.add(tail)
              } else {
                children.add(index + 2, tail)
              }
              formula
            } else {
              null
            }
          }
        }
      }
      else -> {
        // As in inputText, an empty nested current is removed and the call retried on the item
        // before it. A non-empty one takes the formula itself.
        val nestedCommand = currentCommand as NestedCommand
        if (nestedCommand.isEmpty()) {
          removeCommand(nestedCommand)
          return addFormula(formulaType)
        }
        return nestedCommand.addFormula(formulaType).also { measure() }
      }
    }
  }

  /**
   * Puts the formula in with a text child on each side, so the cursor always has a text slot
   * before and after it. Depth is the parent's depth plus one, or 1 at top level. For example,
   * appending to [F1] gives [F1, T, F2, T].
   */
  private fun insertFormula(
    formulaType: FormulaType,
    index: Int = -1
  ): NestedCommand {
    // This runs before positions are used. It drops attached empty texts but keeps detached
    // placeholders.
    removeEmptyText()
    val keyboardEditCommand = CommandFactory.createFormula(
      formulaType,
      viewAnswer,
      (parent?.depth() ?: 0) + 1,
      textSize
    )
    if (index == -1) {
      if (children.isEmpty() || children.last() !is TextCommand) {
        insertTextCommand(false, -1)
      }
      children.add(keyboardEditCommand)
      insertTextCommand(false, -1)
    } else {
      var position = index
      // 插入位置前一项不是文本时先补一个空文本，公式随之后移一位
      if (position - 1 < 0 || children[position - 1] !is TextCommand) {
        insertTextCommand(false, position)
        position++
      }
      children.add(
        position,
        keyboardEditCommand
      )
      // An empty text is added after the formula unless a text already follows it.
      if (!(position < children.size - 1 && children[position + 1] is TextCommand)) {
        insertTextCommand(false, position + 1)
      }
    }
    currentCommand = keyboardEditCommand
    keyboardEditCommand.setScale(getScale())
    keyboardEditCommand.setParent(parent)
    keyboardEditCommand.setSelected(true)
    // When the formula fires onShow, it is removed from this group and the view redraws.
    keyboardEditCommand.onShow = { child: CommandItem ->
      removeCommand(child)
      viewAnswer.invalidate()
    }
    // An onHide handler that is already set runs at once with the new formula.
    keyboardEditCommand.onHide?.let { it(keyboardEditCommand) }
    measure()
    return keyboardEditCommand
  }

  /**
   * The cursor moves to the item before the removed one. If that item is text and the item now
   * after it is also text, the two merge. For example, removing F from [T("a"), F, T("b")] leaves
   * [T("ab")], detached if either part was.
   */
  fun removeCommand(toRemove: CommandItem) {
    currentCommand =
      if (children.isEmpty()) null
      else children.getPrevious(toRemove)
    children.remove(toRemove)
    currentCommand?.apply command@{
      onDetached()
      // do merge
      if (this !is TextCommand) {
        return@command
      }
      val next = children.getNext(this)
      if (next !is TextCommand) {
        return@command
      }

      appendText(next.getPlainText())
      setDetached(isDetached() || next.isDetached())
      children.remove(next)
    }

    measure()
  }

  /**
   * Only acts for a nested group whose parent is not selected. It then unselects nested children
   * and moves each text cursor to its end.
   */
  fun updateChildrenSelection() {
    if (parent == null) {
      return
    }
    if (children.isEmpty()
    ) {
      return
    }
    if (parent.isSelected()) {
      return
    }
    for (child in children) {
      if (child is NestedCommand) {
        child
          .setSelected(parent.isSelected())
      }
      if (child is TextCommand && !parent.isSelected()) {
        child.moveCursorToEnd()
      }
    }
  }

  fun deselectNested() {
    if (children.isEmpty()) {
      return
    }
    for (child in children) {
      if (child is NestedCommand) {
        child
          .setSelected(false)
      }
    }
  }

  /**
   * True when empty or when every child is a spacer. measure then lays the group out as a square
   * placeholder.
   */
  override val isSpacer: Boolean
    get() {
      if (children.isEmpty()) {
        return true
      }
      for (child in children) {
        if (!child.isSpacer) {
          return false
        }
      }
      return true
    }

  /**
   * The untouched state (one detached spacer text) is not drawable. Otherwise every child must be
   * drawable.
   */
  override val isDrawable: Boolean
    get() {
      if (children.isEmpty()) {
        return false
      }
      if (children.size == 1) {
        when (val first = children[0]) {
          is TextCommand -> {
            if (first.isDetached() && first.isSpacer) {
              return false
            }
          }
          else -> {
          }
        }
      }
      for (child in children) {
        if (!child.isDrawable) {
          return false
        }
      }
      return true
    }

  /**
   * True only when the cursor is on the last child and that child is clickable, or when the group
   * is empty.
   */
  override val isClickable: Boolean
    get() {
      // 当不可点击 或 不在最后一个元素上 或 在最后一个元素上 但最后一个元素不可点击
      if (children.isEmpty()) {
        return true
      }
      val toCheck = currentCommand!!
      val indexOf = children.indexOf(toCheck)
      if (!(indexOf == children.size - 1 && children[indexOf].isClickable)) {
        return false
      }
      return true
    }

  /**
   * Mirrors isClickable for the first child. A null current counts as true.
   */
  override val isHighlighted: Boolean get() {
    if (children.isEmpty()) {
      return true
    }
    val currentCommand = currentCommand
    if (currentCommand != null
    ) {
      val toCheck = currentCommand
      val indexOf = children.indexOf(toCheck)
      if (!(indexOf == 0 && children[indexOf].isHighlighted)) {
        return false
      }
    }
    return true
  }

  /**
   * This has side effects. If the current child can take the edit, the group is remeasured and
   * true returned. Otherwise the cursor steps to the previous child (onDetached), and true is
   * returned only when that child is a nested formula. At the first child it returns false.
   */
  override fun isEditable(): Boolean {
    val currentCommand = currentCommand
    if (currentCommand != null
    ) {
      if (currentCommand.isEditable()) {
        measure()
        return true
      }
      if (children.isNotEmpty()) {
        var previousCommand: CommandItem
        if (this.currentCommand == null) {
          previousCommand = children.last()
          previousCommand.onDetached()
        } else {
          val index = children.indexOf(this.currentCommand!!)
          if (index <= 0) {
            return false
          }
          previousCommand = children[index - 1]
          previousCommand.onDetached()
        }
        this.currentCommand = previousCommand
        val selected = this.currentCommand
        if (selected is NestedCommand) {
          selected.deselectNested()
          return true
        }
      }
    }
    return false
  }

  /**
   * Steps the cursor back one child when the current one returns false. At the first child it
   * deselects nested children and returns false, so the caller can move outward.
   */
  override fun isLocked(): Boolean {
    val currentCommand = currentCommand
    if (currentCommand != null
    ) {
      if (currentCommand.isLocked()) {
        return true
      }
      val index = children.indexOf(this.currentCommand!!)
      val toIndex = index - 1
      if (toIndex < 0) {
        deselectNested()
        return false
      }
      this.currentCommand = children[toIndex]
      this.currentCommand?.onDetached()
      return true
    }
    return false
  }

  /**
   * Mirrors isLocked in the forward direction, calling onAttached on the next child.
   */
  override fun isCollapsed(): Boolean {
    val currentCommand = currentCommand
    if (currentCommand != null
    ) {
      if (currentCommand.isCollapsed()) {
        return true
      }
      val index = children.indexOf(this.currentCommand!!)
      val toIndex = index + 1

      if (toIndex >= children.size) {
        deselectNested()
        return false
      }
      this.currentCommand = children[toIndex]
      this.currentCommand?.onAttached()
      return true
    }
    return false
  }

  override fun onAttached() {
    selectFirst()
  }

  override fun onDetached() {
    selectLast()
  }

  /**
   * Collects the children first and removes them after the loop, because removing while iterating
   * over the list would fail.
   */
  private fun removeEmptyText() {
    val tmpChildren = arrayListOf<CommandItem>()
    for (child in children) {
      if (child is TextCommand) {
        if (child.isSpacer && !child.isDetached()) {
          tmpChildren.add(child)
        }
      }
    }
    children.removeAll(tmpChildren)
  }

  fun totalChildWidth(): Float {
    var width = 0f
    for (child in children) {
      width += child.bounds.width
    }

    return width
  }

  /**
   * Also sets the inherited padding, which is the baseline shift. With several children, the
   * height is the largest anchor top plus the largest anchor bottom. For example, top 30 and
   * bottom 10 give height 40 and padding 30 - 20 = 10.
   */
  fun maxChildHeight(): Float {
    if (children.size == 1) {
      padding = children[0].padding
      return children[0].bounds.height
    }
    var top = 0f
    var bottom = 0f
    for (child in children) {
      top = max(child.getAnchorTop(), top)
      bottom = max(child.getAnchorBottom(), bottom)
    }
    val heightWithoutPadding = bottom + top
    padding = top - heightWithoutPadding / 2
    return heightWithoutPadding
  }

  /**
   * Each bracket is centered vertically in bounds. Its baseline is its height minus the font
   * descent, shifted by padding. "(" sits at the outer left and ")" right after the inner box.
   */
  override fun draw(canvas: Canvas) {
    val innerLeft = padding3.absoluteX + padding3.x
    val innerTop = padding3.absoluteY + padding3.y

    if (showBrackets) {
      paint.color = viewAnswer.textColor
      val outerTop = bounds.absoluteY + bounds.y
      val leftTop =
        (bounds.height - openBracketRect.height()) / 2f + outerTop +
            openBracketRect.height() -
            paint.fontMetrics.descent +
            padding

      val rightTop =
        outerTop +
            (bounds.height - closeBracketRect.height()) / 2f +
            closeBracketRect.height() -
            paint.fontMetrics.descent +
            padding

      canvas.drawText(
        "(",
        bounds.absoluteX + bounds.x,
        leftTop,
        paint
      )
      canvas.drawText(
        ")",
        innerLeft + padding3.width,
        rightTop,
        paint
      )
    }
    for (child in children) {
      child.draw(canvas)
    }

    // A background is drawn for a placeholder-like group, or for the slot the selected parent
    // points at.
    fun shouldDrawBackground(): Boolean {
      val focused = parent != null && parent.isSelected() && parent.current == this
      return isSpacer || focused
    }

    if (shouldDrawBackground()) {
      drawRoundedBackground(
        canvas,
        innerLeft,
        innerTop,
        innerLeft + padding3.width,
        innerTop + padding3.height
      )
    }
  }

  /**
   * Must come after measure, since the bracket offsets come from measure.
   */
  fun setPosition(x: Float, y: Float) {
    bounds.x = x
    bounds.y = y

    padding3.x = bounds.x + bracketOffsetX
    padding3.y = bounds.y + bracketOffsetY
  }

  /**
   * Children run left to right from innerMarginLeft, each centered vertically in the inner box and
   * placed on the shared baseline: padding plus the inner origin.
   */
  override fun place(left: Float, baseline: Float) {
    super.place(left, baseline)
    bounds.baseline = 0f
    padding3.absoluteX = left
    padding3.absoluteY = baseline

    var realJustify = padding3.absoluteX + padding3.x
    var realAlign = padding3.absoluteY + padding3.y
    var dx = innerMarginLeft

    for (child in children) {
      // 垂直对齐 左对齐
      val dy = (padding3.height - child.bounds.height) / 2

      child.bounds.x = dx
      child.bounds.y = dy
      child.place(realJustify, padding + realAlign)
      dx += child.bounds.width
    }
  }

  override fun measure() {
    // This stays zero-sized unless brackets are shown, so the widths below gain nothing without
    // brackets.
    val tmpMeasure = RectF()
    if (showBrackets) {
      CommandFactory.measureText("()", paint, tmpMeasure)
      CommandFactory.measureText("(", paint, openBracketRect)
      CommandFactory.measureText(")", paint, closeBracketRect)
    }

    // A spacer group becomes a square with side maxChildHeight. For example, a 20px child with
    // 8px-wide "()" gives a width of 28.
    if (isSpacer) {
      val stab = maxChildHeight()
      padding3.width = stab
      padding3.height = stab

      if (showBrackets) {
        bracketOffsetX = openBracketRect.width()
        // A 30px bracket around a 20px box gives an offset of 5, so the content stays centered.
        bracketOffsetY =
          if (openBracketRect.height() <= padding3.height) {
            0f
          } else {
            (openBracketRect.height() - padding3.height) / 2
          }
      } else {
        bracketOffsetX = 0f
        bracketOffsetY = 0f
      }

      bounds.width = tmpMeasure.width() + stab
      bounds.height = max(stab, tmpMeasure.height())

      return
    }

    // Children are measured first, because the totals below read their bounds.
    for (child in children) {
      child.measure()
    }
    padding3.width = totalChildWidth() + innerMarginLeft * 2
    padding3.height = maxChildHeight() + innerMarginTop * 2

    if (showBrackets) {
      bracketOffsetX = openBracketRect.width()
      bracketOffsetY =
        if (openBracketRect.height() <= padding3.height) {
          0f
        } else {
          (openBracketRect.height() - padding3.height) / 2
        }
    } else {
      bracketOffsetX = 0f
      bracketOffsetY = 0f
    }

    bounds.width = totalChildWidth() + innerMarginLeft * 2 + tmpMeasure.width()
    bounds.height = max(maxChildHeight(), tmpMeasure.height()) + innerMarginTop * 2
  }

  override fun createBounds(): ViewBounds = currentCommand?.createBounds() ?: bounds

  /**
   * Each child that contains the point takes the cursor, and the last match wins. Nested children
   * that miss are deselected. With no hit, the nearest visible child by squared center distance
   * wins, using truncated coordinates: an offset of 3.7 by 4.2 scores 9 + 16 = 25.
   */
  override fun onMoved(x: Float, y: Float) {
    var justFocus = false
    for (child in children) {
      if (child.bounds.toAbsoluteRect().contains(x, y)) {
        currentCommand = child
        child.onMoved(x, y)
        justFocus = true
        continue
      }
      if (child is NestedCommand) {
        child.setSelected(false)
      }
    }
    if (!justFocus) {

      var closest: CommandItem? = null
      var thisScore = Float.MAX_VALUE
      children.forEach {
        if (!it.visible) {
          return@forEach
        }
        val rect = it.bounds.toAbsoluteRect()

        val x1 = (rect.left + rect.right) / 2 - x
        val y1 = ((rect.top + rect.bottom) / 2 - y).toInt().toFloat()
        val itscore = x1.toInt().square() + y1 * y1
        if (itscore < thisScore) {
          closest = it
          thisScore = itscore
        }
      }
      if (closest != null) {
        currentCommand = closest
        closest!!.onMoved(x, y)
      }
    }
  }

  private fun Int.square() = this * this

  /**
   * Moves the cursor before the item, drops it from the group, then sends a delete key so the view
   * handles the removal like a keypress.
   */
  private inner class RemoveChildListener(private val group: NestedCommandGroup) :
    Function1<CommandItem, Unit> {
    override fun invoke(item: CommandItem) {
      group.selectItem(item)
      group.children.remove(item)
      viewAnswer.sendKeyCode(KeyEvent.KEYCODE_DEL)
    }
  }

  /**
   * A top-level group never gets a background. The selected paint is used when the parent is
   * selected and points at this group, and nothing is drawn then if the cursor is inside a nested
   * formula.
   */
  private fun drawRoundedBackground(
    canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float
  ) {
    if (parent == null) {
      return
    }
    var paint = CommandFactory.normalPaint()
    if (parent.isSelected() && parent.current == this) {
      if (currentCommand is NestedCommand) {
        return
      }
      paint = CommandFactory.selectedPaint()
    }

    roundRect.set(left, top, right, bottom)
    canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, paint)
  }

  companion object
}
