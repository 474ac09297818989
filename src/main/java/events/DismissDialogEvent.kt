package events

/** EventBus event: close the dialog the page shows. */
class DismissDialogEvent
