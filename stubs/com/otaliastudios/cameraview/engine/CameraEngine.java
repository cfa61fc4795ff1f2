// Stand-in for CameraView's CameraEngine (a camera device can't be had here): its tasks run in
// order on the "CameraViewEngine" worker through the orchestrator; open binds it, close unbinds
// it (ending a recording first); events reach the view's listeners on the view's UI handler.
package com.otaliastudios.cameraview.engine;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.engine.orchestrator.CameraState;
import com.otaliastudios.cameraview.engine.orchestrator.CameraStateOrchestrator;
import com.otaliastudios.cameraview.engine.orchestrator.RunnableJob;
import com.otaliastudios.cameraview.internal.WorkerHandler;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

public final class CameraEngine {
    /** Picture metering, handed to each take-picture task. */
    public boolean pictureMetering;
    public final CameraStateOrchestrator orchestrator;
    public final CameraView view;
    public CameraState state = CameraState.OFF;
    public File video;

    public CameraEngine(CameraView view) {
        this.view = view;
        this.orchestrator = new CameraStateOrchestrator(this, WorkerHandler.get("CameraViewEngine"));
    }

    public void start() {
        // Goes straight from OFF to BIND, while CameraView's engine steps through ENGINE, BIND and
        // PREVIEW.
        orchestrator.schedule(0L, "start", new RunnableJob(() -> state = CameraState.BIND), true);
    }

    public void stop() {
        orchestrator.schedule(0L, "stop", new RunnableJob(() -> {
            new StopVideoTask(this).run();
            state = CameraState.OFF;
        }), true);
    }

    public void takeVideo(File file) {
        // Writes a file of fixed text instead of recording from a camera as CameraView's engine
        // does, and it only runs in the BIND state.
        orchestrator.scheduleStateful("take video", CameraState.BIND, () -> {
            if (video != null) return;
            try {
                Files.write(file.toPath(), "CameraView stand-in video\n".getBytes(StandardCharsets.US_ASCII));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            video = file;
            dispatch(CameraListener::onVideoRecordingStart);
        });
    }

    /** Calls the event on every listener of the view, on the UI thread. */
    public void dispatch(Consumer<CameraListener> event) {
        view.uiHandler.post(() -> {
            for (CameraListener listener : view.listeners) event.accept(listener);
        });
    }
}
