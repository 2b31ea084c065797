/*
 * Covers the server records and service lifecycle through Helper: adding, listing, counting,
 * updating and deleting servers, checking logins before saving, error codes, the synchronous path
 * and rejection of bad requests. Each test starts a fresh ServiceHost, so the database starts
 * empty. The builders below make the argument bundles for each test server; add stores one and
 * returns its id.
 */
package com.samsung.android.app.networkstoragemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.samsung.android.app.networkstoragemanager.libsupport.Helper;
import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;

import java.net.ServerSocket;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Requests 0, 1, 2, 4, 6, 13 and 15 through Helper against the bound MainService, on the FTP, FTPS
 * and SFTP test servers.
 */
@RunWith(NsmTestRunner.class)
public class ServerInfoRequestTest {
    private ServiceHost host;

    @Before
    public void setUp() {
        host = new ServiceHost().start();
    }

    /**
     * Request 2 stores the server and answers its new id.
     */
    private long add(NetworkStorageType type, Bundle args) {
        return host.ok(type, 2, args).getLong("result");
    }

    private static Bundle ftp(String name) {
        return TestServers.serverArgs(name, TestServers.FTP_PORT, "None", false);
    }

    /**
     * Explicit and implicit FTPS listen on different test ports; both use "SSL/TLS", and only the
     * flag tells the modes apart.
     */
    private static Bundle ftps(String name, boolean explicit) {
        return TestServers.serverArgs(name, explicit ? TestServers.FTPS_EXPLICIT_PORT : TestServers.FTPS_IMPLICIT_PORT,
                "SSL/TLS", explicit);
    }

    private static Bundle sftp(String name) {
        return TestServers.serverArgs(name, TestServers.SFTP_PORT, null, false);
    }

    /**
     * Request 6 takes the ids to delete in "targetArray".
     */
    private static Bundle ids(long... ids) {
        Bundle args = new Bundle();
        args.putLongArray("targetArray", ids);
        return args;
    }

    @Test
    public void startsAnswersAndTerminates() {
        assertTrue(host.helper.isStarted());
        // Request 15 with type None counts all stored servers; a fresh install has 0.
        assertEquals(0, host.ok(NetworkStorageType.None, 15, null).getInt("result"));
        boolean[] terminated = new boolean[1];
        host.helper.terminate(host.app, new Helper.OnTerminateListener() {
            @Override
            public void onSuccess() {
                terminated[0] = true;
            }

            @Override
            public void onFailure() {
            }
        });
        // The listener has already run when terminate returns, so the flag is checked at once.
        assertTrue(terminated[0]);
        assertFalse(host.helper.isStarted());
        // Once terminated, a request is answered with error 5.
        assertEquals(5, host.request(NetworkStorageType.None, 15, null).errCode);
    }

