// Stand-in for Transcoder's DefaultDataSink (a codec can't be had here): the path the output is
// written to.
package com.otaliastudios.transcoder.sink;

public final class DefaultDataSink {
    public final String path;

    public DefaultDataSink(String path) {
        this.path = path;
    }
}
