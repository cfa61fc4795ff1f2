/*
 * Reads one GLES20 error code after a GL call and throws an unchecked exception carrying the
 * operation name unless it is GL_NO_ERROR.
 */
package opengl;

import android.opengl.GLES20;

public final class GlUtils {

    /**
     * Throws when GL reports an error since the last check, naming the operation and the code.
     */
    public static void checkGlError(final String op) {
        final int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError " + error);
        }
    }
}
