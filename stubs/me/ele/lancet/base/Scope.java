// Stand-in for the Lancet bytecode weaver's scope (me.ele.lancet, not served): which classes a
// hook would be woven into. Nothing is woven here.
package me.ele.lancet.base;

public enum Scope {
    SELF, ALL, LEAF
}
