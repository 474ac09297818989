/*
 * Base for decoders that read a DecodeState's byte buffer, plus two static helpers: one reads a
 * color from JSON and one opens a link with an Intent. decode checks the buffer's layout and hands
 * it to the subclass's decodeBuffer. Both helpers turn failures into a fallback value instead of
 * throwing.
 */
package app.image;

import app.feedback2.FeedbackLog;
import app.log.NoWhenBranchException;
import app.plan.PlanState;
import app.texture.Checks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.nio.ByteBuffer;

import org.json.JSONObject;

public abstract class ImageDecoder {

    /**
     * Requires the buffer to be backed by an array that starts at offset 0.
     */
    public PlanState decode(DecodeState output) {
        final ByteBuffer buffer = output.buffer;
        // Position 0 with a backing array at offset 0 means index i of buffer.array() is byte i of
        // the buffer, which a subclass can rely on.
        Checks.require(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
        return decodeBuffer(output, buffer);
    }

    /**
     * When entered through decode, this runs only after the layout check has been passed to
     * Checks.require.
     */
    public abstract PlanState decodeBuffer(DecodeState output, ByteBuffer buffer);

    public static int optColor(int defaultColor, String key, JSONObject json) {
        // A missing key gives a zero-length value, so defaultColor is returned without parsing.
        String value = json.optString(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                // Accepts forms such as "#RRGGBB" and "#AARRGGBB"; for example, "#FF0000" gives
                // opaque red, while an unrecognised value throws, is logged, and leaves
                // defaultColor as the result.
                return Color.parseColor(value);
            } catch (Throwable e) {
                NoWhenBranchException.logError(null, "JsonParser: Error parsing color " + value);
            }
        }
        return defaultColor;
    }

    public static boolean openLink(String url, String packageName, Intent intent, Bundle bundle, Context context) {
        try {
            // With no intent given, a VIEW intent for the parsed URL is built; a given intent is
            // used as is, and url is then ignored.
            intent = intent == null ? new Intent(Intent.ACTION_VIEW, Uri.parse(url)) : intent;
            boolean isSourceActivity = context instanceof Activity;
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context, such as an application context.
            if (!isSourceActivity)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Restricts resolution to that package, so the start fails if the package has no
            // matching activity.
            if (packageName != null)
                intent.setPackage(packageName);

            if (bundle != null)
                intent.putExtras(bundle);

            context.startActivity(intent);

            return true;
        } catch (Throwable e) {
            // For example, an ActivityNotFoundException, thrown when nothing handles the intent,
            // lands here and makes the method return false.
            FeedbackLog.report(e, new StringBuilder("IntentUtils: Unable to open link - "), null);
            return false;
        }
    }
}
