package app.ui2

/**
 * An options sheet. Gap of the first commit, written from its one caller, `app/jalribex/JalriBexFactory`'s last kind,
 * which makes the sheet's item list adapter; nothing else of it is called.
 */
class OptionsSheet {
    class ItemAdapter
}
