package com.talnetec.gunSounds.board;

import com.talnetec.gunSounds.AkaSoundboard;
import com.talnetec.gunSounds.R;
import com.talnetec.gunSounds.Soundboard;

/**
 * Third tab's board, holding sound33 to sound48.
 */
public class Tab3Soundboard extends Soundboard {

	public Tab3Soundboard(AkaSoundboard context) {
		super("Robot Chicken");
	
		initialize();
	}
	
	/**
	 * These names match Tab1's and Tab2's names, so a saved file for ringtonesN is shared among
	 * all three tabs.
	 */
	private void initialize() {
		addSample("ringtones1", R.raw.sound33);
		addSample("ringtones2", R.raw.sound34);
		addSample("ringtones3", R.raw.sound35);
		addSample("ringtones4", R.raw.sound36);
		addSample("ringtones5", R.raw.sound37);
		addSample("ringtones6", R.raw.sound38);
		addSample("ringtones7", R.raw.sound39);
		addSample("ringtones8", R.raw.sound40);
		addSample("ringtones9", R.raw.sound41);
		addSample("ringtones10", R.raw.sound42);
		addSample("ringtones11", R.raw.sound43);
		addSample("ringtones12", R.raw.sound44);
		addSample("ringtones13", R.raw.sound45);
		addSample("ringtones14", R.raw.sound46);		
		addSample("ringtones15", R.raw.sound47);	
		addSample("ringtones16", R.raw.sound48);
	}
}
