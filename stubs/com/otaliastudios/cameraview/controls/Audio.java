// Stand-in for CameraView's Audio enum (a camera device can't be had here): the video's audio.
package com.otaliastudios.cameraview.controls;

public enum Audio {
    /**
     * CameraView's Audio also has MONO and STEREO.
     */
    OFF, ON
}
