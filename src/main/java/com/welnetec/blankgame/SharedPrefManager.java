/*
 * Wraps the private preferences file "travel": each typed save method writes one key and commits
 * immediately, and the getters read string keys or the login flag with defaults.
 * FullscreenActivity reads the login flag through getSPSudahLogin to decide whether to jump
 * straight to Gagal.
 */
package com.welnetec.blankgame;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {

    SharedPreferences sp;

    /**
     * A single editor, created in the constructor, is reused by every save method.
     */
    SharedPreferences.Editor spEditor;
    public static final String Travel = "travel";
    public static final String SP_SUDAH_LOGIN = "spSudahLogin";
    public static final String Nama = "spNama";
    public static final String Telepon = "spTelepon";
    public  static final String Poin = "spPoin";
    public static final String Saldo = "spSaldo";
    public static final String Token = "spToken";
    public static final String Darikab = "spDarikab";
    public static final String Kekab = "spKekab";
    public static final String Status = "spStatus";

    public SharedPrefManager(Context context) {
        sp = context.getSharedPreferences(Travel, Context.MODE_PRIVATE);
        spEditor = sp.edit();
    }

    public void saveSPString(String keySP, String value) {
        spEditor.putString(keySP, value);
        // commit writes synchronously on the calling thread, and its success result is discarded.
        spEditor.commit();
    }

    public void saveSPInt(String keySP, int value) {
        spEditor.putInt(keySP, value);
        spEditor.commit();
    }

    public void saveSPBoolean(String keySP, boolean value) {
        spEditor.putBoolean(keySP, value);
        spEditor.commit();
    }

    /**
     * Returns "" when the key was never saved. A key written with saveSPInt or saveSPBoolean makes
     * getString throw ClassCastException, so these keys must be written with saveSPString.
     */
    public String getNama() {
        return sp.getString(Nama, "");
    }
    public String getTelepon() {
        return sp.getString(Telepon, "");
    }
    public String getToken() {
        return sp.getString(Token, "");
    }
    public String getPoin() { return sp.getString(Poin, "");}
    public String getSaldo() { return sp.getString(Saldo, "");}
    public String getDariKab() { return sp.getString(Darikab, "");}
    public String getKeKab() { return sp.getString(Kekab, "");}
    public String getStatus() { return sp.getString(Status, "");}

    /**
     * Defaults to false, so when no flag has been saved the start screen runs normally; the
     * primitive result is autoboxed to Boolean.
     */
    public Boolean getSPSudahLogin() {
        return sp.getBoolean(SP_SUDAH_LOGIN, false);
    }
}
