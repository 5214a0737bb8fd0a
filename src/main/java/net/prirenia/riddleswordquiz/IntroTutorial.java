/*
 * A two-slide tutorial screen, locked to portrait and built from two custom layouts; pressing
 * either Done or Skip closes the screen after the library's own handling runs.
 */
package net.prirenia.riddleswordquiz;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro2;
import com.github.appintro.AppIntroCustomLayoutFragment;

public class IntroTutorial extends AppIntro2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.intro_tutorial2));
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.intro_tutorial3));

    }

    @Override
    public void onDonePressed(Fragment fragment) {
        super.onDonePressed(fragment);
        // Ends the activity explicitly, so that both exits leave the tutorial the same way.
        finish();
    }

    @Override
    public void onSkipPressed(Fragment fragment) {
        super.onSkipPressed(fragment);
        finish();
    }
}
