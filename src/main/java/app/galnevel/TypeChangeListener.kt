package app.galnevel

import app.ui2.LayoutSettings

/** Told when the user picks another display mode of the meal tab. */
interface TypeChangeListener {
    fun onTypeChanged(mode: LayoutSettings.DisplayMode)
}
