/*
 * Base for a named board that collects its samples in insertion order through addSample;
 * subclasses fill the list, and getSamples returns the list itself, not a copy.
 */
package com.talnetec.gunSounds;

import java.util.ArrayList;
import java.util.List;

public abstract class Soundboard {
	private String name;
	private List<Sample> samples = new ArrayList<Sample>();

	public Soundboard(String name) {
		this.name = name;
	}

	protected Sample addSample(String name, int resId) {
		Sample sample = new Sample(name, resId);
		samples.add(sample);
		return sample;
	}
	
	public String getName() {
		return name;
	}

	public List<Sample> getSamples() {
		return samples;
	}
}
