/*
 * Connects the WebView to native Android UI. Script alerts become native dialogs, and a finished
 * page load switches between the connection-error, loading and content views. File-chooser
 * requests are routed by the stored "setUploadSelectorType" preference: "profile" opens a square
 * crop screen, "photo" checks storage permissions before the image source dialog, and "video"
 * checks camera permissions before a record-or-gallery dialog. The chooser's ValueCallback is
 * parked in activity.filePathCallback, and whichever handler finishes the flow later answers and
 * clears it.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belrovel.android.MainActivity;
import com.belrovel.android.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;

public final class MainWebChromeClient extends WebChromeClient {
    public static final int DEFAULT_CODE = 0b0;
    public final MainActivity activity;

    public MainWebChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        new AlertDialog.Builder(view.getContext())
                .setMessage(message)
                .setPositiveButton("اوکی", new NoopDialogClickListener(0))
                .create()
                .show();
        // The alert is confirmed at once, not when the user taps the button, so the page script
        // continues without waiting. Returning true stops WebView from showing its own alert.
        result.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {

            // Any finished page whose title contains neither "android native" nor "Cloudflare"
            // shows the can't-connect view. A Cloudflare title instead keeps the loading view up
            // and shows a long toast.
            if (!this.activity.webView.getTitle().contains("android native")  && !this.activity.webView.getTitle().contains("Cloudflare")) {
                this.activity.cantConnectTextFa.setText(R.string.cantConnectToSV);
                this.activity.cantConnectTextEn.setText(R.string.emptyText);
                this.activity.cantConnectView.setVisibility(View.VISIBLE);
            }

            if (this.activity.webView.getTitle().contains("Cloudflare")) {
                this.activity.loadingView.setVisibility(View.VISIBLE);
                Toast.makeText(this.activity, "در حال اتصال به بهترین سرور برای دریافت اطلاعات چند ثانیه صبر کنید", Toast.LENGTH_LONG).show();
            } else {
                this.activity.loadingView.setVisibility(View.GONE);
            }

            this.activity.progressView.setVisibility(View.GONE);
            this.activity.webView.setVisibility(View.VISIBLE);
            this.activity.runOnUiThread(this.activity::showAdMobsAfterLoading);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A previous chooser callback still waiting is answered with null before being replaced,
        // so each callback WebView hands out gets exactly one answer.
        ValueCallback<Uri[]> mFilePathCallback = this.activity.filePathCallback;
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        this.activity.filePathCallback = filePathCallback;

        // The preference defaults to "photo", so with nothing saved the photo branch runs. A value
        // matching none of the three branches opens nothing and leaves the new callback stored.
        if(this.activity.settingsManager.preferences.getString("setUploadSelectorType","photo").equals("profile"))
        {
            CropImageOptions mCropImageOptions = new CropImageOptions();
            mCropImageOptions.guidelines = CropImageView.Guidelines.ON;
            mCropImageOptions.outputCompressFormat = Bitmap.CompressFormat.JPEG;
            mCropImageOptions.outputCompressQuality = 70;
            // A 4:4 fixed ratio forces a square crop, saved as JPEG at quality 70.
            mCropImageOptions.aspectRatioX = 4;
            mCropImageOptions.aspectRatioY = 4;
            mCropImageOptions.fixAspectRatio = true;
            mCropImageOptions.validate();
            mCropImageOptions.validate();

            Intent intent = new Intent();
            intent.setClass(this.activity, CropImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", mCropImageOptions);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            // The crop options travel inside a bundle under the keys CropImageActivity reads, and
            // its result returns to the activity under request code 203.
            this.activity.startActivityForResult(intent, 203);
        }

        if(this.activity.settingsManager.preferences.getString("setUploadSelectorType","photo").equals("photo")) {
            ArrayList<String> neededPermissions = new ArrayList<>();
            // Only permissions not yet granted are requested. If any are missing, the image source
            // dialog is not shown in this call, and the request's outcome arrives under
            // storagePermissionRequestCode.
            for (String permission : this.activity.photoPermissions) {
                if (ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    neededPermissions.add(permission);
                }
            }

            boolean all_granted = true;
            if (!neededPermissions.isEmpty()) {
                ActivityCompat.requestPermissions(this.activity, neededPermissions.toArray(new String[neededPermissions.size()]), this.activity.storagePermissionRequestCode);
                all_granted = false;
            }

            if (all_granted) this.activity.showImageSourceDialog();
        }

        if(this.activity.settingsManager.preferences.getString("setUploadSelectorType","photo").equals("video")) {
            ArrayList<String> neededPermissions = new ArrayList<>();
            for (String permission : this.activity.videoPermissions) {
                if (ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    neededPermissions.add(permission);
                }
            }

            boolean all_granted = true;
            if (!neededPermissions.isEmpty()) {
                // As in the photo branch, a missing camera permission means the dialog is skipped
                // here, and the outcome arrives under cameraPermissionRequestCode.
                ActivityCompat.requestPermissions(this.activity, neededPermissions.toArray(new String[neededPermissions.size()]), this.activity.cameraPermissionRequestCode);
                all_granted = false;
            }

            if (all_granted)
            {
                AlertDialog.Builder alert = new AlertDialog.Builder(this.activity);
                alert.setTitle("انتخاب کنید");
                alert.setMessage("یک ویدیو جدید ضبط کنیم یا از گالری انتخاب کنیم ؟");
                alert.setPositiveButton("ضبط ویدیو", new DialogOptionListener(this.activity, 1));
                alert.setNegativeButton("انتخاب از گالری", new MediaPickerClickListener(this.activity, 0));
                alert.setNeutralButton("بیخیال", new FileChooserCancelListener(this.activity, 0));
                // Dismissing the dialog by back press or outside touch goes to
                // FileChooserCancelListener2, which answers the callback with null.
                alert.setOnCancelListener(new FileChooserCancelListener2(this.activity));
                alert.create().show();
            }
        }

        // Returning true tells WebView that the app will deliver the chosen files later through
        // the stored callback.
        return true;
    }
}
