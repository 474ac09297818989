// Stand-in for CameraX's camera-characteristics wrapper (obfuscated name; CameraX is served only by
// Google's own repository, not by the registry this build uses): the members that the app's zoom
// range state (app/camera/ZoomRangeState) reads. It hands each key to the platform's characteristics.
package compat;

import android.hardware.camera2.CameraCharacteristics;

public class CharacteristicsCompat {
    /** The wrapped platform characteristics. */
    public final Impl impl;

    public CharacteristicsCompat(CameraCharacteristics characteristics) {
        this.impl = new Impl(characteristics);
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return impl.characteristics.get(key);
    }

    public static class Impl {
        public final CameraCharacteristics characteristics;

        public Impl(CameraCharacteristics characteristics) {
            this.characteristics = characteristics;
        }
    }
}
