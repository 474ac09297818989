package app.galnevel

/** Text styling bound to a message dialog ([app.dialog.MessageDialogFragment.binding]). */
class TextStyle
