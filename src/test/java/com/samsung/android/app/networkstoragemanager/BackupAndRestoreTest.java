package com.samsung.android.app.networkstoragemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The backup app's requests to SmartSwitchBackupAndRestoreReceiver, sent as broadcasts, with the
 * stored servers checked through MainService's server list.
 */
@RunWith(NsmTestRunner.class)
public class BackupAndRestoreTest {
    private static final String BACKUP = "com.samsung.android.intent.action.REQUEST_BACKUP_NETWORK_STORAGE";
    private static final String RESTORE = "com.samsung.android.intent.action.REQUEST_RESTORE_NETWORK_STORAGE";
    private static final String[] FILES = {"BACKUP_nsm_convert.db", "BACKUP_nsm_convert.db-shm", "BACKUP_nsm_convert.db-wal"};

    private ServiceHost host;
    private File saveDir;

    @Before
    public void setUp() {
        host = new ServiceHost().start();
        saveDir = new File(Environment.getExternalStorageDirectory(), "BackupApp/backup");
    }

    private Intent request(String action, String path, int command, String sessionKey) {
        return new Intent(action).putExtra("SAVE_PATH", path).putExtra("ACTION", command)
                .putExtra("SESSION_KEY", sessionKey).putExtra("SOURCE", "BackupApp")
                .putExtra("EXPORT_SESSION_TIME", "20261212").putExtra("SECURITY_LEVEL", 1);
    }

    /** Sends the request as the backup app does and waits for the response broadcast of that action. */
    private Intent send(Intent request, String responseAction) {
        int before = responses(responseAction).size();
        host.app.sendBroadcast(request);
        ServiceHost.waitFor(() -> responses(responseAction).size() > before);
        Intent response = responses(responseAction).get(before);
        assertEquals("com.sec.android.easyMover", response.getPackage());
        assertEquals("BackupApp", response.getStringExtra("SOURCE"));
        assertEquals("20261212", response.getStringExtra("EXPORT_SESSION_TIME"));
        return response;
    }

    /** The broadcasts of that action so far; the receiver's threads may add one meanwhile. */
    private List<Intent> responses(String action) {
        while (true) {
            try {
                List<Intent> list = new ArrayList<>();
                for (Intent intent : shadowOf(host.app).getBroadcastIntents()) {
                    if (action.equals(intent.getAction())) {
                        list.add(intent);
                    }
                }
                return list;
            } catch (ConcurrentModificationException e) {
                // read again
            }
        }
    }

    private Intent backup(String sessionKey) {
        return send(request(BACKUP, saveDir.getPath(), 0, sessionKey),
                "com.samsung.android.intent.action.RESPONSE_BACKUP_NETWORK_STORAGE");
    }

    private Intent restore(String sessionKey) {
        return send(request(RESTORE, saveDir.getPath(), 0, sessionKey),
                "com.samsung.android.intent.action.RESPONSE_RESTORE_NETWORK_STORAGE");
    }

    private void addServers() {
        host.ok(NetworkStorageType.FTP, 2, TestServers.serverArgs("ftp", 21, "None", false));
        Bundle sftp = TestServers.serverArgs("sftp", 22, null, false);
        sftp.putString("private_key_file_path", "/keys/id_rsa");
        host.ok(NetworkStorageType.SFTP, 2, sftp);
        Bundle smb = TestServers.serverArgs("smb", 445, null, false);
        smb.putString("sharedFolder", "share");
        host.ok(NetworkStorageType.SMB, 2, smb);
    }

    /** Every stored server, each as the service lists it. */
    private List<String> servers() {
        List<String> all = new ArrayList<>();
        for (NetworkStorageType type : new NetworkStorageType[] {NetworkStorageType.FTP, NetworkStorageType.SFTP, NetworkStorageType.SMB}) {
            for (Bundle server : host.ok(type, 1, null).<Bundle>getParcelableArrayList("serverList")) {
                List<String> fields = new ArrayList<>();
                for (String key : new java.util.TreeSet<>(server.keySet())) {
                    fields.add(key + "=" + server.get(key));
                }
                all.add(type + fields.toString());
            }
        }
        return all;
    }

