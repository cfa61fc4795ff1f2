// Stand-in for CameraView's Facing enum (a camera device can't be had here): the camera facing.
package com.otaliastudios.cameraview.controls;

public enum Facing {
    BACK, FRONT
}
