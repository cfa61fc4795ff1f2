/*
 * Hosts a web front end in a WebView and supplies the native pieces it can't do itself: startup
 * connectivity and setup checks, a themed splash, deep-link handling, image picking and cropping,
 * front-camera video capture, banners and dialogs. Page script talks to the activity through the
 * JsBridge object registered as "Android". It reports which overlays are open by storing "open" or
 * "close" flags in AppSettings preferences. onKeyDown reads those flags so the back key closes the
 * topmost overlay before it offers to exit. The WebView file chooser leaves a pending
 * filePathCallback. The gallery, crop, camera and cancel paths each answer it with URIs or null
 * and then clear it, so one request is never answered twice.
 */
package com.belrovel.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import alerts.AlertBanner;
import alerts.AlertView;

import base.BaseActivity;

import callbacks.ErrorHandler;
import callbacks.ResponseHandler;

import camera.VideoCodecType;

import collections.ListUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.otaliastudios.cameraview.CameraView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import confirmations.ConfirmAction;

import dialogactions.ActivityDialogAction;
import dialogactions.DialogAction;

import dialogs.CaptureDialogs;

import dismissals.DismissAction;

import handlers.ClickAction;

import inflation.InflationPump;
import inflation.PumpContextWrapper;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.io.File;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui.listeners.CameraControlClickListener;
import app.ui.listeners.CameraListener;
import app.ui.listeners.CapturePictureClickListener;
import app.ui.listeners.ClickIgnoringListener;
import app.ui.listeners.ColorModeSaver;
import app.ui.listeners.DialogOptionListener;
import app.ui.listeners.EmptyClickListener;
import app.ui.listeners.FileChooserCancelListener;
import app.ui.listeners.MainWebChromeClient;
import app.ui.listeners.MainWebViewClient;
import app.ui.listeners.MediaPickerClickListener;
import app.ui.listeners.MultiActionClickListener;
import app.ui.listeners.NoopClickListener;
import app.ui.listeners.NoopDialogClickListener;
import app.ui.listeners.OpenAppSettingsListener;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;

import settings.AppSettings;

import tasks.UiTask;

public class MainActivity extends BaseActivity {

    public static final int defaultInt = 0;

    /**
     * Field that holds the WebView. Other classes in the app reach the page through it, and
     * onKeyDown and the deep-link handler drive the page by loading javascript: URLs into it.
     */
    @SuppressLint("StaticFieldLeak")
    public WebView webView;

    /**
     * Holds only the most recently shown progress dialog; every bridge method that shows one
     * overwrites it, and closeDialogLoders dismisses whatever it holds at that moment.
     */
    public ProgressDialog progressDialog;
    public FrameLayout splashLayout, loadingView, noNetView, updateLayout, cantConnectView;
    public VideoView welcomeVideo;
    public Button tryButton, updateButton, cantConnectTryButton;
    public TextView updateNoteText, cantConnectTextFa, cantConnectTextEn, backCamText;
    /**
     * Saved and restored across activity recreation under the "ServiceState" key; the shown code
     * only carries it through.
     */
    public boolean serviceState = false;
    public AppSettings settingsManager;
    /**
     * Request and permission codes are compared in onActivityResult and
     * onRequestPermissionsResult. They must stay distinct from each other and from 203, the code
     * used to launch the cropper.
     */
    public final int galleryRequestCode = 9874;
    public final int cropPickRequestCode = 9877;
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Permission set for photo capture; videoPermissions below adds RECORD_AUDIO because the
     * recording path turns audio on.
     */
    public final String[] photoPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    public final int storagePermissionRequestCode = 9876;
    public final String[] videoPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    public final int cameraPermissionRequestCode = 9875;
    /**
     * 1 while the camera overlay is open, 0 otherwise; resetCamera and the back-key handler test
     * it.
     */
    public int cameraOpenState = 0;
    public int recordingState = 0;
    public int uploadState = 0;
    /**
     * videoFileName and compressedVideoFileName are filled by startCameraRecording with names
     * sharing one timestamp.
     */
    public String pendingPath, videoFileName, compressedVideoFileName, pendingFileName;

    public FrameLayout cameraContainer;
    public CameraView cameraView;
    public ImageView cameraCloseButton, cameraRecordButton, cameraStopButton, cameraSwapButton, cameraCaptureButton;
    public View progressView;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context before anything is inflated, so layout inflation goes through the
        // interceptors of the InflationPump built in onCreate.
        super.attachBaseContext(new PumpContextWrapper(newBase));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the cropper launched below with request code 203. On success the single
        // cropped URI is delivered. Result code 204 delivers null, and any other code delivers an
        // empty array.
        if (requestCode == 203) {
            CropImageView.CropResult result = data == null ? null : (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            Uri[] images = new Uri[0];

            if (resultCode == RESULT_OK) {
                images = new Uri[]{result.uri};
            } else if (resultCode == 204) {
                images = null;
            }

            // The pending chooser callback is answered and then cleared, so a later chooser
            // request starts from a clean state.
            filePathCallback.onReceiveValue(images);
            filePathCallback = null;
        }

        // First half of the pick-then-crop flow. The picked image is handed to CropImageActivity
        // with guidelines on and JPEG output at quality 70. Its result comes back through the 203
        // branch above.
        if (requestCode == cropPickRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Uri selectedImage = data.getData();
                CropImageOptions options = new CropImageOptions();
                options.guidelines = CropImageView.Guidelines.ON;
                options.outputCompressFormat = Bitmap.CompressFormat.JPEG;
                options.outputCompressQuality = 70;
                options.validate();
                options.validate();

                Intent intent = new Intent();
                intent.setClass(this, CropImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", selectedImage);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);

                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                // Reusing 203 as the request code is what routes the crop result into the first
                // branch of this method.
                startActivityForResult(intent, 203);
            } else {
                // A cancelled pick still answers the callback with null, so the page's file input
                // is not left waiting.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = null;
            }
        }

        // Direct gallery pick with no cropping: the one selected URI is passed through as a
        // one-element array.
        if (requestCode == galleryRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Uri selectedImage = data.getData();
                filePathCallback.onReceiveValue(new Uri[]{selectedImage});
            } else if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }

