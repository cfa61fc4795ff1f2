/*
 * Wraps an EGL config handle in a value type whose equality follows the wrapped handle, so two
 * wrappers around the same config compare equal and can act as map keys.
 */
package app.egl;

import android.opengl.EGLConfig;

import java.util.Objects;

public final class EglConfig {
    public final EGLConfig config;

    public EglConfig(EGLConfig eGLConfig) {
        this.config = eGLConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EglConfig)) {
            return false;
        }
        if (!Objects.equals(this.config, ((EglConfig) obj).config)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on config directly, so this needs a non-null config; equals, by contrast,
        // goes through Objects.equals.
        return this.config.hashCode();
    }

    @Override
    public final String toString() {
        return "EglConfig(native=" + this.config + ")";
    }
}
