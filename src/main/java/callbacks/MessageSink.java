package callbacks;

/** Where a short message for the user goes (a toast, a log). */
public interface MessageSink {
    void showMessage(String s);
}
