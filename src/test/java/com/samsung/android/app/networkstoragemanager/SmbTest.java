/*
 * Runs SMB requests through ServiceHost against a live SMB server and checks each answer either in
 * the returned Bundle or directly on disk. Before each test a fresh host is started and a folder
 * with a random name is made under the "files" directory of SMB_ROOT. dir reaches that folder
 * through SMB and localDir reaches it on the host, so tests never see each other's files. Most
 * tests first store a server with addSmb and pass its id to later requests.
 */
package com.samsung.android.app.networkstoragemanager;

import static com.samsung.android.app.networkstoragemanager.ServiceHost.args;
import static com.samsung.android.app.networkstoragemanager.ServiceHost.copyArgs;
import static com.samsung.android.app.networkstoragemanager.ServiceHost.readToEnd;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

/**
 * SMB through Helper against MainService, on the smbd that build.sh starts (TestServers.SMB_PORT):
 * stored servers, login checks with and without a shared folder, shared folders, file operations
 * and the login and share errors.
 */
@RunWith(NsmTestRunner.class)
public class SmbTest {
    private static final NetworkStorageType SMB = NetworkStorageType.SMB;
    @Rule
    public TemporaryFolder local = new TemporaryFolder();
    private ServiceHost host;
    private String dir;
    private Path localDir;

