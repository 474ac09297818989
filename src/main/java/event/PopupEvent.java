package event;

/**
 * Asks the main screen for a pop-up over its page, {@link #size} pixels tall (capped at the page's height):
 * the screen shows it once its layout is done, if no other pop-up is up.
 */
public final class PopupEvent {
    public final int size;

    public PopupEvent(int size) {
        this.size = size;
    }
}
