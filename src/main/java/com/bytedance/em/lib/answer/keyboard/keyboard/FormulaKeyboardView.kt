/*
 * Hosts the formula keyboard as an ordinary view. It inflates the layout holding the SkbContainer,
 * wraps that in a FormulaInputMethod and drives it through the method's mode switcher. The
 * keyboards attribute names an XML list whose keyboard entries become numbered layouts. Callers
 * supply the target InputConnection and an optional UserKeyHandler.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard

import android.content.Context
import android.content.res.XmlResourceParser
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout

import com.welsato.android.h.parent.R

import org.xmlpull.v1.XmlPullParser

class FormulaKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private val keyboardIndexes = mutableListOf<Int>()
    private var inputMethod: FormulaInputMethod

    init {
        // Setup comes before inflation so that any view reading KeyboardConfig while it is being
        // built, as KeyView does in its field initializers, sees the configured values.
        KeyboardConfig.getInstance().setup(resources.configuration, context)
        LayoutInflater.from(context).inflate(R.layout.formula_keyboard_view, this)
        inputMethod = FormulaInputMethod(context.applicationContext, findViewById(R.id.skb_container))
        // The switcher starts from an editor info whose input type is TYPE_NULL.
        inputMethod.getModeSwitcher().setEditorInfo(EditorInfo().apply {
            inputType = InputType.TYPE_NULL
        })
        // Without attributes no keyboards are loaded. With attributes but no keyboards value,
        // R.xml.nav_default_keyboard is used.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs,
                com.bytedance.em.lib.answer.keyboard.R.styleable.FormulaKeyboardView, 0, 0)
            loadKeyboardsFromXml(typedArray.getResourceId(R.styleable.FormulaKeyboardView_keyboards, R.xml.nav_default_keyboard))
            typedArray.recycle()
        }
        findViewById<SkbContainer>(R.id.skb_container).refresh()
    }

    companion object {
    }

    /**
     * Collects the xml resource of each keyboard tag in document order, adding -1 for a tag that
     * lacks it. A parse error is printed, the entries read so far are kept, and the parser is
     * closed either way. Two tags give keyboards 0 and 1, and keyboard 0 is then selected even
     * when the list is empty.
     */
    fun loadKeyboardsFromXml(layoutResId: Int) {
        val keyboardXmlParser: XmlResourceParser = context.resources.getXml(layoutResId)
        keyboardIndexes.clear()
        try {
            var event = keyboardXmlParser.next()
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && keyboardXmlParser.name == "keyboard") {
                    val res = keyboardXmlParser.getAttributeResourceValue(null, "xml", -1)
                    keyboardIndexes.add(res)
                }
                event = keyboardXmlParser.next()
            }
        } catch (all: Throwable) {
            (all as java.lang.Throwable).printStackTrace()
        } finally {
            keyboardXmlParser.close()
        }
        keyboardIndexes.forEachIndexed { index, layoutResId -> inputMethod.getModeSwitcher().setKeyboard(index, layoutResId) }
        setCurrentKeyboard(0)
    }

    /**
     * The setter forwards the connection to FormulaInputMethod, whose getCurrentInputConnection
     * then uses it for all output.
     */
    var inputConnection: InputConnection? = null
        set(value) {
            field = value
            inputMethod.setInputConnection(value)
        }

    /**
     * The handler is kept in the mode switcher, not in this view.
     */
    var userKeyHandler: UserKeyHandler?
        get() {
            return inputMethod.getModeSwitcher().getUserKeyHandler()
        }
        set(value) {
            inputMethod.getModeSwitcher().setUserKeyHandler(value)
        }

    fun getCurrentKeyboardIndex(): Int = inputMethod.getModeSwitcher().getCurrentKeyboardIndex()

    fun setCurrentKeyboard(index: Int) {
        inputMethod.getModeSwitcher().selectKeyboard(index)
        findViewById<SkbContainer>(R.id.skb_container).refresh()
    }

    /**
     * Counts the parsed entries, including any -1 ones.
     */
    fun getKeyboardSize(): Int = keyboardIndexes.size
}
