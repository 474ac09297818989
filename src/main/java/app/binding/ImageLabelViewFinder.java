/*
 * Resolves one child view of the stored root per invoke, selected by kind; one branch also fills
 * in its text before returning it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.encoding.Base64Helper;
import app.text.Strings;
import kotlin.jvm.functions.Function0;

public final class ImageLabelViewFinder implements Function0 {
    public final int kind;
    public final View view;

    public ImageLabelViewFinder(View obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3: {
                // Unlike the other branches, kind 3 has a side effect. Every invoke finds the text
                // view and overwrites its text with the string resource passed through
                // Base64Helper.wrap, followed by the text Strings.text builds from its two
                // arguments. If the id is absent, setText throws NullPointerException.
                View view = this.view;
                TextView textView = (TextView)view.findViewById(2131231554);
                textView.setText(Base64Helper.wrap(view.getResources().getString(2131821361)).append(Strings.text("VTo=", "i6xlp6ee")).toString());
                return textView;
            }
            case 2: {
                return (ImageView)this.view.findViewById(2131232761);
            }
            case 1: {
                return (ImageView)this.view.findViewById(2131231362);
            }
            case 0: {
                return (AppCompatTextView)this.view.findViewById(2131231579);
            }
        }
        // Any kind outside 0 to 3 returns this image view.
        return (ImageView)this.view.findViewById(2131233100);
    }
}
