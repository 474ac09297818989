package actions;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.TextView;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

/**
 * What the buttons of the debug page do: they show the app's notifications, dialogs and toasts
 * as test samples, titled by the button that asked for them.
 */
public final class DebugActions {
    private static final String CHANNEL = "debug_samples";

    private DebugActions() {
    }

    /** The label of the clicked button. */
    public static String label(View view) {
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    /** Posts a sample notification with this id, titled by the button. */
    public static void notify(Context context, int id, View button) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(label(button))
                .setAutoCancel(true)
                .build());
    }

    /** Shows a sample dialog titled by the button. */
    public static void dialog(Context context, View button) {
        new AlertDialog.Builder(context).setMessage(label(button)).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Shows a sample toast titled by the button. */
    public static void toast(Context context, View button) {
        android.widget.Toast.makeText(context, label(button), android.widget.Toast.LENGTH_SHORT).show();
    }
}
