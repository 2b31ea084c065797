/*
 * Sends the user to the all-files-access settings screen for this app when launched with a
 * "permissions" string array extra, and finishes at once otherwise. When that screen returns, a
 * local broadcast tells in-process listeners the check is over. The result code is never read, so
 * the broadcast goes out whether or not access was granted.
 */
package com.samsung.android.app.networkstoragemanager.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.app.networkstoragemanager.log.Log;

public class CheckPermissionActivity extends AppCompatActivity {
    private static final int REQUEST_CODE_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION = 300;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.d(this, "onCreate() ] ");

        // Only whether the extra is present matters; its entries are not read.
        String[] permissions = getIntent().getStringArrayExtra("permissions");

        if (permissions != null) {
            Log.i(this, "handleStartWithAllAccessPermission() ] Go to Settings to obtain Special App Access Permission.");
            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
            startActivityForResult(intent, REQUEST_CODE_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a return from the settings screen started above, with code 300, sends the notice.
        // Any other request just finishes.
        if (requestCode == REQUEST_CODE_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION) {
            Log.d(this, "onActivityResult() ] notify finish");
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.samsung.android.app.networkstoragemanager.PERMISSION_CHECKED"));
        }
        // Finishes in every case, so the activity never stays on screen after the settings screen
        // returns.
        finish();
    }
}
