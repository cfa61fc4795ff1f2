// Stand-in for Alerter's Alert view (com.tapadoo.alerter.Alert, not served here): a banner row with an
// icon, a bold title and a text, in white on the banner's background colour.
package alerts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AlertView extends LinearLayout {
    public final ImageView icon;
    public final TextView title;
    public final TextView text;

    public AlertView(Context context) {
        super(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(pad * 2, pad * 2));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        title = new TextView(context);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.WHITE);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        texts.addView(title);
        texts.addView(text);
        addView(texts);
    }

    public void setIcon(int drawableRes) {
        icon.setImageResource(drawableRes);
    }
}
