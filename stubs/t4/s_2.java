// Stand-in for CameraView's CameraEngine (a camera device can't be had here): its tasks run in
// order on the "CameraViewEngine" worker through the orchestrator d; open binds it, close unbinds
// it (ending a recording first); events reach the view's listeners on the view's UI handler.
package t4;

import com.otaliastudios.cameraview.CameraView;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

import b5.a_2;
import b5.f_2;
import r4.b_2;

public final class s_2 {
    /** Picture metering, handed to each take-picture task. */
    public boolean y;
    public final b5.e_2 d;
    public final CameraView view;
    public f_2 state = f_2.OFF;
    public File video;

    public s_2(CameraView view) {
        this.view = view;
        this.d = new b5.e_2(this, f5.n_2.b("CameraViewEngine"));
    }

    public void start() {
        d.b(0L, "start", new a_2(() -> state = f_2.BIND), true);
    }

    public void stop() {
        d.b(0L, "stop", new a_2(() -> {
            new q_2(this).run();
            state = f_2.OFF;
        }), true);
    }

    public void takeVideo(File file) {
        d.e("take video", f_2.BIND, () -> {
            if (video != null) return;
            try {
                Files.write(file.toPath(), "CameraView stand-in video\n".getBytes(StandardCharsets.US_ASCII));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            video = file;
            dispatch(b_2::c);
        });
    }

    /** Calls the event on every listener of the view, on the UI thread. */
    public void dispatch(Consumer<b_2> event) {
        view.k.post(() -> {
            for (b_2 listener : view.t) event.accept(listener);
        });
    }
}
