/*
 * Saves, lists, updates and deletes SFTP server entries by converting between request Bundles,
 * SftpServerInfo objects and SftpServer database rows. The address, port, account, password, key
 * path and passphrase are encrypted through CryptoManager on the way into the DAO and decrypted on
 * the way out. The name, add type and added time are stored as they are. Rows that fail to decrypt
 * or parse become null and are dropped from listings. Updates load the stored entry first and
 * merge the request into it through ServerInfoFactory before writing.
 */
package com.samsung.android.app.networkstoragemanager.ftp;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.app.networkstoragemanager.constants.AppConstants;
import com.samsung.android.app.networkstoragemanager.db.CryptoManager;
import com.samsung.android.app.networkstoragemanager.db.dao.SftpServerDao;
import com.samsung.android.app.networkstoragemanager.db.model.SftpServer;
import com.samsung.android.app.networkstoragemanager.exception.NoServerInfoException;
import com.samsung.android.app.networkstoragemanager.injection.ServerInfoFactory;
import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;
import com.samsung.android.app.networkstoragemanager.log.Log;
import com.samsung.android.app.networkstoragemanager.operation.CommonServerInfoHandler;
import com.samsung.android.app.networkstoragemanager.utils.ObjectFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.LongStream;

public class SftpServerInfoHandler extends CommonServerInfoHandler {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile SftpServerInfoHandler sInstance = null;
    private final SftpServerDao mSftpServerDao;
    private CryptoManager mCryptoManager;

    /**
     * Only the first call uses its context and DAO; later calls return the existing instance and
     * ignore their arguments.
     */
    public static SftpServerInfoHandler getInstance(final Context context, final SftpServerDao sftpServerDao) {
        if (sInstance == null) {
            synchronized (SftpServerInfoHandler.class) {
                if (sInstance == null) {
                    sInstance = new SftpServerInfoHandler(context, sftpServerDao);
                }
            }
        }
        return sInstance;
    }

    public SftpServerInfoHandler(final Context context, final SftpServerDao sftpServerDao) {
        mSftpServerDao = sftpServerDao;
        // This one helper does every encrypt and decrypt in the two conversion methods below.
        mCryptoManager = CryptoManager.create(context);
    }

    @Override
    public Bundle execute(final int reqCode, final Bundle options) {
        Log.d(this, "execute() ] reqCode : " + reqCode);

        final Bundle result = ObjectFactory.createBundle();
        // Both flags are false for every request code.
        result.putBoolean("isSuccess", false);
        result.putBoolean("isValidRequest", false);
        return result;
    }

    private SftpServerInfo extractServerInfo(final Bundle options) {
        return ServerInfoFactory.create(NetworkStorageType.SFTP, options);
    }

    @Override
    public long addServer(final Bundle options) {
        final SftpServerInfo sftpServerInfo = extractServerInfo(options);
        // New entries are tagged as manually added and stamped with the current wall-clock time
        // before insertion.
        sftpServerInfo.setServerAddType(AppConstants.ServerAddedType.ADD_SERVER);
        sftpServerInfo.setServerAddedTime(System.currentTimeMillis());
        return mSftpServerDao.insert(convertToEntity(sftpServerInfo));
    }

    @Override
    public ArrayList<Bundle> getServerList() {
        final List<SftpServer> servers = mSftpServerDao.getAllSftpServer();
        if (servers != null) {
            // Each row becomes a Bundle under the keys below, so the returned list can be shorter
            // than the number of stored rows.
            return servers.stream().map(server -> {
                final SftpServerInfo serverInfo = convertToServerInfo(server);
                // Entries that could not be decrypted are skipped
                if (serverInfo == null) {
                    return null;
                }
                final Bundle options = ObjectFactory.createBundle();
                options.putLong("serverId", serverInfo.getId());
                options.putString("serverName", serverInfo.getServerName());
                options.putString("serverAddr", serverInfo.getServerAddr());
                options.putInt("serverPort", serverInfo.getPort());
                options.putString("accountName", serverInfo.getAccount());
                options.putString("accountPassword", serverInfo.getPassword());
                options.putString("private_key_file_path", serverInfo.getPrivateKeyFilePath());
                options.putLong("serverAddedTime", serverInfo.getServerAddedTime());
                options.putString("pass_phrase", serverInfo.getPassPhrase());
                return options;
            }).filter(Objects::nonNull).collect(Collectors.toCollection(ArrayList::new));
        }
        // A null DAO result gives an empty list, never null.
        return new ArrayList<>();
    }

    @Override
    public int getServerCount() {
        // Counts raw rows, including any that getServerList would drop for failing to decrypt; a
        // null list counts as 0.
        return Optional.ofNullable(mSftpServerDao.getAllSftpServer()).map(List::size).orElse(0);
    }

    @Override
    public SftpServerInfo getServerInfo(final long serverId) {
        final List<SftpServer> serverList = mSftpServerDao.SelectSFTPServerByID(serverId);
        // Only the first match is used. An empty list or a null first element throws
        // NoServerInfoException.
        if (serverList.isEmpty() || serverList.get(0) == null) {
            throw new NoServerInfoException(serverId);
        } else {
            // This can still be null when the stored row cannot be decrypted or parsed.
            return convertToServerInfo(serverList.get(0));
        }
    }

