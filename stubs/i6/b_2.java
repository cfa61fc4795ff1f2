// Stand-in for Transcoder's MultiResizer (a codec can't be had here): the resizers in a.
package i6;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public final List<a_2> a = new ArrayList<>();
}
