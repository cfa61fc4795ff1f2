/*
 * Click listener that passes every click, whatever the view, to resetCamera on the MainActivity
 * given at construction.
 */
package handlers;

import android.view.View;

import com.belrovel.android.MainActivity;

/**
 * The camera's close button: closes the camera and answers a pending chooser with null.
 */
public final class ClickAction implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public ClickAction(int i, MainActivity mainActivity) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.resetCamera();
    }
}
