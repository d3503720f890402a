/*
 * Holds the multi-column picker now shown in one shared instance: MultiPicker stores itself on
 * show and clears the slot on dismiss while it is still held. The field is volatile, so every
 * thread reads the latest picker.
 */
package com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.entity;

import com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.MultiPicker;

/** The multi-column picker that shows now, which the script's updates change. */
public final class MultiPickerManager {
    private static final MultiPickerManager INSTANCE = new MultiPickerManager();
    private volatile MultiPicker multiPicker;

    public static MultiPickerManager getInst() {
        return INSTANCE;
    }

    public MultiPicker getMultiPicker() {
        return multiPicker;
    }

    public void setMultiPicker(MultiPicker picker) {
        multiPicker = picker;
    }
}