    @Test
    public void addsListsCountsUpdatesAndDeletesServersOfEachType() {
        // Taken before adding, so the stored serverAddedTime must fall between this and now.
        long start = System.currentTimeMillis();
        long ftpId = add(NetworkStorageType.FTP, ftp("plain"));
        long explicitId = add(NetworkStorageType.FTPS, ftps("explicit", true));
        long implicitId = add(NetworkStorageType.FTPS, ftps("implicit", false));
        long sftpId = add(NetworkStorageType.SFTP, sftp("secure"));
        long sftpId2 = add(NetworkStorageType.SFTP, sftp("secure2"));

        ArrayList<Bundle> ftpList = host.ok(NetworkStorageType.FTP, 1, null).getParcelableArrayList("serverList");
        // The FTP list holds only the plain FTP server, not the FTPS ones.
        assertEquals(1, ftpList.size());
        Bundle plain = ftpList.get(0);
        assertEquals(ftpId, plain.getLong("serverId"));
        assertEquals("127.0.0.1", plain.getString("serverAddr"));
        assertEquals(TestServers.FTP_PORT, plain.getInt("serverPort"));
        assertEquals(TestServers.PASSWORD, plain.getString("accountPassword"));
        assertTrue(plain.getBoolean("isPassiveMode"));
        long addedTime = plain.getLong("serverAddedTime");
        assertTrue(addedTime >= start && addedTime <= System.currentTimeMillis());
        ArrayList<Bundle> ftpsList = host.ok(NetworkStorageType.FTPS, 1, null).getParcelableArrayList("serverList");
        assertEquals(2, ftpsList.size());
        // The two FTPS entries come back in the order they were added, explicit first.
        assertTrue(ftpsList.get(0).getBoolean("isExplicitMode"));
        assertFalse(ftpsList.get(1).getBoolean("isExplicitMode"));

        // For one type, request 15 answers its count under the type's name.
        assertEquals(2, host.ok(NetworkStorageType.SFTP, 15, null).getInt("SFTP"));
        // With None it answers every type's count plus the total: 1 + 2 + 2 = 5, with 0 for SMB.
        Bundle all = host.ok(NetworkStorageType.None, 15, null);
        assertEquals(1, all.getInt("FTP"));
        assertEquals(2, all.getInt("FTPS"));
        assertEquals(0, all.getInt("SMB"));
        assertEquals(5, all.getInt("result"));

        long sftpAddedTime = host.ok(NetworkStorageType.SFTP, 1, null).<Bundle>getParcelableArrayList("serverList")
                .get(0).getLong("serverAddedTime");
        // Request 4 updates only the fields given; first is the first SFTP server added.
        Bundle update = new Bundle();
        update.putLong("serverId", sftpId);
        update.putString("serverName", "renamed");
        update.putInt("serverPort", 2222);
        assertTrue(host.ok(NetworkStorageType.SFTP, 4, update).getBoolean("result"));
        Bundle updated = host.ok(NetworkStorageType.SFTP, 1, null).<Bundle>getParcelableArrayList("serverList").get(0);
        assertEquals("renamed", updated.getString("serverName"));
        assertEquals(2222, updated.getInt("serverPort"));
        // Fields not in the update, such as the account name and the added time, keep their stored
        // values.
        assertEquals(TestServers.USER, updated.getString("accountName"));
        assertEquals(sftpAddedTime, updated.getLong("serverAddedTime"));

        assertTrue(host.ok(NetworkStorageType.FTP, 6, ids(ftpId)).getBoolean("result"));
        assertTrue(host.ok(NetworkStorageType.FTPS, 6, ids(explicitId, implicitId)).getBoolean("result"));
        assertTrue(host.ok(NetworkStorageType.SFTP, 6, ids(sftpId, sftpId2)).getBoolean("result"));
        // Deleting an id that is already gone answers false, and afterwards no servers remain.
        assertFalse(host.ok(NetworkStorageType.SFTP, 6, ids(sftpId)).getBoolean("result"));
        assertEquals(0, host.ok(NetworkStorageType.None, 15, null).getInt("result"));
    }

    @Test
    public void connectAndCodesWithoutAJobAnswerThroughTheHandlers() {
        Bundle server = ftp("plain");
        long id = add(NetworkStorageType.FTP, server);
        server.putLong("serverId", id);
        // With a stored server's id, request 0 answers false, and codes 16 and 17 answer
        // isValidRequest false.
        Bundle connect = host.ok(NetworkStorageType.FTP, 0, server);
        assertFalse(connect.getBoolean("result"));
        assertFalse(host.ok(NetworkStorageType.FTP, 16, server).getBoolean("isValidRequest"));
        assertFalse(host.ok(NetworkStorageType.FTP, 17, server).getBoolean("isValidRequest"));
    }

