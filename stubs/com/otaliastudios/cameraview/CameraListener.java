// Stand-in for CameraView's CameraListener (a camera device can't be had here): the engine calls
// these on the UI thread.
package com.otaliastudios.cameraview;

/**
 * onVideoTaken here takes no argument, unlike CameraView's onVideoTaken(VideoResult).
 */
public abstract class CameraListener {
    /** A picture was taken. */
    public void onPictureTaken(PictureResult result) {
    }

    /** Video recording ended. */
    public void onVideoRecordingEnd() {
    }

    /** Video recording started. */
    public void onVideoRecordingStart() {
    }

    /** The video file is complete. */
    public void onVideoTaken() {
    }
}
