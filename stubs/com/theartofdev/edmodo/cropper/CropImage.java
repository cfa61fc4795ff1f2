// Stand-in for Android-Image-Cropper's CropImage (com.theartofdev.edmodo.cropper, not served here): the
// result CropImageActivity hands back under "CROP_IMAGE_EXTRA_RESULT".
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {

    public static final class ActivityResult extends CropImageView.CropResult implements Parcelable {
        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(Uri.CREATOR.createFromParcel(in));
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };

        public ActivityResult(Uri uri) {
            super(uri);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the cropped Uri is parcelled; the library's result also carries the original
            // Uri, any error, the crop points, the rectangle and the rotation.
            Uri.writeToParcel(dest, uri);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
