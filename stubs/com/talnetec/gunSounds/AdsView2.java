/*
 * Stand-in for the app's ad banner 2. No ad service can be reached here, so it shows nothing.
 */
package com.talnetec.gunSounds;

import android.app.Activity;

public class AdsView2 {

	/**
	 * Would place ad banner 2 on activity; this stand-in adds nothing.
	 */
	public static void createAdWhirl(Activity activity) {
	}
}
