package app.ui.lookup

/** An action kept for later and run with invoke() (ProfileBottomSheet's secondary action). */
interface ViewFinder2 : () -> Unit
