/*
 * Checks the long-press "Set as" flow. Each test long presses a button, picks an item in the
 * dialog and checks three results: the file copied to storage, the single MediaStore row inserted
 * for it, and the default or contact setting that then points at that row. The tests pair dialog
 * items 0 to 3 with default ringtone, contact ringtone, notification and alarm. chooseContact
 * continues item 1 into ChooseContactActivity, and the tests then answer its contact pick.
 */
package com.talnetec.gunSounds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetAsTest {
	/**
	 * JUnit builds a new instance for each test, so each test launches its own board.
	 */
	private AkaSoundboard board = AkaSoundboardTest.launch();

	/**
	 * Long presses the first button of the first tab, picks choice in the "Set as" dialog and
	 * checks the fresh copy of sound1 and the one MediaStore row made for it, flagged for kind; returns that row's URI.
	 */
	private Uri setAs(int choice, String kind) throws Exception {
		File file = new File("/sdcard/media/audio/gunSounds/ringtones1.ogg");
		// Deleting first means the byte comparison proves that this long press wrote the file.
		file.delete();
		AkaSoundboardTest.button(board, R.id.arfenhouse, 0).performLongClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
		// The copy must match the raw resource byte for byte. The source path is read relative to
		// the directory the tests run in.
		assertArrayEquals(Files.readAllBytes(new File("src/main/res/raw/sound1.ogg").toPath()), Files.readAllBytes(file.toPath()));
		List<ShadowContentResolver.InsertStatement> inserts = shadowOf(board.getContentResolver()).getInsertStatements();
		// Exactly one insert means only one of Ringtone's insert methods ran.
		assertEquals(1, inserts.size());
		ContentValues values = inserts.get(0).getContentValues();
		assertEquals(file.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
		assertEquals("ringtones1", values.getAsString(MediaStore.MediaColumns.TITLE));
		assertEquals("audio/ogg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
		for (String flag : new String[] {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_ALARM}) {
			// Only the flag named by kind is true. For example, kind IS_ALARM expects IS_RINGTONE
			// false, IS_NOTIFICATION false and IS_ALARM true, as insertAlarm sets them.
			assertEquals(flag.equals(kind), values.getAsBoolean(flag));
		}
		// The resolver numbers its rows from 1: this insert's row.
		return ContentUris.withAppendedId(inserts.get(0).getUri(), 1);
	}

	@Test
	public void defaultRingtone() throws Exception {
		Uri uri = setAs(0, MediaStore.Audio.Media.IS_RINGTONE);
		assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(board, RingtoneManager.TYPE_RINGTONE));
		// The toast puts the sample's name in front of the success text.
		assertEquals("ringtones1 " + board.getString(R.string.success_default_ringtone), ShadowToast.getTextOfLatestToast());
	}

	/** Opens the contact chooser from choice 1 and returns it with its pick request. */
	private ChooseContactActivity chooseContact() throws Exception {
		// Item 1 also inserts a ringtone row and then hands that row's URI to the chooser as its
		// data.
		Uri ringUri = setAs(1, MediaStore.Audio.Media.IS_RINGTONE);
		Intent next = shadowOf(board).getNextStartedActivity();
		assertEquals(ChooseContactActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(ringUri, next.getData());
		ChooseContactActivity chooser = Robolectric.buildActivity(ChooseContactActivity.class, next).setup().get();
		// Peeking leaves the request in place, so the tests can read it again to answer it.
		Intent pick = shadowOf(chooser).peekNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
		return chooser;
	}

	@Test
	public void contactRingtoneGoesToPickedContact() throws Exception {
		ChooseContactActivity chooser = chooseContact();
		Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
		// receiveResult takes the original request intent so that the answer reaches
		// onActivityResult with its request code.
		shadowOf(chooser).receiveResult(shadowOf(chooser).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(contact));
		List<ShadowContentResolver.UpdateStatement> updates = shadowOf(chooser.getContentResolver()).getUpdateStatements();
		assertEquals(1, updates.size());
		assertEquals(contact, updates.get(0).getUri());
		// The custom ringtone stored is the chooser's own data string, which is the row made by
		// setAs.
		assertEquals(chooser.getIntent().getDataString(), updates.get(0).getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
		assertTrue(chooser.isFinishing());
	}

	@Test
	public void cancelledPickChangesNoContact() throws Exception {
		ChooseContactActivity chooser = chooseContact();
		// A cancelled result with null data must skip the update but still finish the chooser.
		shadowOf(chooser).receiveResult(shadowOf(chooser).peekNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertTrue(shadowOf(chooser.getContentResolver()).getUpdateStatements().isEmpty());
		assertTrue(chooser.isFinishing());
	}

	@Test
	public void notification() throws Exception {
		Uri uri = setAs(2, MediaStore.Audio.Media.IS_NOTIFICATION);
		assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(board, RingtoneManager.TYPE_NOTIFICATION));
	}

	@Test
	public void alarm() throws Exception {
		Uri uri = setAs(3, MediaStore.Audio.Media.IS_ALARM);
		assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(board, RingtoneManager.TYPE_ALARM));
	}

	@Test
	public void secondTabKeepsItsOwnFile() throws Exception {
		setAs(3, MediaStore.Audio.Media.IS_ALARM);
		AkaSoundboardTest.button(board, R.id.allYourBase, 0).performLongClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		// Index 1 is the second tab's insert, and its DATA gives the path where sound17 was saved.
		String saved = shadowOf(board.getContentResolver()).getInsertStatements().get(1).getContentValues().getAsString(MediaStore.MediaColumns.DATA);
		assertArrayEquals(Files.readAllBytes(new File("src/main/res/raw/sound17.ogg").toPath()), Files.readAllBytes(new File(saved).toPath()));
		// ringtones1.ogg still holds sound1, so the second sample did not overwrite the first
		// one's file.
		assertArrayEquals(Files.readAllBytes(new File("src/main/res/raw/sound1.ogg").toPath()), Files.readAllBytes(new File("/sdcard/media/audio/gunSounds/ringtones1.ogg").toPath()));
	}
}
