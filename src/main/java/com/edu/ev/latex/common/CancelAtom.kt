/*
 * Wraps a body atom so that it is drawn with a cancel stroke. Every size and script query is
 * passed on to the body, which must be non-null. Layout wraps the body's box in a CancelBox
 * together with the stroke type, the scale for the current style, 0.5ex of horizontal padding and
 * a colour. The colour comes from a shared companion value that parseStyle fills in.
 */
package com.edu.ev.latex.common

import com.edu.ev.latex.common.platform.graphics.PaintColor

class CancelAtom(body: Atom?, ctype: Type) : Atom() {

    private val body = body
    private val type = ctype
    /**
     * The style is copied at construction, so parseStyle must run before an atom is created for
     * its colour to apply. Later calls to parseStyle do not change atoms that already exist.
     */
    private val style = cancelStyle

    override var parent: Atom? = null

    enum class Type {
        SLASH, BACKSLASH, X
    }

    override fun setWidth(w : Int) {
        super.setWidth(w)
    }

    override fun getWidth() : Int {
        return body!!.getWidth()
    }

    override fun getHeight() : Int {
        return body!!.getHeight()
    }

    override fun getDepth() : Int {
        return body!!.getDepth()
    }

    override fun getNucleus() : Atom {
        return body!!.getNucleus()
    }

    override fun getKern(env: TeXEnvironment): Double {
        return body!!.getKern(env)
    }

    override fun getTotalHeight(env: TeXEnvironment): Double {
        return body!!.getTotalHeight(env)
    }

    override fun isScript() : Boolean {
        return body!!.isScript()
    }

    override fun setScript(script : Boolean) {
        body?.setScript(script)
    }

    override fun checkLimits(limits : Boolean) : Boolean {
        return body!!.checkLimits(limits)
    }

    override fun isSpace() : Boolean {
        return body!!.isSpace()
    }

    override fun layout(env: TeXEnvironment): Box {
        val box = body!!.layout(env)
        // cancel slash, backslash or x
        val s : Double = env.parseFlags!!.scaleOf(env.style)
        val hpad = TeXLength(TeXLength.Unit.EX,  0.5).toPx(env)
        return CancelBox(box, type, s, hpad, style)
    }

    companion object {
        @JvmField
        var cancelStyle: PaintColor? = null

        // cache style
        fun parseStyle(tp : TeXParser, code: String) {
            val collector = SingleAtomCollector()
            tp.addAction(collector)
            tp.parse(code, true)
            tp.flush()
            tp.endParse()
            val atom = collector.getAtom()
            if (atom is ColoredAtom) {
                cancelStyle = atom.getColor()
                // Falls back to the atom's default colour when no colour was set. Any result that
                // is not a ColoredAtom clears the style to null.
                if (cancelStyle == null) cancelStyle = atom.getDefaultColor()
            } else {
                cancelStyle = null
            }
        }
    }
}
