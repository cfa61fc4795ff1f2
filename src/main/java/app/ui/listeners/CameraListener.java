package app.ui.listeners;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.d0_2;

import com.belrovel.android.MainActivity;
import com.belrovel.android.R;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.WriteToFileTask;
import com.otaliastudios.cameraview.internal.WorkerHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reacts to camera events: it toggles the record controls, plays start/stop sounds, and saves or
 * compresses the captured media.
 */
public final class CameraListener extends com.otaliastudios.cameraview.CameraListener {
    public final MainActivity activity;

    public CameraListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(PictureResult result) {
        // The open state is reset before the upload check, so it is cleared even when nothing is
        // written.
        this.activity.cameraOpenState = 0;
        if (this.activity.uploadState == 1) {
            this.activity.cameraContainer.setVisibility(View.GONE);
            this.activity.cameraView.close();
            File uriFile = MainActivity.getStorageFile(this.activity.pendingPath);
            PhotoFileCallback fileCallback = new PhotoFileCallback(this);
            // new Handler() binds to the calling thread's Looper and throws if that thread has
            // none.
            Handler handler = new Handler();
            WriteToFileTask writeTask = new WriteToFileTask(result.data, uriFile, handler, fileCallback);
            WorkerHandler.get("FallbackCameraThread").execute(writeTask);
        }
    }

    @Override
    public void onVideoRecordingEnd() {
        // Restores the idle controls: record, swap and close are visible and stop is hidden.
        // onVideoRecordingStart() applies the inverse.
        this.activity.cameraRecordButton.setVisibility(View.VISIBLE);
        this.activity.cameraStopButton.setVisibility(View.GONE);

        this.activity.cameraSwapButton.setVisibility(View.VISIBLE);
        this.activity.cameraCloseButton.setVisibility(View.VISIBLE);

        MediaPlayer mediaPlayer = MediaPlayer.create(this.activity, R.raw.record_stop);
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
    }

    @Override
    public void onVideoRecordingStart() {
        this.activity.cameraRecordButton.setVisibility(View.GONE);
        this.activity.cameraStopButton.setVisibility(View.VISIBLE);

        this.activity.cameraSwapButton.setVisibility(View.GONE);
        this.activity.cameraCloseButton.setVisibility(View.GONE);

        MediaPlayer mediaPlayer = MediaPlayer.create(this.activity, R.raw.record_start);
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
    }

    @Override
    public void onVideoTaken() {
        // Same reset pattern as onPictureTaken(), but gated on recordingState instead of uploadState.
        this.activity.cameraOpenState = 0;
        if (this.activity.recordingState == 1) {
            this.activity.cameraContainer.setVisibility(View.GONE);
            this.activity.cameraView.close();

            // The indeterminate progress dialog is stored on the activity while the compression
            // work below runs.
            this.activity.progressDialog = ProgressDialog.show(this.activity, "در حال فشرده سازی ویدیو", "کمی صبر کنید دوستم ...", true);
            this.activity.progressDialog.create();

            i6.a_2 mediaTargetVideo = new i6.a_2(480, 720);
            i6.b_2 mediaTargetVideoCollection = new i6.b_2();
            mediaTargetVideoCollection.a.add(mediaTargetVideo);
            l6.b_2.a_2 videoBuilder = new l6.b_2.a_2();
            videoBuilder.a = mediaTargetVideoCollection;
            videoBuilder.b = 128L;
            videoBuilder.e = "video/avc";
            videoBuilder.c = 30;
            videoBuilder.d = 3.0f;
            l6.b_2 videoBuilderItem = new l6.b_2(videoBuilder);

            // Reads from videoFileName and writes the result to compressedVideoFileName.
            j6.b_2 mediaDataSinkTargetVideo = new j6.b_2(String.valueOf(MainActivity.getStorageFile(this.activity.compressedVideoFileName)));

            final ArrayList<k6.b_2> videoSources = new ArrayList<>();
            final ArrayList<k6.b_2> audioSources = new ArrayList<>();

            Uri videoUri = Uri.parse(MainActivity.getStorageFile(this.activity.videoFileName).toString());
            k6.d_2 videoSource = new k6.d_2(this.activity, videoUri);

            videoSources.add(videoSource);
            // The single recorded file serves as both the video and the audio source.
            audioSources.add(videoSource);

            VideoRecordCallback callback = new VideoRecordCallback(this);
            final List<k6.b_2> mediaDataSourcesAudio = audioSources;
            final List<k6.b_2> mediaDataSourcesVideo = videoSources;

            // Events go to the calling thread's Looper, or to the main Looper when that thread has
            // none.
            Looper currentLooper = Looper.myLooper();
            if (currentLooper == null) {
                currentLooper = Looper.getMainLooper();
            }
            Handler eventHandler = new Handler(currentLooper);
            // Both lists always hold the source added above, so this check cannot fire here.
            if (mediaDataSourcesVideo.isEmpty() && mediaDataSourcesAudio.isEmpty()) {
                throw new IllegalStateException("we need at least one data source");
            }

            l6.a_2.a_3 audioBuilder = new l6.a_2.a_3();
            audioBuilder.b = -1;
            audioBuilder.a = -1;
            audioBuilder.d = "audio/mp4a-latm";
            audioBuilder.c = Long.MIN_VALUE;
            l6.a_2 mediaBuilderItem = new l6.a_2(audioBuilder);

            d0_2 mSync = new d0_2(0);
            n6.a_2 mMuxer = new n6.a_2();
            v3.a_2 mRestricter = new v3.a_2();
            d0_2 mClock = new d0_2(0);

            v5.c builder = new v5.c();
            builder.k = callback;
            builder.c = mediaDataSourcesVideo;
            builder.b = mediaDataSourcesAudio;
            builder.a = mediaDataSinkTargetVideo;
            builder.l = eventHandler;
            builder.d = mediaBuilderItem;
            builder.e = videoBuilderItem;
            builder.f = mSync;
            builder.g = 0;
            builder.h = mMuxer;
            builder.i = mRestricter;
            builder.j = mClock;
            // The work is submitted to an executor, so onVideoTaken() returns before compression finishes.
            f6.d_2.a.submit(new v5.a_2(builder));
        }
    }
}
