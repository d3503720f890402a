package com.welsato.parent.module.commonui.picker.timepicker.impl.base;

/**
 * The items of one wheel: their count, the item at a position and the position of an item.
 */
public interface BaseWheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);

    /** The position of a value of any type; a value that is not an item is at position 0. */
    @SuppressWarnings("unchecked")
    default int indexOfAny(Object item) {
        try {
            return indexOf((T) item);
        } catch (ClassCastException e) {
            return 0;
        }
    }
}
