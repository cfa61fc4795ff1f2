// Stand-in for CameraView's PictureFormat enum (a camera device can't be had here): the picture format.
package s4;

public enum PictureFormat {
    JPEG
}
