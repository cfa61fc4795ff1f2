// Stand-in for Transcoder's TranscoderOptions (a codec can't be had here): sink a, audio sources b,
// video sources c, audio and video strategies d and e, f..j the engine's helpers, listener k and
// its handler l.
package v5;

import android.os.Handler;

import androidx.lifecycle.d0_2;

import java.util.List;

public final class c {
    public j6.b_2 a;
    public List<k6.b_2> b;
    public List<k6.b_2> c;
    public l6.a_2 d;
    public l6.b_2 e;
    public d0_2 f;
    public int g;
    public n6.a_2 h;
    public v3.a_2 i;
    public d0_2 j;
    public b_2 k;
    public Handler l;
}
