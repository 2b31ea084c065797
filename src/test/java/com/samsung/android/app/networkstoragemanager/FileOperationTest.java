/*
 * Runs the file requests of MainService through ServiceHost against the FTP and SFTP test servers,
 * and checks their effects on disk. Before each test, setUp binds the service, adds one FTP and
 * one SFTP server with request 2, and creates a fresh folder with the same name under both
 * servers' local roots. Tests put files into those roots directly and then read the results back
 * from them. host.ok expects success, host.request returns the whole Answer including errors, and
 * host.send returns at once so the test can cancel the request while it runs.
 */
package com.samsung.android.app.networkstoragemanager;

import static com.samsung.android.app.networkstoragemanager.ServiceHost.args;
import static com.samsung.android.app.networkstoragemanager.ServiceHost.copyArgs;
import static com.samsung.android.app.networkstoragemanager.ServiceHost.readToEnd;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

/**
 * Requests 9, 10 and 121 to 130 through Helper against MainService, on the FTP and SFTP test
 * servers. Each test works in a folder of its own on each server.
 */
@RunWith(NsmTestRunner.class)
public class FileOperationTest {
    /**
     * Client-side files (the upload source and the download target) live here, apart from the
     * servers' roots.
     */
    @Rule
    public TemporaryFolder local = new TemporaryFolder();
    private ServiceHost host;
    /**
     * Server ids returned by request 2 in setUp; every request in a test names its server through
     * one of these.
     */
    private long ftpId;
    private long sftpId;
    /**
     * The folder as the servers see it: an absolute path "/<uuid>", used in request arguments.
     */
    private String dir;
    /**
     * The same folder as a local path under each server's root, used to seed and check files
     * directly.
     */
    private Path ftpDir;
    private Path sftpDir;

    @Before
    public void setUp() throws IOException {
        host = new ServiceHost().start();
        // Adding a server gives back its id in "result"; FTP is added with security "None", SFTP
        // with none given.
        ftpId = host.ok(NetworkStorageType.FTP, 2,
                TestServers.serverArgs("ftp", TestServers.FTP_PORT, "None", false)).getLong("result");
        sftpId = host.ok(NetworkStorageType.SFTP, 2,
                TestServers.serverArgs("sftp", TestServers.SFTP_PORT, null, false)).getLong("result");
        // A random name keeps each test's files apart from every other test's on the shared
        // servers.
        dir = "/" + UUID.randomUUID();
        // substring(1) drops the leading '/', because resolving an absolute path would discard the
        // root and point outside it.
        ftpDir = Files.createDirectory(TestServers.FTP_ROOT.resolve(dir.substring(1)));
        sftpDir = Files.createDirectory(TestServers.SFTP_ROOT.resolve(dir.substring(1)));
    }

