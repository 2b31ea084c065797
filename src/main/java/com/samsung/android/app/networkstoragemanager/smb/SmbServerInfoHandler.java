/*
 * Stores and serves saved SMB servers, and lists servers reported by the provider from
 * ObjectFactory.getNetbiosProvider(). Saved entries exist in two forms: SmbServerInfo in memory
 * and the SmbServer database row. convertToEntity encrypts address, port, account and password on
 * the way in, and convertToServerInfo decrypts them on the way out; name and shared folder stay
 * plain. Callers receive servers as Bundles, either from getServerList or from execute request 7.
 * One instance is shared through getInstance, so every caller works through the same DAO and
 * CryptoManager.
 */
package com.samsung.android.app.networkstoragemanager.smb;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.networkstoragemanager.constants.AppConstants;
import com.samsung.android.app.networkstoragemanager.db.CryptoManager;
import com.samsung.android.app.networkstoragemanager.db.dao.SmbServerDao;
import com.samsung.android.app.networkstoragemanager.db.model.SmbServer;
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

public class SmbServerInfoHandler extends CommonServerInfoHandler {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile SmbServerInfoHandler sInstance;
    private final SmbServerDao mSmbServerDao;
    private CryptoManager mCryptoManager;

    public SmbServerInfoHandler(final Context context, final SmbServerDao smbServerDao) {
        this.mSmbServerDao = smbServerDao;
        this.mCryptoManager = CryptoManager.create(context);
    }

    /**
     * Only the first call's context and DAO are used; once the instance exists, later arguments
     * are ignored.
     */
    public static SmbServerInfoHandler getInstance(final Context context, final SmbServerDao smbServerDao) {
        if (sInstance == null) {
            synchronized (SmbServerInfoHandler.class) {
                if (sInstance == null) {
                    sInstance = new SmbServerInfoHandler(context, smbServerDao);
                }
            }
        }
        return sInstance;
    }

    @Override
    public Bundle execute(int requestType, Bundle parameter) {
        Log.d(this, "execute() ] reqCode : " + requestType);
        Bundle resultBundle = ObjectFactory.createBundle();
        switch (requestType) {
            // 7: request to find servers on the network
            case 7:
                // Request 7 reports only serverList and sets neither isSuccess nor isValidRequest.
                final ArrayList<Bundle> foundServerList = findServer();
                resultBundle.putParcelableArrayList("serverList", foundServerList);
                break;
            default:
                resultBundle.putBoolean("isSuccess", false);
                resultBundle.putBoolean("isValidRequest", false);
        }
        return resultBundle;
    }

    private ArrayList<Bundle> findServer() {
        try {
            ArrayList<Bundle> foundServerList = new ArrayList<>();
            for (Bundle server : ObjectFactory.getNetbiosProvider().getServers()) {
                String serverName = server.getString("serverName");
                String serverAddr = server.getString("serverAddr");
                if (!TextUtils.isEmpty(serverAddr)) {
                    // A leading '/' is stripped and written back into the same bundle, so "/nas"
                    // is returned as "nas". SmbHandler adds the slash again before connecting.
                    if (serverAddr.charAt(0) == '/') {
                        serverAddr = serverAddr.substring(1);
                        server.putString("serverAddr", serverAddr);
                    }
                }
                int serverPort = server.getInt("serverPort");
                Log.d(this, "findServer() ] Server Name : " + serverName +
                        " , Server IP : " + Log.getEncodedMsg(serverAddr) +
                        " , Server Port : " + serverPort);
                foundServerList.add(server);
            }
            return foundServerList;
        } catch (Exception e) {
            Log.d(this, "findServer() ] Exception e: " + e.toString());
        }
        return new ArrayList<>();
    }

    private SmbServerInfo extractServerInfo(final Bundle bundle) {
        return ServerInfoFactory.create(NetworkStorageType.SMB, bundle);
    }

