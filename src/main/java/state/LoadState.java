package state;

/** Whether a page's data is being loaded or has been loaded. */
public enum LoadState {
    LOADING,
    LOADED
}
