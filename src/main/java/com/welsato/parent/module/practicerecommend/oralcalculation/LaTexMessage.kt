/*
 * Function object that formats the LaTeX string and builder contents into a log line when invoked.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

class LaTexMessage(val laTexString: String, val builder: StringBuilder) : () -> String {
    override fun invoke(): String {
        return "mapLaTex2NormalOnNotNormal laTexString=[$laTexString], builder=[$builder]"
    }

}
