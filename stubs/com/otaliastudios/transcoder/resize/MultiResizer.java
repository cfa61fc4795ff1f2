// Stand-in for Transcoder's MultiResizer (a codec can't be had here): the resizers it applies.
package com.otaliastudios.transcoder.resize;

import java.util.ArrayList;
import java.util.List;

public final class MultiResizer {
    public final List<AtMostResizer> resizers = new ArrayList<>();
}
