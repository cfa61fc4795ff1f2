// Stand-in for Transcoder's DataSource (a codec can't be had here): a source of media bytes.
package com.otaliastudios.transcoder.source;

import java.io.IOException;
import java.io.InputStream;

public interface DataSource {
    /**
     * Transcoder's DataSource has no such method; it hands out track formats and samples instead.
     */
    InputStream openStream() throws IOException;
}
