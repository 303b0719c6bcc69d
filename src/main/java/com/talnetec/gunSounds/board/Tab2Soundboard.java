/*
 * Board for the second tab, named "All your base", holding sixteen samples that pair the names
 * ringtones17 to ringtones32 with the raw sounds sound17 to sound32 in order.
 */
package com.talnetec.gunSounds.board;

import com.talnetec.gunSounds.R;
import com.talnetec.gunSounds.Soundboard;

public class Tab2Soundboard extends Soundboard {

	/**
	 * Unlike Tab1Soundboard and Tab3Soundboard it takes no activity, and AkaSoundboard builds it
	 * with no arguments.
	 */
	public Tab2Soundboard() {
		super("All your base");
	
		initialize();
	}
	
	/**
	 * These names go on from Tab1's, so each sample keeps its own saved file.
	 */
	private void initialize() {
		// Insertion order is the order getSamples returns, so ringtones17 sits at index 0.
		addSample("ringtones17", R.raw.sound17);
		addSample("ringtones18", R.raw.sound18);
		addSample("ringtones19", R.raw.sound19);
		addSample("ringtones20", R.raw.sound20);
		addSample("ringtones21", R.raw.sound21);
		addSample("ringtones22", R.raw.sound22);
		addSample("ringtones23", R.raw.sound23);
		addSample("ringtones24", R.raw.sound24);
		addSample("ringtones25", R.raw.sound25);
		addSample("ringtones26", R.raw.sound26);
		addSample("ringtones27", R.raw.sound27);
		addSample("ringtones28", R.raw.sound28);
		addSample("ringtones29", R.raw.sound29);
		addSample("ringtones30", R.raw.sound30);		
		addSample("ringtones31", R.raw.sound31);	
		addSample("ringtones32", R.raw.sound32);
	}
}
