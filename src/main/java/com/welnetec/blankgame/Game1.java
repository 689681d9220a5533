/*
 * First timed level: a 50-second countdown runs in the timer TextView while the player must
 * long-press btn1. A long press before time runs out cancels the countdown, finishes this activity
 * and opens Game2 with a saldo of "500", playing the success sound. If the countdown ends first,
 * onFinish opens Gagal with an empty saldo instead. The timerHasStarted flag links these two paths
 * to onDestroy, which uses it to decide whether the sound player still needs releasing.
 */
package com.welnetec.blankgame;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class Game1 extends AppCompatActivity {
        private CountDownTimer countDownTimer;
        /**
         * True while the countdown is running; start() sets it, and the long press clears it.
         */
        private boolean timerHasStarted = false;
        private final long startTime;
        private final long interval;
        public TextView text;
        Button btn1;
        private MediaPlayer player;
        public Game1() {
            super();
            // The countdown lasts 50 000 ms with one tick every 1 000 ms, so the display counts
            // down in whole seconds from 50.
            this.startTime = 50 * 1000;
            this.interval = 1 * 1000;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_game1);
            player = MediaPlayer.create(this,R.raw.klikberhasil);
            btn1 = findViewById(R.id.btn1);
            btn1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Toast.makeText(getApplicationContext(),"Anda Berhasil, Good Joob",Toast.LENGTH_SHORT).show();
                    // The timer is cancelled first so that onFinish cannot fire later and open
                    // Gagal after the level has been won.
                    countDownTimer.cancel();
                    timerHasStarted = false;
                    finish();
                    Intent i = new Intent(getApplicationContext(),Game2.class);
                    // The reward is passed on as a decimal string; Game2 parses it and adds 500.
                    i.putExtra("saldo","500");
                    startActivity(i);
                    try
                    {
                        // The sound has not played yet in this activity, so the else branch
                        // normally runs: it plays once, and the completion listener frees the
                        // player afterwards.
                        if (player.isPlaying()) {
                            player.stop();
                            player.release();
                        } else {
                            player.setLooping(false);
                            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                }
                            });
                            player.start();
                        }
                    } catch (Exception e)
                    {
                        Toast.makeText(getApplicationContext(),e.toString(),Toast.LENGTH_LONG).show();
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
            text = this.findViewById(R.id.timer);
            countDownTimer = new MyCountDownTimer(startTime, interval);
            // Appends 50 to whatever text the layout set; the first onTick then replaces the whole
            // text with just the number.
            text.setText(text.getText() + String.valueOf(startTime / 1000));
            start();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            countDownTimer.cancel();
            // After a long press (timerHasStarted false) the sound still plays; it releases itself
            // once it completes.
            if (timerHasStarted) {
                player.release();
            }
        }

        /**
         * Toggles the countdown. The first call, from onCreate, starts it; a second call would
         * cancel it.
         */
        public void start() {
            if (!timerHasStarted) {
                countDownTimer.start();
                timerHasStarted = true;
            } else {
                countDownTimer.cancel();
                timerHasStarted = false;
            }
        }

        class MyCountDownTimer extends CountDownTimer {
            public MyCountDownTimer(long startTime, long interval) {
                super(startTime, interval);
            }

            @Override
            public void onFinish() {
                // Time ran out without a long press: the sound is stopped, this level closes, and
                // Gagal receives an empty saldo.
                text.setText("Time's up!");
                player.stop();
                finish();
                Intent a = new Intent(getApplicationContext(),Gagal.class);
                a.putExtra("saldo","");
                startActivity(a);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the milliseconds; for example, 45 600 ms left shows 45.
                text.setText("" + millisUntilFinished / 1000);
            }
        }
}
