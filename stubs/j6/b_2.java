// Stand-in for Transcoder's DefaultDataSink (a codec can't be had here): the path the output is
// written to.
package j6;

public final class b_2 {
    public final String a;

    public b_2(String path) {
        this.a = path;
    }
}
