/*
 * Shows three tabs, each a grid of sound samples, plays a tapped sample and can save one as a
 * ringtone, notification sound or alarm. Playback runs through the single player field: play
 * releases any earlier player before making a new one, and the completion listener, stop and
 * onDestroy release it and set the field back to null. Saving starts in setAsRingtone, which
 * stores the sample in mSample and opens the POPUP_MENU dialog. The chosen row then calls one of
 * the set methods, which copy the raw resource to a file with insertMedia and register that file
 * through Ringtone. The options menu reads the same player field to decide whether one item is
 * shown.
 */
package com.talnetec.gunSounds;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.Toast;

import com.talnetec.gunSounds.board.Tab1Soundboard;
import com.talnetec.gunSounds.board.Tab2Soundboard;
import com.talnetec.gunSounds.board.Tab3Soundboard;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AkaSoundboard extends Activity{
	/**
	 * Dialog id passed to showDialog and matched in onCreateDialog; the ringtone choice list is
	 * the only dialog built there.
	 */
	private static final int POPUP_MENU = 1;
	/**
	 * Player for the current sample, or null when none has been created or after it was released,
	 * which the methods below test before touching it.
	 */
	private MediaPlayer player;
	Dialog m_Dialog;
	/**
	 * Sample waiting for a choice in the POPUP_MENU dialog; set by setAsRingtone before the dialog
	 * opens and read when a row is clicked.
	 */
	Sample mSample;

	/**
	 * Shared by every player that play creates; on completion it frees the finished player and
	 * clears the field, so play and the menu see that nothing is loaded.
	 */
	MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener(){

		@Override
		public void onCompletion(MediaPlayer mp) {
			mp.release();
			player = null;
		}
		
	};
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);        
        
        // create ad views
        AdsView1.createAdWhirl(this);
        AdsView2.createAdWhirl(this);
        
        TabHost tabs=(TabHost)findViewById(R.id.tabhost);
        
        // setup must run before addTab when the TabHost is found with findViewById rather than
        // coming from a TabActivity.
        tabs.setup();
        
        // Each tab has an icon-only indicator with an empty label, and its content is the GridView
        // with that id, which gets its adapter below.
        TabHost.TabSpec spec= tabs.newTabSpec("arfenhouse_tab");
        spec.setIndicator("", getResources().getDrawable(R.drawable.tab1));
        spec.setContent(R.id.arfenhouse);
        
        tabs.addTab(spec);
        
        spec= tabs.newTabSpec("allYourBase_tab");
        spec.setIndicator("", getResources().getDrawable(R.drawable.tab2));
        spec.setContent(R.id.allYourBase);
        
        tabs.addTab(spec);

        spec = tabs.newTabSpec("robotChicken_tab");
        spec.setIndicator("", getResources().getDrawable(R.drawable.tab3));
        spec.setContent(R.id.robotChicken);
        
        tabs.addTab(spec);
        
        tabs.setCurrentTab(0);
        
        // Each grid gets its own SoundboardAdapter over a different board; Tab2Soundboard is the
        // one board built without the activity.
        GridView arfenhouseGrid = (GridView) findViewById(R.id.arfenhouse);
        arfenhouseGrid.setAdapter(new SoundboardAdapter(this, new Tab1Soundboard(this)));
        
        GridView allYourBaseGrid = (GridView) findViewById(R.id.allYourBase);
        allYourBaseGrid.setAdapter(new SoundboardAdapter(this, new Tab2Soundboard()));
        
        GridView robotChickenGrid = (GridView) findViewById(R.id.robotChicken);
        robotChickenGrid.setAdapter(new SoundboardAdapter(this, new Tab3Soundboard(this)));
    }

    public void prepare(Sample sample) {
    }
    
    /**
     * Plays the given sample from its start, first stopping and releasing any player still held,
     * so only one sample sounds at a time.
     */
    public void play(Sample sample) {
    	Log.v(getClass().getName(), "Playing: " + sample.getName() + " (" + sample.getResId() + ")");
        if (player != null) {
        	player.stop();
        	player.release();
        }
        player = MediaPlayer.create(this, sample.getResId());
        // MediaPlayer.create returns null when the sound cannot be loaded
        if (player == null) {
        	return;
        }
        // Full volume on both channels; the shared listener frees this player once it finishes.
        player.setVolume(1.0f, 1.0f);        
        player.setOnCompletionListener(listener);
   	    if (player != null) {
   	        player.start();
        }
   }
    
    /**
     * Stops and frees the current player when there is one; an IllegalStateException from stop or
     * release is swallowed, and in that case the field keeps its old value.
     */
    public void stop() {
        if (player != null) {
        	try {
	            player.stop();
	            player.release();
	            player = null;
        	} catch (IllegalStateException e) {
        	}
        }
    }
    
    /**
     * Only records the sample and opens the choice dialog; the actual save runs later in the
     * dialog's click handler, which reads mSample, so the field must be set before showDialog.
     */
    public void setAsRingtone(final Sample sample) {
    	mSample = sample;
    	showDialog(POPUP_MENU);
     }    
    
    /**
     * Copies the sample to a file, registers it through Ringtone and starts ChooseContactActivity
     * with the resulting Uri; returns false only when the copy fails.
     */
    public boolean assignRingtone(Sample sample) {
    	// Copy to SD card
    	File sdFile = insertMedia(sample);
    	if (sdFile == null) {
    		return false;
    	}
    	Uri ringUri = Ringtone.insertRingtone(this.getContentResolver(), sdFile.getAbsolutePath(), sample.getName());
    	ChooseContactActivity.startActivity(AkaSoundboard.this, ringUri);
    	return true;
    }

    /**
     * Returns false only when insertMedia fails; true means the file was copied, even if Ringtone
     * gave back no Uri and the default was left unchanged.
     */
    public boolean setAsDefaultRingtone(Sample sample) {
    	// Copy to SD card
    	File sdFile = insertMedia(sample);
    	if (sdFile == null) {
    		return false;
    	}
    	Uri ringUri = Ringtone.insertRingtone(this.getContentResolver(), sdFile.getAbsolutePath(), sample.getName());
    	if (ringUri != null) {
    	    Log.i(getClass().getCanonicalName(), "Set " + ringUri + " as default ringtone");
    	    RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, ringUri);
    	    String message= sample.getName() + " " + getResources().getText(R.string.success_default_ringtone);
    	    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    	    Log.i(getClass().getCanonicalName(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString());
    	}
    	return true;
    }

    /**
     * Same flow as setAsDefaultRingtone, but the file is registered as a notification sound and
     * made the default of that type, with no toast.
     */
    public boolean setAsNotification(Sample sample) {
    	// Copy to SD card
    	File sdFile = insertMedia(sample);
    	if (sdFile == null) {
    		return false;
    	}
    	Uri ringUri = Ringtone.insertNotification(this.getContentResolver(), sdFile.getAbsolutePath(), sample.getName());
    	if (ringUri != null) {
    	    RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, ringUri);
    	}
    	return true;
    }

    /**
     * Registers the copied file through Ringtone.insertAlarm and makes it the default alarm sound
     * when a Uri comes back; returns false only if the copy fails.
     */
    public boolean setAsAlarm(Sample sample) {
    	// Copy to SD card
    	File sdFile = insertMedia(sample);
    	if (sdFile == null) {
    		return false;
    	}
    	Uri ringUri = Ringtone.insertAlarm(this.getContentResolver(), sdFile.getAbsolutePath(), sample.getName());
    	if (ringUri != null) {
    	    RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, ringUri);
    	}
    	return true;
    }
    
    /**
     * Copies the sample's raw resource to a .ogg file named after the sample, so ringtones5
     * becomes /sdcard/media/audio/gunSounds/ringtones5.ogg, and returns that File, or null when
     * reading or writing fails.
     */
    private File insertMedia(Sample sample) {
    	int id = sample.getResId();
    	byte[] buffer = null;
        InputStream fIn = getBaseContext().getResources()
        	.openRawResource(id);
    	
        // Read the entire resource into a local byte buffer.
        try {
	        buffer = new byte[fIn.available()];
	        fIn.read(buffer);
	        fIn.close();
        } catch (IOException e) {
        	Log.e(getClass().getCanonicalName(), "Could not read resource", e);
        	return null;
        }
    	
    	String path = "/sdcard/media/audio/gunSounds/";
    	String file = sample.getName() + ".ogg";
    	File fullPath = new File(path, file);
    	File sdDir = fullPath.getParentFile();
    	
    	// Ensure that the entire path to the file exists with lots of mkdirs...
    	if (!sdDir.exists()) {
    		sdDir.mkdirs();
    	}
    	 
    	// A file that already exists under this name is kept as is and returned without being
    	// rewritten. The three tabs use their own names, ringtones1 to ringtones48, so they map to
    	// their own files.
    	if (!fullPath.exists()) {
	    	//Write file
	    	OutputStream output = null;
	    	try {
		    	output = new BufferedOutputStream(new FileOutputStream(fullPath));
		    	output.write(buffer);
		    	output.close();
	    	} catch (FileNotFoundException e) {
	        	// Opening the file for writing failed, so nothing was written and there is no file
	        	// to delete.
	        	Log.e(getClass().getCanonicalName(), "File " + fullPath + " does not exist", e);
	        	return null;
	    	} catch (IOException e) {
	           	Log.e(getClass().getCanonicalName(), "Could not save resource on SD card", e);
	           	// output is set here, since opening the file can fail only with the
	           	// FileNotFoundException caught above; the stream is closed again before the
	           	// partial file is removed.
	           	try { output.close(); } catch (IOException ignored) { }
	           	// A partly written file would be reused as is on the next try.
	           	fullPath.delete();
	           	return null;
	    	}
    	}
    	
    	return fullPath;
    }
    
    
    @Override
    protected void onDestroy() {
    	// Frees any player still held so it does not outlive the activity.
    	super.onDestroy();
    	
        if (player != null) {
            player.release();
            player = null;
        }
    }	
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.layout.menu, menu);
    	
    	return true;
    }
    
    public boolean onPrepareOptionsMenu ( Menu menu ) { 
       super.onPrepareOptionsMenu(menu);
       // Index 1 is the second entry of the inflated menu; it is shown only while a player exists
       // and is playing, and hidden otherwise.
       MenuItem mi = menu.getItem(1);
       
       if (player == null) {
           mi.setVisible(false);
           Log.e("create menu", "player is null");
       }
       if (player != null) {
           if (!player.isPlaying()) {
              mi.setVisible(false);
              Log.e("create menu", "player is not playing");
           }
           else {
              mi.setVisible(true);
           }
       }
       return true;
   }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	switch (item.getItemId()) {
	    	case R.id.about:
		      	Intent i = new Intent(this, About.class);
	            startActivity(i);
	    		return true;
	
	    	case R.id.quit:
	            finish();
	    		return true;
	    		
	    	case R.id.stop:
	    		stop();
	    		return true;

	    	
	    	case R.id.more:
	    		try{
	    	        // Opens a store search for the publisher's apps; a failure, such as no
	    	        // activity handling the market Uri, is only printed.
	    	        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
	    	                .parse("market://search?q=pub:\"Example Studio\""));
	    	        this.startActivity(intent);

	    		} catch (Exception e){
	    			e.printStackTrace();
	    		}
	    		return true;
	    		
	    	case R.id.share:

	    		m_Dialog = new AlertDialog.Builder(AkaSoundboard.this)
		    		.setTitle("Share to friends")
		    		.setMessage("If you like this app, you can share app to your friends. Thanks a lot.")
		    		.setPositiveButton("Share to", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int whichButton)
						{
							try {
								// The share text ends with a store link built from this app's
								// package name; Browser.sendString passes it on for sending, and
								// any exception is ignored.
								String msg = "The app of " + AkaSoundboard.this.getString(R.string.app_name) + 
								" is an application that features funny sounds that can be use as gunSounds. There are funny sounds with more to come. "
								+ "Long press sound to save as gunSounds, notification gunSounds, or alarm gunSounds. Therefore I highly recommend it to you, "
								+ "sincerely hope you will love it. http://market.android.com/details?id=" + AkaSoundboard.this.getApplication().getPackageName() + " ";
								Browser.sendString(AkaSoundboard.this, msg);	
							} catch (Exception e) {
								;
							}
							
						}
					})
					.setNegativeButton("Later", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int whichButton)
						{	
						}
					})
					.setCancelable(true)
					.create();
					m_Dialog.show();
	    	default:
	    		;
	    		
    	}
    	return false;
    }  	
    
    /**
     * Android builds a managed dialog once per id on the first showDialog and reuses it, so the
     * click handler reads mSample at click time rather than capturing a sample when built.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
       Dialog dialog;
       switch(id) {
       case POPUP_MENU:
          dialog = new AlertDialog.Builder(this)
             .setTitle(R.string.set_as)
             .setItems(R.array.SETRINGTONE_POPMENU_LIST,
                new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int which) {
                      // Row positions follow the order of R.array.SETRINGTONE_POPMENU_LIST: 0
                      // default ringtone, 1 assignRingtone, 2 notification, 3 alarm; any other
                      // position does nothing, and the methods' boolean results are not used.
                      switch (which) {
                      case 0:
                     	setAsDefaultRingtone(mSample);
                        break;
                      case 1:
                        assignRingtone(mSample);
                        break;
                      case 2:
                        setAsNotification(mSample);
                      	break;
                      case 3:
                     	setAsAlarm(mSample);
                        break;
                     
                      }
                   }
                })
             .create();
          break;
       default:
          // Any other id yields null, so showDialog only has a dialog to show for POPUP_MENU.
          dialog = null;
       }
       return dialog;
    }    
}
