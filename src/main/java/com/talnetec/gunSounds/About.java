package com.talnetec.gunSounds;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the app's name and how to use the soundboard.
 */
public class About extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
