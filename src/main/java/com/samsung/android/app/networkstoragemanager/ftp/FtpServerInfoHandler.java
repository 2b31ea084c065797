/*
 * Stores and reads saved FTP server entries through FtpServerDao, with one handler per storage
 * type. On write, an FtpServerInfo built from a request bundle becomes an FtpServer row whose
 * address, port, account and password are encrypted by CryptoManager. On read, rows are decrypted
 * back, and getServerList flattens them into bundles. The handler's type decides which security
 * mode the list and count queries filter on. Rows that fail decryption or port parsing come back
 * as null and are dropped from lists.
 */
package com.samsung.android.app.networkstoragemanager.ftp;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import com.samsung.android.app.networkstoragemanager.constants.AppConstants;
import com.samsung.android.app.networkstoragemanager.db.CryptoManager;
import com.samsung.android.app.networkstoragemanager.db.dao.FtpServerDao;
import com.samsung.android.app.networkstoragemanager.db.model.FtpServer;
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

public class FtpServerInfoHandler extends CommonServerInfoHandler {

    /**
     * Keyed by NetworkStorageType value and holds one handler per type; nothing in this class
     * removes entries.
     */
    private static final SparseArray<FtpServerInfoHandler> sInstanceMap = new SparseArray<>();
    /**
     * Security mode values stored on rows: the FTP type lists rows marked None, and every other
     * type lists rows marked SSL/TLS.
     */
    private static final String DISABLE_SECURITY_MODE = "None";
    private static final String ENABLE_SECURITY_MODE = "SSL/TLS";

    private final NetworkStorageType mType;
    private final FtpServerDao mFtpServerDao;

    private CryptoManager mCryptoManager;

    public FtpServerInfoHandler(final Context context, final NetworkStorageType type,
            final FtpServerDao ftpServerDao) {
        mType = type;
        mCryptoManager = CryptoManager.create(context);
        mFtpServerDao = ftpServerDao;
    }

    /**
     * The first call for a type creates the handler; later calls return that handler and ignore
     * their context and DAO arguments.
     */
    public static synchronized FtpServerInfoHandler getInstance(final Context context, final NetworkStorageType type,
            final FtpServerDao ftpServerDao) {
        final int key = type.getValue();
        // SparseArray is not thread-safe, so even the first read is made under the class lock.
        FtpServerInfoHandler instance = sInstanceMap.get(key);
        if (instance == null) {
            synchronized (FtpServerInfoHandler.class) {
                instance = sInstanceMap.get(key);
                if (instance == null) {
                    instance = new FtpServerInfoHandler(context, type, ftpServerDao);
                    sInstanceMap.put(key, instance);
                }
            }
        }
        return instance;
    }

    /**
     * Answers every request code with isSuccess and isValidRequest both false.
     */
    @Override
    public Bundle execute(final int reqCode, final Bundle reqBundle) {
        Log.d(this, "execute() ] reqCode : " + reqCode);

        final Bundle response = ObjectFactory.createBundle();
        response.putBoolean("isSuccess", false);
        response.putBoolean("isValidRequest", false);
        return response;
    }

    private FtpServerInfo extractServerInfo(final Bundle reqBundle) {
        // Always parses the bundle as FTP, whatever this handler's type.
        return ServerInfoFactory.create(NetworkStorageType.FTP, reqBundle);
    }

    /**
     * Stamps the entry as user-added with the current time before it is encrypted and inserted;
     * returns the id reported by the DAO.
     */
    @Override
    public long addServer(final Bundle reqBundle) {
        final FtpServerInfo serverInfo = extractServerInfo(reqBundle);
        serverInfo.setServerAddType(AppConstants.ServerAddedType.ADD_SERVER);
        serverInfo.setServerAddedTime(System.currentTimeMillis());
        return mFtpServerDao.insert(this.convertToEntity(serverInfo));
    }

