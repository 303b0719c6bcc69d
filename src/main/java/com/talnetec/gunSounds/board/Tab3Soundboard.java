/*
 * Board for the third tab, named "Robot Chicken", with sixteen samples that pair the names
 * ringtones33 to ringtones48 with sound33 to sound48, one to one.
 */
package com.talnetec.gunSounds.board;

import com.talnetec.gunSounds.AkaSoundboard;
import com.talnetec.gunSounds.R;
import com.talnetec.gunSounds.Soundboard;

public class Tab3Soundboard extends Soundboard {

	/**
	 * AkaSoundboard passes itself here when it builds the grid for the third tab.
	 */
	public Tab3Soundboard(AkaSoundboard context) {
		super("Robot Chicken");
	
		initialize();
	}
	
	/**
	 * These names go on from Tab2's, so each sample keeps its own saved file.
	 */
	private void initialize() {
		// Samples are added in this order, so ringtones33 is at index 0 of getSamples and
		// ringtones48 at index 15.
		addSample("ringtones33", R.raw.sound33);
		addSample("ringtones34", R.raw.sound34);
		addSample("ringtones35", R.raw.sound35);
		addSample("ringtones36", R.raw.sound36);
		addSample("ringtones37", R.raw.sound37);
		addSample("ringtones38", R.raw.sound38);
		addSample("ringtones39", R.raw.sound39);
		addSample("ringtones40", R.raw.sound40);
		addSample("ringtones41", R.raw.sound41);
		addSample("ringtones42", R.raw.sound42);
		addSample("ringtones43", R.raw.sound43);
		addSample("ringtones44", R.raw.sound44);
		addSample("ringtones45", R.raw.sound45);
		addSample("ringtones46", R.raw.sound46);		
		addSample("ringtones47", R.raw.sound47);	
		addSample("ringtones48", R.raw.sound48);
	}
}
