// Stands in for the game engine's camera contract (com.he's IPlatformCamera), which is not rebuilt:
// the engine asks the app's factory for one camera per game camera; no engine calls into it here.
package com.he;

public interface IPlatformCamera {
}
