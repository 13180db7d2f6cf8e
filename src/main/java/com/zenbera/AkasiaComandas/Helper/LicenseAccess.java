/*
 * Keeps the license state in a private SharedPreferences file, storing one string per Keys
 * constant under the constant's name, and derives the status from it. isActive depends on
 * missingDays, which counts whole days from now to the stored END timestamp. Any parse failure,
 * including a missing key read as an empty string, yields 0.
 */
package com.zenbera.AkasiaComandas.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LicenseAccess {

    private static final String PREFERENCES_FILE = "Akasia_comandas_licencia";

    private final SharedPreferences licensesAcces;

    public enum Keys {
        UUID_LICENCIA, IS_ACTIVE, IS_TRIAL, START, END
    }

    public LicenseAccess(Context _objContext) {
        licensesAcces = _objContext.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    public void setSessionKey(Keys _SESSION_KEY, String value) {
        SharedPreferences.Editor editor = licensesAcces.edit();
        editor.putString(_SESSION_KEY.toString(), value);
        editor.apply();
    }

    public String getSessionKeyValue(Keys _SESSION_KEY) {
        return licensesAcces.getString(_SESSION_KEY.toString(), "");
    }

    /**
     * Matches the exact, case-sensitive text "true"; a missing key reads as empty and counts as
     * false.
     */
    public boolean isTrial() {
        return getSessionKeyValue(Keys.IS_TRIAL).compareTo("true") == 0;
    }

    public boolean isActive() {
        boolean flagActive = false;
        if (missingDays() >= 0){
            flagActive = (getSessionKeyValue(Keys.IS_ACTIVE).compareTo("true") == 0);
        }
        return flagActive;
    }

    public int missingDays() {
        int daysDiff = 0;
        long daysInMilli = 0;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

            // the start date is only parsed to validate it
            dateFormat.parse(getSessionKeyValue(Keys.START));
            Date endDate = dateFormat.parse(getSessionKeyValue(Keys.END));
            Date actualDate = new Date();

            long diff = endDate.getTime() - actualDate.getTime();
            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            daysInMilli = hoursInMilli * 24;

            // Division truncates toward zero. END 2.5 days ahead gives 2, and END 12 hours past
            // gives 0, which isActive still accepts.
            long elapsedDays = diff / daysInMilli;

            daysDiff = (int) elapsedDays;
        }catch (Exception e){
            Log.e("DayDiff Trial",e.getMessage());
        }

        return daysDiff;
    }
}
