// Stand-in for Android-Image-Cropper's CropImageActivity (com.theartofdev.edmodo.cropper, not served
// here), without the crop window: it takes CROP_IMAGE_EXTRA_BUNDLE's source and options (with no
// source it first asks for an image, as the library's picker does), crops the middle of the image to
// the fixed aspect ratio when one is set, writes it in the asked format and quality to a file in the
// cache folder and returns RESULT_OK with CROP_IMAGE_EXTRA_RESULT, or 204 when that fails, or
// RESULT_CANCELED when no image was picked.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class CropImageActivity extends Activity {
    private static final int PICK_IMAGE_REQUEST_CODE = 200;
    private static final int ERROR_RESULT_CODE = 204;

    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        bundle.setClassLoader(CropImageOptions.class.getClassLoader());
        options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        if (savedInstanceState != null) {
            return;
        }
        if (source == null) {
            // Only the plain GET_CONTENT picker is offered, where the library's chooser also lists
            // camera apps.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE_REQUEST_CODE);
        } else {
            crop(source);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                crop(data == null ? null : data.getData());
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    private void crop(Uri source) {
        try {
            if (source == null) {
                throw new IOException("no image picked");
            }
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                // The image is decoded at full size and as stored, where the library samples large
                // images down and turns them by their EXIF orientation.
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("not an image: " + source);
            }
            if (options.fixAspectRatio) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int cropWidth = Math.min(width, height * options.aspectRatioX / options.aspectRatioY);
                int cropHeight = cropWidth * options.aspectRatioY / options.aspectRatioX;
                bitmap = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
            }
            String extension = options.outputCompressFormat == Bitmap.CompressFormat.JPEG ? ".jpg"
                    : options.outputCompressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
            File file = File.createTempFile("cropped", extension, getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(options.outputCompressFormat, options.outputCompressQuality, out)) {
                    throw new IOException("could not write " + file);
                }
            }
            Intent result = new Intent();
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(Uri.fromFile(file)));
            setResult(RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            // The 204 result comes with no Intent here, while the library sends the result extra
            // holding the error.
            setResult(ERROR_RESULT_CODE);
        }
        finish();
    }
}
