package result;

/** Handles a result that a started page gave back. */
public interface ActivityResultHandler {
    void handle(int requestCode, int resultCode);
}
