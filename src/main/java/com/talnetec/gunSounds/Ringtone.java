package com.talnetec.gunSounds;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Registers a sound file in the MediaStore as a ringtone, notification or alarm sound.
 */
public class Ringtone {

	public static Uri insertRingtone(ContentResolver resolver, String path, String name) {
		return insert(resolver, path, name, true, false, false);
	}

	public static Uri insertNotification(ContentResolver resolver, String path, String name) {
		return insert(resolver, path, name, false, true, false);
	}

	public static Uri insertAlarm(ContentResolver resolver, String path, String name) {
		return insert(resolver, path, name, false, false, true);
	}

	/**
	 * Inserts one audio row for the file at path, titled name, and returns its URI, or null when
	 * the insert fails.
	 */
	private static Uri insert(ContentResolver resolver, String path, String name, boolean ringtone,
			boolean notification, boolean alarm) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, path);
		values.put(MediaStore.MediaColumns.TITLE, name);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
		values.put(MediaStore.Audio.Media.IS_RINGTONE, ringtone);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, notification);
		values.put(MediaStore.Audio.Media.IS_ALARM, alarm);
		return resolver.insert(MediaStore.Audio.Media.getContentUriForPath(path), values);
	}
}
