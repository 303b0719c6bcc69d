/*
 * Drives the app through Robolectric the way a user would. launch waits out the splash on the main
 * looper's clock and builds the soundboard from the intent the splash started, and button asks a
 * grid's adapter for the view the user sees. Most tests start from launch, then tap buttons, open
 * the options menu or click its items, and check the intents started, the dialogs shown and the
 * states of the shadow MediaPlayers. mediaFor must run before any tap it should observe. openMenu
 * is called again after each change so that item visibility reflects the current playback.
 */
package com.talnetec.gunSounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.Menu;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TabHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AkaSoundboardTest {

	/**
	 * Starts the app at its launcher activity and returns the soundboard the splash opens.
	 */
	static AkaSoundboard launch() {
		StarterActivity starter = Robolectric.buildActivity(StarterActivity.class).setup().get();
		// The splash starts the soundboard after two seconds, so the clock moves forward exactly
		// that far before the started intent is read; a shorter wait would leave next null.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		Intent next = shadowOf(starter).getNextStartedActivity();
		// Building from next gives the soundboard the same intent the splash started it with.
		return Robolectric.buildActivity(AkaSoundboard.class, next).setup().get();
	}

	/** The button the grid shows for a sample, as the user sees it. */
	static Button button(AkaSoundboard board, int gridId, int position) {
		GridView grid = (GridView) board.findViewById(gridId);
		// With null for convertView the adapter builds a fresh Button, which SoundboardAdapter
		// does on every call anyway; its listeners still act on this board.
		return (Button) grid.getAdapter().getView(position, null, grid);
	}

	@Test
	public void splashOpensSoundboardAfterTwoSeconds() {
		StarterActivity starter = Robolectric.buildActivity(StarterActivity.class).setup().get();
		// Half the delay passes with nothing started, and the second half reaches the two-second
		// mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertNull(shadowOf(starter).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		Intent next = shadowOf(starter).getNextStartedActivity();
		assertEquals(AkaSoundboard.class.getName(), next.getComponent().getClassName());
		// The splash finishes once it has handed over.
		assertTrue(starter.isFinishing());
	}

	@Test
	public void backOnSplashOpensNothing() {
		ActivityController<StarterActivity> splash = Robolectric.buildActivity(StarterActivity.class).setup();
		splash.get().onBackPressed();
		splash.pause().stop().destroy();
		// Pressing Back and destroying the splash before the two seconds are up must cancel the
		// pending start, so idling past the delay still finds no started activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	@Test
	public void browseShowsThreeTabsOfSixteenNamedSounds() {
		AkaSoundboard board = launch();
		TabHost tabs = (TabHost) board.findViewById(R.id.tabhost);
		// Tags and grid ids share one order, so index t pairs each tab with the grid it shows.
		String[] tags = {"arfenhouse_tab", "allYourBase_tab", "robotChicken_tab"};
		int[] grids = {R.id.arfenhouse, R.id.allYourBase, R.id.robotChicken};
		List<Integer> sounds = new ArrayList<Integer>();
		for (int t = 0; t < 3; t++) {
			TabHost.TabSpec spec = shadowOf(tabs).getSpecByTag(tags[t]);
			assertNotNull(shadowOf(spec).getIndicatorIcon());
			assertEquals(grids[t], shadowOf(spec).getContentViewId());
			GridView grid = (GridView) board.findViewById(grids[t]);
			assertEquals(16, grid.getAdapter().getCount());
			// Names run on across tabs: tab t holds ringtones(16t+1) to ringtones(16t+16). For
			// example, the third tab (t = 2) runs from ringtones33 to ringtones48.
			assertEquals("ringtones" + (16 * t + 1), button(board, grids[t], 0).getText().toString());
			assertEquals("ringtones" + (16 * t + 16), button(board, grids[t], 15).getText().toString());
			for (int i = 0; i < 16; i++) {
				int resId = ((Sample) grid.getAdapter().getItem(i)).getResId();
				// No resource id may repeat across all 48 buttons.
				assertFalse(sounds.contains(resId));
				sounds.add(resId);
			}
		}
	}

	/** Tells Robolectric's MediaPlayer that each sound lasts one second, and collects the players made. */
	static List<MediaPlayer> mediaFor(AkaSoundboard board, List<Integer> sounds) {
		for (int resId : sounds) {
			// MediaInfo(1000, 0) gives each sound a 1000 ms duration and no preparation delay.
			ShadowMediaPlayer.addMediaInfo(source(board, resId), new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// The listener sees only players created after it is set, so taps must come after this
		// call.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		return players;
	}

	static DataSource source(AkaSoundboard board, int resId) {
		return DataSource.toDataSource("android.resource://" + board.getPackageName() + "/" + resId);
	}

	@Test
	public void tapPlaysOneSoundAtATimeAndReleasesItWhenDone() {
		AkaSoundboard board = launch();
		List<MediaPlayer> players = mediaFor(board, List.of(R.raw.sound1, R.raw.sound2));
		button(board, R.id.arfenhouse, 0).performClick();
		button(board, R.id.arfenhouse, 1).performClick();
		// Each tap creates its own player, and the second tap ends the first one, which is why
		// player 0 is in END while player 1 plays.
		assertEquals(2, players.size());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
		assertEquals(source(board, R.raw.sound2), shadowOf(players.get(1)).getDataSource());
		assertTrue(players.get(1).isPlaying());
		// 1500 ms is past the one-second duration, so completion fires and the board releases the
		// second player as well.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
	}

	@Test
	public void tapOnSoundThatCannotLoadDoesNothing() {
		AkaSoundboard board = launch();
		button(board, R.id.arfenhouse, 0).performClick();
		// No media info was registered here, so the sound never plays and the Stop item at index 1
		// stays hidden.
		assertFalse(openMenu(board).getItem(1).isVisible());
	}

	static Menu openMenu(AkaSoundboard board) {
		// Closing first makes the next open prepare the menu again, so visibility is recomputed.
		board.closeOptionsMenu();
		board.openOptionsMenu();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(board).getOptionsMenu();
	}

	@Test
	public void stopShowsOnlyWhilePlayingAndStops() {
		AkaSoundboard board = launch();
		List<MediaPlayer> players = mediaFor(board, List.of(R.raw.sound17));
		assertFalse(openMenu(board).getItem(1).isVisible());
		button(board, R.id.allYourBase, 0).performClick();
		// Confirms that index 1 is Stop, so the visibility checks on index 1 test the right item.
		assertEquals(R.id.stop, openMenu(board).getItem(1).getItemId());
		assertTrue(openMenu(board).getItem(1).isVisible());
		assertTrue(shadowOf(board).clickMenuItem(R.id.stop));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
		assertFalse(openMenu(board).getItem(1).isVisible());
	}

	@Test
	public void aboutOpensAboutScreen() {
		AkaSoundboard board = launch();
		assertTrue(shadowOf(board).clickMenuItem(R.id.about));
		Intent next = shadowOf(board).getNextStartedActivity();
		assertEquals(About.class.getName(), next.getComponent().getClassName());
		About about = Robolectric.buildActivity(About.class, next).setup().get();
		// The content root exists once About has been built, so this checks that its layout loads
		// without error.
		assertNotNull(about.findViewById(android.R.id.content));
	}

	@Test
	public void quitFinishesSoundboard() {
		AkaSoundboard board = launch();
		assertTrue(shadowOf(board).clickMenuItem(R.id.quit));
		assertTrue(board.isFinishing());
	}

	@Test
	public void moreOpensMarketSearchAndSurvivesNoMarket() {
		AkaSoundboard board = launch();
		assertTrue(shadowOf(board).clickMenuItem(R.id.more));
		Intent next = shadowOf(board).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals("market", next.getData().getScheme());
		// After checkActivities(true), startActivity throws when no activity resolves the intent,
		// as on a device without a market app. The second click must absorb that: it still returns
		// true and records nothing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertTrue(shadowOf(board).clickMenuItem(R.id.more));
		assertNull(shadowOf(board).getNextStartedActivity());
	}

	@Test
	public void shareSendsTextWithAppNameOrClosesLater() {
		AkaSoundboard board = launch();
		shadowOf(board).clickMenuItem(R.id.share);
		// The latest dialog is the one the share click just opened, so it is read right after that
		// click.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Share to friends", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the click's posted work run before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent chooser = shadowOf(board).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(board.getString(R.string.app_name)));

		shadowOf(board).clickMenuItem(R.id.share);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button dismisses the dialog and starts nothing.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(board).getNextStartedActivity());
	}
}
