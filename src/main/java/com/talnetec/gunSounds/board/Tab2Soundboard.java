package com.talnetec.gunSounds.board;

import com.talnetec.gunSounds.R;
import com.talnetec.gunSounds.Soundboard;

/**
 * Second tab's board, holding sound17 to sound32. Unlike the other tabs, its constructor takes no
 * context.
 */
public class Tab2Soundboard extends Soundboard {

	public Tab2Soundboard() {
		super("All your base");
	
		initialize();
	}
	
	/**
	 * These names match Tab1's names, so a saved file for ringtonesN is shared between the tabs.
	 */
	private void initialize() {
		addSample("ringtones1", R.raw.sound17);
		addSample("ringtones2", R.raw.sound18);
		addSample("ringtones3", R.raw.sound19);
		addSample("ringtones4", R.raw.sound20);
		addSample("ringtones5", R.raw.sound21);
		addSample("ringtones6", R.raw.sound22);
		addSample("ringtones7", R.raw.sound23);
		addSample("ringtones8", R.raw.sound24);
		addSample("ringtones9", R.raw.sound25);
		addSample("ringtones10", R.raw.sound26);
		addSample("ringtones11", R.raw.sound27);
		addSample("ringtones12", R.raw.sound28);
		addSample("ringtones13", R.raw.sound29);
		addSample("ringtones14", R.raw.sound30);		
		addSample("ringtones15", R.raw.sound31);	
		addSample("ringtones16", R.raw.sound32);
	}
}
