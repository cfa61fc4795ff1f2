/*
 * Wraps an EGL display handle in a value type: two wrappers are equal exactly when Objects.equals
 * holds for their handles, and the hash comes from the handle.
 */
package app.egl;

import android.opengl.EGLDisplay;

import java.util.Objects;

public final class EglDisplay {
    public final EGLDisplay display;

    public EglDisplay(EGLDisplay eGLDisplay) {
        this.display = eGLDisplay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EglDisplay)) {
            return false;
        }
        if (!Objects.equals(this.display, ((EglDisplay) obj).display)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null handle hashes to 0, which agrees with equals treating two null handles as equal.
        EGLDisplay eGLDisplay = this.display;
        return eGLDisplay == null ? 0 : eGLDisplay.hashCode();
    }

    @Override
    public final String toString() {
        return "EglDisplay(native=" + this.display + ")";
    }
}
