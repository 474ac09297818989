package app.ui.callbacks

import types.Level

/** Gets the level picked and its step on the scale (counted from 1). */
typealias LevelCallback = (Level, Int) -> Unit