    /**
     * Each bundle carries the decrypted address, port, account and password.
     */
    @Override
    public ArrayList<Bundle> getServerList() {
        final String securityMode =
                NetworkStorageType.FTP.equals(this.mType) ? DISABLE_SECURITY_MODE : ENABLE_SECURITY_MODE;
        final List<FtpServer> servers = mFtpServerDao.getAllFtpServer(securityMode);
        // entries that cannot be decrypted are skipped
        return servers != null ? servers.stream().map(this::convertToServerInfo)
                .filter(Objects::nonNull).map(ftpServerInfo -> {
            final Bundle serverInfo = ObjectFactory.createBundle();
            serverInfo.putLong("serverId", ftpServerInfo.getId());
            serverInfo.putString("securityMode", ftpServerInfo.getSecurityMode());
            serverInfo.putString("serverName", ftpServerInfo.getServerName());
            serverInfo.putString("serverAddr", ftpServerInfo.getServerAddr());
            serverInfo.putInt("serverPort", ftpServerInfo.getPort());
            serverInfo.putString("accountName", ftpServerInfo.getAccount());
            serverInfo.putString("accountPassword", ftpServerInfo.getPassword());
            serverInfo.putBoolean("isAnonymousMode", ftpServerInfo.isAnonymous());
            serverInfo.putBoolean("isExplicitMode", ftpServerInfo.isExplicitMode());
            serverInfo.putBoolean("isPassiveMode", ftpServerInfo.isPassiveMode());
            serverInfo.putLong("serverAddedTime", ftpServerInfo.getServerAddedTime());
            serverInfo.putString("encodingType", ftpServerInfo.getEncodingType());
            return serverInfo;
        }).collect(Collectors.toCollection(ArrayList::new)) : new ArrayList<>();
    }

    /**
     * Counts stored rows, including ones getServerList drops because they fail to decrypt, so the
     * two results can differ; a null list from the DAO counts as 0.
     */
    @Override
    public int getServerCount() {
        final String securityMode =
                NetworkStorageType.FTP.equals(this.mType) ? DISABLE_SECURITY_MODE : ENABLE_SECURITY_MODE;
        return Optional.ofNullable(mFtpServerDao.getAllFtpServer(securityMode)).map(List::size).orElse(0);
    }

    /**
     * An empty result throws NoServerInfoException, but a row that fails to decrypt returns null
     * instead.
     */
    @Override
    public FtpServerInfo getServerInfo(final long serverId) {
        final List<FtpServer> ftpServer = mFtpServerDao.SelectFTPServerByID(serverId);
        if (ftpServer.isEmpty() || ftpServer.get(0) == null) {
            throw new NoServerInfoException(serverId);
        }
        return convertToServerInfo(ftpServer.get(0));
    }

    /**
     * Reads the current entry first, so a missing id throws NoServerInfoException; the request
     * bundle is merged over it and the whole row is rewritten. Returns true only when the DAO
     * reports exactly one row changed.
     */
    @Override
    public boolean updateServer(final long serverId, final Bundle reqBundle) {
        final FtpServerInfo prevServerInfo = getServerInfo(serverId);
        final FtpServerInfo updateNewServerInfo = ServerInfoFactory
                .createWithPrevInfo(NetworkStorageType.FTP, reqBundle, prevServerInfo);
        return mFtpServerDao.update(this.convertToEntity(updateNewServerInfo)) == 1;
    }

    /**
     * Rows passed to bulkDelete carry only their id; a null array returns false without any DAO
     * call.
     */
    @Override
    public boolean deleteServer(final long... serverIds) {
        boolean retVal = false;

        if (serverIds != null) {
            final List<FtpServer> list = LongStream.of(serverIds).mapToObj(id -> {
                final FtpServer server = new FtpServer();
                server.setId((int) id);
                return server;
            }).collect(Collectors.toList());

            // Reports true only if every given row is removed.
            retVal = mFtpServerDao.bulkDelete(list) == list.size();
        }

        return retVal;
    }

