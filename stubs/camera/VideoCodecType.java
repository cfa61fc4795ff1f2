// Stand-in for CameraView's VideoCodec enum (a camera device can't be had here): the video codec.
package camera;

public enum VideoCodecType {
    /**
     * Offers only H_264, while CameraView's VideoCodec also has DEVICE_DEFAULT and H_263.
     */
    H_264
}
