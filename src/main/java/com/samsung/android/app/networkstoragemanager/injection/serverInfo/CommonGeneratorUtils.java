/*
 * Copies the five fields shared by every server kind (name, address, port, account, password) from
 * a Bundle into a new record. One variant falls back to an earlier record for any missing key; the
 * other leaves missing keys at Bundle defaults. Each generator calls one of these before setting
 * its own protocol-specific fields.
 */
package com.samsung.android.app.networkstoragemanager.injection.serverInfo;

import android.os.Bundle;

import com.samsung.android.app.networkstoragemanager.db.CommonServerInfo;
import com.samsung.android.app.networkstoragemanager.libsupport.ExtraKey.ServerInfo;

public class CommonGeneratorUtils {
    /**
     * A value in the Bundle wins; the Bundle getters return prevInfo's value when the key is
     * absent. So a Bundle holding only SERVER_PORT changes the port and keeps the other four
     * fields from prevInfo.
     */
    static void setCommonInfoWithPrevInfo(Bundle infoBundle, CommonServerInfo prevInfo, CommonServerInfo newInfo) {
        newInfo.setServerName(infoBundle.getString(ServerInfo.SERVER_NAME, prevInfo.getServerName()));
        newInfo.setServerAddr(infoBundle.getString(ServerInfo.SERVER_ADDRESS, prevInfo.getServerAddr()));
        newInfo.setPort(infoBundle.getInt(ServerInfo.SERVER_PORT, prevInfo.getPort()));
        newInfo.setAccount(infoBundle.getString(ServerInfo.ACCOUNT_NAME, prevInfo.getAccount()));
        newInfo.setPassword(infoBundle.getString(ServerInfo.ACCOUNT_PASSWORD, prevInfo.getPassword()));
        // Identity, add type and added time always come from prevInfo, so a Bundle cannot change
        // them through this path.
        newInfo.setId(prevInfo.getId());
        newInfo.setServerAddType(prevInfo.getServerAddType());
        newInfo.setServerAddedTime(prevInfo.getServerAddedTime());
    }


    /**
     * Absent string keys give null and an absent port gives 0. Id, add type and added time are
     * left as the new record starts.
     */
    static void setCommonInfo(Bundle infoBundle, CommonServerInfo newInfo) {
        newInfo.setServerName(infoBundle.getString(ServerInfo.SERVER_NAME));
        newInfo.setServerAddr(infoBundle.getString(ServerInfo.SERVER_ADDRESS));
        newInfo.setPort(infoBundle.getInt(ServerInfo.SERVER_PORT));
        newInfo.setAccount(infoBundle.getString(ServerInfo.ACCOUNT_NAME));
        newInfo.setPassword(infoBundle.getString(ServerInfo.ACCOUNT_PASSWORD));
    }
}
