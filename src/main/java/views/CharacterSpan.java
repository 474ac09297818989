package views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.View;

import java.util.Locale;

/**
 * A boxed run of an article, drawn one piece at a time: the text in {@code textColor} on a box of
 * {@code boxColor}. The piece's {@link RunPosition} says which ends of the box it closes with
 * rounded corners and padding; right-to-left locales swap start and end.
 */
public final class CharacterSpan extends ReplacementSpan {

    /** Which ends of the box a piece closes. */
    public enum RunPosition {
        TYPE_START, TYPE_END, TYPE_NONE, TYPE_BOTH
    }

    private final boolean rtl;
    private final int textColor;
    private final int boxColor;
    private final int padding;
    private final RunPosition position;

    public CharacterSpan(Locale locale, int textColor, int boxColor, int padding, RunPosition position) {
        this.rtl = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
        this.textColor = textColor;
        this.boxColor = boxColor;
        this.padding = padding;
        this.position = position == null ? RunPosition.TYPE_BOTH : position;
    }

    private boolean closesStart() {
        return position == RunPosition.TYPE_START || position == RunPosition.TYPE_BOTH;
    }

    private boolean closesEnd() {
        return position == RunPosition.TYPE_END || position == RunPosition.TYPE_BOTH;
    }

    private int leftPad() {
        return (rtl ? closesEnd() : closesStart()) ? padding : 0;
    }

    private int rightPad() {
        return (rtl ? closesStart() : closesEnd()) ? padding : 0;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end)) + leftPad() + rightPad();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        float width = paint.measureText(text, start, end) + leftPad() + rightPad();
        int oldColor = paint.getColor();
        paint.setColor(boxColor);
        RectF box = new RectF(x + leftPad(), top, x + width - rightPad(), bottom);
        canvas.drawRect(box, paint);
        float radius = padding;
        if (leftPad() > 0) {
            canvas.drawRoundRect(new RectF(x, top, x + 2 * radius, bottom), radius, radius, paint);
        }
        if (rightPad() > 0) {
            canvas.drawRoundRect(new RectF(x + width - 2 * radius, top, x + width, bottom), radius, radius, paint);
        }
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + leftPad(), y, paint);
        paint.setColor(oldColor);
    }
}
