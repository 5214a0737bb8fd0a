// Stand-in for Material's Snackbar: a bar with a message and an action button over the given view.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final LinearLayout bar;
    private final Button action;
    private final int duration;

    private Snackbar(ViewGroup parent, int resId, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFF323232);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView message = new TextView(context);
        message.setText(resId);
        message.setTextColor(Color.WHITE);
        bar.addView(message, new LinearLayout.LayoutParams(0, -2, 1));
        action = new Button(context);
        action.setVisibility(View.GONE);
        bar.addView(action);
    }

    // The bar goes over the screen's content frame; without one, into the view itself or its parent.
    public static Snackbar make(View view, int resId, int duration) {
        ViewGroup parent = view.getRootView().findViewById(android.R.id.content);
        if (parent == null) {
            parent = view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent();
        }
        return new Snackbar(parent, resId, duration);
    }

    public Snackbar setAction(int resId, View.OnClickListener listener) {
        action.setText(resId);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public Snackbar setActionTextColor(int color) {
        action.setTextColor(color);
        return this;
    }

    public void show() {
        // Several bars can show at once here; the library queues snackbars and shows one at a
        // time.
        parent.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        // LENGTH_LONG is 2.75 s, as in the library; a positive duration is milliseconds
        bar.postDelayed(this::dismiss, duration > 0 ? duration : 2750);
    }

    public void dismiss() {
        parent.removeView(bar);
    }
}
