package com.talnetec.gunSounds;

/**
 * A named sound held as a raw resource.
 */
public class Sample {
	private String name;
	private int resId;

	public Sample(String name, int resId) {
		this.name = name;
		this.resId = resId;
	}

	/**
	 * The name labels the sample's button and names the .ogg file it is saved as.
	 */
	public String getName() {
		return name;
	}

	public int getResId() {
		return resId;
	}
}
