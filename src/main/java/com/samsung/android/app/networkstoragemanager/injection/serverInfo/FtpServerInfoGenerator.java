/*
 * Builds FTP server records from a Bundle. It fills the shared fields through
 * CommonGeneratorUtils, then security mode, anonymous, explicit and passive flags and encoding
 * type.
 */
package com.samsung.android.app.networkstoragemanager.injection.serverInfo;

import android.os.Bundle;

import com.samsung.android.app.networkstoragemanager.db.CommonServerInfo;
import com.samsung.android.app.networkstoragemanager.ftp.FtpServerInfo;
import com.samsung.android.app.networkstoragemanager.injection.ServerInfoFactory;
import com.samsung.android.app.networkstoragemanager.libsupport.ExtraKey.ServerInfo;
import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;

public class FtpServerInfoGenerator implements ServerInfoFactory.ServerInfoGenerator {
    @Override
    public NetworkStorageType getNetworkStorageType() {
        return NetworkStorageType.FTP;
    }

    /**
     * Edits an existing FTP record: any key missing from the Bundle keeps the earlier value. For
     * example, a Bundle with only IS_PASSIVE_MODE=false flips passive mode and leaves the security
     * mode unchanged.
     */
    @Override
    public FtpServerInfo createWithPrevInfo(Bundle infoBundle, CommonServerInfo prevInfoArg) {
        FtpServerInfo newInfo = FtpServerInfo.create();
        CommonGeneratorUtils.setCommonInfoWithPrevInfo(infoBundle, prevInfoArg, newInfo);
        // prevInfoArg must really be an FtpServerInfo or this cast throws ClassCastException. The
        // shared fields have already been copied by then.
        FtpServerInfo ftpPrevInfo = (FtpServerInfo) prevInfoArg;
        newInfo.setSecurityMode(infoBundle.getString(ServerInfo.SECURITY_MODE, ftpPrevInfo.getSecurityMode()));
        newInfo.setAnonymous(infoBundle.getBoolean(ServerInfo.IS_ANONYMOUS_MODE, ftpPrevInfo.isAnonymous()));
        newInfo.setExplicitMode(infoBundle.getBoolean(ServerInfo.IS_EXPLICIT_MODE, ftpPrevInfo.isExplicitMode()));
        newInfo.setPassiveMode(infoBundle.getBoolean(ServerInfo.IS_PASSIVE_MODE, ftpPrevInfo.isPassiveMode()));
        newInfo.setEncodingType(infoBundle.getString(ServerInfo.ENCODING_TYPE, ftpPrevInfo.getEncodingType()));
        // Sets the same id the common step already copied from prevInfoArg.
        newInfo.setId(prevInfoArg.getId());
        return newInfo;
    }

    /**
     * Builds a new FTP record with no earlier values to fall back on.
     */
    @Override
    public FtpServerInfo create(Bundle infoBundle) {
        FtpServerInfo newInfo = FtpServerInfo.create();
        CommonGeneratorUtils.setCommonInfo(infoBundle, newInfo);
        newInfo.setSecurityMode(infoBundle.getString(ServerInfo.SECURITY_MODE));
        // Absent boolean keys read as false and absent strings as null, so a Bundle with only the
        // shared fields gives a non-anonymous, non-explicit, non-passive record.
        newInfo.setAnonymous(infoBundle.getBoolean(ServerInfo.IS_ANONYMOUS_MODE));
        newInfo.setExplicitMode(infoBundle.getBoolean(ServerInfo.IS_EXPLICIT_MODE));
        newInfo.setPassiveMode(infoBundle.getBoolean(ServerInfo.IS_PASSIVE_MODE));
        newInfo.setEncodingType(infoBundle.getString(ServerInfo.ENCODING_TYPE));
        return newInfo;
    }
}
