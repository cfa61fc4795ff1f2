// Stand-in for CameraView's PictureResult (a camera device can't be had here): the taken picture's
// JPEG bytes, copied from the engine's Stub.
package com.otaliastudios.cameraview;

/**
 * Holds only the bytes, while CameraView's PictureResult also gives size, rotation, format,
 * toBitmap and toFile.
 */
public final class PictureResult {
    public final byte[] data;

    public PictureResult(Stub stub) {
        this.data = stub.data;
    }

    /** Stand-in for PictureResult.Stub: filled by the engine while it takes the picture. */
    public static final class Stub {
        public byte[] data;
    }
}
