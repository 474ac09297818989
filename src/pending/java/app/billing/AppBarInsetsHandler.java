package app.billing;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;
import java.util.WeakHashMap;

import callbacks.MessageSink;
import app.texture.KeyBuilder;
import ui.FoodEditReportRepository;
import ui.InsetsListener;
import ui.SystemInsets;
import ui.ThemeType;

public final class AppBarInsetsHandler implements MessageSink, InsetsListener {
    public final Object host;

    public AppBarInsetsHandler(Object obj) {
        this.host = obj;
    }

    @Override
    public void showMessage(String s) {
        String text = KeyBuilder.build("", "", s, new StringBuilder());
        Toast.makeText((Context) this.host, text, Toast.LENGTH_LONG).show();
    }

    public void showToast(String s) {
        showMessage(s);
    }

    @Override
    public SystemInsets onApplyWindowInsets(View view, SystemInsets windowInsets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.host;
        WeakHashMap<View, FoodEditReportRepository> registry = ThemeType.viewRegistry;
        SystemInsets systemWindowInsets = appBarLayout.getFitsSystemWindows() ? windowInsets : null;
        if (!Objects.equals(appBarLayout.g, systemWindowInsets)) {
            appBarLayout.g = systemWindowInsets;
            appBarLayout.setWillNotDraw(!(appBarLayout.v != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        return windowInsets;
    }
}
