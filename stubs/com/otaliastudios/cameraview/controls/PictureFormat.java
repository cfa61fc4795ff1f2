// Stand-in for CameraView's PictureFormat enum (a camera device can't be had here): the picture format.
package com.otaliastudios.cameraview.controls;

public enum PictureFormat {
    /**
     * CameraView's PictureFormat also has DNG.
     */
    JPEG
}
