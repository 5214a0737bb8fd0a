/*
 * A game-screen click handler that starts the move to the next question. The single
 * carouselLeftAnimation1 object runs on the question text, the letter cells and the buttons frame.
 * The next step is posted on the question text view to run after exactly that animation's
 * duration.
 */
package app.riddles;

import android.view.View;

import net.prirenia.riddleswordquiz.GuessImageByLetterActivity;

public class NextQuestionClickListener implements View.OnClickListener {
    public final GuessImageByLetterActivity activity;

    public NextQuestionClickListener(GuessImageByLetterActivity activity) {
        this.activity = activity;
    }

    /**
     * Carousel part 1 moves the solved question out; when it ends, AnimateViewsRunnable loads the
     * next question and moves it in with part 2.
     */
    @Override
    public void onClick(View view) {
        AppUtils.playSoundEffect(1, activity.getApplicationContext());
        activity.questionTextView.startAnimation(activity.carouselLeftAnimation1);
        activity.allLetterViewsLayout.startAnimation(activity.carouselLeftAnimation1);
        activity.buttonsFrame.startAnimation(activity.carouselLeftAnimation1);
        activity.questionTextView.postDelayed(new AnimateViewsRunnable(activity), activity.carouselLeftAnimation1.getDuration());
    }
}
