/*
 * Loads the next question into the guessing activity, then starts the same slide animation object
 * on its question text, letter area and buttons.
 */
package app.riddles;

import net.prirenia.riddleswordquiz.GuessImageByLetterActivity;

public class AnimateViewsRunnable implements Runnable {
    public final GuessImageByLetterActivity activity;

    public AnimateViewsRunnable(GuessImageByLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Show the next question and animate its views in
        activity.loadQuestion();

        // loadQuestion runs first, so the views already hold the new content when they slide in.
        activity.questionTextView.startAnimation(activity.carouselLeftAnimation2);
        activity.allLetterViewsLayout.startAnimation(activity.carouselLeftAnimation2);
        activity.buttonsFrame.startAnimation(activity.carouselLeftAnimation2);
    }
}
