// Stand-in for Transcoder's UriDataSource (a codec can't be had here): reads the Uri, a plain path
// (no scheme) or a file: Uri as a file, as MediaExtractor does, anything else through the
// ContentResolver.
package com.otaliastudios.transcoder.source;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class UriDataSource implements DataSource {
    public final Context context;
    public final Uri uri;

    public UriDataSource(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public InputStream openStream() throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("file")) return new FileInputStream(uri.getPath());
        return context.getContentResolver().openInputStream(uri);
    }
}
