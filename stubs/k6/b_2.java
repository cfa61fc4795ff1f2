// Stand-in for Transcoder's DataSource (a codec can't be had here): a source of media bytes.
package k6;

import java.io.IOException;
import java.io.InputStream;

public interface b_2 {
    InputStream a() throws IOException;
}
