// Stand-in for otaliastudios CameraView (a camera device can't be had here): a plain view whose
// engine (t4.s_2) runs its tasks on a worker thread and reports to the listeners in t on the UI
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
import s4.Audio;
import s4.Facing;
import s4.Mode;
import s4.PictureFormat;

public class CameraView extends FrameLayout {
    public final List<r4.b_2> t = new CopyOnWriteArrayList<>();
    public final Handler k = new Handler(Looper.getMainLooper());
    public final t4.s_2 p_3 = new t4.s_2(this);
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

    public void open() {
        p_3.start();
    }

    public void close() {
        p_3.stop();
    }

    public void destroy() {
        t.clear();
        p_3.stop();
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

    /** Takes a video into file; the screen stays on until r4.g_2 runs after the stop. */
    public void n(File file) {
        p_3.takeVideo(file);
        setKeepScreenOn(true);
    }
}
