/*
 * Wraps an EGL context handle so it compares and hashes by the handle it holds: equals defers to
 * Objects.equals on the handle and hashCode to the handle's own hash.
 */
package app.egl;

import android.opengl.EGLContext;

import java.util.Objects;

public final class EglContext {
    public final EGLContext context;

    public EglContext(EGLContext eGLContext) {
        this.context = eGLContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EglContext)) {
            return false;
        }
        if (!Objects.equals(this.context, ((EglContext) obj).context)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null handle hashes to 0, which agrees with equals treating two null handles as equal.
        EGLContext eGLContext = this.context;
        return eGLContext == null ? 0 : eGLContext.hashCode();
    }

    @Override
    public final String toString() {
        return "EglContext(native=" + this.context + ")";
    }
}
