package com.qualatec.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Opens the system's network settings (the error views' go-to-settings text). */
public class NetworkSettingLauncher {

    public static void launch(Context context) {
        IntentLauncher.start(context, new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
