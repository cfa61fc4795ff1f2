// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper, not served here):
// only the two nested types the app uses, the crop result and the guideline modes.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public static class CropResult {
        /** The cropped image. */
        public final Uri uri;

        public CropResult(Uri uri) {
            this.uri = uri;
        }
    }
}
