/*
 * Reads the vendor API level of the device's window extensions, returning 0 when the extensions
 * classes are absent or the call is reported unsupported.
 */
package app.reflect;

import androidx.window.extensions.WindowExtensionsProvider;

import kotlin.jvm.internal.Reflection;

public final class WindowExtensionsHelper {
    public static final WindowExtensionsHelper INSTANCE = new WindowExtensionsHelper();

    static {
        Reflection.getOrCreateKotlinClass(WindowExtensionsHelper.class).getSimpleName();
    }

    public static int getVendorApiLevel2() {
        try {
            return WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (NoClassDefFoundError | UnsupportedOperationException unused) {
            return 0;
        }
    }
}
