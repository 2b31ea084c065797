/*
 * Builds SMB server records from a Bundle: the shared fields through CommonGeneratorUtils, plus
 * the anonymous flag and shared folder name. Unlike the FTP and SFTP generators, it creates
 * records with the constructor instead of a static create method.
 */
package com.samsung.android.app.networkstoragemanager.injection.serverInfo;

import android.os.Bundle;

import com.samsung.android.app.networkstoragemanager.db.CommonServerInfo;
import com.samsung.android.app.networkstoragemanager.injection.ServerInfoFactory;
import com.samsung.android.app.networkstoragemanager.libsupport.ExtraKey.ServerInfo;
import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;
import com.samsung.android.app.networkstoragemanager.smb.SmbServerInfo;

public class SmbServerInfoGenerator implements ServerInfoFactory.ServerInfoGenerator {
    @Override
    public NetworkStorageType getNetworkStorageType() {
        return NetworkStorageType.SMB;
    }

    /**
     * Merges the Bundle over an earlier SMB record, keeping earlier anonymous flag and shared
     * folder when their keys are absent.
     */
    @Override
    public CommonServerInfo createWithPrevInfo(Bundle infoBundle, CommonServerInfo prevInfoArg) {
        SmbServerInfo newInfo = new SmbServerInfo();
        CommonGeneratorUtils.setCommonInfoWithPrevInfo(infoBundle, prevInfoArg, newInfo);
        // The cast requires an SmbServerInfo; any other record kind throws ClassCastException
        // here.
        SmbServerInfo smbPrevInfo = (SmbServerInfo) prevInfoArg;
        newInfo.setAnonymous(infoBundle.getBoolean(ServerInfo.IS_ANONYMOUS_MODE, smbPrevInfo.isAnonymous()));
        newInfo.setSharedFolderName(infoBundle.getString(ServerInfo.SHARED_FOLDER, smbPrevInfo.getSharedFolderName()));
        newInfo.setId(smbPrevInfo.getId());
        return newInfo;
    }

    /**
     * Absent IS_ANONYMOUS_MODE reads as false and absent SHARED_FOLDER as null.
     */
    @Override
    public SmbServerInfo create(Bundle infoBundle) {
        SmbServerInfo newInfo = new SmbServerInfo();
        CommonGeneratorUtils.setCommonInfo(infoBundle, newInfo);
        newInfo.setAnonymous(infoBundle.getBoolean(ServerInfo.IS_ANONYMOUS_MODE));
        newInfo.setSharedFolderName(infoBundle.getString(ServerInfo.SHARED_FOLDER));
        return newInfo;
    }
}
