// Stand-in for CameraView's Mode enum (a camera device can't be had here): the capture mode.
package com.otaliastudios.cameraview.controls;

public enum Mode {
    PICTURE, VIDEO
}
