// Stand-in for otaliastudios CameraView (a camera device can't be had here): a plain view whose
// engine runs its tasks on a worker thread and reports to the listeners on the UI
// thread. A picture is a blank frame compressed to JPEG; a video is a file written at the given path.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import camera.VideoCodecType;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;

public class CameraView extends FrameLayout {
    public final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final CameraEngine cameraEngine = new CameraEngine(this);
    public final boolean keepScreenOn;
    public Mode mode = Mode.PICTURE;
    public Audio audio = Audio.ON;
    public Facing facing = Facing.BACK;
    public PictureFormat pictureFormat = PictureFormat.JPEG;
    public VideoCodecType videoCodec = VideoCodecType.H_264;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        keepScreenOn = getKeepScreenOn();
    }

    /**
     * Starts the engine without the camera and audio permission check that CameraView's open()
     * makes first.
     */
    public void open() {
        cameraEngine.start();
    }

    public void close() {
        cameraEngine.stop();
    }

    public void destroy() {
        listeners.clear();
        cameraEngine.stop();
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public Facing getFacing() {
        return facing;
    }

    public void setPictureFormat(PictureFormat pictureFormat) {
        this.pictureFormat = pictureFormat;
    }

    public void setVideoCodec(VideoCodecType videoCodec) {
        this.videoCodec = videoCodec;
    }

    /** Takes a video into file; the screen stays on until RestoreKeepScreenOnTask runs after the stop. */
    public void takeVideo(File file) {
        // Records in any mode, whereas CameraView throws IllegalStateException when asked for a
        // video in PICTURE mode.
        cameraEngine.takeVideo(file);
        setKeepScreenOn(true);
    }
}
