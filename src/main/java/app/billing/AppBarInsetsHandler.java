/*
 * Adapts one host object to two roles: showing a message as a long Toast, and applying window
 * insets to an app bar. Each method casts host to the type it needs, Context for messages and
 * AppBarLayout for insets. An instance therefore only works for the call that matches the object
 * it was built with, and the other call throws ClassCastException.
 */
package app.billing;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.appbar.AppBarLayout;


import callbacks.MessageSink;
import app.texture.KeyBuilder;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class AppBarInsetsHandler implements MessageSink, OnApplyWindowInsetsListener {
    public final Object host;

    public AppBarInsetsHandler(Object obj) {
        this.host = obj;
    }

    @Override
    public void showMessage(String s) {
        // The message goes through KeyBuilder.build with a fresh builder, and the Toast shows the
        // returned string rather than s itself.
        String text = KeyBuilder.build("", "", s, new StringBuilder());
        Toast.makeText((Context) this.host, text, Toast.LENGTH_LONG).show();
    }

    public void showToast(String s) {
        // Alias that adds nothing beyond showMessage.
        showMessage(s);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.host;
        // The app bar keeps the insets (when it fits system windows) and lays out again.
        ViewCompat.dispatchApplyWindowInsets(appBarLayout, windowInsets);
        // Hands back the same insets object it received; this method does not build or consume a
        // new one.
        return windowInsets;
    }
}
