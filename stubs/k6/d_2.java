// Stand-in for Transcoder's UriDataSource (a codec can't be had here): reads the Uri, a plain path
// (no scheme) or a file: Uri as a file, as MediaExtractor does, anything else through the
// ContentResolver.
package k6;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class d_2 implements b_2 {
    public final Context a;
    public final Uri b;

    public d_2(Context context, Uri uri) {
        this.a = context;
        this.b = uri;
    }

    @Override
    public InputStream a() throws IOException {
        String scheme = b.getScheme();
        if (scheme == null || scheme.equals("file")) return new FileInputStream(b.getPath());
        return a.getContentResolver().openInputStream(b);
    }
}
