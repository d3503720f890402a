// Stands in for the game engine's settings source (com.he's SettingsProvider), which is not
// rebuilt: the engine is handed the script runtime as its provider and asks it a setting by key.
package com.he;

import android.content.Context;

public interface SettingsProvider {
    /** The setting's value, or the default when none is set. */
    String getSetting(Context context, Enum<?> setting, String defaultValue);
}
