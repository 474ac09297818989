package app.water.listeners

/** Told about the index picked in [app.dialog.IndexPickerDialog]. */
interface IndexChangeListener
