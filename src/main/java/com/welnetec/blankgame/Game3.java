/*
 * Third timed level: takes the saldo string from the intent, shows it as "Rp <saldo>" and computes
 * hasil as saldo plus 500. A 30-second countdown runs while the player must long-press btn2.
 * Winning in time forwards hasil to Game4 and plays the success sound; timing out opens Gagal with
 * a fixed saldo of "1000". Following the chain from Game1 and Game2, this screen shows "Rp 1000"
 * and Game4 receives "1500".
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

public class Game3 extends AppCompatActivity {
    private CountDownTimer countDownTimer;
    private boolean timerHasStarted = false;
    private final long startTime;
    private final long interval;
    public TextView text;
    TextView btn2;
    TextView hadiah;
    /**
     * Holds saldo plus 500, ready before any long press can occur.
     */
    int hasil;
    String saldo;
    private MediaPlayer player;
    public Game3() {
        super();
        // 30 000 ms in steps of 1 000 ms, so the countdown runs from 30 to 0.
        this.startTime = 30 * 1000;
        this.interval = 1 * 1000;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game3);
        player = MediaPlayer.create(this,R.raw.klikberhasil);
        // A missing or non-numeric saldo extra makes onCreate fail: parseInt throws on any text
        // that is not a decimal integer.
        saldo=getIntent().getExtras().getString("saldo");
        hasil = Integer.parseInt(saldo)+500;
        hadiah = findViewById(R.id.saldo);
        hadiah.setText("Rp "+saldo);
        btn2 = findViewById(R.id.btn2);
        btn2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getApplicationContext(),"Anda Berhasil",Toast.LENGTH_SHORT).show();
                // Cancelling here means onFinish never runs for a level that has already been won.
                countDownTimer.cancel();
                timerHasStarted = false;
                finish();
                Intent i = new Intent(getApplicationContext(),Game4.class);
                // For example, saldo "1000" gives hasil 1500, which is sent as "1500".
                i.putExtra("saldo",""+hasil);
                startActivity(i);
                try
                {
                    // The player has not been started before, so it normally plays once and frees
                    // itself on completion.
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
        // The first and only call in onCreate, so this starts the countdown.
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
            // The fixed "1000" matches the saldo that arrives here through Game1 and Game2.
            text.setText("Time's up!");
            finish();
            Intent a = new Intent(getApplicationContext(),Gagal.class);
            a.putExtra("saldo","1000");
            startActivity(a);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds only; for example, 29 999 ms left shows 29.
            text.setText("" + millisUntilFinished / 1000);
        }
    }
}
