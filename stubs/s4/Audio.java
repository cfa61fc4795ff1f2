// Stand-in for CameraView's Audio enum (a camera device can't be had here): the video's audio.
package s4;

public enum Audio {
    OFF, ON
}
