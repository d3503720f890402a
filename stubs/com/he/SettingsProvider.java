// Stands in for the game engine's settings source (com.he's SettingsProvider), which is not
// rebuilt: the engine is handed the script runtime as its provider; no engine asks it here.
package com.he;

public interface SettingsProvider {
}
