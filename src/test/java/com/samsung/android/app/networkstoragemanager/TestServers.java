/*
 * Starts the FTP and SFTP servers in its static initializer the first time the class is used, and
 * keeps them for the rest of the JVM. Tests read the ports and roots from its fields, and
 * serverArgs builds the add-server arguments for them. The FTP server gets three listeners from
 * one ListenerFactory that is changed between createListener calls, and a certificate made with
 * the JDK's keytool. The SMB values point at a server started outside this class, which
 * smbSessions queries with smbstatus.
 */
package com.samsung.android.app.networkstoragemanager;

import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.ssl.SslConfigurationFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

/**
 * The servers the tests talk to, on 127.0.0.1 in this JVM, started once: FTP (plain, explicit and
 * implicit FTPS, with a self-signed certificate that the JVM's trust store is set to trust, as a
 * phone trusts an installed certificate) and SFTP. User "user", password "pass"; each serves its own
 * folder.
 */
public final class TestServers {
    public static final String USER = "user";
    public static final String PASSWORD = "pass";

    public static final Path FTP_ROOT;
    public static final Path SFTP_ROOT;
    public static final int FTP_PORT;
    public static final int FTPS_EXPLICIT_PORT;
    public static final int FTPS_IMPLICIT_PORT;
    public static final int SFTP_PORT;
    /**
     * Kept so that ftpLogins and dropSftpSessions can reach the running servers.
     */
    private static final DefaultFtpServer FTP;
    private static final SshServer SFTP;

    /** Debian's smbd, which build.sh starts: share "files" for SMB_USER, share "public" for guests. */
    public static final int SMB_PORT = 4445;
    public static final String SMB_USER = "nsmuser";
    public static final String SMB_PASSWORD = "nsmpass";
    public static final Path SMB_ROOT = Path.of("/tmp/nsm-samba");