    @Override
    public boolean updateServer(final long serverId, final Bundle options) {
        // An unknown id throws here, before anything is written.
        final SftpServerInfo prevInfo = getServerInfo(serverId);
        final SftpServerInfo sftpServerInfo = ServerInfoFactory.createWithPrevInfo
                (NetworkStorageType.SFTP, options, prevInfo);
        // Success means exactly one row changed; a count of 0 or of more than 1 is reported as
        // false.
        return mSftpServerDao.update(convertToEntity(sftpServerInfo)) == 1;
    }

    @Override
    public boolean deleteServer(final long... serverIds) {
        boolean deleted = false;
        // A null array returns false without calling the DAO.
        if (serverIds != null) {
            final List<SftpServer> servers = LongStream.of(serverIds).
                    mapToObj(id -> {
                        // Each entity carries only the id, cast down to the entity's int field;
                        // its other fields keep their defaults.
                        final SftpServer server = new SftpServer();
                        server.setId((int) id);
                        return server;
                    }).collect(Collectors.toList());
            // True only when the DAO reports as many deletions as entities built; for example, ids
            // {3, 7} need a count of 2.
            deleted = mSftpServerDao.bulkDelete(servers) == servers.size();
        }
        return deleted;
    }

    private SftpServerInfo convertToServerInfo(final SftpServer server) {
        // Declared outside the try so the catch block can log whichever encrypted values were read
        // before the failure.
        String encryptedServerAddr = "";
        String encryptedPort = "";
        final SftpServerInfo serverInfo = new SftpServerInfo();
        try {
            serverInfo.setId(server.getId());
            serverInfo.setServerName(server.getServerName());
            encryptedServerAddr = server.getServerAddr();
            serverInfo.setServerAddr(mCryptoManager.decryptString(encryptedServerAddr));
            encryptedPort = server.getPort();
            // The port is stored as encrypted text, so a decrypted value that is not a number
            // throws NumberFormatException, which is handled by the catch below.
            serverInfo.setPort(Integer.parseInt(mCryptoManager.decryptString(encryptedPort)));
            serverInfo.setAccount(mCryptoManager.decryptString(server.getAccount()));
            serverInfo.setPassword(mCryptoManager.decryptString(server.getPassword()));
            serverInfo.setPrivateKeyFilePath(mCryptoManager.decryptString(server.getPrivateKeyFilePath()));
            serverInfo.setPassPhrase(mCryptoManager.decryptString(server.getPassPhrase()));
            serverInfo.setServerAddType(server.getServerAddType());
            serverInfo.setServerAddedTime(server.getServerAddedTime());
            return serverInfo;
        } catch (Exception e) {
            Log.w(this, "convert ] invalid server info. skip it."
                    + " encryptedServerAddr : " + encryptedServerAddr + " encryptedPort : " + encryptedPort);
            e.printStackTrace();
        }
        return null;
    }

    private SftpServer convertToEntity(final SftpServerInfo serverInfo) {
        final SftpServer server = new SftpServer();
        final long serverId = serverInfo.getId();
        // Ids of -1 or below are not copied, so the entity keeps its default id; for example, 4 is
        // set but -1 is not.
        if (serverId > -1) {
            server.setId((int) serverId);
        }

        final String serverName = serverInfo.getServerName();
        // Null strings are skipped here and in the blocks below, leaving the entity field at its
        // default instead of storing an encrypted null.
        if (serverName != null) {
            server.setServerName(serverName);
        }

        final String serverAddr = serverInfo.getServerAddr();
        if (serverAddr != null) {
            server.setServerAddr(mCryptoManager.encryptString(serverAddr));
        }

        final int port = serverInfo.getPort();
        if (port > 0) {
            // The port is encrypted as its decimal text, so 22 is stored as the encryption of
            // "22"; ports of 0 or less are left unset.
            server.setPort(mCryptoManager.encryptString(String.valueOf(port)));
        }

        final String account = serverInfo.getAccount();
        if (account != null) {
            server.setAccount(mCryptoManager.encryptString(account));
        }

        final String accountPassword = serverInfo.getPassword();
        if (accountPassword != null) {
            server.setPassword(mCryptoManager.encryptString(accountPassword));
        }

        final String privateKeyFilePath = serverInfo.getPrivateKeyFilePath();
        if (privateKeyFilePath != null) {
            server.setPrivateKeyFilePath(mCryptoManager.encryptString(privateKeyFilePath));
        }

        final String passPhrase = serverInfo.getPassPhrase();
        if (passPhrase != null) {
            server.setPassPhrase(mCryptoManager.encryptString(passPhrase));
        }

        final int serverAddType = serverInfo.getServerAddType();
        // An add type of -1 is treated as having no value and is left off the entity.
        if (serverAddType != -1) {
            server.setServerAddType(serverAddType);
        }
        final long addedTime = serverInfo.getServerAddedTime();
        // An added time of 0 or less is not copied.
        if (addedTime > 0) {
            server.setServerAddedTime(addedTime);
        }

        return server;
    }
}
