/*
 * Lists the shares an SMB server exposes by opening an SMB session, binding the server service
 * (SRVSVC) RPC pipe over that session and requesting level-0 share info. The client, connection
 * and session are closed by try-with-resources before filtering starts. Each returned name is
 * logged, and administrative or default shares are removed before the names go back to the caller.
 */
package com.samsung.android.app.networkstoragemanager.rpc;

import android.util.Log;

import com.hierynomus.smbj.SMBClient;
import com.hierynomus.smbj.auth.AuthenticationContext;
import com.hierynomus.smbj.connection.Connection;
import com.hierynomus.smbj.session.Session;
import com.rapid7.client.dcerpc.mssrvs.ServerService;
import com.rapid7.client.dcerpc.mssrvs.dto.NetShareInfo0;
import com.rapid7.client.dcerpc.transport.RPCTransport;
import com.rapid7.client.dcerpc.transport.SMBTransportFactories;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SMBjRPC {
    /**
     * Names are compared in upper case, so a share reported as "ipc$" or "Admin$" is dropped as
     * well.
     */
    private static final Set<String> sDefaultSharedFolderSet =
            new HashSet<>(Arrays.asList("C$", "D$", "E$", "F$", "ADMIN$", "PRINT$", "IPC$"));
    private static final String TAG = "NSM-SMBj-RPC";
    private final int mPort;
    private final String mAddress;

    public SMBjRPC(String address, int port) {
        // Drops the first character unconditionally, so the address must arrive with one leading
        // character such as '/'. SmbHandler ensures this, turning "nas" into "/nas", which becomes
        // "nas" again here.
        this.mAddress = address.substring(1);
        this.mPort = port;
    }

    public List<String> getShareList(String account, String password, boolean isAnonymous) throws Exception {
        List<String> sharedFolderList = new ArrayList<>();
        List<NetShareInfo0> shareInfo0List;
        AuthenticationContext ac;
        // A null account also leads to an anonymous login, even when the anonymous flag is false.
        if (isAnonymous || account == null) {
            ac = AuthenticationContext.anonymous();
        } else {
            ac = new AuthenticationContext(account, password.toCharArray(), "WORKGROUP");
        }
        try (final SMBClient client = new SMBClient();
             final Connection connection = client.connect(mAddress, mPort);
             final Session session = connection.authenticate(ac)) {
            RPCTransport transport = SMBTransportFactories.SRVSVC.getTransport(session);
            shareInfo0List = (new ServerService(transport)).getShares0();
        }
        for (NetShareInfo0 shareInfo0 : shareInfo0List) {
            final String sharedFolderName = shareInfo0.getNetName();
            Log.d(TAG, "getShareList() ] Shared Folder Name : " + sharedFolderName);
            if (!sDefaultSharedFolderSet.contains(sharedFolderName.toUpperCase())) {
                sharedFolderList.add(sharedFolderName);
            }
        }
        return sharedFolderList;
    }

}
