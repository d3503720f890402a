// Stands in for the game engine's app object (com.he's HeliumApp), which is not rebuilt: the
// game live service takes it only as the engine its activity runs, so it holds nothing here.
package com.he

class HeliumApp
