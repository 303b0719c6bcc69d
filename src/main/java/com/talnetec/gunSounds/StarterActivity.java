/*
 * Splash screen: onCreate shows the splash layout and posts a delayed MSG_PROGRESS message to
 * mHandler. When that message arrives after 2000 ms, the handler starts AkaSoundboard and finishes
 * the splash, so it is not left behind the soundboard.
 */
package com.talnetec.gunSounds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class StarterActivity extends Activity
{
   private static int MSG_PROGRESS = 1;	
   
   private final Handler mHandler = new Handler() {
		@Override  
		public void handleMessage(Message msg) {
		    // Messages with any other code are ignored.
		    if (msg.what == MSG_PROGRESS) {
		    	Intent i = new Intent(StarterActivity.this, AkaSoundboard.class);
		    	StarterActivity.this.startActivity(i);
		    	StarterActivity.this.finish();
		     }
		}
       };     
       
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);        
      setContentView(R.layout.splash);   
      
      mHandler.sendEmptyMessageDelayed(MSG_PROGRESS, 2000);	      
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Leaving the splash early opens no soundboard.
      mHandler.removeMessages(MSG_PROGRESS);
   }

}