    @Before
    public void setUp() throws Exception {
        // start() returns only after Helper reports onSuccess, so every request below goes to a
        // started client.
        host = new ServiceHost().start();
        String name = UUID.randomUUID().toString();
        dir = "/files/" + name;
        localDir = Files.createDirectory(TestServers.SMB_ROOT.resolve("files").resolve(name),
                PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rwxrwxrwx")));
        // Set again after creation because the mode given at creation is narrowed by the process
        // umask. rwx for everyone keeps the folder writable through the share until
        // answersLoginShareAndPermissionErrors takes write away.
        Files.setPosixFilePermissions(localDir, PosixFilePermissions.fromString("rwxrwxrwx"));
    }

    /**
     * Arguments for adding a server or checking a login. Anonymous mode sends a null account name
     * and password, and share may be null or "/" to log in without a shared folder.
     */
    private static Bundle smb(String share, boolean anonymous) {
        Bundle args = TestServers.serverArgs("samba", TestServers.SMB_PORT, null, false);
        args.putString("accountName", anonymous ? null : TestServers.SMB_USER);
        args.putString("accountPassword", anonymous ? null : TestServers.SMB_PASSWORD);
        args.putString("sharedFolder", share);
        args.putBoolean("isAnonymousMode", anonymous);
        return args;
    }

    private long addSmb() {
        // Request 2 stores the server and answers its new id under "result".
        return host.ok(SMB, 2, smb("files", false)).getLong("result");
    }

    @Test
    public void storesListsCountsUpdatesAndDeletesSmbServers() {
        long first = addSmb();
        long second = host.ok(SMB, 2, smb("public", true)).getLong("result");
        // The list is expected in the order the servers were added, with the password as it was
        // given.
        ArrayList<Bundle> list = host.ok(SMB, 1, null).getParcelableArrayList("serverList");
        assertEquals(2, list.size());
        assertEquals("files", list.get(0).getString("sharedFolder"));
        assertEquals(TestServers.SMB_PASSWORD, list.get(0).getString("accountPassword"));
        assertTrue(list.get(1).getBoolean("isAnonymousMode"));
        // Request 15 answers the number of stored servers per type, here under "SMB".
        assertEquals(2, host.ok(SMB, 15, null).getInt("SMB"));

        // The update names only the server and the field that changes; the check reads the list
        // again to see that it was stored.
        Bundle update = new Bundle();
        update.putLong("serverId", first);
        update.putString("sharedFolder", "other");
        assertTrue(host.ok(SMB, 4, update).getBoolean("result"));
        assertEquals("other", host.ok(SMB, 1, null).<Bundle>getParcelableArrayList("serverList").get(0)
                .getString("sharedFolder"));

        Bundle ids = new Bundle();
        ids.putLongArray("targetArray", new long[] {first, second});
        assertTrue(host.ok(SMB, 6, ids).getBoolean("result"));
        assertEquals(0, host.ok(SMB, 15, null).getInt("SMB"));
    }

    @Test
    public void endsItsSmbSessionWhenTheServiceIsDestroyed() {
        long id = addSmb();
        // A request on the folder logs in, so smbstatus lists a session for SMB_USER before the
        // service is destroyed.
        assertTrue(host.ok(SMB, 9, args(id, "filePath", dir)).getBoolean("result"));
        assertTrue(TestServers.smbSessions() > 0);
        long destroyed = System.currentTimeMillis();
        // Unbinding and then destroying follows the order Android uses; waitFor then polls
        // smbstatus until no session is left, for up to 60 s.
        host.controller.unbind().destroy();
        ServiceHost.waitFor(() -> TestServers.smbSessions() == 0);
        // smbj drops an idle connection by itself after a minute; the service ends it at once
        assertTrue(System.currentTimeMillis() - destroyed < 30_000);
    }

    @Test
    public void verifiesLoginWithAndWithoutASharedFolder() {
        // Each of the four must succeed: a named share with an account, the guest share
        // anonymously, and no share given as null or as "/".
        host.ok(SMB, 13, smb("files", false));
        host.ok(SMB, 13, smb("public", true));
        host.ok(SMB, 13, smb(null, false));
        host.ok(SMB, 13, smb("/", true));
    }

    @Test
    public void answersLoginShareAndPermissionErrors() throws Exception {
        Bundle wrongPassword = smb("files", false);
        wrongPassword.putString("accountPassword", "wrong");
        ServiceHost.Answer login = host.request(SMB, 13, wrongPassword);
        // A wrong password and an unknown share both answer 1020; only the end of errMsg tells
        // them apart.
        assertEquals(1020, login.errCode);
        assertTrue(login.data.getBundle("errInfo").getString("errMsg").endsWith("vfs.provider.smbj/authentication-failed"));
        ServiceHost.Answer share = host.request(SMB, 13, smb("nosuchshare", false));
        assertEquals(1020, share.errCode);
        assertTrue(share.data.getBundle("errInfo").getString("errMsg").endsWith("vfs.provider.smbj/wrong-share-name"));

        long id = addSmb();
        // r-x for everyone takes write away, so creating a folder in it answers 16.
        Files.setPosixFilePermissions(localDir, PosixFilePermissions.fromString("r-xr-xr-x"));
        assertEquals(16, host.request(SMB, 123, args(id, "parentPath", dir, "newName", "denied")).errCode);
    }

    @Test
    public void listsSharedFoldersWithoutAdministrativeOnes() {
        long id = addSmb();
        Bundle args = args(id, "serverAddr", "127.0.0.1");
        args.putInt("serverPort", TestServers.SMB_PORT);
        // Sorted because the answer's order is not what is checked; only "files" and "public" may
        // appear.
        List<String> shares = host.ok(SMB, 8, args).<Bundle>getParcelableArrayList("sharedFolderList").stream()
                .map(b -> b.getString("fileName")).sorted().collect(Collectors.toList());
        assertEquals(List.of("files", "public"), shares);
    }

    @Test
    public void listsCreatesRenamesAndDeletesOnAShare() throws Exception {
        long id = addSmb();
        Files.write(localDir.resolve("a.txt"), "hello".getBytes());
        // Request 123 creates the folder "sub" beside the a.txt that was written straight to disk.
        assertTrue(host.ok(SMB, 123, args(id, "parentPath", dir, "newName", "sub")).getBoolean("result"));
        Bundle list = args(id, "parentPath", dir);
        list.putLong("requestIdForPaging", 99);
        List<String> names = host.ok(SMB, 121, list).<Bundle>getParcelableArrayList("fileList").stream()
                .map(b -> b.getString("fileName")).sorted().collect(Collectors.toList());
        assertEquals(List.of("a.txt", "sub"), names);
        // fileSize 5 is the length of "hello"; request 122 answers the path as it was asked.
        Bundle details = host.ok(SMB, 122, args(id, "filePath", dir + "/a.txt")).getBundle("fileObject");
        assertEquals(dir + "/a.txt", details.getString("filePath"));
        assertEquals(5, details.getLong("fileSize"));
        assertTrue(host.ok(SMB, 125, args(id, "filePath", dir + "/a.txt", "newName", "b.txt")).getBoolean("result"));
        assertTrue(host.ok(SMB, 9, args(id, "filePath", dir + "/b.txt")).getBoolean("result"));
        assertTrue(host.ok(SMB, 128, args(id, "filePath", dir + "/sub")).getBoolean("result"));
        assertFalse(Files.exists(localDir.resolve("sub")));
    }

    @Test
    public void uploadsDownloadsAndStreamsTheSameBytes() throws Exception {
        long id = addSmb();
        byte[] content = new byte[200_000];
        new Random(3).nextBytes(content);
        File source = local.newFile("up.bin");
        Files.write(source.toPath(), content);
        Bundle upload = args(id, "dstFolderPath", dir, "dstFileName", "up.bin");
        upload.putParcelable("fileDescriptor", ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY));
        assertTrue(host.ok(SMB, 126, upload).getBoolean("result"));
        assertArrayEquals(content, Files.readAllBytes(localDir.resolve("up.bin")));

        File target = local.newFolder("down");
        // Request 127 writes the download to a folder on the host, given by its plain path.
        assertTrue(host.ok(SMB, 127, args(id, "sourcePath", dir + "/up.bin", "dstFolderPath", target.getPath(),
                "dstFileName", "down.bin")).getBoolean("result"));
        assertArrayEquals(content, Files.readAllBytes(target.toPath().resolve("down.bin")));

        Bundle stream = host.ok(SMB, 124, args(id, "filePath", dir + "/up.bin"));
        // Request 124 answers a descriptor to read from. With ShadowPipeParcelFileDescriptor,
        // readToEnd waits until the service closes the write end, so all 200 000 bytes must
        // arrive.
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(stream.getParcelable("fileDescriptor"))) {
            assertArrayEquals(content, readToEnd(in));
        }

