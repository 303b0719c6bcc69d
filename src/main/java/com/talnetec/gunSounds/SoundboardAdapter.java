package com.talnetec.gunSounds;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

/**
 * Shows a board's samples as buttons labelled with their names. A tap plays the sample, a long
 * press offers to set it as a ringtone.
 */
public class SoundboardAdapter extends BaseAdapter {
	private AkaSoundboard mContext;
	private Soundboard mSoundboard;

	public SoundboardAdapter(AkaSoundboard context, Soundboard soundboard) {
		mContext = context;
		mSoundboard = soundboard;
	}

	public int getCount() {
		return mSoundboard.getSamples().size();
	}

	public Object getItem(int position) {
		return mSoundboard.getSamples().get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final Sample sample = mSoundboard.getSamples().get(position);
		Button button = new Button(mContext);
		button.setText(sample.getName());
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mContext.play(sample);
			}
		});
		button.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				mContext.setAsRingtone(sample);
				return true;
			}
		});
		return button;
	}
}
