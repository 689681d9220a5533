/*
 * Last timed level: reads saldo from the intent, displays "Rp <saldo>" and computes hasil as saldo
 * plus 500. A 30-second countdown runs while the player must long-press btn2. A long press in time
 * opens Berhasil with hasil as the final saldo and plays the success sound. Timing out opens Gagal
 * with a fixed saldo of "2000". Through the whole chain, this screen shows "Rp 2000" and Berhasil
 * receives "2500".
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

public class Game5 extends AppCompatActivity {
    private CountDownTimer countDownTimer;
    private boolean timerHasStarted = false;
    private final long startTime;
    private final long interval;
    public TextView text;
    TextView btn2;
    TextView hadiah;
    /**
     * The final reward shown on success, computed once in onCreate.
     */
    int hasil;
    String saldo;
    MediaPlayer player;
    public Game5() {
        super();
        // 30 000 ms total with 1 000 ms ticks.
        this.startTime = 30 * 1000;
        this.interval = 1 * 1000;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game5);
        player = MediaPlayer.create(this,R.raw.klikberhasil);
        // The intent must carry a numeric saldo extra; otherwise Integer.parseInt throws and the
        // level cannot open.
        saldo = getIntent().getExtras().getString("saldo");
        hasil = Integer.parseInt(saldo)+500;
        hadiah = findViewById(R.id.saldo);
        hadiah.setText("Rp "+saldo);

        btn2 = findViewById(R.id.btn2);
        btn2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getApplicationContext(),"Anda Berhasil",Toast.LENGTH_SHORT).show();
                // The timer is cancelled so that a win cannot be followed by a time-up jump to
                // Gagal.
                countDownTimer.cancel();
                timerHasStarted = false;
                finish();
                Intent j = new Intent(getApplicationContext(),Berhasil.class);
                // For example, saldo "2000" gives hasil 2500, sent to Berhasil as "2500".
                j.putExtra("saldo",""+hasil);
                startActivity(j);
                try
                {
                    // The sound has not been played in this activity yet, so it plays once and
                    // releases itself when it completes.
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
        // Starts the countdown, because timerHasStarted is false on creation.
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
            text.setText("Time's up!");
            finish();
            Intent a = new Intent(getApplicationContext(),Gagal.class);
            // The fixed "2000" equals the saldo that reaches this level through the chain.
            a.putExtra("saldo","2000");
            startActivity(a);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 5 300 ms left is shown as 5.
            text.setText("" + millisUntilFinished / 1000);
        }
    }
}
