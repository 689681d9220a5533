/*
 * Shows a saldo from one of two sources and keeps the first in shared preferences, so a later
 * launch can show it again without an intent.
 */
package com.welnetec.blankgame;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Failed screen. Opened by a level with its "saldo" extra, it shows that saldo and keeps it, with
 * the saved flag, so the next start screen comes straight back here; opened with no extras (that
 * redirect), it shows the kept saldo.
 */
public class Gagal extends AppCompatActivity {
    String saldo;
    TextView hadiah;
    SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gagal);
        sharedPrefManager = new SharedPrefManager(this);
        // Any extras at all select this branch, even without a "saldo" key, and getString then
        // gives null, which is stored and shown as "Rp null".
        if (getIntent().getExtras() != null) {
            saldo = getIntent().getExtras().getString("saldo");
            sharedPrefManager.saveSPString(SharedPrefManager.Saldo, saldo);
            // Both values are written before the text is shown, and nothing else in this class
            // ever clears them.
            sharedPrefManager.saveSPBoolean(SharedPrefManager.SP_SUDAH_LOGIN, true);
        } else {
            // This path only has a value to show after an earlier visit has gone through the
            // branch above.
            saldo = sharedPrefManager.getSaldo();
        }
        hadiah = findViewById(R.id.saldo);
        hadiah.setText("Rp "+saldo);
    }
}
