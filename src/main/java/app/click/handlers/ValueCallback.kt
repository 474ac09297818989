package app.click.handlers

import model.GenderType

/** Told the value picked in a [app.dialog.ValuePickerDialog]. */
interface ValueCallback {
    fun onValueSelected(gender: GenderType)
}
