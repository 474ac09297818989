package data;

import android.content.Context;

/** Builds "a/b/c" lists of labels. */
public final class TextAppender {
    private TextAppender() {
    }

    /** The text so far, the label with this id and the separator. */
    public static String appendString(Context context, int resId, StringBuilder text, char separator) {
        return text.append(context.getString(resId)).append(separator).toString();
    }

    /** The builder's text with the hidden string [first]/[second] (its pieces joined, as StringDecoder gives them) and the value appended. */
    public static String appendDecoded(String first, String second, String value, StringBuilder builder) {
        return builder.append(codec.StringDecoder.decode(first, second)).append(value).toString();
    }

    /** The builder's text with the value and the suffix appended. */
    public static String append(String value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}
