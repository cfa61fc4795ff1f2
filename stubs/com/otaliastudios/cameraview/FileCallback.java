// Stand-in for CameraView's FileCallback (a camera device can't be had here): told on the UI
// thread of the file a picture was written to, or null when it could not be written.
package com.otaliastudios.cameraview;

import java.io.File;

public interface FileCallback {
    void onFileReady(File file);
}
