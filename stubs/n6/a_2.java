// Stand-in for Transcoder's DefaultValidator (a codec can't be had here).
package n6;

public final class a_2 {
}