        // a shorter file uploaded over it leaves none of the longer one's bytes behind
        Files.write(source.toPath(), "shorter".getBytes());
        upload.putParcelable("fileDescriptor", ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY));
        assertTrue(host.ok(SMB, 126, upload).getBoolean("result"));
        assertArrayEquals("shorter".getBytes(), Files.readAllBytes(localDir.resolve("up.bin")));
    }

    @Test
    public void copiesBetweenSmbAndFtp() throws Exception {
        long smbId = addSmb();
        // The FTP server is stored through the FTP type with security mode "None", which adds the
        // FTP options to its arguments.
        long ftpId = host.ok(NetworkStorageType.FTP, 2,
                TestServers.serverArgs("ftp", TestServers.FTP_PORT, "None", false)).getLong("result");
        // FTP_ROOT is the FTP user's home, so this folder is "/" plus its name on the FTP server.
        Path ftpDir = Files.createDirectory(TestServers.FTP_ROOT.resolve(UUID.randomUUID().toString()));
        byte[] content = "across servers".getBytes();
        Files.write(localDir.resolve("src.txt"), content);

        Bundle toFtp = copyArgs(smbId, SMB, dir + "/src.txt", ftpId, NetworkStorageType.FTP,
                "/" + ftpDir.getFileName(), "copy.txt");
        // The copy (129) goes out under the SMB type although its target is the FTP server.
        assertTrue(host.ok(SMB, 129, toFtp).getBoolean("result"));
        assertArrayEquals(content, Files.readAllBytes(ftpDir.resolve("copy.txt")));
        Bundle back = copyArgs(ftpId, NetworkStorageType.FTP, "/" + ftpDir.getFileName() + "/copy.txt", smbId, SMB,
                dir, "back.txt");
        // The move (130) back goes out under the FTP type; afterwards the source on the FTP side
        // must be gone.
        assertTrue(host.ok(NetworkStorageType.FTP, 130, back).getBoolean("result"));
        assertArrayEquals(content, Files.readAllBytes(localDir.resolve("back.txt")));
        assertFalse(Files.exists(ftpDir.resolve("copy.txt")));
    }
}
