// Stand-in for CameraView's take-picture task (a camera device can't be had here): on the engine's
// worker it compresses a small blank frame to JPEG into the stub and hands the picture to the
// listeners.
package com.otaliastudios.cameraview.engine;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.otaliastudios.cameraview.PictureResult;

import java.io.ByteArrayOutputStream;

public final class TakePictureTask implements Runnable {
    public final CameraEngine engine;
    public final PictureResult.Stub stub;
    public final boolean metering;

    public TakePictureTask(CameraEngine engine, PictureResult.Stub stub, boolean metering) {
        this.engine = engine;
        this.stub = stub;
        this.metering = metering;
    }

    @Override
    public void run() {
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        stub.data = out.toByteArray();
        final PictureResult result = new PictureResult(stub);
        engine.dispatch(listener -> listener.onPictureTaken(result));
    }
}
