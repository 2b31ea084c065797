/*
 * Builds a database file at version 101 by hand, with one FTP row, one SFTP row and three SMB
 * rows. It then opens that file through DbContract and checks that the file comes up at version
 * 102. The FTP and SFTP rows must come through unchanged and the SMB rows must be cut to two.
 */
package com.samsung.android.app.networkstoragemanager.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.samsung.android.app.networkstoragemanager.db.model.FtpServer;
import com.samsung.android.app.networkstoragemanager.db.model.SftpServer;
import com.samsung.android.app.networkstoragemanager.db.model.SmbServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.samsung.android.app.networkstoragemanager.NsmTestRunner;

@RunWith(NsmTestRunner.class)
public class DbContractMigrationTest {

    /**
     * Fills the columns that all three server tables share. The fixed added time is checked on the
     * FTP row after the upgrade, to show that stored values survive it.
     */
    private static ContentValues common(String name, String addr, int addType) {
        ContentValues v = new ContentValues();
        v.put("serverName", name);
        v.put("serverAddr", addr);
        v.put("port", "p");
        v.put("account", "a");
        v.put("password", "pw");
        v.put("serverAddType", addType);
        v.put("serverAddedTime", 1700000000000L);
        return v;
    }

    @Test
    public void version101DatabaseOpensAt102WithRowsKeptAndSmbDuplicatesMerged() {
        Context context = RuntimeEnvironment.getApplication();
        // The try block closes this connection before DbContract opens the same file, so the
        // contract finds the existing version 101 database.
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("nsm.db"), null)) {
            for (String table : new String[] {"ftp_server", "sftp_server", "smb_server"}) {
                // Each table is created with whatever statement DatabaseUtils gives for its name,
                // so the starting schema follows that method.
                db.execSQL(DatabaseUtils.createDatabaseQuery(table));
            }
            ContentValues ftp = common("ftp", "f", 0);
            ftp.put("securityMode", "None");
            ftp.put("anonymous", 0);
            ftp.put("passiveMode", 1);
            ftp.put("explicitMode", 0);
            ftp.put("encodingType", "UTF-8");
            db.insertOrThrow("ftp_server", null, ftp);
            ContentValues sftp = common("sftp", "s", 0);
            sftp.put("privateKeyFilePath", "/key");
            db.insertOrThrow("sftp_server", null, sftp);
            // These two rows differ only in name: they share the address, the folder and the
            // anonymous flag.
            for (String name : new String[] {"smb-old", "smb-new"}) {
                ContentValues smb = common(name, "same", 0);
                smb.put("anonymous", 0);
                smb.put("sharedFolder", "share");
                db.insertOrThrow("smb_server", null, smb);
            }
            // This row has the same address as the pair but another folder and another anonymous
            // flag, so it is expected to outlast the merge.
            ContentValues other = common("smb-other", "same", 0);
            other.put("anonymous", 1);
            other.put("sharedFolder", "other");
            db.insertOrThrow("smb_server", null, other);
            // This is written last because it sets SQLite's user_version, which the open helper
            // compares with its own version to decide whether to upgrade.
            db.setVersion(101);
        }

        DbContract contract = DbContract.getInstance(context);
        List<FtpServer> ftps = contract.ftpServerDao().getAllFtpServer("None");
        assertEquals(1, ftps.size());
        assertEquals("ftp", ftps.get(0).getServerName());
        assertEquals(1, ftps.get(0).getPassiveMode());
        assertEquals(1700000000000L, ftps.get(0).getServerAddedTime());
        List<SftpServer> sftps = contract.sftpServerDao().getAllSftpServer();
        assertEquals(1, sftps.size());
        assertEquals("/key", sftps.get(0).getPrivateKeyFilePath());
        List<SmbServer> smbs = contract.smbServerDao().getAllSMBServer();
        // Three SMB rows went in and two come out. smb-old and smb-new collapse into the
        // later-inserted smb-new, while smb-other stays.
        assertEquals(2, smbs.size());
        assertEquals("smb-new", smbs.get(0).getServerName());
        assertEquals("smb-other", smbs.get(1).getServerName());
        assertEquals(102, contract.getOpenHelper().getReadableDatabase().getVersion());
    }
}
