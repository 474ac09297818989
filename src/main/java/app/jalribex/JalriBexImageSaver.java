/*
 * Click handler that opens a food's image in CloudRecipeImageActivity. It asks FoodNetworkApi to
 * resolve the entry's image path to a local file. If that fails, it builds a path from the app
 * files folder and the last segment of the image path. It starts the image activity with the food
 * name, that path and the DB_FOOD source, but only when the image view currently shows a
 * BitmapDrawable. The clicked view is cast but not otherwise used, and the result is always Unit.
 */
package app.jalribex;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import app.food.coroutines.DiaryEntryImageKt;
import app.food.coroutines.FoodNetworkApi;

import app.model.DiaryEntry;

import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeImageActivity;
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.io.File;

public final class JalriBexImageSaver implements Function1 {
    public final JalriBexDetailsActivity activity;
    public final DiaryEntry item;
    public final ImageView imageView;

    public JalriBexImageSaver(JalriBexDetailsActivity activity, DiaryEntry item, ImageView imageView) {
        this.activity = activity;
        this.item = item;
        this.imageView = imageView;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        JalriBexDetailsActivity instance = this.activity;
        JalriBexDetailsActivity.Companion companion = JalriBexDetailsActivity.Companion;
        FoodNetworkApi imageHelper = FoodNetworkApi.instance;
        DiaryEntry item = this.item;
        String imagePath = DiaryEntryImageKt.getImagePath(item);
        imageHelper.getClass();
        File file = imageHelper.resolveLocalFile(instance, imagePath);
        String path;
        // Fall back to the app files folder when no local file resolves.
        if (file == null || (path = file.getAbsolutePath()) == null) {
            // The fallback joins the files folder and the image path's last segment with the
            // platform separator; nothing here checks that this file exists.
            path = imageHelper.getAppFilesPath(instance) + File.separator + imageHelper.lastPathSegment(DiaryEntryImageKt.getImagePath(item));
        }
        // Any other drawable, or none at all, opens nothing.
        if (this.imageView.getDrawable() instanceof BitmapDrawable) {
            int requestCode = CloudRecipeImageActivity.REQUEST_CODE;
            String name = item.getName();
            CloudRecipeImageActivity.ImageSource imageSource = CloudRecipeImageActivity.ImageSource.DB_FOOD;
            CloudRecipeImageActivity.Companion.start(instance, name, path, imageSource, false);
        }
        return Unit.INSTANCE;
    }
}
