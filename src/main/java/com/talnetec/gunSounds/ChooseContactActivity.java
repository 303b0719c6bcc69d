package com.talnetec.gunSounds;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

/**
 * Lets the user pick a contact and gives that contact the ringtone this activity was started
 * with.
 */
public class ChooseContactActivity extends Activity {
	private static final int PICK_CONTACT = 1;

	/**
	 * Starts this activity from activity with ringUri, the ringtone the picked contact gets.
	 */
	public static void startActivity(Activity activity, Uri ringUri) {
		Intent intent = new Intent(activity, ChooseContactActivity.class);
		intent.setData(ringUri);
		activity.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT);
	}

	/**
	 * A picked contact gets the ringtone as its custom ringtone; a cancelled pick changes nothing.
	 * Either way this activity finishes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PICK_CONTACT && resultCode == RESULT_OK && data != null) {
			ContentValues values = new ContentValues();
			values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, getIntent().getDataString());
			getContentResolver().update(data.getData(), values, null, null);
		}
		finish();
	}
}
