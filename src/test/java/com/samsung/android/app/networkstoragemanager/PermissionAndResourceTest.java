/*
 * Drives request 14 through helper.checkPermission, and requests 11 and 12 through getStringMap
 * and getResource, each answered into an Answer that the test awaits. All-files access is switched
 * through the shadow AppOpsManager. askAsTheUser plays the user's side: it starts
 * CheckPermissionActivity the way the service asked, sets the outcome, and returns from the
 * settings screen before the answer is awaited.
 */
package com.samsung.android.app.networkstoragemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.app.networkstoragemanager.libsupport.ResourceType;
import com.samsung.android.app.networkstoragemanager.ui.CheckPermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Requests 14 (all-files access, with the user driven through CheckPermissionActivity and the
 * settings screen), 11 (string map) and 12 (resource text) through Helper against MainService.
 */
@RunWith(NsmTestRunner.class)
public class PermissionAndResourceTest {
    private ServiceHost host;

    @Before
    public void setUp() {
        host = new ServiceHost().start();
    }

    private void setAllFilesAccess(boolean granted) {
        // The app op is set for this app's uid and package; a denial is MODE_ERRORED.
        AppOpsManager appOps = (AppOpsManager) host.app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, host.app.getApplicationInfo().uid,
                host.app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Asks for the permission and plays the user: the activity, the settings screen, the way back. */
    private ServiceHost.Answer askAsTheUser(boolean grantInSettings) {
        setAllFilesAccess(false);
        ServiceHost.Answer answer = new ServiceHost.Answer();
        host.helper.checkPermission(answer);
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polls for, which appears once
        // the service starts the activity.
        ServiceHost.waitFor(() -> (started[0] = shadowOf(host.app).getNextStartedActivity()) != null);
        assertEquals(CheckPermissionActivity.class.getName(), started[0].getComponent().getClassName());
        // setup() runs the activity up to resume, which is when it opens the settings screen
        // checked below.
        Activity activity = Robolectric.buildActivity(CheckPermissionActivity.class, started[0]).setup().get();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.intent.getAction());
        assertEquals("package:" + host.app.getPackageName(), settings.intent.getDataString());
        // The outcome is set before the result is delivered, and the result code is
        // RESULT_CANCELED either way, so the activity has to read the app op again instead of
        // relying on the code.
        setAllFilesAccess(grantInSettings);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        return answer.await();
    }

    @Test
    public void answersAtOnceWhenAllFilesAccessIsGranted() {
        setAllFilesAccess(true);
        ServiceHost.Answer answer = new ServiceHost.Answer();
        host.helper.checkPermission(answer);
        assertTrue(answer.await().data.getBoolean("result"));
        // With access already granted the answer comes back without any activity being started.
        assertEquals(null, shadowOf(host.app).getNextStartedActivity());
    }

    @Test
    public void answersGrantedOnceTheUserGrantsItInSettings() {
        assertTrue(askAsTheUser(true).data.getBoolean("result"));
    }

    @Test
    public void answersNotGrantedWhenTheUserLeavesSettingsWithout() {
        ServiceHost.Answer answer = askAsTheUser(false);
        // A refusal is still a successful answer, carrying result false.
        assertTrue(answer.success);
        assertFalse(answer.data.getBoolean("result"));
    }

    private ServiceHost.Answer resource(int resId, String... formatArgs) {
        Bundle args = new Bundle();
        args.putInt("resId", resId);
        args.putStringArray("formatArgs", formatArgs);
        ServiceHost.Answer answer = new ServiceHost.Answer();
        // Request 12 for a string: resId picks the text and formatArgs fill it.
        host.helper.getResource(ResourceType.STRING, args, answer);
        return answer.await();
    }

    @Test
    public void mapsStringNamesToIdsAndServesTheirText() {
        ServiceHost.Answer map = new ServiceHost.Answer();
        host.helper.getStringMap(map);
        // Request 11 maps resource names to ids; the id it gives must equal the app's own R value.
        int unknownError = map.await().data.getBundle("result").getInt("unknown_error");
        assertEquals(R.string.unknown_error, unknownError);
        assertEquals("Unknown error", resource(unknownError).data.getString("result"));
        // getFormatArgs turns a value of each type into the string form getResource takes; a text
        // with no placeholders ignores them.
        String[] everyType = host.helper.getFormatArgs("s", 42, 7L, 1.5f, 2.5d, true);
        assertEquals("Unknown error", resource(unknownError, everyType).data.getString("result"));
        int shareWith = map.data.getBundle("result").getInt("abc_shareactionprovider_share_with_application");
        // The single argument fills the text's placeholder.
        assertEquals("Share with Mail", resource(shareWith, host.helper.getFormatArgs("Mail")).data.getString("result"));
    }

    @Test
    public void answersAnErrorForAnUnknownTagOrResource() {
        ServiceHost.Answer tag = resource(R.string.unknown_error, "%x1");
        assertFalse(tag.success);
        // Both an argument that cannot be parsed and an id with nothing behind it are answered as
        // failures with error 13.
        assertEquals(13, tag.errCode);
        ServiceHost.Answer missing = resource(0x7f7f0001);
        assertFalse(missing.success);
        assertEquals(13, missing.errCode);
    }
}