    @Override
    public long addServer(final Bundle bundle) {
        final SmbServerInfo smbServerInfo = extractServerInfo(bundle);
        // Stamps every server added through this path with the current millisecond and the
        // ADD_SERVER type.
        smbServerInfo.setServerAddedTime(System.currentTimeMillis());
        smbServerInfo.setServerAddType(AppConstants.ServerAddedType.ADD_SERVER);
        // Returns whatever id the DAO insert reports for the new row.
        return mSmbServerDao.insert(convertToEntity(smbServerInfo));
    }

    @Override
    public ArrayList<Bundle> getServerList() {
        final List<SmbServer> smbServerList = mSmbServerDao.getAllSMBServer();
        if (smbServerList != null) {
            // Rows whose decryption or port parsing fails become null in convertToServerInfo and
            // are filtered out, so the list can be shorter than the table.
            return smbServerList.stream().map(this::convertToServerInfo).filter(Objects::nonNull).map(smbServerInfo -> {
                Bundle bundle = ObjectFactory.createBundle();
                bundle.putLong("serverId", smbServerInfo.getId());
                bundle.putString("serverName", smbServerInfo.getServerName());
                bundle.putString("serverAddr", smbServerInfo.getServerAddr());
                bundle.putInt("serverPort", smbServerInfo.getPort());
                bundle.putString("sharedFolder", smbServerInfo.getSharedFolderName());
                bundle.putString("accountName", smbServerInfo.getAccount());
                // The password goes into the bundle decrypted, as do the address, port and
                // account.
                bundle.putString("accountPassword", smbServerInfo.getPassword());
                bundle.putBoolean("isAnonymousMode", smbServerInfo.isAnonymous());
                bundle.putLong("serverAddedTime", smbServerInfo.getServerAddedTime());
                return bundle;
            }).collect(Collectors.toCollection(ArrayList::new));
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public int getServerCount() {
        final List<SmbServer> smbServerList = mSmbServerDao.getAllSMBServer();
        // Counts raw rows, including any that getServerList would skip for failed decryption. A
        // null list counts as 0.
        return Optional.ofNullable(smbServerList).map(List::size).orElse(0);
    }

    @Override
    public SmbServerInfo getServerInfo(long serverId) {
        final List<SmbServer> smbServerList = mSmbServerDao.SelectSMBServerByID(serverId);
        // An unknown id gives an empty list and raises NoServerInfoException. Only the first
        // matching row is used, and the result is null if that row cannot be decrypted.
        if (smbServerList.isEmpty() || smbServerList.get(0) == null) {
            throw new NoServerInfoException(serverId);
        }
        return convertToServerInfo(smbServerList.get(0));
    }

    @Override
    public boolean updateServer(long serverId, final Bundle bundle) {
        // Loading first makes an unknown id throw NoServerInfoException before anything is
        // written. createWithPrevInfo then builds the new info from the bundle and the stored
        // info.
        final SmbServerInfo smbServerInfo = getServerInfo(serverId);
        final SmbServerInfo info = ServerInfoFactory.createWithPrevInfo(NetworkStorageType.SMB,
                bundle, smbServerInfo);

        // Success means the DAO reports exactly one affected row.
        return mSmbServerDao.update(convertToEntity(info)) == 1;
    }

    @Override
    public boolean deleteServer(long... serverIds) {
        if (serverIds != null) {
            // Entities passed to bulkDelete carry only the id, narrowed to int.
            final List<SmbServer> smbServerList = LongStream.of(serverIds).mapToObj(id -> {
                SmbServer smbServer = new SmbServer();
                smbServer.setId((int) id);
                return smbServer;
            }).collect(Collectors.toList());

            // Returns true only when every given row was deleted.
            return mSmbServerDao.bulkDelete(smbServerList) == smbServerList.size();
        }
        // A null array returns false without touching the database.
        return false;
    }

    private SmbServerInfo convertToServerInfo(final SmbServer smbServer) {
        // Declared outside the try so the warning can show which encrypted values were read. Each
        // one stays empty if the failure came before it was read.
        String encryptedServerAddr = "", encryptedPort = "";
        try {
            SmbServerInfo smbServerInfo = new SmbServerInfo();
            smbServerInfo.setId(smbServer.getId());
            smbServerInfo.setServerName(smbServer.getServerName());
            encryptedServerAddr = smbServer.getServerAddr();
            smbServerInfo.setServerAddr(mCryptoManager.decryptString(encryptedServerAddr));
            encryptedPort = smbServer.getPort();
            // The port is stored as an encrypted string, so it is decrypted and then parsed. A
            // NumberFormatException here is caught in the same way as a decryption failure.
            smbServerInfo.setPort(Integer.parseInt(mCryptoManager.decryptString(encryptedPort)));
            smbServerInfo.setSharedFolderName(smbServer.getSharedFolder());
            smbServerInfo.setAccount(mCryptoManager.decryptString(smbServer.getAccount()));
            smbServerInfo.setPassword(mCryptoManager.decryptString(smbServer.getPassword()));
            smbServerInfo.setAnonymous(smbServer.getAnonymous() == 1);
            smbServerInfo.setServerAddType(smbServer.getServerAddType());
            smbServerInfo.setServerAddedTime(smbServer.getServerAddedTime());
            return smbServerInfo;
        } catch (Exception e) {
            Log.w(this, "convert ] invalid server info. skip it. encryptedServerAddr : "
                    + encryptedServerAddr + " encryptedPort : " + encryptedPort);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a row from the info, copying only fields that hold a real value so unset ones keep
     * the entity's defaults. A real value means an id above -1, a non-null string, a port above 0,
     * an add type other than -1, or an added time above 0.
     */
    private SmbServer convertToEntity(final SmbServerInfo smbServerInfo) {
        SmbServer smbServer = new SmbServer();
        final long id = smbServerInfo.getId();
        // A new server whose id is -1 leaves the row's id unset, while info loaded through
        // getServerInfo carries the stored id.
        if (id > -1) {
            smbServer.setId((int) id);
        }

        final String serverName = smbServerInfo.getServerName();
        if (serverName != null) {
            smbServer.setServerName(serverName);
        }

        final String serverAddr = smbServerInfo.getServerAddr();
        if (serverAddr != null) {
            smbServer.setServerAddr(mCryptoManager.encryptString(serverAddr));
        }

        final int serverPort = smbServerInfo.getPort();
        if (serverPort > 0) {
            // The port is turned into its decimal string before encryption, so 445 is stored as
            // the encrypted form of "445".
            smbServer.setPort(mCryptoManager.encryptString(String.valueOf(serverPort)));
        }

        final String sharedFolderName = smbServerInfo.getSharedFolderName();
        if (sharedFolderName != null) {
            smbServer.setSharedFolder(sharedFolderName);
        }

        final String accountIdentity = smbServerInfo.getAccount();
        if (accountIdentity != null) {
            smbServer.setAccount(mCryptoManager.encryptString(accountIdentity));
        }

        final String accountPassword = smbServerInfo.getPassword();
        if (accountPassword != null) {
            smbServer.setPassword(mCryptoManager.encryptString(accountPassword));
        }

        // Anonymous is always written, as 1 or 0, because a boolean has no unset state.
        smbServer.setAnonymous(smbServerInfo.isAnonymous() ? 1 : 0);

        final int serverAddType = smbServerInfo.getServerAddType();
        if (serverAddType != -1) {
            smbServer.setServerAddType(serverAddType);
        }

        final long serverAddedTime = smbServerInfo.getServerAddedTime();
        if (serverAddedTime > 0) {
            smbServer.setServerAddedTime(serverAddedTime);
        }

        return smbServer;
    }
}
