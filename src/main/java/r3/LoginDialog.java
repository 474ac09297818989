/*
 * Builds a plain, untitled dialog from the login layout and wires its two buttons: the login
 * button closes the dialog and then runs the callback, while the close icon just closes it. The
 * window is pinned to the bottom of the screen at full width with a transparent background, so the
 * layout's own shape shows.
 */
package r3;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import priritix.zero.fastingtracker.weightloss.R;

/** A bottom dialog that asks the user to sign in to restore a backup; its button runs {@code onLogin}. */
public final class LoginDialog {
    public static final Companion Companion = new Companion();
    public static int style = 0;

    private LoginDialog() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The dialog; {@code maxHeight} (the page's height) caps its minimum height. */
        public Dialog create(Activity activity, int maxHeight, final Runnable onLogin) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The views looked up below come from this layout, so it must be set before any
            // findViewById call.
            dialog.setContentView(R.layout.dialog_login);
            dialog.findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    onLogin.run();
                }
            });
            dialog.findViewById(R.id.iv_login_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            View content = dialog.findViewById(R.id.cl_login_dialog);
            // Math.min can only lower the layout's minimum: a minimum of 800 px with maxHeight 600
            // becomes 600, and a maxHeight of 0 or less leaves it untouched.
            if (maxHeight > 0 && content != null) {
                content.setMinimumHeight(Math.min(content.getMinimumHeight(), maxHeight));
            }
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            return dialog;
        }
    }
}
