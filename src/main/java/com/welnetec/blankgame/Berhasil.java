/*
 * Shows the amount from the starting intent's "saldo" extra, prefixed with "Rp ", and stores
 * nothing, so the screen only knows what the intent passed in.
 */
package com.welnetec.blankgame;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Succeeded screen, opened by Game5's long press: shows the final saldo.
 */
public class Berhasil extends AppCompatActivity {
    String saldo;
    TextView hadiah;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_berhasil);
        // The intent must carry extras, because getExtras() returns null when there are none and
        // this call chain needs a Bundle.
        saldo = getIntent().getExtras().getString("saldo");
        hadiah = findViewById(R.id.saldo);
        hadiah.setText("Rp "+saldo);
    }
}