    static {
        try {
            Path dir = Files.createTempDirectory("nsm-servers");
            FTP_ROOT = Files.createDirectories(dir.resolve("ftp"));
            SFTP_ROOT = Files.createDirectories(dir.resolve("sftp"));
            File keyStore = makeCertificate(dir);

            FtpServerFactory serverFactory = new FtpServerFactory();
            ListenerFactory listener = new ListenerFactory();
            listener.setServerAddress("127.0.0.1");
            // Port 0 lets the system pick a free port; the chosen ports are read back once the
            // server has started.
            listener.setPort(0);
            // Each createListener takes the factory's settings at that moment, so the order
            // matters: plain first, then with SSL for explicit FTPS, then with implicit SSL
            // switched on as well.
            serverFactory.addListener("default", listener.createListener());
            SslConfigurationFactory ssl = new SslConfigurationFactory();
            ssl.setKeystoreFile(keyStore);
            ssl.setKeystorePassword("secret");
            listener.setSslConfiguration(ssl.createSslConfiguration());
            serverFactory.addListener("explicit", listener.createListener());
            listener.setImplicitSsl(true);
            serverFactory.addListener("implicit", listener.createListener());
            BaseUser user = new BaseUser();
            user.setName(USER);
            user.setPassword(PASSWORD);
            user.setHomeDirectory(FTP_ROOT.toString());
            user.setAuthorities(Collections.singletonList(new WritePermission()));
            // The user manager is made without a properties file, and the one user is saved into
            // it; WritePermission lets that user upload, rename and delete.
            serverFactory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
            serverFactory.getUserManager().save(user);
            // Cast to DefaultFtpServer to reach its listeners by name and its statistics.
            FTP = (DefaultFtpServer) serverFactory.createServer();
            FTP.start();
            FTP_PORT = FTP.getListener("default").getPort();
            FTPS_EXPLICIT_PORT = FTP.getListener("explicit").getPort();
            FTPS_IMPLICIT_PORT = FTP.getListener("implicit").getPort();

            SFTP = SshServer.setUpDefaultServer();
            SshServer sshd = SFTP;
            sshd.setHost("127.0.0.1");
            sshd.setPort(0);
            SimpleGeneratorHostKeyProvider hostKey = new SimpleGeneratorHostKeyProvider(dir.resolve("host.key"));
            hostKey.setAlgorithm("EC");
            sshd.setKeyPairProvider(hostKey);
            sshd.setPasswordAuthenticator((name, password, session) -> USER.equals(name) && PASSWORD.equals(password));
            sshd.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
            // Every SFTP session sees SFTP_ROOT as its root, so a path "/x" on the server is
            // SFTP_ROOT/x on disk.
            sshd.setFileSystemFactory(new VirtualFileSystemFactory(SFTP_ROOT));
            sshd.start();
            SFTP_PORT = sshd.getPort();
        } catch (Exception e) {
            // A failure here fails the first use of the class; later uses then throw
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    private TestServers() {
    }

    /** How many clients are logged in to the FTP test server (all its listeners) now. */
    public static int ftpLogins() {
        return FTP.getServerContext().getFtpStatistics().getCurrentLoginNumber();
    }

    /** Ends every session of the SFTP test server, as a dropped connection does. */
    public static void dropSftpSessions() {
        SFTP.getActiveSessions().forEach(session -> session.close(true));
    }

    /** How many sessions SMB_USER has on the SMB test server now. */
    public static long smbSessions() {
        try {
            // -b asks smbstatus for a brief list and -s points it at the config under SMB_ROOT. A
            // line counts when it contains SMB_USER anywhere, and a non-zero exit reaches here as
            // IOException from run.
            return run("smbstatus", "-b", "-s", SMB_ROOT.resolve("smb.conf").toString()).lines()
                    .filter(line -> line.contains(SMB_USER)).count();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A self-signed server certificate, and a trust store holding it that the JVM then uses. */
    private static File makeCertificate(Path dir) throws IOException, InterruptedException {
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        File keyStore = dir.resolve("server.p12").toFile();
        File cert = dir.resolve("server.cer").toFile();
        File trustStore = dir.resolve("trust.p12").toFile();
        run(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keyStore.getPath(), "-storepass", "secret", "-keypass", "secret");
        run(keytool, "-exportcert", "-alias", "server", "-keystore", keyStore.getPath(), "-storepass", "secret",
                "-file", cert.getPath());
        // The trust store holds only the exported certificate, not the private key.
        run(keytool, "-importcert", "-noprompt", "-alias", "server", "-file", cert.getPath(), "-storetype", "PKCS12",
                "-keystore", trustStore.getPath(), "-storepass", "secret");
        // The default SSL context reads these properties when it is first made, so they take
        // effect only if nothing has made it before this initializer runs.
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return keyStore;
    }

    private static String run(String... command) throws IOException, InterruptedException {
        // Errors are merged into the output so that a failure's message shows them. All output is
        // read before waitFor, so a command that writes much never blocks on a full pipe.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IOException(String.join(" ", command) + " : " + output);
        }
        return output;
    }

    /** The arguments of request 2 (add a server) for one of these servers. */
    public static Bundle serverArgs(String name, int port, String securityMode, boolean explicit) {
        Bundle args = new Bundle();
        args.putString("serverName", name);
        args.putString("serverAddr", "127.0.0.1");
        args.putInt("serverPort", port);
        args.putString("accountName", USER);
        args.putString("accountPassword", PASSWORD);
        // Without a security mode, as SmbTest's SMB servers pass, only name, address, port and
        // account go in. With one, e.g. "None" for the FTP server, passive mode, the explicit flag
        // and UTF-8 encoding are added too.
        if (securityMode != null) {
            args.putString("securityMode", securityMode);
            args.putBoolean("isPassiveMode", true);
            args.putBoolean("isExplicitMode", explicit);
            args.putString("encodingType", "UTF-8");
        }
        return args;
    }
}
