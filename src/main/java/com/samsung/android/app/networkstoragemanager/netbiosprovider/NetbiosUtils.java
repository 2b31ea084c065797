package com.samsung.android.app.networkstoragemanager.netbiosprovider;

import android.util.Log;

import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;

/**
 * These utils are responsible to help packet query for broadcast or unicast with correct packet
 */
public class NetbiosUtils {

    private static final int NB_FLAG = 0x1;
    private static final String TAG = "NSM-SMB";
    private static final String SERVER_NAME_CHARSET = "US-ASCII";
    private static final int SERVER_NAME_LEN = 15;
    private static final int SERVER_NODE_TYPE = 0x20;
    private static final char BRDCAST_NB_FLAG = 0x0;
    private static final char BRDCAST_NBSTAT_FLAG = 0x10;
    private static final char QUERY_COUNT = 1;
    private static final char ANS_RESOURCE_COUNT = 0;
    private static final char AUTH_RESOURCE_COUNT = 0;
    private static final char ADD_RESOURCE_COUNT = 0;
    private static final byte ENCODE_0X41 = 0x41;
    private static final byte LEN_NEXT_SEG = 0;
    private static final byte QUES_CLASS = 0x1;
    private static final byte QUES_TYPE_NB = 0x20;
    private static final byte QUES_TYPE_NBSTAT = 0x21;

    /**
     * Generate a packet query to be sent to netbios service in samba
     *
     * @param transId   id of broadcast packet
     * @param broadcast the flag of broadcast
     * @return a packet ready to be sent
     */
    static byte[] packetQuery(int transId, int broadcast) {
        // 12 header bytes, 34 name bytes and 4 bytes of type and class give 50, so the array is
        // exactly full.
        ByteBuffer buf = ByteBuffer.allocate(50);
        // Transaction ID identifies the request.
        // Big Endian default
        buf.putChar((char) transId);
        // Flag for broadcast
        buf.putChar(broadcast == NB_FLAG ? BRDCAST_NB_FLAG : BRDCAST_NBSTAT_FLAG);
        // questions: The number of questions contains in query.
        buf.putChar(QUERY_COUNT);
        // ans/auth/addition section respond count
        buf.putChar(ANS_RESOURCE_COUNT);
        buf.putChar(AUTH_RESOURCE_COUNT);
        buf.putChar(ADD_RESOURCE_COUNT);

        // start from here for each question:
        // The length of the following field
        buf.put((byte) SERVER_NODE_TYPE);
        // NetBIOS name
        // NB Relay: skip to query the name
        // we use CK as default to get all NetBios Server
        buf.put((byte) 'C');
        buf.put((byte) 'K');
        // we need to encode 30 '0x41'
        for (int i = 0; i < 30; i++) {
            buf.put(ENCODE_0X41);
        }
        // The zero byte ends the name.
        buf.put(LEN_NEXT_SEG);

        // Type of the question
        if (broadcast == NB_FLAG) {
            // Question type 0x20 is NB, 0x21 is NBSTAT.
            buf.putChar((char) QUES_TYPE_NB);
        } else {
            buf.putChar((char) QUES_TYPE_NBSTAT);
        }
        // class of the question <- default
        buf.putChar((char) QUES_CLASS);

        return buf.array();
    }

    /**
     * parse the IP query received to extract the SMB server name
     *
     * @param packet  IP packet
     * @param transID packet id
     * @return SMB server name
     */
    static String getServerName(byte[] packet, int transID) throws NetbiosException {
        // An empty result means the reply belonged to another request.
        String serverName = "";
        try {
            ByteBuffer buf = ByteBuffer.wrap(packet).order(ByteOrder.BIG_ENDIAN);
            // The packet holds the id's low 16 bits, as packetQuery wrote them.
            char receivedTransID = buf.getChar();
            if (receivedTransID != (char) transID) {
                // Not a response to this request
                return serverName;
            }
            // point to response code char in the buffer
            nextBuffer(buf, 2);
            // ans, auth, addition count is skipped
            nextBuffer(buf, 2);
            nextBuffer(buf, 2);
            nextBuffer(buf, 2);
            // Skip resource record name for octet length
            nextBuffer(buf, 2);
            // Net bios name (skipped)
            nextBuffer(buf, buf.get());
            // NB_FLAG is 1 here, skipping the name terminator byte.
            nextBuffer(buf, NB_FLAG);
            // Type of Request
            char resType = buf.getChar();
            // Answers of any other type are rejected as negative responses.
            if (resType != (char) QUES_TYPE_NB &&
                    resType != (char) QUES_TYPE_NBSTAT) {
                throw new NetbiosException("Received broadcast response negative");
            }
            // Skip class code
            nextBuffer(buf, 2);
            // Skip ttl
            nextBuffer(buf, 4);
            // Skip resource record length
            nextBuffer(buf, 2);
            // This value count stands for number of names
            int namelistsize = buf.get();
            for (int i = 0; i < namelistsize; i++) {
                // Each entry is 15 name bytes, a suffix byte and 2 flag bytes, 18 in all.
                byte bName[] = new byte[SERVER_NAME_LEN];
                buf.get(bName, 0, SERVER_NAME_LEN);
                String name = new String(bName, Charset.forName(SERVER_NAME_CHARSET));
                // 0x20 stands for a workstation/server
                if (buf.get() == SERVER_NODE_TYPE) {
                    // Only the first name with suffix 0x20 is returned; padding spaces are
                    // trimmed.
                    return name.trim();
                }
                // skip the name flags
                nextBuffer(buf, 2);
            }
        } catch (BufferUnderflowException e) {
            // Truncated packets yield an empty name instead of an error.
            Log.e(TAG, "Corrupted incoming packet");
            return "";
        }
        return serverName;
    }

    /**
     * Returns the broadcast address of every non-loopback interface in dotted form; interfaces
     * without one, such as IPv6, add nothing.
     */
    static List<String> getBcastAddr() throws NetbiosException, SocketException {
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        ArrayList<String> ipList = new ArrayList<>();
        while (interfaces.hasMoreElements()) {
            NetworkInterface networkInterface = interfaces.nextElement();
            if (networkInterface.isLoopback()) {
                continue;
            }
            List<InterfaceAddress> addressList = networkInterface.getInterfaceAddresses();
            addressList.stream()
                    .map(InterfaceAddress::getBroadcast)
                    .filter(Objects::nonNull)
                    .map(addr -> addr.toString().substring(1))
                    .forEach(ipList::add);
        }
        return ipList;
    }

    /**
     * Advances the position by len bytes, throwing BufferUnderflowException past the end.
     */
    private static void nextBuffer(ByteBuffer buf, int len) {
        for (int i = 0; i < len; ++i) {
            buf.get();
        }
    }

}
