// Stand-in for CameraView's Mode enum (a camera device can't be had here): the capture mode.
package s4;

public enum Mode {
    PICTURE, VIDEO
}
