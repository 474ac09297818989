/*
 * Contract for a screen that can show and hide loading and show errors.
 */
package app.ui3;

import android.content.Context;

public interface LoadingView {
    Context getContext();

    void hideLoading();

    void showError(String message);

    void showLoading();
}
