package app.ui.lookup

/** An action kept for later and run with invoke() (ProfileBottomSheet's primary action). */
interface DeferredViewLookup : () -> Unit
