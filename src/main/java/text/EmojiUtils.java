package text;

/** A text with an emoji (given by its code point) after it. */
public final class EmojiUtils {
    private EmojiUtils() {
    }

    public static String appendEmoji(String content, int codePoint) {
        return app.ui2.EmojiUtils.INSTANCE.appendEmoji(codePoint, content);
    }
}