    private void deleteAllServers() {
        for (NetworkStorageType type : new NetworkStorageType[] {NetworkStorageType.FTP, NetworkStorageType.SFTP, NetworkStorageType.SMB}) {
            ArrayList<Bundle> list = host.ok(type, 1, null).getParcelableArrayList("serverList");
            Bundle ids = new Bundle();
            ids.putLongArray("targetArray", list.stream().mapToLong(b -> b.getLong("serverId")).toArray());
            host.ok(type, 6, ids);
        }
        assertEquals(0, host.ok(NetworkStorageType.None, 15, null).getInt("result"));
    }

    @Test
    public void backsUpEncryptedFilesAndRestoresEveryServer() throws Exception {
        addServers();
        List<String> stored = servers();
        assertEquals(3, stored.size());

        assertEquals(0, backup("session-key").getIntExtra("RESULT", -1));
        for (String name : FILES) {
            File file = new File(saveDir, name);
            assertTrue(name, file.exists());
            String raw = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            assertFalse(raw.startsWith("SQLite format 3"));
            assertFalse(raw.contains(TestServers.PASSWORD + "\u0000"));
        }

        deleteAllServers();
        Intent restored = restore("session-key");
        assertEquals(0, restored.getIntExtra("RESULT", -1));
        assertEquals(0, restored.getIntExtra("ERR_CODE", -1));
        assertEquals(stored, servers());
    }

    @Test
    public void restoresTwiceInOneProcessFromEachBackupOnly() {
        addServers();
        assertEquals(0, backup("first").getIntExtra("RESULT", -1));
        deleteAllServers();
        assertEquals(0, restore("first").getIntExtra("RESULT", -1));
        assertEquals(3, servers().size());

        deleteAllServers();
        host.ok(NetworkStorageType.FTP, 2, TestServers.serverArgs("only", 21, "None", false));
        List<String> second = servers();
        assertEquals(0, backup("second").getIntExtra("RESULT", -1));
        deleteAllServers();
        assertEquals(0, restore("second").getIntExtra("RESULT", -1));
        assertEquals(second, servers());
    }

    @Test
    public void refusesAWrongSessionKeyAndChangesNothing() {
        addServers();
        assertEquals(0, backup("right").getIntExtra("RESULT", -1));
        deleteAllServers();
        Intent response = restore("wrong");
        assertEquals(1, response.getIntExtra("RESULT", -1));
        assertEquals(6, response.getIntExtra("ERR_CODE", -1));
        assertEquals(0, host.ok(NetworkStorageType.None, 15, null).getInt("result"));
    }

    @Test
    public void cancelRemovesTheBackupFiles() {
        addServers();
        backup("key");
        assertTrue(new File(saveDir, FILES[0]).exists());
        host.app.sendBroadcast(request(BACKUP, saveDir.getPath(), 2, "key"));
        ServiceHost.waitFor(() -> !saveDir.exists());
        assertFalse(host.app.getDatabasePath("nsm_convert.db").exists());
    }

    @Test
    public void refusesAPathOutsideTheDeviceStorage() throws Exception {
        addServers();
        File outside = new File(host.app.getFilesDir(), "backup");
        int before = shadowOf(host.app).getBroadcastIntents().size();
        host.app.sendBroadcast(request(BACKUP, outside.getPath(), 0, "key"));
        host.app.sendBroadcast(request(BACKUP, saveDir.getPath() + "/../../../outside", 0, "key"));
        ServiceHost.waitFor(() -> true);
        Thread.sleep(500);
        assertFalse(outside.exists());
        assertEquals(before + 2, shadowOf(host.app).getBroadcastIntents().size());
    }
}
