// Stand-in for Android-Image-Cropper's CropImageOptions (com.theartofdev.edmodo.cropper, not served
// here): the options the app sets, with the library's defaults, checked by validate().
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImageOptions implements Parcelable {
    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions options = new CropImageOptions();
            options.guidelines = CropImageView.Guidelines.values()[in.readInt()];
            options.outputCompressFormat = Bitmap.CompressFormat.valueOf(in.readString());
            options.outputCompressQuality = in.readInt();
            options.aspectRatioX = in.readInt();
            options.aspectRatioY = in.readInt();
            options.fixAspectRatio = in.readInt() != 0;
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };

    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.JPEG;
    public int outputCompressQuality = 90;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixAspectRatio;

    /**
     * Only the ratio and quality are checked; the library's validate also checks zoom, touch
     * radius, padding and line thickness.
     */
    public void validate() {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        if (outputCompressQuality < 0 || outputCompressQuality > 100) {
            throw new IllegalArgumentException("Cannot set output compress quality outside 0..100.");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these six options are parcelled, where the library's options carry many more, such
        // as the crop shape and the output size.
        dest.writeInt(guidelines.ordinal());
        dest.writeString(outputCompressFormat.name());
        dest.writeInt(outputCompressQuality);
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeInt(fixAspectRatio ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
