/*
 * Opens MainMenuActivity immediately on creation, then finishes itself so back navigation never
 * returns to this screen.
 */
package net.prirenia.riddleswordquiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		startActivity(new Intent(SplashActivity.this, MainMenuActivity.class));
		finish();
	}

}
