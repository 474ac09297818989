package util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number texts of the settings screens, and a click helper. */
public final class ViewClickHelper {
    private ViewClickHelper() {
    }

    /** The value with one decimal, dropping a trailing ".0". */
    public static String formatNumber(float value) {
        return new BigDecimal(Float.toString(value)).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatFloat(float value, int digits) {
        return formatDecimal(value, digits);
    }

    /** Runs {@code action} with the view on each click of {@code view}. */
    public static void setClickAction(android.view.View view, kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> action) {
        view.setOnClickListener(action::invoke);
    }

    /** As setClickAction (challenge pages). */
    public static void setOnClick(android.view.View view, kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> action) {
        setClickAction(view, action);
    }

    /** As setClickAction. */
    public static void setClickListener(android.view.View view, kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> action) {
        setClickAction(view, action);
    }

    /** The value rounded to a whole number. */
    public static String formatInt(float value) {
        return String.valueOf(Math.round(value));
    }

    /** The value rounded to {@code digits} decimals. */
    public static String formatDecimal(float value, int digits) {
        return new BigDecimal(Float.toString(value)).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }

    /** Runs {@code action} on a click of {@code view}, one click per half second. */
    public static void setOnSingleClick(android.view.View view, kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        view.setOnClickListener(new android.view.View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(android.view.View v) {
                long now = android.os.SystemClock.elapsedRealtime();
                if (now - lastClick < 500L) {
                    return;
                }
                lastClick = now;
                action.invoke();
            }
        });
    }

    /** Calls {@code action} with the view on each click of it. */
    public static void bind(final android.view.View view, final kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> action) {
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                action.invoke(v);
            }
        });
    }
}
