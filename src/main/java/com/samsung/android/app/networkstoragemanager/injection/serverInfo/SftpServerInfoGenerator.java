/*
 * Builds SFTP server records from a Bundle: the shared fields through CommonGeneratorUtils, plus a
 * private key file path and a pass phrase.
 */
package com.samsung.android.app.networkstoragemanager.injection.serverInfo;

import android.os.Bundle;

import com.samsung.android.app.networkstoragemanager.db.CommonServerInfo;
import com.samsung.android.app.networkstoragemanager.ftp.SftpServerInfo;
import com.samsung.android.app.networkstoragemanager.injection.ServerInfoFactory;
import com.samsung.android.app.networkstoragemanager.libsupport.ExtraKey.ServerInfo;
import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;

public class SftpServerInfoGenerator implements ServerInfoFactory.ServerInfoGenerator {

    @Override
    public NetworkStorageType getNetworkStorageType() {
        return NetworkStorageType.SFTP;
    }

    /**
     * Merges the Bundle over an earlier SFTP record; a key missing from the Bundle keeps the
     * earlier path or pass phrase.
     */
    @Override
    public CommonServerInfo createWithPrevInfo(Bundle infoBundle, CommonServerInfo prevInfoArg) {
        SftpServerInfo newInfo = SftpServerInfo.create();
        CommonGeneratorUtils.setCommonInfoWithPrevInfo(infoBundle, prevInfoArg, newInfo);
        // prevInfoArg has to be an SftpServerInfo, otherwise the cast throws ClassCastException
        // after the shared fields are already set.
        SftpServerInfo sftpPrevInfo = (SftpServerInfo) prevInfoArg;
        newInfo.setPrivateKeyFilePath(infoBundle.getString(ServerInfo.PRIVATE_KEY_FILE_PATH, sftpPrevInfo.getPrivateKeyFilePath()));
        newInfo.setPassPhrase(infoBundle.getString(ServerInfo.PASS_PHRASE, sftpPrevInfo.getPassPhrase()));
        newInfo.setId(sftpPrevInfo.getId());
        return newInfo;
    }

    /**
     * A Bundle without the key-file or pass-phrase keys leaves both null on the new record.
     */
    @Override
    public SftpServerInfo create(Bundle infoBundle) {
        SftpServerInfo newInfo = SftpServerInfo.create();
        CommonGeneratorUtils.setCommonInfo(infoBundle, newInfo);
        newInfo.setPrivateKeyFilePath(infoBundle.getString(ServerInfo.PRIVATE_KEY_FILE_PATH));
        newInfo.setPassPhrase(infoBundle.getString(ServerInfo.PASS_PHRASE));
        return newInfo;
    }
}
