package com.talnetec.gunSounds.board;

import com.talnetec.gunSounds.AkaSoundboard;
import com.talnetec.gunSounds.R;
import com.talnetec.gunSounds.Soundboard;

/**
 * First tab's board, holding sound1 to sound16.
 */
public class Tab1Soundboard extends Soundboard {

	public Tab1Soundboard(AkaSoundboard context) {
		super("Arfenhouse");
	
		initialize();
	}
	
	/**
	 * Names double as the saved .ogg file names in insertMedia. Tab2 and Tab3 go on from
	 * ringtones17, so no two tabs share a file.
	 */
	private void initialize() {
		addSample("ringtones1", R.raw.sound1);
		addSample("ringtones2", R.raw.sound2);
		addSample("ringtones3", R.raw.sound3);
		addSample("ringtones4", R.raw.sound4);
		addSample("ringtones5", R.raw.sound5);
		addSample("ringtones6", R.raw.sound6);
		addSample("ringtones7", R.raw.sound7);
		addSample("ringtones8", R.raw.sound8);
		addSample("ringtones9", R.raw.sound9);
		addSample("ringtones10", R.raw.sound10);
		addSample("ringtones11", R.raw.sound11);
		addSample("ringtones12", R.raw.sound12);
		addSample("ringtones13", R.raw.sound13);
		addSample("ringtones14", R.raw.sound14);		
		addSample("ringtones15", R.raw.sound15);	
		addSample("ringtones16", R.raw.sound16);
	}
}
