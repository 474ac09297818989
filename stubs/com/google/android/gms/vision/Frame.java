/*
 * Stand-in for Google Play services' vision Frame (com.google.android.gms.vision.Frame), which no
 * registry serves: one picture handed to a detector. Only the members that the app calls.
 */
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public final class Frame {
    private final Bitmap bitmap;

    private Frame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static final class Builder {
        private Bitmap bitmap;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            if (bitmap == null) {
                throw new IllegalStateException("Missing image data.");
            }
            return new Frame(bitmap);
        }
    }
}
