// Stand-in for Transcoder's transcode job (a codec can't be had here): copies the first video
// source's bytes to the sink's path, then tells the listener on the options' handler (success, or
// failure with the exception).
package v5;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class a_2 implements Runnable {
    public final c a;

    public a_2(c options) {
        this.a = options;
    }

    @Override
    public void run() {
        try (InputStream in = a.c.get(0).a(); OutputStream out = new FileOutputStream(a.a.a)) {
            in.transferTo(out);
        } catch (Exception e) {
            a.l.post(() -> a.k.b(e));
            return;
        }
        a.l.post(() -> a.k.a());
    }
}
