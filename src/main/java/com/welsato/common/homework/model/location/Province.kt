/*
 * Holds a province name; equality and hash use only that name.
 */
package com.welsato.common.homework.model.location

class Province(val name: String)  {

    override fun equals(other:Any?):Boolean {
            if (this === other) return true
            if (other !is Province) return false
            // Two instances named alike are equal, so they merge as set or map keys.
            if (name != other.name) return false
            return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "Province(name=$name)"
    }

}
