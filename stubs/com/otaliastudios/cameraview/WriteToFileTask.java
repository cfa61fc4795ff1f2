// Stand-in for CameraView's CameraUtils.writeToFile task (a camera device can't be had here): on
// the worker it writes the bytes to the file, then hands the file (null on failure) to the
// callback through the handler.
package com.otaliastudios.cameraview;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class WriteToFileTask implements Runnable {
    public final byte[] data;
    public final File file;
    public final Handler handler;
    public final FileCallback callback;

    public WriteToFileTask(byte[] data, File file, Handler handler, FileCallback callback) {
        this.data = data;
        this.file = file;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        File result = file;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            result = null;
        }
        final File written = result;
        handler.post(() -> callback.onFileReady(written));
    }
}
