package app.actions

/**
 * What a sheet's opener runs when the sheet closes through one of its own buttons. Gap of the first commit,
 * written from its caller (`app/dialog/ActionSheetDialog.dismissWithCallback`).
 */
typealias DismissAction = () -> Unit
