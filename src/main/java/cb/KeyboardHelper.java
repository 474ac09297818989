package cb;

import android.widget.EditText;

/** Text-field helpers of the guide's number inputs. */
public final class KeyboardHelper {
    private KeyboardHelper() {
    }

    /** Puts the cursor after the last character. */
    public static void moveCursorToEnd(EditText input) {
        input.setSelection(input.getText().length());
    }
}
