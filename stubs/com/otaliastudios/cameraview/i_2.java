// Stand-in for CameraView's PictureResult (a camera device can't be had here): the taken picture's
// JPEG bytes in a, copied from the engine's a_2 stub.
package com.otaliastudios.cameraview;

public final class i_2 {
    public final byte[] a;

    public i_2(a_2 stub) {
        this.a = stub.a;
    }

    /** Stand-in for PictureResult.Stub: filled by the engine while it takes the picture. */
    public static final class a_2 {
        public byte[] a;
    }
}
