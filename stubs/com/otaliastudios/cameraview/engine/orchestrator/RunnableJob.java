// Stand-in for CameraView's orchestrator job wrapper (a camera device can't be had here): a task
// as the Callable the orchestrator runs.
package com.otaliastudios.cameraview.engine.orchestrator;

import java.util.concurrent.Callable;

public final class RunnableJob implements Callable<Void> {
    public final Runnable task;

    public RunnableJob(Runnable task) {
        this.task = task;
    }

    @Override
    public Void call() {
        task.run();
        return null;
    }
}
