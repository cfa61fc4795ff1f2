/*
 * Handles camera events for MainActivity. A photo taken while the activity's upload flag is 1 is
 * written to the pending upload file on a worker thread. A video taken while the recording flag is
 * 1 is compressed by the Transcoder library to H.264 video with AAC audio, with a progress dialog
 * shown meanwhile. VideoRecordCallback then closes that dialog and gives the compressed file, or
 * null on failure, to the WebView's pending file chooser. Starting and ending a recording swap the
 * visible camera buttons and play a short sound, and both capture callbacks reset cameraOpenState
 * first.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.belrovel.android.MainActivity;
import com.belrovel.android.R;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.WriteToFileTask;
import com.otaliastudios.cameraview.internal.WorkerHandler;
import com.otaliastudios.transcoder.TranscodeJob;
import com.otaliastudios.transcoder.Transcoder;
import com.otaliastudios.transcoder.TranscoderOptions;
import com.otaliastudios.transcoder.resample.DefaultAudioResampler;
import com.otaliastudios.transcoder.resize.AtMostResizer;
import com.otaliastudios.transcoder.resize.MultiResizer;
import com.otaliastudios.transcoder.sink.DefaultDataSink;
import com.otaliastudios.transcoder.source.DataSource;
import com.otaliastudios.transcoder.source.UriDataSource;
import com.otaliastudios.transcoder.strategy.DefaultAudioStrategy;
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy;
import com.otaliastudios.transcoder.stretch.DefaultAudioStretcher;
import com.otaliastudios.transcoder.time.DefaultTimeInterpolator;
import com.otaliastudios.transcoder.validator.DefaultValidator;

import java.io.File;
import java.util.ArrayList;

public final class CameraListener extends com.otaliastudios.cameraview.CameraListener {
    /**
     * Every callback reads and writes this activity's views, state flags and file names;
     * VideoRecordCallback reaches the activity through this field.
     */
    public final MainActivity activity;

    public CameraListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(PictureResult result) {
        // The reset runs for every picture; if uploadState is not 1, nothing else happens and the
        // picture data is not used.
        this.activity.cameraOpenState = 0;
        if (this.activity.uploadState == 1) {
            this.activity.cameraContainer.setVisibility(View.GONE);
            this.activity.cameraView.close();
            File uriFile = MainActivity.getStorageFile(this.activity.pendingPath);
            PhotoFileCallback fileCallback = new PhotoFileCallback(this);
            // new Handler() binds to the calling thread's looper and throws if that thread has
            // none. The file write itself is executed on the worker thread named
            // FallbackCameraThread, which keeps file I/O off the calling thread.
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

        // Each call creates its own player, which releases itself when the sound finishes;
        // onVideoRecordingStart() uses the same one-shot pattern.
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

            // The dialog is stored on the activity so that VideoRecordCallback can dismiss it when
            // compression completes or fails, so it must exist before the job is submitted.
            this.activity.progressDialog = ProgressDialog.show(this.activity, "در حال فشرده سازی ویدیو", "کمی صبر کنید دوستم ...", true);
            this.activity.progressDialog.create();

            // The shorter side is capped at 480 and the longer side at 720, keeping the aspect
            // ratio. For example, a 1080x1920 recording scales by min(480/1080, 720/1920) = 0.375
            // to about 405x720, while a clip already within both limits keeps its size.
            AtMostResizer resizer = new AtMostResizer(480, 720);
            MultiResizer multiResizer = new MultiResizer();
            multiResizer.resizers.add(resizer);
            DefaultVideoStrategy.Options videoOptions = new DefaultVideoStrategy.Options();
            videoOptions.resizer = multiResizer;
            videoOptions.targetBitRate = 128L;
            // The video is re-encoded as H.264 at 30 frames per second, with a key frame interval
            // of 3.0 seconds.
            videoOptions.targetMimeType = "video/avc";
            videoOptions.targetFrameRate = 30;
            videoOptions.targetKeyFrameInterval = 3.0f;
            DefaultVideoStrategy videoStrategy = new DefaultVideoStrategy(videoOptions);

            // The output file, compressedVideoFileName, is the same file VideoRecordCallback
            // reports to the page on success; the raw recording at videoFileName is the input.
            DefaultDataSink dataSink = new DefaultDataSink(String.valueOf(MainActivity.getStorageFile(this.activity.compressedVideoFileName)));

            final ArrayList<DataSource> videoSources = new ArrayList<>();
            final ArrayList<DataSource> audioSources = new ArrayList<>();

            Uri videoUri = Uri.parse(MainActivity.getStorageFile(this.activity.videoFileName).toString());
            UriDataSource videoSource = new UriDataSource(this.activity, videoUri);

            // The single recorded file feeds both the video and the audio track lists, so the
            // compressed output keeps the recording's sound.
            videoSources.add(videoSource);
            audioSources.add(videoSource);

            VideoRecordCallback callback = new VideoRecordCallback(this);

            // Transcoder listener events are posted through this handler. Falling back to the main
            // looper covers a calling thread that has no looper, so VideoRecordCallback still runs
            // on a looper thread.
            Looper currentLooper = Looper.myLooper();
            if (currentLooper == null) {
                currentLooper = Looper.getMainLooper();
            }
            Handler eventHandler = new Handler(currentLooper);
            if (videoSources.isEmpty() && audioSources.isEmpty()) {
                throw new IllegalStateException("we need at least one data source");
            }

            DefaultAudioStrategy.Options audioOptions = new DefaultAudioStrategy.Options();
            // In DefaultAudioStrategy, -1 keeps the input's sample rate and channel count and
            // Long.MIN_VALUE leaves the bit rate unset; only the codec is forced to AAC.
            audioOptions.targetSampleRate = -1;
            audioOptions.targetChannels = -1;
            audioOptions.targetMimeType = "audio/mp4a-latm";
            audioOptions.targetBitRate = Long.MIN_VALUE;
            DefaultAudioStrategy audioStrategy = new DefaultAudioStrategy(audioOptions);

            DefaultValidator validator = new DefaultValidator();
            DefaultTimeInterpolator timeInterpolator = new DefaultTimeInterpolator();
            DefaultAudioStretcher audioStretcher = new DefaultAudioStretcher();
            DefaultAudioResampler audioResampler = new DefaultAudioResampler();

            TranscoderOptions options = new TranscoderOptions();
            options.listener = callback;
            options.videoDataSources = videoSources;
            options.audioDataSources = audioSources;
            options.dataSink = dataSink;
            options.listenerHandler = eventHandler;
            options.audioTrackStrategy = audioStrategy;
            options.videoTrackStrategy = videoStrategy;
            options.validator = validator;
            // Zero adds no rotation on top of whatever orientation the source carries.
            options.videoRotation = 0;
            options.timeInterpolator = timeInterpolator;
            options.audioStretcher = audioStretcher;
            options.audioResampler = audioResampler;
            // The work is submitted to an executor, so onVideoTaken() returns before compression
            // finishes.
            Transcoder.executor.submit(new TranscodeJob(options));
        }
    }
}
