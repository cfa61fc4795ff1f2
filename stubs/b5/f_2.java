// Stand-in for CameraView's CameraState (a camera device can't be had here): OFF, or BIND once open.
package b5;

public enum f_2 {
    OFF, BIND
}
