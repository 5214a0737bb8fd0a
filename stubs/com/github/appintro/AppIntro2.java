// Stand-in for AppIntro's AppIntro2: shows the slides one at a time with Skip, Next and Done buttons.
package com.github.appintro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class AppIntro2 extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private int current;
    private FrameLayout container;
    private Button next;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        LinearLayout buttons = new LinearLayout(this);
        button(buttons, "Skip", v -> onSkipPressed(slides.get(current)));
        // Next swaps slides with no swipe or animation, unlike AppIntro, which pages them in a
        // ViewPager.
        next = button(buttons, "Next", v -> show(current + 1));
        done = button(buttons, "Done", v -> onDonePressed(slides.get(current)));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(container, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private Button button(LinearLayout parent, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        parent.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
        return button;
    }

    // The first slide shows as soon as it is added; later ones only move Next/Done.
    public void addSlide(Fragment slide) {
        slides.add(slide);
        if (slides.size() == 1) {
            show(0);
        } else {
            updateButtons();
        }
    }

    private void show(int index) {
        current = index;
        container.removeAllViews();
        // Only onCreateView runs, and again on each visit; AppIntro adds slides as real fragments
        // with their full lifecycle.
        container.addView(slides.get(index).onCreateView(getLayoutInflater(), container, null));
        updateButtons();
    }

    private void updateButtons() {
        boolean last = current == slides.size() - 1;
        next.setVisibility(last ? View.GONE : View.VISIBLE);
        done.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSkipPressed(Fragment currentFragment) {
    }
}
