/*
 * Click action for a recipe image. Invoked with the clicked view, it starts
 * CloudRecipeImageActivity from the recipe screen with this recipe's id and image path, the DETAIL
 * image source and false as the last argument. It returns Unit every time, so it serves directly
 * as a Kotlin (View) -> Unit function.
 */
package app.ui.lookup;

import android.view.View;

import app.model.CloudRecipeConfigModel;
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity;
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeImageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageViewerOpener implements Function1 {
    public final String imagePath;
    public final CloudRecipeActivity activity;
    public final CloudRecipeConfigModel recipe;

    public ImageViewerOpener(CloudRecipeActivity cloudRecipeActivity, CloudRecipeConfigModel cloudRecipeConfigModel, String string) {
        this.activity = cloudRecipeActivity;
        this.recipe = cloudRecipeConfigModel;
        this.imagePath = string;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object object) {
        View view = (View) object;
        CloudRecipeActivity.Companion cloudRecipeCompanion = CloudRecipeActivity.Companion;
        int flags = CloudRecipeImageActivity.REQUEST_CODE;
        CloudRecipeImageActivity.Companion.start(this.activity, this.recipe.id, this.imagePath, CloudRecipeImageActivity.ImageSource.DETAIL, false);
        return Unit.INSTANCE;
    }
}
