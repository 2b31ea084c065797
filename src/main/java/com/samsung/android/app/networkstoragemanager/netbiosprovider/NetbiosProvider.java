/*
 * Discovers SMB servers on the local networks with NetBIOS name service queries over UDP port 137.
 * getServers starts one GetServersTask per broadcast address from NetbiosUtils on a thread pool,
 * and each task carries its own transaction id. A task broadcasts an NB query and gathers the
 * addresses that answer until replies stop. It then sends an NBSTAT query to each of those
 * addresses and reads back server names. Each server found becomes a Bundle with serverName,
 * serverAddr and serverPort 445, and the results of all tasks are merged into one list.
 */
package com.samsung.android.app.networkstoragemanager.netbiosprovider;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * finding samba servers on the network using NETBIOS protocol
 */
public class NetbiosProvider {

    private static final String TAG = "NSM-SMB";
    /**
     * Milliseconds allowed for each receive call, so a listening loop ends only after 3000 ms with
     * no packet, not after 3000 ms in total.
     */
    private static final int LISTENING_TIMEOUT = 3000;
    // netbios_ns (samba)
    private static final int NETBIOS_PORT = 137;
    private static final int SMB_PORT = 445;
    // NB: broadcast to collect the addresses of responding hosts
    private static final int BROADCAST_NB_FLAG = 0x1;
    // NBSTAT: responsible to retrieve server names only
    private static final int BROADCAST_NBSTAT_FLAG = 0x2;
    /**
     * The cached pool creates threads as they are needed, so the tasks for all broadcast addresses
     * run in parallel.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Incremented once per broadcast address. Only its low 16 bits go on the wire, so ids repeat
     * after 65536 increments.
     */
    private int mTransId = 0;

    /**
     * send broadcast message to search servers in the network
     *
     * @return an list of samba servers found in the same network
     */
    public ArrayList<Bundle> getServers() throws NetbiosException {
        try {
            List<Future<ArrayList<Bundle>>> list = new ArrayList<>();
            // If there are no broadcast addresses, no task is submitted and an empty list is
            // returned.
            for (String bcastAddress : NetbiosUtils.getBcastAddr()) {
                mTransId += 1;
                Future<ArrayList<Bundle>> future = executor.submit(new GetServersTask(bcastAddress, mTransId));
                list.add(future);
            }
            Set<Bundle> set = new HashSet<>();
            for (Future<ArrayList<Bundle>> f : list) {
                // get blocks until that task finishes. An exception thrown by any task comes out
                // as an ExecutionException, which aborts the call and discards the results already
                // collected.
                set.addAll(f.get());
            }
            return new ArrayList<>(set);
        } catch (IOException | ExecutionException | InterruptedException e) {
            Log.e(TAG, "Failed to get server info when broadcasting", e);
            throw new NetbiosException("Failed to get server info when broadcasting", e);
        }
    }

    private boolean isContainedServer(ArrayList<Bundle> list, String serverAddr) {
        return list.stream().anyMatch(b -> serverAddr.equals(b.getString("serverAddr")));
    }

    private class GetServersTask implements Callable<ArrayList<Bundle>> {

        private final String bCastAddress;
        /**
         * Shadows the outer counter with the value it had at submit time, so later increments do
         * not change the id this task matches replies against.
         */
        private final int mTransId;

        GetServersTask(String bCastAddress, int transId) {
            this.bCastAddress = bCastAddress;
            this.mTransId = transId;
        }

        @Override
        public ArrayList<Bundle> call() throws Exception {
            // Replies to the broadcast come back to this same socket, and try-with-resources
            // closes it after the NBSTAT phase.
            try (DatagramSocket dgSocket = new DatagramSocket()) {
                // broadcast to get ip list
                requestNameQueryBroadcast(dgSocket, InetAddress.getByName(bCastAddress),
                        BROADCAST_NB_FLAG);
                List<InetAddress> list = listenForServers(dgSocket);
                // check IPs to get server name only
                return nameQueryForNBSTATE(new ArrayList<>(list));
            }
        }

        private List<InetAddress> listenForServers(DatagramSocket dgSocket) throws IOException {
            List<InetAddress> list = new ArrayList<>();
            dgSocket.setSoTimeout(LISTENING_TIMEOUT);
            try {
                while (true) {
                    // A new 1024-byte buffer is used for each datagram; a longer datagram is cut
                    // to fit.
                    byte[] buf = new byte[1024];
                    DatagramPacket packet = new DatagramPacket(buf, buf.length);
                    dgSocket.receive(packet);

                    // ip address of the sender
                    list.add(packet.getAddress());
                }
            } catch (SocketTimeoutException e) {
                // Timeout is the only normal way out of the loop; any other IOException reaches
                // the caller.
                return list;
            }
        }

        private ArrayList<Bundle> nameQueryForNBSTATE(List<InetAddress> ipList) throws Exception {
            // A second socket is used, so late answers to the NB broadcast are not read as NBSTAT
            // replies.
            try (DatagramSocket dgSocket = new DatagramSocket()) {
                // broadcast to get server name only
                for (InetAddress serverAddr : ipList) {
                    requestNameQueryBroadcast(dgSocket, serverAddr, BROADCAST_NBSTAT_FLAG);
                }
                return nbLookUpForServers(dgSocket);
            }
        }

        private void requestNameQueryBroadcast(DatagramSocket dgSocket, InetAddress addr, int flags)
                throws IOException {
            // Flag 1 builds an NB query; any other value builds an NBSTAT query.
            byte[] queryInIP = NetbiosUtils.packetQuery(mTransId, flags);
            int size = queryInIP.length;
            DatagramPacket packetQuery = new DatagramPacket(queryInIP, 0, size, addr, NETBIOS_PORT);
            dgSocket.send(packetQuery);
        }

        private ArrayList<Bundle> nbLookUpForServers(DatagramSocket dgSocket) throws IOException {
            ArrayList<Bundle> serverList = new ArrayList<>();
            dgSocket.setSoTimeout(LISTENING_TIMEOUT);
            try {
                while (true) {
                    byte[] buffer = new byte[1024];
                    DatagramPacket rcPacket = new DatagramPacket(buffer, buffer.length);
                    dgSocket.receive(rcPacket);

                    try {
                        // Replies with another transaction id, or without a server name, give an
                        // empty name and are left out, so a later reply from that address counts.
                        String serverName = NetbiosUtils.getServerName(rcPacket.getData(), mTransId);
                        String serverIP = rcPacket.getAddress().toString();
                        Bundle infoBundle = new Bundle();
                        infoBundle.putString("serverName", serverName);
                        infoBundle.putString("serverAddr", serverIP);
                        // add default port for smb
                        infoBundle.putInt("serverPort", SMB_PORT);
                        // Only the first named reply from each address is kept.
                        if (!serverName.isEmpty() && !isContainedServer(serverList, serverIP)) {
                            serverList.add(infoBundle);
                        }
                    } catch (NetbiosException e) {
                        // A reply that fails to parse is logged and skipped, and listening goes
                        // on.
                        Log.e(TAG, "Failed to parse incoming packet: ", e);
                    }
                }
            } catch (SocketTimeoutException e) {
                return serverList;
            }
        }
    }


}
