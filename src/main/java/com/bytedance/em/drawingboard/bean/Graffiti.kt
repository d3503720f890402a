/*
 * Holds one saved stroke as a JSON string of points plus its line style.
 */
package com.bytedance.em.drawingboard.bean

data class Graffiti(val position: String, val cnf: LineConfig){

}
