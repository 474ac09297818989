package app.callbacks

/**
 * An action run later, as app/jalribex/ViewActionHandler2 kind 6 calls it: a plain `() -> Any?` (the first
 * commit's deferred actions, such as app.ui.callbacks.DeferredAction, are such functions). Gap of the first commit.
 */
typealias DeferredAction = () -> Any?
