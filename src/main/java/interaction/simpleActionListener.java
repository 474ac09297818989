/*
 * Renders the article's parent view into a bitmap, writes it as a PNG into a share folder under
 * the app cache, and reports the result to the activity's handler as a Message. A failure inside
 * the try block is logged and turned into message 2 rather than a success message.
 */
package interaction;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.model.InsightItem;

import com.google.android.insight.ui.detail.ArticleAdapter;
import com.google.android.insight.ui.detail.ArticleDetailActivity;

import java.io.File;
import java.io.FileOutputStream;

import views.ProgressBarView;

/**
 * The finish page's share: a picture of the article's page is saved and handed to the reader's
 * handler (message 1 with the file's path, which opens the share sheet; message 2 when it failed).
 */
public final class simpleActionListener implements View.OnClickListener {
    public final ArticleAdapter adapter;
    public final int position;
    public final ViewGroup parent;
    public final InsightItem item;
    public final ImageView primaryButton;
    public final ImageView secondaryButton;
    public final ImageView toggleButton;
    public final View contentView;
    public final ProgressBarView[] bars;

    public simpleActionListener(ArticleAdapter adapter, int position, ViewGroup parent, InsightItem item,
            ImageView primaryButton, ImageView secondaryButton, ImageView toggleButton, View contentView,
            ProgressBarView[] bars) {
        this.adapter = adapter;
        this.position = position;
        this.parent = parent;
        this.item = item;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toggleButton = toggleButton;
        this.contentView = contentView;
        this.bars = bars;
    }

    @Override
    public void onClick(View v) {
        ArticleDetailActivity activity = adapter.activity;
        // Cleared before the capture starts and not restored here, on either success or failure.
        activity.readerActive = false;
        try {
            // The bitmap takes the parent's current size, so the parent must already be laid out.
            // A zero width or height makes createBitmap throw, which lands in the catch and sends
            // message 2.
            Bitmap bitmap = Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888);
            parent.draw(new Canvas(bitmap));
            File dir = new File(activity.getCacheDir(), "share");
            // The result of mkdirs is not checked. If the folder is missing, opening the stream
            // below throws and the catch reports it.
            dir.mkdirs();
            // There is one file per article id, so sharing the same article again overwrites its
            // earlier picture.
            File file = new File(dir, "insight_" + item.id + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // The finally closes the stream even when compress throws, before the exception
            // reaches the outer catch.
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            // Message.obtain takes a message from the pool, with what set to 1 and obj set to the
            // absolute path string.
            Message message = Message.obtain(activity.handler, 1, file.getAbsolutePath());
            activity.handler.sendMessage(message);
        } catch (Exception | Error e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(2);
        }
    }
}