    /**
     * Seeding Random with the size makes the content depend only on the size, so a failing run
     * repeats with the same bytes.
     */
    private static byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        return bytes;
    }

    /**
     * Request 121 on this test's folder; the paging id ties successive pages to one cached listing
     * and the page number picks the slice.
     */
    private Bundle listPage(long cacheId, int page) {
        Bundle args = args(ftpId, "parentPath", dir);
        args.putLong("requestIdForPaging", cacheId);
        args.putInt("requestPageNumber", page);
        return host.ok(NetworkStorageType.FTP, 121, args);
    }

    @Test
    public void endsItsFtpSessionWhenTheServiceIsDestroyed() {
        // A successful existence check of the folder needs an FTP login, so the server now counts
        // at least one session.
        assertTrue(host.ok(NetworkStorageType.FTP, 9, args(ftpId, "filePath", dir)).getBoolean("result"));
        assertTrue(TestServers.ftpLogins() > 0);
        // Destroying the service must close its FTP sessions; waitFor keeps checking until the
        // server sees no logins.
        host.controller.unbind().destroy();
        ServiceHost.waitFor(() -> TestServers.ftpLogins() == 0);
    }

    @Test
    public void listsALongFolderInPagesUntilTheCacheIsDropped() throws IOException {
        // "%03d" gives f000 to f599, so name order and number order agree and the last entry is
        // f599.
        for (int i = 0; i < 600; i++) {
            Files.createFile(ftpDir.resolve(String.format("f%03d", i)));
        }
        // The page cache is process-wide: the id is this test's own, as a client's request id is.
        long cacheId = dir.hashCode();
        // Page 0 holds the first 512 of the 600 entries.
        Bundle first = listPage(cacheId, 0);
        assertEquals(1, first.getInt("totalPageCount"));
        assertEquals(0, first.getInt("responsePageNumber"));
        assertEquals(512, first.getParcelableArrayList("fileList").size());
        // Request 128 deletes f000 on the server after page 0 has been listed.
        assertTrue(host.ok(NetworkStorageType.FTP, 128, args(ftpId, "filePath", dir + "/f000")).getBoolean("result"));
        // Page 1 still has 600 - 512 = 88 entries ending in f599, so it comes from the listing
        // cached at page 0 and the deletion is not seen.
        ArrayList<Bundle> second = listPage(cacheId, 1).getParcelableArrayList("fileList");
        assertEquals(88, second.size());
        assertEquals("f599", second.get(87).getString("fileName"));
        // Request 10 needs only the paging id and drops that cached listing.
        Bundle drop = new Bundle();
        drop.putLong("requestIdForPaging", cacheId);
        assertTrue(host.ok(NetworkStorageType.FTP, 10, drop).getBoolean("isSuccess"));
        // With the cache gone, page 1 is listed afresh: 599 entries left, 599 - 512 = 87.
        assertEquals(87, listPage(cacheId, 1).getParcelableArrayList("fileList").size());
    }

    @Test
    public void answersALoginErrorWhenAStoredPasswordIsWrong() {
        Bundle wrong = TestServers.serverArgs("ftp", TestServers.FTP_PORT, "None", false);
        wrong.putString("accountPassword", "wrong");
        // Adding the server succeeds even with a wrong password, so the login only fails at the
        // first request that connects.
        long id = host.ok(NetworkStorageType.FTP, 2, wrong).getLong("result");
        ServiceHost.Answer answer = host.request(NetworkStorageType.FTP, 9, args(id, "filePath", dir));
        // The error code and the code inside errInfo both come back as 6.
        assertEquals(6, answer.errCode);
        assertEquals(6, answer.errInfoCode());
    }

    @Test
    public void givesFileDetailsAndExistence() throws IOException {
        // The file is written straight into the FTP root, so it exists only on the FTP server.
        Files.write(ftpDir.resolve("a.bin"), randomBytes(1234));
        // Request 122 answers a "fileObject" bundle with name, full path, size in bytes and a
        // directory flag.
        Bundle file = host.ok(NetworkStorageType.FTP, 122, args(ftpId, "filePath", dir + "/a.bin"))
                .getBundle("fileObject");
        assertEquals("a.bin", file.getString("fileName"));
        assertEquals(dir + "/a.bin", file.getString("filePath"));
        assertEquals(1234, file.getLong("fileSize"));
        assertFalse(file.getBoolean("isDirectory"));
        assertTrue(host.ok(NetworkStorageType.FTP, 9, args(ftpId, "filePath", dir + "/a.bin")).getBoolean("result"));
        // The same path on the SFTP server is absent, because each server id resolves paths in its
        // own root.
        assertFalse(host.ok(NetworkStorageType.SFTP, 9, args(sftpId, "filePath", dir + "/a.bin")).getBoolean("result"));
    }

    @Test
    public void createsRenamesAndDeletesFolders() throws IOException {
        // Request 123 creates the folder named by newName under parentPath.
        assertTrue(host.ok(NetworkStorageType.SFTP, 123, args(sftpId, "parentPath", dir, "newName", "made"))
                .getBoolean("result"));
        assertTrue(Files.isDirectory(sftpDir.resolve("made")));
        Files.write(sftpDir.resolve("made/inner.txt"), "x".getBytes());
        Files.createDirectory(sftpDir.resolve("taken"));
        // Renaming (request 125) onto a name that already exists is answered as a failure rather
        // than replacing it.
        ServiceHost.Answer exists = host.request(NetworkStorageType.SFTP, 125,
                args(sftpId, "filePath", dir + "/made", "newName", "taken"));
        assertFalse(exists.success);
        assertTrue(host.ok(NetworkStorageType.SFTP, 125, args(sftpId, "filePath", dir + "/made", "newName", "renamed"))
                .getBoolean("result"));
        // The rename moves the folder with its contents, so inner.txt is found under the new name.
        assertTrue(Files.exists(sftpDir.resolve("renamed/inner.txt")));
        // a ':' in the path is no part of the server's address and port
        assertTrue(host.ok(NetworkStorageType.SFTP, 123, args(sftpId, "parentPath", dir, "newName", "12:30"))
                .getBoolean("result"));
        // The folder is created under its literal name, colon included.
        assertTrue(Files.isDirectory(sftpDir.resolve("12:30")));
        // Request 128 deletes "renamed" even though it still holds inner.txt.
        assertTrue(host.ok(NetworkStorageType.SFTP, 128, args(sftpId, "filePath", dir + "/renamed"))
                .getBoolean("result"));
        assertFalse(Files.exists(sftpDir.resolve("renamed")));
    }

    @Test
    public void uploadsAndDownloadsTheSameBytesWithProgress() throws IOException {
        byte[] content = randomBytes(300_000);
        File source = local.newFile("up.bin");
        Files.write(source.toPath(), content);
        Bundle upload = args(ftpId, "dstFolderPath", dir, "dstFileName", "up.bin");
        // The upload reads its bytes from a read-only descriptor of the local file, not from a
        // path.
        upload.putParcelable("fileDescriptor", ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY));
        // request, not ok, so the Answer also collects the progress reports.
        ServiceHost.Answer answer = host.request(NetworkStorageType.FTP, 126, upload);
        assertTrue(answer.data.getBoolean("result"));
        assertArrayEquals(content, Files.readAllBytes(ftpDir.resolve("up.bin")));
        // The test waits for progress rather than assuming it is recorded when the answer arrives;
        // the last report must equal the full 300,000 bytes.
        ServiceHost.waitFor(() -> !answer.progress.isEmpty());
        assertEquals(300_000L, (long) answer.progress.get(answer.progress.size() - 1));

        File target = local.newFolder("down");
        // Request 127 downloads to dstFolderPath, which here is a path on the client's own
        // filesystem.
        assertTrue(host.ok(NetworkStorageType.FTP, 127, args(ftpId, "sourcePath", dir + "/up.bin",
                "dstFolderPath", target.getPath(), "dstFileName", "down.bin")).getBoolean("result"));
        assertArrayEquals(content, Files.readAllBytes(target.toPath().resolve("down.bin")));
    }

    @Test
    public void copiesAndMovesWithinAServerAndFromFtpToSftp() throws IOException {
        byte[] content = randomBytes(50_000);
        Files.write(ftpDir.resolve("src.bin"), content);
        Files.createDirectory(ftpDir.resolve("sub"));
        NetworkStorageType ftp = NetworkStorageType.FTP;
        NetworkStorageType sftp = NetworkStorageType.SFTP;
        // copyArgs takes the source (id, type, path) and then the destination (id, type, folder,
        // new name); request 129 copies within the FTP server here.
        assertTrue(host.ok(ftp, 129, copyArgs(ftpId, ftp, dir + "/src.bin", ftpId, ftp, dir + "/sub", "copy.bin"))
                .getBoolean("result"));
        assertArrayEquals(content, Files.readAllBytes(ftpDir.resolve("sub/copy.bin")));
        // Request 130 moves the file: the copy appears in the target and the source is gone.
        assertTrue(host.ok(ftp, 130, copyArgs(ftpId, ftp, dir + "/sub/copy.bin", ftpId, ftp, dir, "moved.bin"))
                .getBoolean("result"));
        assertFalse(Files.exists(ftpDir.resolve("sub/copy.bin")));
        assertArrayEquals(content, Files.readAllBytes(ftpDir.resolve("moved.bin")));

        // The same requests across servers: they are sent with the source's type (FTP) while the
        // destination is the SFTP server.
        assertTrue(host.ok(ftp, 129, copyArgs(ftpId, ftp, dir + "/src.bin", sftpId, sftp, dir, "remote.bin"))
                .getBoolean("result"));
        assertArrayEquals(content, Files.readAllBytes(sftpDir.resolve("remote.bin")));
        assertTrue(host.ok(ftp, 130, copyArgs(ftpId, ftp, dir + "/moved.bin", sftpId, sftp, dir, "gone.bin"))
                .getBoolean("result"));
        assertFalse(Files.exists(ftpDir.resolve("moved.bin")));
        assertArrayEquals(content, Files.readAllBytes(sftpDir.resolve("gone.bin")));
    }

    @Test
    public void cancelsACopyAndRemovesThePartialFile() throws IOException {
        try (RandomAccessFile big = new RandomAccessFile(ftpDir.resolve("big.bin").toFile(), "rw")) {
            // 1L << 30 = 1,073,741,824 bytes, made with setLength without writing them, so the
            // copy runs long enough to be cancelled partway.
            big.setLength(1L << 30);
        }
        // send returns before the copy ends, so the test can act while it runs.
        ServiceHost.Answer answer = host.send(NetworkStorageType.FTP, 129, copyArgs(ftpId, NetworkStorageType.FTP,
                dir + "/big.bin", sftpId, NetworkStorageType.SFTP, dir, "big.bin"));
        // Waiting for the first progress report makes sure the transfer has started, and part of
        // the file may already be written, before cancelling.
        ServiceHost.waitFor(() -> !answer.progress.isEmpty());
        host.helper.cancel(answer.requestId);
        answer.await();
        // A cancelled copy answers false, and the partly written file on the SFTP server is
        // removed.
        assertFalse(answer.data.getBoolean("result"));
        assertFalse(Files.exists(sftpDir.resolve("big.bin")));
    }

    @Test
    public void streamsAFileToTheClientAndStopsWhenCancelled() throws IOException {
        byte[] content = randomBytes(2_000_000);
        Files.write(sftpDir.resolve("stream.bin"), content);
        // Request 124 answers with a descriptor that the client reads the file from;
        // AutoCloseInputStream closes it when the stream is closed.
        Bundle whole = host.ok(NetworkStorageType.SFTP, 124, args(sftpId, "filePath", dir + "/stream.bin"));
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(whole.getParcelable("fileDescriptor"))) {
            assertArrayEquals(content, readToEnd(in));
        }

        ServiceHost.Answer answer = host.request(NetworkStorageType.SFTP, 124, args(sftpId, "filePath", dir + "/stream.bin"));
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(answer.data.getParcelable("fileDescriptor"))) {
            // readFully blocks until exactly 1000 bytes have arrived, so the stream is running
            // when the cancel is sent.
            new DataInputStream(in).readFully(new byte[1000]);
            host.helper.cancel(answer.requestId);
            // After the cancel the stream ends early: the 1000 bytes plus the rest read are fewer
            // than the 2,000,000 sent.
            assertTrue(1000 + readToEnd(in).length < content.length);
        }
    }

    @Test
    public void endsTheStreamWithAnErrorWhenTheConnectionDrops() throws IOException {
        Files.write(sftpDir.resolve("stream.bin"), randomBytes(2_000_000));
        ParcelFileDescriptor pfd = host.ok(NetworkStorageType.SFTP, 124, args(sftpId, "filePath", dir + "/stream.bin"))
                .getParcelable("fileDescriptor");
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(pfd)) {
            new DataInputStream(in).readFully(new byte[1000]);
            // Closing the server's sessions mid-stream cuts off the transfer.
            TestServers.dropSftpSessions();
            assertTrue(1000 + readToEnd(in).length < 2_000_000);
            // checkError throws, which tells the reader that the stream ended because of an error
            // and did not reach a normal end of file.
            assertThrows(IOException.class, pfd::checkError);
        }
    }

    @Test
    public void endsTheStreamOfAFileThatCannotBeOpenedWithAnError() throws IOException {
        // A missing file still gets a successful answer with a descriptor; the failure is reported
        // through the stream.
        ParcelFileDescriptor pfd = host.ok(NetworkStorageType.FTP, 124, args(ftpId, "filePath", dir + "/none.bin"))
                .getParcelable("fileDescriptor");
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(pfd)) {
            // The stream is empty, and checkError tells this apart from an empty file.
            assertEquals(0, readToEnd(in).length);
            assertThrows(IOException.class, pfd::checkError);
        }
    }
}
