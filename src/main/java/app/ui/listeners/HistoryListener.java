package app.ui.listeners;

/**
 * Takes the medal progress once the medals know the longest fast: (longest fast in ms, the page's
 * medals brought up to it). Gap of the first commit, written from its callers (app.repository's
 * HistoryDispatcher and FoodHistoryDispatcher, which hand it on to the achievement page's callback).
 */
public interface HistoryListener {
    Object invoke(Object longestFastingMillis, Object medals);
}
