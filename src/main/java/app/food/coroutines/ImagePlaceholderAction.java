/*
 * Action that logs a debug message through FoodNetworkApi and then shows the drawable resource in
 * $placeholderResId in the captured ImageView.
 */
package app.food.coroutines;

import android.content.Context;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImagePlaceholderAction implements Function0 {
    public final Context $context;
    public final ImageView $imageView;
    public final int $placeholderResId;

    public ImagePlaceholderAction(Context context, ImageView imageView, int i) {
        this.$context = context;
        this.$imageView = imageView;
        this.$placeholderResId = i;
    }

    @Override
    public final Object invoke() {
        FoodNetworkApi helper = FoodNetworkApi.instance;
        String message = b3.b_2.b("", "");
        FoodNetworkApi.logDebug(helper, this.$context, message);
        ImageView imageView = this.$imageView;
        // Padding is cleared before the resource is set, so the drawable is shown without whatever
        // padding the view had.
        imageView.setPadding(0, 0, 0, 0);
        imageView.setImageResource(this.$placeholderResId);
        return Unit.INSTANCE;
    }
}