    @Test
    public void verifiesLoginBeforeSaving() {
        // Request 13 checks a login from the arguments alone; ok fails the test if it does not
        // succeed.
        host.ok(NetworkStorageType.FTP, 13, ftp("plain"));
        host.ok(NetworkStorageType.FTPS, 13, ftps("explicit", true));
        // an implicit FTPS server is reached through its stored mode
        Bundle root = new Bundle();
        // The implicit server is stored first, and then request 9 on its root connects through the
        // stored mode.
        root.putLong("serverId", add(NetworkStorageType.FTPS, ftps("implicit", false)));
        root.putString("filePath", "/");
        assertTrue(host.ok(NetworkStorageType.FTPS, 9, root).getBoolean("result"));
        host.ok(NetworkStorageType.SFTP, 13, sftp("secure"));

        Bundle wrong = ftp("plain");
        wrong.putString("accountPassword", "wrong");
        ServiceHost.Answer answer = host.request(NetworkStorageType.FTP, 13, wrong);
        // A wrong password gives error 6, and isSuccess is false in the answer data.
        assertEquals(6, answer.errCode);
        assertFalse(answer.data.getBoolean("isSuccess"));
        Bundle wrongSftp = sftp("secure");
        wrongSftp.putString("accountPassword", "wrong");
        assertFalse(host.request(NetworkStorageType.SFTP, 13, wrongSftp).success);
    }

    @Test
    public void answersErrorCodesOfUnknownServerHostAndPort() throws Exception {
        Bundle unknownServer = new Bundle();
        // Id 999 was never added, so the server is unknown: error 7.
        unknownServer.putLong("serverId", 999);
        unknownServer.putString("filePath", "/");
        assertEquals(7, host.request(NetworkStorageType.FTP, 9, unknownServer).errCode);

        Bundle unknownHost = ftp("nowhere");
        // The .invalid domain is reserved and never resolves, so the host is unknown: error 8.
        unknownHost.putString("serverAddr", "no-such-host.invalid");
        assertEquals(8, host.request(NetworkStorageType.FTP, 13, unknownHost).errCode);

        int closedPort;
        // Port 0 picks a free port, and closing the socket leaves that port with nothing
        // listening, so the connection is refused: error 9, both as the code and in errInfo.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ServiceHost.Answer refused = host.request(NetworkStorageType.FTP, 13,
                TestServers.serverArgs("closed", closedPort, "None", false));
        assertEquals(9, refused.errCode);
        assertEquals(9, refused.errInfoCode());
    }

    @Test
    public void syncRequestAnswersAsTheAsyncPath() {
        long id = add(NetworkStorageType.FTP, ftp("plain"));
        // syncRequest returns the answer bundle itself, with isSuccess and the same keys as the
        // asynchronous answer.
        Bundle sync = host.helper.syncRequest(host.helper.generateRequestId(), NetworkStorageType.FTP, 1, null, null);
        assertTrue(sync.getBoolean("isSuccess"));
        ArrayList<Bundle> list = sync.getParcelableArrayList("serverList");
        assertEquals(id, list.get(0).getLong("serverId"));
        Bundle wrong = ftp("plain");
        wrong.putString("accountPassword", "wrong");
        Bundle error = host.helper.syncRequest(host.helper.generateRequestId(), NetworkStorageType.FTP, 13, wrong, null);
        assertFalse(error.getBoolean("isSuccess"));
        // On failure the error code sits inside the "errInfo" bundle.
        assertEquals(6, error.getBundle("errInfo").getInt("errCode"));
    }

    @Test
    public void helperRejectsUnknownCodeMissingArgsAndMissingType() {
        // An unknown request code gives 1, request 2 without arguments gives 2, and type None
        // where a type is needed gives 3; on the synchronous path, code 3 comes back at the top
        // level.
        assertEquals(1, host.request(NetworkStorageType.FTP, 3, new Bundle()).errCode);
        assertEquals(2, host.request(NetworkStorageType.FTP, 2, null).errCode);
        assertEquals(3, host.request(NetworkStorageType.None, 1, null).errCode);
        assertEquals(3, host.helper.syncRequest(1L, NetworkStorageType.None, 1, null, null).getInt("errCode"));
    }
}
