// Stand-in for CameraView's take-picture task (a camera device can't be had here): on the engine's
// worker it compresses a small blank frame to JPEG into the stub and hands the picture to the
// listeners.
package t4;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.otaliastudios.cameraview.i_2;

import java.io.ByteArrayOutputStream;

public final class n_2 implements Runnable {
    public final s_2 a;
    public final i_2.a_2 b;
    public final boolean c;

    public n_2(s_2 engine, i_2.a_2 stub, boolean metering) {
        this.a = engine;
        this.b = stub;
        this.c = metering;
    }

    @Override
    public void run() {
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        b.a = out.toByteArray();
        final i_2 result = new i_2(b);
        a.dispatch(listener -> listener.a(result));
    }
}