    /**
     * Copies the plain fields, decrypts address, port, account and password, and turns int flags
     * into booleans where only 1 means true. Example: a port that decrypts to 21 becomes the int
     * 21, while one that decrypts to non-numeric text throws, and the method returns null.
     */
    private FtpServerInfo convertToServerInfo(final FtpServer server) {
        // Declared outside the try so the warning can show which encrypted values were being read.
        String encryptedServerAddr = "";
        String encryptedPort = "";
        final FtpServerInfo retFtpServerInfo = new FtpServerInfo();
        try {
            retFtpServerInfo.setId(server.getId());
            retFtpServerInfo.setSecurityMode(server.getSecurityMode());
            retFtpServerInfo.setServerName(server.getServerName());

            encryptedServerAddr = server.getServerAddr();
            retFtpServerInfo.setServerAddr(mCryptoManager.decryptString(encryptedServerAddr));

            encryptedPort = server.getPort();
            retFtpServerInfo.setPort(Integer.parseInt(mCryptoManager.decryptString(encryptedPort)));

            retFtpServerInfo.setAccount(mCryptoManager.decryptString(server.getAccount()));
            retFtpServerInfo.setPassword(mCryptoManager.decryptString(server.getPassword()));
            retFtpServerInfo.setAnonymous(server.getAnonymous() == 1);
            retFtpServerInfo.setPassiveMode(server.getPassiveMode() == 1);
            retFtpServerInfo.setEncodingType(server.getEncodingType());
            retFtpServerInfo.setExplicitMode(server.getExplicitMode() == 1);
            retFtpServerInfo.setServerAddType(server.getServerAddType());
            retFtpServerInfo.setServerAddedTime(server.getServerAddedTime());
            return retFtpServerInfo;
        } catch (Exception e) {
            Log.w(this, "convert ] invalid server info. skip it. encryptedServerAddr : " +
                    encryptedServerAddr + " encryptedPort : " + encryptedPort);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sets only fields that hold a value, so the rest keep the entity's defaults: id is copied
     * when it is at least 0, port only when positive, add type unless -1, added time only when
     * positive, and strings only when non-null. Example: a port of 0 leaves the entity's port
     * unset rather than storing an encrypted 0.
     */
    private FtpServer convertToEntity(final FtpServerInfo serverInfo) {
        final FtpServer retFtpServerEntity = new FtpServer();

        final long id = serverInfo.getId();
        if (id > -1L) {
            retFtpServerEntity.setId((int) id);
        }

        final String securityMode = serverInfo.getSecurityMode();
        if (securityMode != null) {
            retFtpServerEntity.setSecurityMode(securityMode);
        }

        final String serverName = serverInfo.getServerName();
        if (serverName != null) {
            retFtpServerEntity.setServerName(serverName);
        }

        final String plainServerAddr = serverInfo.getServerAddr();
        if (plainServerAddr != null) {
            retFtpServerEntity.setServerAddr(mCryptoManager.encryptString(plainServerAddr));
        }

        final int plainPort = serverInfo.getPort();
        if (plainPort > 0) {
            retFtpServerEntity.setPort(mCryptoManager.encryptString(String.valueOf(plainPort)));
        }

        final String plainAccount = serverInfo.getAccount();
        if (plainAccount != null) {
            retFtpServerEntity.setAccount(mCryptoManager.encryptString(plainAccount));
        }

        final String plainPassword = serverInfo.getPassword();
        if (plainPassword != null) {
            retFtpServerEntity.setPassword(mCryptoManager.encryptString(plainPassword));
        }

        // The three flags are always written, as 1 for true and 0 for false.
        retFtpServerEntity.setAnonymous(serverInfo.isAnonymous() ? 1 : 0);
        retFtpServerEntity.setPassiveMode(serverInfo.isPassiveMode() ? 1 : 0);
        retFtpServerEntity.setExplicitMode(serverInfo.isExplicitMode() ? 1 : 0);

        final String encodingType = serverInfo.getEncodingType();
        if (encodingType != null) {
            retFtpServerEntity.setEncodingType(encodingType);
        }
        final int serverAddType = serverInfo.getServerAddType();
        if (serverAddType != -1) {
            retFtpServerEntity.setServerAddType(serverAddType);
        }
        final long serverAddedTime = serverInfo.getServerAddedTime();
        if (serverAddedTime > 0) {
            retFtpServerEntity.setServerAddedTime(serverAddedTime);
        }
        return retFtpServerEntity;
    }

}
