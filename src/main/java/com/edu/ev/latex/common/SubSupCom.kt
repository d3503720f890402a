/*
 * Builds sub- and superscript atoms for the TeX parser using a four-state machine. It starts
 * waiting for a sub or a sup, depending on the character that triggered it. It takes the parser's
 * last atom, or an empty atom, as the base, and fills the slots as arguments arrive. The finished
 * atom goes to the parser through addAtom, and makeScript decides between an operator, a limit,
 * and a plain scripts atom.
 */
package com.edu.ev.latex.common

import com.edu.ev.latex.common.exception.ParseException

class SubSupCom(type: Char) : ParseAction {
    private var base : Atom? = null
    private var sub : Atom? = null
    private var sup : Atom? = null
    private var state: State

    private enum class State {
        SUB_WAIT, SUB_OK, SUP_WAIT, SUP_OK
    }

    init {
        state = if (type == '^') State.SUP_WAIT else State.SUB_WAIT
    }

    fun parseBase(tp: TeXParser?) : Boolean {
        base = SubSupCom.popNucleus(tp!!)
        return false
    }

    /**
     * In a WAIT state, the argument fills the slot being waited for. In an OK state, the script is
     * already complete, so it is emitted and the argument is pushed as an ordinary atom.
     */
    override fun attachScript(tp: TeXParser?, arg: Atom?) {
        when (state) {
            State.SUB_WAIT -> {
                this.sub = arg
                state = State.SUB_OK
            }
            State.SUB_OK -> {
                tp!!.addAtom(buildScript())
                tp!!.pushAtom(arg)
            }
            State.SUP_WAIT -> {
                this.sup = arg
                state = State.SUP_OK
            }
            State.SUP_OK -> {
                tp!!.addAtom(buildScript())
                tp!!.pushAtom(arg)
            }
        }
    }

    fun processChar(tp: TeXParser, c: Char) {
        if (c == '^') {
            when (state) {
                State.SUB_WAIT -> throw ParseException(tp, "Invalid ^")
                State.SUB_OK -> state = State.SUP_WAIT
                State.SUP_WAIT -> throw ParseException(tp, "Invalid ^")
                // A repeated '^' after the sup is filled emits the current script and then calls
                // attach, which starts a fresh '^' script whose base comes from popNucleus.
                State.SUP_OK -> {
                    if (sup !is GroupAtom) {
                        tp.addAtom(buildScript())
                        attach(tp, '^')
                    }
                }
            }
        } else {
            // Any character other than '^' is handled as '_'. A '_' after a filled sup switches to
            // waiting for the sub, as in x^a_b.
            when (state) {
                State.SUB_WAIT -> throw ParseException(tp, "Invalid _")
                State.SUB_OK -> {
                    if (sub !is GroupAtom) {
                        tp.addAtom(buildScript())
                        attach(tp, '_')
                    }
                }
                State.SUP_WAIT -> throw ParseException(tp, "Invalid _")
                State.SUP_OK -> state = State.SUB_WAIT
            }
        }
    }

    override fun beforeParse(tp: TeXParser) {}

    override fun afterParse(tp: TeXParser) {}

    override fun isRequired() : Boolean {
        return false
    }

    override fun isFlat() : Boolean {
        return false
    }

    override fun isMathMode() : Boolean {
        return false
    }

    override fun isComplete() : Boolean {
        return true
    }

    override fun finish(tp: TeXParser) : Boolean {
        tp.addAtom(buildScript())
        return true
    }

    /**
     * Returns null because the result is delivered through tp.addAtom in finish rather than
     * returned here.
     */
    override fun getResult() : Atom? {
        return null
    }

    override fun build(tp: TeXParser) : ParseNode {
        finish(tp)
        return tp.takeResult()
    }

    private fun buildScript() : Atom {
        return SubSupCom.makeScript(base, sub, sup)
    }

    companion object {
        fun attach(tp: TeXParser, c: Char) {
            val s = SubSupCom(c)
            s.parseBase(tp)
            tp.addAction(s)
        }

        fun makeScript(base : Atom?, sub : Atom?, sup : Atom?) : Atom {
            var sup = sup
            var sub = sub
            // Braced scripts are unwrapped so that the inner atom, not the group, is attached.
            if (sup is GroupAtom) sup = sup.getInner()
            if (sub is GroupAtom) sub = sub.getInner()
            val nucleus : Atom = base!!
            if (nucleus.getType() == TeXConstants.Type.opType) {
                return OperatorAtom(nucleus, sub, sup)
            } else if (nucleus is LimitableAtom) {
                // With limits, the sup becomes the limit and only the sub stays a script. Without
                // limits, the sub becomes the limit. When the chosen script is null, the code
                // falls through to a plain ScriptsAtom.
                if (nucleus.getIsLimits()) {
                    // attach upper atom
                    if (sup != null) {
                        nucleus.attachLimit(sup)
                        return ScriptsAtom(nucleus, sub, null)
                    }
                } else {
                    // attach lower atom
                    if (sub != null) {
                        nucleus.attachLimit(sub)
                        return ScriptsAtom(nucleus, null, sup)
                    }
                }
            }
            return ScriptsAtom(nucleus, sub, sup)
        }

        fun popNucleus(tp: TeXParser) : Atom {
            var atom : Atom? = tp.lastAtom()
            if (atom == null) atom = EmptyAtom.create()
            return atom
        }
    }
}
