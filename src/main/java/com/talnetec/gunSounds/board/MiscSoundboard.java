/*
 * A board named Misc whose initialize adds no samples, so its sample list stays empty.
 */
package com.talnetec.gunSounds.board;

import com.talnetec.gunSounds.AkaSoundboard;
import com.talnetec.gunSounds.Soundboard;

public class MiscSoundboard extends Soundboard {

	public MiscSoundboard(AkaSoundboard context) {
		super("Misc");
	
		initialize();
	}
	
	private void initialize() {
	}
	
}
