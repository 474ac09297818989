package app.data

/** Told that a load ended, as app/jalribex/ViewActionHandler2 kind 5 calls it. Gap of the first commit. */
typealias LoadCallback = () -> Any?
