/*
 * Stand-in for the device's camera (the CameraX capture that the scanner page takes its pictures
 * from), which no build without a device has: it hands over the picture that whoever holds the
 * device put in front of it (a test sets it with show), once, or nothing when there is none.
 */
package device.camera;

import android.graphics.Bitmap;

public final class DeviceCamera {
    private static Bitmap inFront;

    private DeviceCamera() {
    }

    /** Puts [picture] in front of the camera. */
    public static void show(Bitmap picture) {
        inFront = picture;
    }

    /** The picture the camera takes now, or null when nothing is in front of it. */
    public static Bitmap takePicture() {
        Bitmap picture = inFront;
        inFront = null;
        return picture;
    }
}
