// Stand-in for CameraView's CameraState (a camera device can't be had here): OFF, or BIND once open.
package com.otaliastudios.cameraview.engine.orchestrator;

public enum CameraState {
    /**
     * CameraView's enum also has ENGINE between OFF and BIND, and PREVIEW after BIND.
     */
    OFF, BIND
}