            filePathCallback = null;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the inflation pipeline with a Calligraphy interceptor that applies the bundled
        // default font. It is installed as the shared instance before setContentView, so the
        // layout inflated next gets the font.
        final InflationPump.Builder builder = new InflationPump.Builder();
        builder.interceptors
                .add(
                        new CalligraphyInterceptor(
                                new CalligraphyConfig.Builder()
                                        .setDefaultFontPath("fonts/iransans.ttf")
                                        .build()
                        )
                );
        InflationPump.instance = new InflationPump(ListUtils.toList(builder.interceptors), builder.reflection, builder.customViewCreation);
        setContentView(R.layout.activity_main);

        // Settings must exist before the receiver, resetSettings and the connectivity check, all
        // of which read or write them.
        settingsManager = new AppSettings(getApplicationContext());

        // Register the notification receiver with the local broadcast manager
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(notificationReceiver, new IntentFilter("passNotifications"));

        // Clears every overlay flag left from an earlier run, so the back key can't act on a stale
        // "open" flag before the page reports its state.
        resetSettings();
        splashLayout = (FrameLayout) findViewById(R.id.splash);
        welcomeVideo = (VideoView) findViewById(R.id.welcomeVid);
        loadingView = (FrameLayout) findViewById(R.id.loadingview);
        noNetView = (FrameLayout) findViewById(R.id.nonetview);
        tryButton = (Button) findViewById(R.id.tryBtn);
        webView = (WebView) findViewById(R.id.webup);
        updateLayout = (FrameLayout) findViewById(R.id.updateLayout);
        updateButton = (Button) findViewById(R.id.updateBtn);
        cantConnectView = (FrameLayout) findViewById(R.id.cantconnectView);
        cantConnectTryButton = (Button) findViewById(R.id.ccnctTryBtn);
        cantConnectTextEn = (TextView) findViewById(R.id.ccnctTextEN);
        cantConnectTextFa = (TextView) findViewById(R.id.ccnctTextFA);
        updateNoteText = (TextView) findViewById(R.id.updateNote);

        cameraContainer = (FrameLayout) findViewById(R.id.cameraView);
        cameraView = (CameraView) findViewById(R.id.camera);
        backCamText = (TextView) findViewById(R.id.backCamText);

        cameraCloseButton = (ImageView) findViewById(R.id.cameraBtn_close);
        cameraRecordButton = (ImageView) findViewById(R.id.cameraBtn_record);
        cameraStopButton = (ImageView) findViewById(R.id.cameraBtn_stop);
        cameraCaptureButton = (ImageView) findViewById(R.id.cameraBtn_capture);
        cameraSwapButton = (ImageView) findViewById(R.id.cameraBtn_swap);
        progressView = findViewById(R.id.progressView);

        // Internet Checker
        boolean isConnected = false;
        // Counts only Wi-Fi or mobile data as connected; no active network or another network type
        // leaves isConnected false and shows the can't-connect view.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
            if (netInfo != null && (netInfo.getType() == ConnectivityManager.TYPE_WIFI || netInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
                isConnected = true;
            }
        }

        // Request the setup data from the server
        if (isConnected) {
            // The setup URL can be overridden in preferences. Because "&t=" is appended, the
            // stored URL must already carry a query string.
            String stringURL = settingsManager.preferences.getString("setSetupURL", "https://www.coinhub.example/api/setup-android.php?apiVersion=2");
            // Appends the current time in whole seconds, e.g. 1234567 ms becomes "&t=1234". Each
            // launch gets a distinct URL, so a cached response for an earlier URL isn't reused.
            String finalParamer = "&t=" + Long.toString(System.currentTimeMillis() / 1000);
            RequestQueue queue = Volley.newRequestQueue(MainActivity.this);
            // The numeric arguments pick which response and error behaviour those handler classes
            // run; the setup response is processed there, not here.
            StringRequest stringRequest = new StringRequest(stringURL + finalParamer, new ResponseHandler(4, this), new ErrorHandler(6, this));
            // Enqueue: Volley hands it to the cache or network queue
            queue.add(stringRequest);
        } else {
            cantConnectTextFa.setText(R.string.lostnet);
            cantConnectTextEn.setText("");
            cantConnectView.setVisibility(View.VISIBLE);
        }

