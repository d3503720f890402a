/*
 * Keeps a linear history of graffiti steps plus a cursor, currentIndex, that marks the last
 * visible step. Undo and redo only move the cursor and keep the entries, so a redo can bring them
 * back. Adding a step after an undo first drops every entry past the cursor, which ends that redo
 * path. getCurrentGraffitiStack exposes the prefix up to the cursor.
 */
package com.bytedance.em.drawingboard.model

import com.bytedance.em.drawingboard.bean.GraffitiWrapper

/**
 * 记录和操作涂鸦的步骤，顶层数据类
 */

class StepOperator {
    val graffiti = mutableListOf<GraffitiWrapper>()
    /**
     * -1 means no step is visible, even if graffiti still holds entries that can be redone.
     */
    var currentIndex = -1

    fun reset() {
        currentIndex = -1
        graffiti.clear()
    }

    fun addGraffiti(data: GraffitiWrapper) {
        if (currentIndex == -1) {//清除掉首位-1的游标
            graffiti.clear()
        }
        // Trims entries past the cursor. For example, with size 5 and cursor 2, it removes indexes
        // 4 and 3 and then stops. The size check guards an already-empty list.
        while (currentIndex != graffiti.size - 1) {//移动游标后添加新的操作，清掉游标后所有的操作
            if (graffiti.size != 0) {
                graffiti.removeAt(graffiti.size - 1)
            }
        }
        graffiti.add(data)
        currentIndex = graffiti.size - 1
    }

    /**
     * Acts only when data is the last entry. The cursor moves back only if it pointed at that
     * entry.
     */
    fun removeLast(data: GraffitiWrapper) {
        if (graffiti.size > 0 && graffiti.last() == data) {
            if(currentIndex == graffiti.size - 1){
                currentIndex--
            }
            if (graffiti.size != 0) {
                graffiti.removeAt(graffiti.size - 1)
            }
        }
    }

    fun undo(): Boolean {
        return if (this.canUndo()) {
            currentIndex--
            true
        } else {
            false
        }
    }

    fun redo(): Boolean {
        return if (this.canRedo()) {
            currentIndex++
            true
        } else {
            false
        }
    }

    fun canUndo(): Boolean {
        return !this.graffiti.isEmpty() && this.currentIndex > -1
    }

    fun canRedo(): Boolean {
        return !this.graffiti.isEmpty() && this.currentIndex < this.graffiti.size - 1
    }

    fun getCurrentGraffitiStack(): List<GraffitiWrapper> {
        // Returns a subList view backed by graffiti, so later structural changes to graffiti
        // invalidate it.
        return if (currentIndex != -1) this.graffiti.subList(0, currentIndex + 1) else mutableListOf()
    }
}
