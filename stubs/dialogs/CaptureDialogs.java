// Stand-in for FancyAlertDialog's builder (not served here): an android.app.AlertDialog with the title,
// message, icon (when iconVisibility is View.VISIBLE) and two buttons filled with their colours. The
// positive button runs MultiActionClickListener(2, holder): its listener, then dismiss. The negative one
// runs its listener and the dialog dismisses itself. themeColor and animation (the library's header
// colour and show animation) have nothing to draw on in a plain AlertDialog.
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import app.ui.listeners.MultiActionClickListener;

public final class CaptureDialogs {

    public interface Listener {
        void onClick();
    }

    public static final class DialogHolder {
        public final Activity activity;
        public String title, message, negativeText, positiveText;
        public int themeColor, negativeColor, positiveColor, animation, icon, iconVisibility;
        public boolean cancelable;
        public Listener positiveListener, negativeListener;
        public AlertDialog dialog;

        public DialogHolder(Activity activity) {
            this.activity = activity;
        }

        public DialogHolder build() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(positiveText, null)
                    .setNegativeButton(negativeText, (d, which) -> negativeListener.onClick());
            if (iconVisibility == View.VISIBLE) {
                builder.setIcon(icon);
            }
            dialog = builder.create();
            dialog.create();
            fill(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), negativeColor);
            fill(dialog.getButton(AlertDialog.BUTTON_POSITIVE), positiveColor)
                    .setOnClickListener(new MultiActionClickListener(2, this));
            return this;
        }

        private static Button fill(Button button, int color) {
            button.setBackgroundColor(color);
            button.setTextColor(Color.WHITE);
            return button;
        }
    }
}
