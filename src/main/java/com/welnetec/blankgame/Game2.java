/*
 * Second timed level: reads the saldo string from the starting intent, shows it as "Rp <saldo>"
 * and computes hasil as saldo plus 500. A 40-second countdown runs while the player must
 * long-press btn2. A long press in time passes hasil on to Game3; running out of time opens Gagal
 * with a fixed saldo of "500". When reached from Game1, saldo is "500", so the screen shows "Rp
 * 500" and Game3 receives "1000".
 */
package com.welnetec.blankgame;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Game2 extends AppCompatActivity {
    private CountDownTimer countDownTimer;
    private boolean timerHasStarted = false;
    private final long startTime;
    private final long interval;
    public TextView text;
    TextView btn2;
    /**
     * The reward to hand on if the level is won, computed once in onCreate.
     */
    int hasil;
    String saldo;
    TextView hadiah;
    private MediaPlayer player;
    public Game2() {
        super();
        // 40 000 ms, ten seconds less than Game1, ticking once a second.
        this.startTime = 40 * 1000;
        this.interval = 1 * 1000;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game2);
        player = MediaPlayer.create(this,R.raw.klikberhasil);
        // The intent must carry a saldo extra that holds a decimal integer; otherwise
        // Integer.parseInt throws NumberFormatException and onCreate fails.
        saldo=getIntent().getExtras().getString("saldo");
        hasil = Integer.parseInt(saldo)+500;
        hadiah = findViewById(R.id.saldo);
        hadiah.setText("Rp "+saldo);
        btn2 = findViewById(R.id.btn2);
        btn2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getApplicationContext(),"Anda Berhasil",Toast.LENGTH_SHORT).show();
                // The timer is cancelled before leaving so that onFinish cannot also open Gagal.
                countDownTimer.cancel();
                timerHasStarted = false;
                finish();
                Intent i = new Intent(getApplicationContext(),Game3.class);
                // Concatenating with an empty string turns hasil into text; for example, 1000
                // becomes "1000".
                i.putExtra("saldo",""+hasil);
                startActivity(i);
                try
                {
                    // The player is still idle at this point, so the else branch plays the success
                    // sound once and releases the player when it completes.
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
                return true;
            }
        });
        text = this.findViewById(R.id.timer);
        countDownTimer = new MyCountDownTimer(startTime, interval);
        text.setText(text.getText() + String.valueOf(startTime / 1000));
        // Starts the countdown, because timerHasStarted is still false here.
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
            // Time-up path: the fixed "500" equals the saldo this level receives from Game1.
            text.setText("Time's up!");
            player.stop();
            finish();
            Intent a = new Intent(getApplicationContext(),Gagal.class);
            a.putExtra("saldo","500");
            startActivity(a);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left; for example, 39 400 ms shows 39.
            text.setText("" + millisUntilFinished / 1000);
        }
    }
}
