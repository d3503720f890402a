package com.welsato.parent.module.mistakebook;

import com.welsato.h.model_homework.proto.Model_Homework;

/** A row of the mistake book: the wrong item, whether it can be picked now and whether it is. */
public class MistakeItem {
    private final Model_Homework.WrongItem wrongItem;
    private boolean selectable;
    private boolean selected;

    public MistakeItem(Model_Homework.WrongItem wrongItem) {
        this.wrongItem = wrongItem;
    }

    public Model_Homework.WrongItem wrongItem() {
        return wrongItem;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setEditable(boolean editable) {
        selectable = editable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
