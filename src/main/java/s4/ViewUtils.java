package s4;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** View helpers of the guide pages. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Runs {@code onClick} with the view on each click. */
    public static void setOnClick(View view, final Function1 onClick) {
        view.setOnClickListener(v -> onClick.invoke(v));
    }

    /** The same as {@link #setOnClick(View, Function1)}. */
    public static void setClickAction(View view, Function1 onClick) {
        setOnClick(view, onClick);
    }

    /** The text of an HTML string resource, with its markup applied. */
    public static android.text.Spanned fromHtml(String html) {
        return androidx.core.text.HtmlCompat.fromHtml(html, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** The same as {@link #fromHtml(String)}. */
    public static android.text.Spanned toStyledText(String html) {
        return fromHtml(html);
    }

    /** The same as {@link #setOnClick(View, Function1)}. */
    public static void setOnClickListener(View view, Function1 onClick) {
        setOnClick(view, onClick);
    }

    /** Empties a text field. */
    public static void clearInput(android.widget.EditText input) {
        input.setText("");
    }

    /** Shows the soft keyboard for this (focused) view. */
    public static void showKeyboard(View view) {
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The number with {@code decimals} decimals, dropping a trailing ".0" (in the English format). */
    public static String formatDouble(double value, int decimals) {
        java.math.BigDecimal rounded = java.math.BigDecimal.valueOf(value).setScale(decimals, java.math.RoundingMode.HALF_UP)
                .stripTrailingZeros();
        return rounded.scale() < 0 ? rounded.setScale(0).toPlainString() : rounded.toPlainString();
    }

    /** The number in the text ("," taken as the decimal point); 0 when it is no number. */
    public static float parseDouble(String text) {
        try {
            return Float.parseFloat(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** The same as {@link #parseDouble(String)}. */
    public static float parseDecimal(String text) {
        return parseDouble(text);
    }

    /** The number with one decimal (a trailing ".0" dropped). */
    public static String formatDecimal(float value) {
        return formatDouble(Double.parseDouble(Float.toString(value)), 1);
    }

    /** Empties the field, focuses it and shows the keyboard for it. */
    public static void focusInput(android.widget.EditText input) {
        clearInput(input);
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        showKeyboard(input);
    }

    /** The same as {@link #clearInput(android.widget.EditText)}. */
    public static void clearText(android.widget.EditText input) {
        clearInput(input);
    }

    /** The number with {@code decimals} decimals (see {@link #formatDouble(double, int)}). */
    public static String formatDecimal(float value, int decimals) {
        return formatDouble(Double.parseDouble(Float.toString(value)), decimals);
    }

    /** A weight (kg) in the user's unit, with the unit ("72.5 kg", "159.8 lb"). */
    public static String formatWeight(Float weightKg, android.content.Context context) {
        boolean metric = app.repository.AppPrefs.Companion.getInstance(context).getWeightUnit(context) == model.UnitSystem.METRIC;
        float value = metric ? weightKg : weightKg * 2.2046f;
        return formatDouble(Double.parseDouble(Float.toString(value)), 1) + " " + context.getString(metric
                ? priritix.zero.fastingtracker.weightloss.R.string.unit_kg : priritix.zero.fastingtracker.weightloss.R.string.unit_lb);
    }

    /** Runs {@code onClick} on a click, ignoring clicks that come within 500 ms of the last one. */
    public static void setOnSingleClick(View view, final Function1 onClick) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last;

            @Override
            public void onClick(View v) {
                long now = android.os.SystemClock.elapsedRealtime();
                if (now - last >= 500L) {
                    last = now;
                    onClick.invoke(v);
                }
            }
        });
    }

    /** The same as {@link #setOnClick(View, Function1)}. */
    public static void setClickListener(View view, Function1 onClick) {
        setOnClick(view, onClick);
    }

    /** The same as {@link #fromHtml(String)}. */
    public static android.text.Spanned toSpanned(String html) {
        return fromHtml(html);
    }

    /** The same as {@link #fromHtml(String)}. */
    public static CharSequence formatText(String html) {
        return fromHtml(html);
    }

    /** The same as {@link #setOnSingleClick(View, Function1)}. */
    public static void setOnSafeClick(View view, Function1 onClick) {
        setOnSingleClick(view, onClick);
    }

    /** Turns off the edge glow of a scrolling view. */
    public static void disableOverScroll(View view) {
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
