/*
 * Wraps an EGL surface handle so it can be compared, hashed and printed by the handle it holds,
 * with equality delegated to Objects.equals on that handle.
 */
package app.egl;

import android.opengl.EGLSurface;

import java.util.Objects;

public final class EglSurface {
    public final EGLSurface surface;

    public EglSurface(EGLSurface eGLSurface) {
        this.surface = eGLSurface;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EglSurface)) {
            return false;
        }
        if (!Objects.equals(this.surface, ((EglSurface) obj).surface)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null handle hashes to 0, which agrees with equals treating two null handles as equal.
        EGLSurface eGLSurface = this.surface;
        return eGLSurface == null ? 0 : eGLSurface.hashCode();
    }

    @Override
    public final String toString() {
        return "EglSurface(native=" + this.surface + ")";
    }
}
