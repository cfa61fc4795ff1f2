/*
 * Compiles one OpenGL ES 2.0 shader of the given type from source text when constructed and
 * exposes the GL handle. If compilation fails, the shader object is deleted and a RuntimeException
 * is thrown, so a constructed instance only ever holds a handle whose compile status was nonzero.
 */
package gl;

import android.opengl.GLES20;

import opengl.GlUtils;
import util.ObjectsUtil;

public final class GlShader {

    public final int compiledShader;

    public GlShader(final int shaderType, final String shaderSource) {
        ObjectsUtil.checkNotNull(shaderSource, "source");
        final int compiledShader = GLES20.glCreateShader(shaderType);
        GlUtils.checkGlError("glCreateShader type=" + shaderType);

        GLES20.glShaderSource(compiledShader, shaderSource);
        GLES20.glCompileShader(compiledShader);

        final int[] result = new int[1];
        // The compile status is written into result[0]; zero means failure, and the info log is
        // read before deletion because it belongs to that shader object.
        GLES20.glGetShaderiv(compiledShader, GLES20.GL_COMPILE_STATUS, result, 0);
        if (result[0] == 0) {
            final String errorMessage = "Could not compile shader " + shaderType + ": '"
                + GLES20.glGetShaderInfoLog(compiledShader) + "' source: " + shaderSource;

            GLES20.glDeleteShader(compiledShader);
            throw new RuntimeException(errorMessage);
        }
        this.compiledShader = compiledShader;
    }
}
