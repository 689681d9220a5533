/*
 * Start screen: loads a banner ad and an interstitial that shows itself as soon as it has loaded,
 * plays the looping backsound, and on a tap of mulai opens Game1 with a click sound. A saved login
 * flag, read through SharedPrefManager, sends the user straight to Gagal instead. The backsound
 * player is shared by onCreate, the click handler and onRestart. It is paused when Game1 opens and
 * started again when the user comes back to this activity. Both players are released in onDestroy.
 */
package com.welnetec.blankgame;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class FullscreenActivity extends AppCompatActivity {

  /**
   * Start button; it is disabled after the first tap, so further taps cannot open Game1 again
   * until onRestart enables it.
   */
  Button mulai;
  /**
   * player holds the looping backsound for the whole life of the activity; player2 is the one-shot
   * click sound.
   */
  private MediaPlayer player,player2;
  SharedPrefManager sharedPrefManager;

  private InterstitialAd interstitial;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fullscreen);
      AdView mAdView = findViewById(R.id.adView);
      AdRequest adRequest = new AdRequest.Builder().build();
      mAdView.loadAd(adRequest);

      // Prepare the Interstitial Ad
      interstitial = new InterstitialAd(FullscreenActivity.this);
      // Insert the Ad Unit ID
      interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

      AdRequest interstitialAdRequest = new AdRequest.Builder().build();

      // Load the Interstitial Ad and show it once loaded
      interstitial.loadAd(interstitialAdRequest);
      // Once loading completes, the listener calls displayInterstitial, so the interstitial
      // appears without any user action.
      interstitial.setAdListener(new AdListener() {
          public void onAdLoaded() {
              // Call displayInterstitial() function
              displayInterstitial();
          }
      });

    player = MediaPlayer.create(this,R.raw.backsound);
    player2 = MediaPlayer.create(this,R.raw.klik1);
    sharedPrefManager = new SharedPrefManager(this);
      // When the saved login flag is true, Gagal is opened and this activity finishes without the
      // setup below.
      if(sharedPrefManager.getSPSudahLogin()){
          startActivity(new Intent(this, Gagal.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
          finish();
          player.stop();
          return;
      }
      try
      {
          // A freshly created player is not playing, so this normally takes the else branch and
          // starts the looped backsound; any exception from the player is shown as a long toast
          // instead of crashing the screen.
          if (player.isPlaying()) {
              player.stop();
              player.release();
          } else {
              player.setLooping(true);
              player.start();
          }
      } catch (Exception e)
      {
          Toast.makeText(this,e.toString(),Toast.LENGTH_LONG).show();
      }
    mulai = findViewById(R.id.mulai);
    mulai.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
          // This activity is not finished here, so it stays below Game1, and its onRestart runs
          // when the user comes back to it.
          startActivity(new Intent(getApplicationContext(), Game1.class));
          player.pause();
          mulai.setEnabled(false);
          try
          {
              // Because mulai is disabled right after the first tap, player2 is normally idle here
              // and plays the click once from the start.
              if (player2.isPlaying()) {
                  player2.stop();
                  player2.release();
              } else {
                  player2.setLooping(false);
                  player2.start();
              }
          } catch (Exception e)
          {
              Toast.makeText(getApplicationContext(),e.toString(),Toast.LENGTH_LONG).show();
          }
      }
    });
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // Back from the levels: mulai and the backsound come back for another game.
    mulai.setEnabled(true);
    player.start();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // After release neither MediaPlayer may be used again, so nothing in this activity may touch
    // them after onDestroy.
    player.release();
    player2.release();
  }
    /**
     * Shows the interstitial only if loading has finished; called earlier, it does nothing and
     * nothing retries it.
     */
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
