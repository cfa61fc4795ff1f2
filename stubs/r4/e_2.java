// Stand-in for CameraView's CameraUtils.writeToFile task (a camera device can't be had here): on
// the worker it writes the bytes to the file, then hands the file (null on failure) to the
// callback through the handler.
package r4;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class e_2 implements Runnable {
    public final byte[] a;
    public final File b;
    public final Handler c;
    public final d_2 d;

    public e_2(byte[] data, File file, Handler handler, d_2 callback) {
        this.a = data;
        this.b = file;
        this.c = handler;
        this.d = callback;
    }

    @Override
    public void run() {
        File result = b;
        try (FileOutputStream out = new FileOutputStream(b)) {
            out.write(a);
        } catch (IOException e) {
            result = null;
        }
        final File written = result;
        c.post(() -> d.a(written));
    }
}