        // The splash shows in both the online and offline paths. It is hidden later by
        // showAdMobsAfterLoading.
        splashLayout.setVisibility(View.VISIBLE);
        Uri video;
        // The stored colour mode picks both the bar styling and the matching welcome video; any
        // value other than "dark", including the default "light", takes the light path.
        String themeColor = settingsManager.preferences.getString("setColorMode", "light");
        if (themeColor.equals("dark")) {
            applyDarkTheme();
            video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.welcome_dark);
        } else {
            applyLightTheme();
            video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.welcome_light);
        }

        welcomeVideo.setVideoURI(video);
        welcomeVideo.start();

        // No-op click listeners keep taps on these overlay layouts from reaching the views beneath
        // them.
        loadingView.setOnClickListener(new NoopClickListener());
        updateLayout.setOnClickListener(new NoopClickListener());

        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes JsBridge to page script as window.Android; its annotated methods are the only
        // ones callable from JavaScript.
        webView.addJavascriptInterface(new JsBridge(), "Android");
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);
        webView.setWebChromeClient(new MainWebChromeClient(this));
        // This client replaces the plain WebViewClient set a few lines above, so page navigation
        // is handled by MainWebViewClient.
        webView.setWebViewClient(new MainWebViewClient(this));

        // Deep links are handled only on a fresh start. After a recreation, savedInstanceState is
        // non-null, so the same launch intent is not replayed; later links arrive through
        // onNewIntent.
        if (savedInstanceState == null && getIntent().getAction() != null) {
            handleDeepLink(getIntent());
        }

        tryButton.setOnClickListener(new CapturePictureClickListener(this, 1));
        cantConnectTryButton.setOnClickListener(new MultiActionClickListener(1, this));

        // Camera events go to CameraListener. The record, capture, stop, close and swap buttons
        // each get a listener class with a selector number that chooses its action.
        cameraView.listeners.add(new CameraListener(this));
        cameraRecordButton.setOnClickListener(new CameraControlClickListener(this, 0));
        cameraCaptureButton.setOnClickListener(new CapturePictureClickListener(this, 0));
        cameraStopButton.setOnClickListener(new MultiActionClickListener(0, this));
        cameraCloseButton.setOnClickListener(new ClickAction(1, this));
        cameraSwapButton.setOnClickListener(new CameraControlClickListener(this, 1));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the camera and cancels any pending chooser callback before the camera view
        // releases its resources.
        resetCamera();
        cameraView.destroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back-key press is intercepted; every other key falls through to the default
        // handling at the end.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            String getNotificationViewStatus = settingsManager.preferences.getString("setNotificationViewStatus", "close");
            String getSideMenuViewStatus = settingsManager.preferences.getString("setSideMenuViewStatus", "close");
            String getSweetalertViewStatus = settingsManager.preferences.getString("setSweetalertViewStatus", "close");
            String getSweetalertTYPE2ViewStatus = settingsManager.preferences.getString("setSweetalertTYPE2ViewStatus", "close");
            String getPopCardsViewStatus = settingsManager.preferences.getString("setPopCards", "close");
            String getTrknshPopStatus1 = settingsManager.preferences.getString("setTrknshPop1", "close");
            String getTrknshPopStatus2 = settingsManager.preferences.getString("setTrknshPop2", "close");
            String getTomanVarizPopStatus = settingsManager.preferences.getString("setTomanVarizPop", "close");
            String getTomanBardashtPopStatus = settingsManager.preferences.getString("setTomanBardashtPop", "close");
            String getPage2OpenStatus = settingsManager.preferences.getString("setPage2OpenStatus", "close");
            String getEnteghalPoolPopStatus = settingsManager.preferences.getString("setEnteghalPoolPop", "close");
            String getEnteghalPoolPopStatus2 = settingsManager.preferences.getString("setEnteghalPoolPop2", "close");
            String getTetherVarizPopStatus = settingsManager.preferences.getString("setTetherVarizPopStatus", "close");
            String getTetherBardashtPopStatus = settingsManager.preferences.getString("setTetherBardashtPopStatus", "close");
            String getFiltersPopStatus = settingsManager.preferences.getString("setFiltersPopStatus", "close");

            // Precedence runs in chain order. Exactly one overlay is closed per press, by clicking
            // its close element or calling its close function in the page. Then false is returned.
            // The camera overlay is checked only when no page overlay is open.
            if (getNotificationViewStatus.equals("open")) {
                webView.loadUrl("Javascript:document.getElementById(\"notificationClose\").click();");
            } else if (getSideMenuViewStatus.equals("open")) {
                webView.loadUrl("Javascript:document.getElementById(\"sideMenuClose\").click();");
            } else if (getSweetalertViewStatus.equals("open")) {
                webView.loadUrl("Javascript:closeSweetalertView();");
            } else if (getSweetalertTYPE2ViewStatus.equals("open")) {
                webView.loadUrl("Javascript:closeSweetalertTYPE2View();");
            } else if (getPopCardsViewStatus.equals("open")) {
                webView.loadUrl("Javascript:document.getElementById(\"canceladdcard\").click();");
            } else if (getTrknshPopStatus1.equals("open")) {
                webView.loadUrl("Javascript:closeTrknshPopStatus1();");
            } else if (getTrknshPopStatus2.equals("open")) {
                webView.loadUrl("Javascript:closeTrknshPopStatus2();");
            } else if (getTomanVarizPopStatus.equals("open")) {
                webView.loadUrl("Javascript:document.getElementById(\"cancelvariztomanDirect\").click();");
            } else if (getTomanBardashtPopStatus.equals("open")) {
                webView.loadUrl("Javascript:document.getElementById(\"cancReqBrdToman\").click();");
            } else if (getPage2OpenStatus.equals("open")) {
                webView.loadUrl("Javascript:document.getElementById(\"backToPageOneBtn\").click();");
            } else if (getEnteghalPoolPopStatus.equals("open")) {
                webView.loadUrl("Javascript:document.getElementById(\"cancReqEntToman\").click();");
            } else if (getTetherVarizPopStatus.equals("open")) {
                webView.loadUrl("Javascript:document.getElementById(\"cancelvariztether\").click();");
            } else if (getTetherBardashtPopStatus.equals("open")) {
                webView.loadUrl("Javascript:document.getElementById(\"cancReqBrdTether\").click();");
            } else if (getEnteghalPoolPopStatus2.equals("open")) {
                webView.loadUrl("Javascript:document.getElementById(\"cancReqEntTether\").click();");
            } else if (getFiltersPopStatus.equals("open")) {
                webView.loadUrl("Javascript:filtersViewCancel();");
            } else if (cameraOpenState == 1) {
                resetCamera();
                return false;
            } else {
                // With nothing open, an exit confirmation is built in the page's stored theme and
                // accent colours, falling back to "#17a2b8". The back event is consumed by
                // returning true.
                CaptureDialogs.DialogHolder exitDialog = new CaptureDialogs.DialogHolder(MainActivity.this);
                exitDialog.title = "خروج ؟";
                exitDialog.themeColor = Color.parseColor(settingsManager.preferences.getString("setThemeColor", "#17a2b8"));
                exitDialog.message = "میخوای از کوین هاب عمارت خارج شی ؟";
                exitDialog.negativeText = "نه بابا";
                exitDialog.negativeColor = Color.parseColor("#FFA9A7A8");
                exitDialog.positiveText = "آره";
                exitDialog.positiveColor = Color.parseColor(settingsManager.preferences.getString("setTetherColor", "#17a2b8"));
                exitDialog.animation = 1;
                exitDialog.cancelable = true;
                exitDialog.icon = R.drawable.warning;
                exitDialog.iconVisibility = 0;
                exitDialog.positiveListener = new ActivityDialogAction(5, this);
                exitDialog.negativeListener = new DialogAction(7);
                exitDialog.build().dialog.show();
                return true;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Deep links that arrive while the activity is already running come through here. A null
        // action is skipped because handleDeepLink calls equals on it.
        if (intent.getAction() != null) {
            handleDeepLink(intent);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        resetCamera();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted only if at least one result came back and all are PERMISSION_GRANTED. An empty
        // array, as when the request is interrupted, counts as denied: length 0 starts the flag
        // false and the loop never runs.
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            granted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        if (requestCode == storagePermissionRequestCode) {
            // With storage and camera access granted, the picking flow goes on to the
            // photo-or-gallery choice.
            if (granted) {
                showImageSourceDialog();
            } else {
                // Permission denied
                String permssionsArray = "";
                for (String permissionItem : permissions) {
                    permssionsArray += "\n" + permissionItem;
                }
                // Denial resets the camera and pending callback before the dialog offers a
                // shortcut to the app's settings screen.
                resetCamera();
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("خطا")
                        .setMessage("کاربر عزیز اپلیکیشن برای انجام این کار نیاز به دسترسی های حافظه و دوربین دارد که شما یک یا همه این دسترسی ها رو غیر فعال کردید ، لطفا وارد تنظیمات بشید و این دسترسی را فعال کنید")
                        .setPositiveButton("تنظیمات", new OpenAppSettingsListener(this))
                        .setNegativeButton("بستن", null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        }

        // The video path needs camera, microphone and storage. Only when all are granted is the
        // front camera opened for recording.
        if (requestCode == cameraPermissionRequestCode) {
            if (granted) {
                startCameraRecording();
            } else {
                // Permission denied
                String permssionsArray = "";
                for (String permissionItem : permissions) {
                    permssionsArray += "\n" + permissionItem;
                }
                resetCamera();
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("خطا")
                        .setMessage("کاربر عزیز اپلیکیشن برای انجام این کار نیاز به دسترسی های حافظه،دوربین و میکروفون دارد که شما یک یا همه این دسترسی ها رو غیر فعال کردید ، لطفا وارد تنظیمات بشید و این دسترسی را فعال کنید")
                        .setPositiveButton("تنظیمات", new DialogOptionListener(this, 0))
                        .setNegativeButton("بستن", null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the flag written by onSaveInstanceState. The bundle passed here is non-null,
        // because the framework calls this only when there is saved state.
        serviceState = savedInstanceState.getBoolean("ServiceState");
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Written before the super call, under the same key that onRestoreInstanceState reads.
        outState.putBoolean("ServiceState", serviceState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Handles VIEW intents carrying the app's custom scheme. The caller must ensure the action is
     * non-null. A null data URI becomes the string "null" and fails the prefix check, so nothing
     * happens.
     */
    public final void handleDeepLink(Intent intent) {
        String action = intent.getAction();

        if (action.equals(Intent.ACTION_VIEW)) {
            Uri data = intent.getData();
            String dataPath = String.valueOf(data);
            // Once the scheme prefix is removed, only substring matches decide the branch, so
            // extra path or query text is tolerated.
            if (dataPath.startsWith("coinhub://")) {
                dataPath = dataPath.replace("coinhub://", "");
                // Branch order matters: the generic "callbackToman_" test is last because it would
                // also match the success and failure forms. For example,
                // "callbackToman_namovafagh?id=7" skips the first test and is caught by the
                // second.
                if (dataPath.contains("callbackToman_movafagh")) {
                    progressDialog = ProgressDialog.show(MainActivity.this, "در حال بررسی ...", "کمی صبر کنید دوستم ...", true);
                    progressDialog.create();
                    // Each branch shows a progress dialog and loads the stored site base URL plus
                    // "wallets". The stored value must therefore end where a path segment can
                    // follow.
                    String siteURL = settingsManager.preferences.getString("setSiteUI", "empty");
                    webView.loadUrl(siteURL + "wallets");
                    AlertBanner banner = AlertBanner.create(MainActivity.this);
                    banner.setTitle("موفق");
                    banner.setText("پرداخت با موفقیت انجام شد");
                    AlertView alertView = banner.alert;
                    if (alertView != null) {
                        alertView.setIcon(R.drawable.ic_check_white_24dp);
                    }
                    banner.setBackgroundColorRes(R.color.success_green);
                    banner.show();
                } else if (dataPath.contains("callbackToman_namovafagh")) {
                    progressDialog = ProgressDialog.show(MainActivity.this, "در حال بررسی ...", "کمی صبر کنید دوستم ...", true);
                    progressDialog.create();
                    String siteURL = settingsManager.preferences.getString("setSiteUI", "empty");
                    webView.loadUrl(siteURL + "wallets");
                    AlertBanner banner = AlertBanner.create(MainActivity.this);
                    banner.setTitle("نا موفق");
                    banner.setText("پرداخت با خطا روبرو شد");
                    AlertView alertView = banner.alert;
                    if (alertView != null) {
                        alertView.setIcon(R.drawable.ic_error_outline_black_24dp);
                    }
                    banner.setBackgroundColorRes(R.color.errorColor);
                    banner.show();
                } else if (dataPath.contains("callbackToman_")) {
                    progressDialog = ProgressDialog.show(MainActivity.this, "در حال بررسی ...", "کمی صبر کنید دوستم ...", true);
                    progressDialog.create();
                    String siteURL = settingsManager.preferences.getString("setSiteUI", "empty");
                    webView.loadUrl(siteURL + "wallets");
                }
            }
        }
    }

    /**
     * Hides and closes the camera on every call. The pending chooser callback is cancelled only if
     * the camera was open, so calling this from onPause or onDestroy doesn't answer a chooser
     * request that the camera never took.
     */
    public final void resetCamera() {
        cameraContainer.setVisibility(View.GONE);
        cameraView.close();
        if (cameraOpenState == 1) {
            cameraOpenState = 0;
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = null;
        }
    }

    /**
     * Only hides the splash layout; it does not show anything else.
     */
    public final void showAdMobsAfterLoading() {
        splashLayout.setVisibility(View.GONE);
    }

    /**
     * Paints both system bars with the stored background colour. Clearing the light-bar flags
     * makes the bar icons light so they stay visible on a dark colour.
     */
    public final void applyDarkTheme() {
        getWindow().setStatusBarColor(Color.parseColor(settingsManager.getBackColor()));
        getWindow().setNavigationBarColor(Color.parseColor(settingsManager.getBackColor()));

        View decorView = getWindow().getDecorView();
        // Each flag is cleared from the current visibility value read just before it, so other
        // system UI flags already set are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        splashLayout.setBackgroundColor(Color.parseColor(settingsManager.getBackColor()));
    }

    /**
     * Mirror of applyDarkTheme: setting the light-bar flags switches the bar icons to dark for a
     * light background.
     */
    public final void applyLightTheme() {
        getWindow().setStatusBarColor(Color.parseColor(settingsManager.getBackColor()));
        getWindow().setNavigationBarColor(Color.parseColor(settingsManager.getBackColor()));

        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        splashLayout.setBackgroundColor(Color.parseColor(settingsManager.getBackColor()));
    }

    /**
     * Restores the upload type to "photo" and every overlay flag to "close". It runs at startup
     * and whenever the page calls resetAllSessions.
     */
    public final void resetSettings() {
        settingsManager.setUploadSelectorType("photo");
        settingsManager.setNotificationViewStatus("close");
        settingsManager.setSideMenuViewStatus("close");
        settingsManager.setSweetalertViewStatus("close");
        settingsManager.setSweetalertTYPE2ViewStatus("close");
        settingsManager.setPopCards("close");
        settingsManager.setTrknshPop1("close");
        settingsManager.setTrknshPop2("close");
        settingsManager.setTomanVarizPop("close");
        settingsManager.setTomanBardashtPop("close");
        settingsManager.setPage2OpenStatus("close");
        settingsManager.setEnteghalPoolPop("close");
        settingsManager.setEnteghalPoolPop2("close");
        settingsManager.setTetherVarizPopStatus("close");
        settingsManager.setTetherBardashtPopStatus("close");
        settingsManager.setFiltersPopStatus("close");
    }

    /**
     * Builds a path for the given file name in shared external storage. On API 30 and above it
     * goes under the public Documents directory, e.g. "x.mp4" becomes ".../Documents/x.mp4"; below
     * that it goes in the storage root. The file is not created here.
     */
    public static File getStorageFile(String appFileName) {
        String pathString;

        if (Build.VERSION.SDK_INT >= 30) {
            pathString = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + appFileName;
        } else {
            pathString = Environment.getExternalStorageDirectory() + "/" + appFileName;
        }

        return new File(pathString);
    }

    /**
     * Lets the user take a new photo, pick from the gallery or give up. Every route out of the
     * dialog, including a back-press or outside-tap cancel, has to resolve the pending chooser
     * callback.
     */
    public final void showImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("انتخاب کنید");
        builder.setMessage("یک عکس جدید بگیریم یا از گالری انتخاب کنیم ؟");

        builder.setPositiveButton("گرفتن عکس", new DialogOptionListener(this, 2));
        builder.setNegativeButton("انتخاب از گالری", new MediaPickerClickListener(this, 1));
        builder.setNeutralButton("بیخیال", new FileChooserCancelListener(this, 1));
        // Cancelling the dialog without pressing a button still answers the callback with null and
        // clears it, so the page's file input is not left waiting.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = null;
            }
        });

        builder.create().show();
    }

    /**
     * Sets the camera to H.264 video with audio from the front lens. It shows only the record
     * button, with stop and capture hidden, before opening the camera.
     */
    public final void startCameraRecording() {
        cameraView.setMode(Mode.VIDEO);
        cameraView.setVideoCodec(VideoCodecType.H_264);
        cameraView.setAudio(Audio.ON);
        cameraView.setFacing(Facing.FRONT);
        cameraContainer.setVisibility(View.VISIBLE);
        cameraRecordButton.setVisibility(View.VISIBLE);
        cameraStopButton.setVisibility(View.GONE);
        cameraCaptureButton.setVisibility(View.GONE);
        backCamText.setVisibility(View.VISIBLE);
        cameraView.open();
        // Setting this flag after open lets resetCamera and the back key treat the overlay as
        // active.
        cameraOpenState = 1;
        recordingState = 0;

        // Both names share one timestamp in whole seconds, so the raw and compressed files pair
        // up. For example, 5000999 ms gives "5000" in each name.
        String timeStamp = Long.toString(System.currentTimeMillis() / 1000);
        String appFileName = "CoinHub-Ehraze-Hoviyat-" + timeStamp + ".mp4";
        String compressedFileName = "CoinHub-Ehraze-Hoviyat-Compressed-" + timeStamp + ".mp4";

        videoFileName = appFileName;
        compressedVideoFileName = compressedFileName;
    }

    /**
     * Registered in onCreate for the local "passNotifications" action. It turns the intent's
     * "title" and "body" extras into a banner on this activity.
     */
    public final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String getTitle = intent.getStringExtra("title");
                String getBody = intent.getStringExtra("body");
                AlertBanner banner = AlertBanner.create(MainActivity.this);
                banner.setTitle(getTitle);
                banner.setText(getBody);
                AlertView alertView = banner.alert;
                if (alertView != null) {
                    alertView.setIcon(R.drawable.belrovel_alpha);
                }
                banner.setBackgroundColorRes(R.color.nativeNotifiBG);
                banner.show();
            }
        }
    };

    /**
     * Every public annotated method can be called from page script on the WebView's background
     * thread. That is why view updates below are posted with runOnUiThread.
     */
    public final class JsBridge {
        public final MainActivity activity = MainActivity.this;

        @JavascriptInterface
        public void justAndroidApp(final String value) {
        }

        @JavascriptInterface
        public void setNativeLoaderStatus(String getLoaderStatus) {
            // Only the exact string "open" shows the native loader; any other value hides it. The
            // two UiTask codes choose show or hide.
            boolean nativeLoaderVisibilty = getLoaderStatus.equals("open");
            Activity activity = MainActivity.this;

            if (nativeLoaderVisibilty) {
                activity.runOnUiThread(new UiTask(6, activity));
            } else {
                activity.runOnUiThread(new UiTask(4, activity));
            }
        }

        /**
         * These two colours are read back when the exit and confirmation dialogs are built. They
         * must be strings that Color.parseColor accepts, or building those dialogs throws.
         */
        @JavascriptInterface
        public void setTetherColor(String tetherColor) {
            settingsManager.preferences.edit().putString("setTetherColor", tetherColor).apply();
        }

        @JavascriptInterface
        public void setThemeColor(final String themeColor) {
            settingsManager.preferences.edit().putString("setThemeColor", themeColor).apply();
        }

        @JavascriptInterface
        public void setUploadSelectorType(final String uploadType) {
            // Only "photo", "profile" and "video" are stored; any other value leaves the previous
            // upload type unchanged.
            if (uploadType.equals("photo")) {
                settingsManager.setUploadSelectorType("photo");
            }

            if (uploadType.equals("profile")) {
                settingsManager.setUploadSelectorType("profile");
            }

            if (uploadType.equals("video")) {
                settingsManager.setUploadSelectorType("video");
            }
        }

        @JavascriptInterface
        public void openWeb(final String webAddress) {
            Intent intent = browsableViewIntent(webAddress);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openBrowser(final String url) {
            Intent intent = browsableViewIntent(url);
            startActivity(intent);
        }

        /**
         * Sends the URL to an outside handler that accepts browsable links. Clearing the component
         * and selector leaves resolution to the action, category and data alone.
         */
        private Intent browsableViewIntent(String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            return intent;
        }

        @JavascriptInterface
        public void showGeneralLoadingDialogStatus(final String generalLoadingValue) {
            progressDialog = ProgressDialog.show(MainActivity.this, "", "کمی صبر کنید دوستم ...", true);
            progressDialog.create();
        }

        @JavascriptInterface
        public void uploadingViewStatus(final String uploadingViewVIsibility) {
            progressDialog = ProgressDialog.show(MainActivity.this, "در حال آپلود ...", "کمی صبر کنید دوستم ...", true);
            progressDialog.create();
        }

        @JavascriptInterface
        public void updateFCM(String changeStatus) {
            // Runs the update task only once a real ID is stored; the literal "null" is the
            // default that means none is stored yet.
            if (!settingsManager.preferences.getString("UserFCM_ID", "null").equals("null")) {
                MainActivity.this.runOnUiThread(new UiTask(2, this));
            }
        }

        @JavascriptInterface
        public void showDarHaleBarresiDialog(final String visibily) {
            progressDialog = ProgressDialog.show(MainActivity.this, "در حال بررسی", "کمی صبر کنید دوستم ...", true);
            progressDialog.create();
        }

        @JavascriptInterface
        public void showUpdaringViewDialogStatus(String updatingViewStatus) {
            progressDialog = ProgressDialog.show(MainActivity.this, "در حال بروزرسانی اطلاعات ...", "کمی صبر کنید دوستم ...", true);
            progressDialog.create();
        }

        /**
         * Dismisses whichever progress dialog was stored last, and only if it is still showing; a
         * null field is ignored.
         */
        @JavascriptInterface
        public void closeDialogLoders(String closeProgress) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        }

        @JavascriptInterface
        public void toastSuccess(final String message) {
            AlertBanner banner = AlertBanner.create(MainActivity.this);
            banner.setTitle("موفق");
            banner.setText(message);
            AlertView alertView = banner.alert;
            if (alertView != null) {
                alertView.setIcon(R.drawable.ic_check_white_24dp);
            }
            banner.setBackgroundColorRes(R.color.success_green);
            banner.show();
        }

        @JavascriptInterface
        public void khataToaster(final String message) {
            new AlertDialog.Builder(MainActivity.this).setTitle("خطا").setMessage(message).setPositiveButton("اوکی", new ClickIgnoringListener(1)).create().show();
        }

        @JavascriptInterface
        public void hoshdarToaster(final String message) {
            new AlertDialog.Builder(MainActivity.this).setTitle("هشدار").setMessage(message).setPositiveButton("اوکی", new ClickIgnoringListener(0)).create().show();
        }

        @JavascriptInterface
        public void alertError(final String message) {
            new AlertDialog.Builder(MainActivity.this).setMessage(message).setPositiveButton("اوکی", new NoopDialogClickListener(2)).create().show();
        }

        @JavascriptInterface
        public void toastErrors(final String message) {
            AlertBanner banner = AlertBanner.create(MainActivity.this);
            banner.setTitle("خطا");
            banner.setText(message);
            AlertView alertView = banner.alert;
            if (alertView != null) {
                alertView.setIcon(R.drawable.ic_error_outline_black_24dp);
            }
            banner.setBackgroundColorRes(R.color.holo_red_light);
            banner.show();
        }

        @JavascriptInterface
        public void kharidoforooshSuccessToaster(final String message) {
            new AlertDialog.Builder(MainActivity.this).setTitle("موفق").setMessage(message).setPositiveButton("اوکی", new NoopDialogClickListener(1)).create().show();
        }

        @JavascriptInterface
        public void dalilsViewText(final String title, final String text) {
            new AlertDialog.Builder(MainActivity.this).setTitle(title).setMessage(text).setPositiveButton("بستن", new ClickIgnoringListener(1)).create().show();
        }

        @JavascriptInterface
        public void notificationViewText(final String title, final String text) {
            new AlertDialog.Builder(MainActivity.this).setTitle(title).setMessage(text).setPositiveButton("بستن", new EmptyClickListener()).create().show();
        }


        @JavascriptInterface
        public void resetAllSessions(String reset) {
            resetSettings();
        }

        @JavascriptInterface
        public void reloadWUP(final String phpURL) {
            // reload must run on the UI thread, so it is posted there. The URL argument is not
            // used.
            MainActivity.this.runOnUiThread(webView::reload);
        }

        @JavascriptInterface
        public void setColorMode(final String colorMode, final String backColor) {
            // ColorModeSaver gets both the mode and the background colour and runs on the UI
            // thread, since it can change window and view colours.
            MainActivity.this.runOnUiThread(new ColorModeSaver(this, colorMode, backColor));
        }

        @JavascriptInterface
        public void setStatusbarcolor(final String statusBarColor) {
            // The colour string must be parseable by Color.parseColor; the window call is posted
            // because window changes belong on the UI thread.
            MainActivity.this.runOnUiThread(() -> getWindow().setStatusBarColor(Color.parseColor(statusBarColor)));
        }

        @JavascriptInterface
        public void openDargah(String url) {
            Intent intent = browsableViewIntent(url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void changeNotificationViewStatus(final String isOpen) {
            // Normalises the page's report to the two values onKeyDown checks. The match is
            // case-sensitive, so "OPEN" or any other text is stored as "close". The setters below
            // follow the same rule.
            settingsManager.setNotificationViewStatus(isOpen.equals("open") ? "open" : "close");
        }

        @JavascriptInterface
        public void changeSideMenuViewStatus(final String isOpen) {
            settingsManager.setSideMenuViewStatus(isOpen.equals("open") ? "open" : "close");
        }

        @JavascriptInterface
        public void sweetalertViewStatus(final String isOpen) {
            settingsManager.setSweetalertViewStatus(isOpen.equals("open") ? "open" : "close");
        }

        @JavascriptInterface
        public void sweetalertTYPE2ViewStatus(final String isOpen) {
            settingsManager.setSweetalertTYPE2ViewStatus(isOpen.equals("open") ? "open" : "close");
        }

        @JavascriptInterface
        public void setPopCardsViewStatus1(final String isOpen) {
            settingsManager.setPopCards(isOpen.equals("open") ? "open" : "close");
        }

        @JavascriptInterface
        public void setTrknshPopStatus1(final String isOpen) {
            settingsManager.setTrknshPop1(isOpen.equals("open") ? "open" : "close");
        }

        @JavascriptInterface
        public void setTrknshPopStatus2(final String isOpen) {
            settingsManager.setTrknshPop2(isOpen.equals("open") ? "open" : "close");
        }

        @JavascriptInterface
        public void tomanVarizPopStatus(final String isOpen) {
            settingsManager.setTomanVarizPop(isOpen.equals("open") ? "open" : "close");
        }

        @JavascriptInterface
        public void tomanBardashtPopStatus(final String isOpen) {
            settingsManager.setTomanBardashtPop(isOpen.equals("open") ? "open" : "close");
        }

        @JavascriptInterface
        public void page2OpenStatus(final String isOpen) {
            settingsManager.setPage2OpenStatus(isOpen.equals("open") ? "open" : "close");
        }

        @JavascriptInterface
        public void enteghalPoolPop(final String isOpen) {
            settingsManager.setEnteghalPoolPop(isOpen.equals("open") ? "open" : "close");
        }

        @JavascriptInterface
        public void enteghalPoolPop2(final String isOpen) {
            settingsManager.setEnteghalPoolPop2(isOpen.equals("open") ? "open" : "close");
        }

        @JavascriptInterface
        public void tetherVarizPopStatus(final String isOpen) {
            settingsManager.setTetherVarizPopStatus(isOpen.equals("open") ? "open" : "close");
        }

        @JavascriptInterface
        public void tetherBardashtPopStatus(final String isOpen) {
            settingsManager.setTetherBardashtPopStatus(isOpen.equals("open") ? "open" : "close");
        }

        @JavascriptInterface
        public void filtersPopStatus(final String isOpen) {
            settingsManager.setFiltersPopStatus(isOpen.equals("open") ? "open" : "close");
        }

        @JavascriptInterface
        public void setCapVideoText(String backCamString) {
            // Updates the hint shown over the camera preview; posted because the text view may
            // only be changed on the UI thread.
            MainActivity.this.runOnUiThread(() -> backCamText.setText(backCamString));
        }

        /**
         * Shows a styled confirmation with the page's own message, using the stored theme and
         * accent colours with "#17a2b8" as fallback. Confirming runs ConfirmAction and declining
         * runs DismissAction.
         */
        @JavascriptInterface
        public void azlaghvMotmaenid(String motmaenidString) {
            CaptureDialogs.DialogHolder confirmDialog = new CaptureDialogs.DialogHolder(MainActivity.this);
            confirmDialog.title = "مطمئنی ؟";
            confirmDialog.themeColor = Color.parseColor(settingsManager.preferences.getString("setThemeColor", "#17a2b8"));
            confirmDialog.message = motmaenidString;
            confirmDialog.negativeText = "نه بابا";
            confirmDialog.negativeColor = Color.parseColor("#FFA9A7A8");
            confirmDialog.positiveText = "آره";
            confirmDialog.positiveColor = Color.parseColor(settingsManager.preferences.getString("setTetherColor", "#17a2b8"));
            confirmDialog.animation = 1;
            confirmDialog.cancelable = true;
            confirmDialog.icon = R.drawable.warning;
            confirmDialog.iconVisibility = 0;
            confirmDialog.positiveListener = new ConfirmAction(this);
            confirmDialog.negativeListener = new DismissAction(4);
            confirmDialog.build().dialog.show();
        }
    }
}
