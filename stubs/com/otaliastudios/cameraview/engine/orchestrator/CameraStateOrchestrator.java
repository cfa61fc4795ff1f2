// Stand-in for CameraView's CameraStateOrchestrator (a camera device can't be had here): runs the
// engine's jobs in order on its worker; a stateful job runs only when the engine has reached the
// state; a failing job whose exceptions are dispatched is rethrown on the UI thread.
package com.otaliastudios.cameraview.engine.orchestrator;

import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.internal.WorkerHandler;

import java.util.concurrent.Callable;

public final class CameraStateOrchestrator {
    public final CameraEngine engine;
    public final WorkerHandler worker;

    public CameraStateOrchestrator(CameraEngine engine, WorkerHandler worker) {
        this.engine = engine;
        this.worker = worker;
    }

    /**
     * This returns nothing, where CameraView's scheduling methods return a Task for the job.
     */
    public void scheduleStateful(String name, CameraState atLeast, Runnable job) {
        schedule(0L, name, new RunnableJob(() -> {
            if (engine.state.compareTo(atLeast) >= 0) job.run();
        }), true);
    }

    public void schedule(long delay, String name, Callable<?> job, boolean dispatchExceptions) {
        worker.handler.postDelayed(() -> {
            try {
                job.call();
            } catch (Exception e) {
                if (!dispatchExceptions) return;
                engine.view.uiHandler.post(() -> {
                    throw new RuntimeException(name, e);
                });
            }
        }, delay);
    }
}
