package com.carrier.mmsc;

import android.content.Context;

import com.google.android.mms.InvalidHeaderValueException;
import com.google.android.mms.pdu.CharacterSets;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduComposer;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduPart;
import com.google.android.mms.pdu.RetrieveConf;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the carrier's MMS centre (MMSC), which can't be had: a small working replacement on
 * loopback. It holds the multimedia messages it is handed and serves each at its content location.
 * send(context, from, text) takes a text message as the sender's phone hands it in and answers the
 * M-Notification.ind that the MMSC pushes to the recipient's phone (the WAP push's "data");
 * GET /mms/{id} answers that message as an M-Retrieve.conf, any other 404. Start it with start(); the
 * port is any free one, as the notifications name it.
 */
public class MmscServer {

    private static MmscServer sServer;

    private final HttpServer mHttp;
    private final Map<String, byte[]> mMessages = new ConcurrentHashMap<String, byte[]>();

    public static synchronized void start() throws IOException {
        if (sServer == null) {
            sServer = new MmscServer();
        }
    }

    private MmscServer() throws IOException {
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mHttp.createContext("/mms/", this::handle);
        mHttp.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] pdu = mMessages.get(ex.getRequestURI().getPath().substring("/mms/".length()));
        ex.getResponseHeaders().set("Content-Type", "application/vnd.wap.mms-message");
        ex.sendResponseHeaders(pdu == null ? 404 : 200, pdu == null ? -1 : pdu.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (pdu != null) out.write(pdu);
        }
    }

    /** Holds a text message from the sender and returns the notification of it. */
    public static byte[] send(Context context, String from, String text) throws InvalidHeaderValueException {
        String id = UUID.randomUUID().toString().replace("-", "");
        RetrieveConf message = new RetrieveConf();
        message.setTransactionId(id.getBytes(StandardCharsets.US_ASCII));
        message.setMessageId(id.getBytes(StandardCharsets.US_ASCII));
        message.setFrom(new EncodedStringValue(from + "/TYPE=PLMN"));
        message.setDate(System.currentTimeMillis() / 1000);
        message.setContentType("application/vnd.wap.multipart.mixed".getBytes(StandardCharsets.US_ASCII));
        PduPart part = new PduPart();
        part.setContentType("text/plain".getBytes(StandardCharsets.US_ASCII));
        part.setCharset(CharacterSets.UTF_8);
        part.setContentLocation("text.txt".getBytes(StandardCharsets.US_ASCII));
        part.setData(text.getBytes(StandardCharsets.UTF_8));
        PduBody body = new PduBody();
        body.addPart(part);
        message.setBody(body);
        byte[] pdu = new PduComposer(context, message).make();
        // Held in memory until the process ends, where a carrier's MMSC drops a message once the
        // expiry given in the notification has passed.
        sServer.mMessages.put(id, pdu);
        return notification(id, "http://127.0.0.1:" + sServer.mHttp.getAddress().getPort() + "/mms/" + id, from, pdu.length);
    }

    /** An M-Notification.ind, encoded as OMA MMS 1.2 gives it: the message is kept a week. */
    private static byte[] notification(String id, String location, String from, long size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(PduHeaders.MESSAGE_TYPE);
        out.write(PduHeaders.MESSAGE_TYPE_NOTIFICATION_IND);
        out.write(PduHeaders.TRANSACTION_ID);
        text(out, id);
        out.write(PduHeaders.MMS_VERSION);
        out.write(0x80 | PduHeaders.CURRENT_MMS_VERSION);
        byte[] address = (from + "/TYPE=PLMN\0").getBytes(StandardCharsets.US_ASCII);
        out.write(PduHeaders.FROM);
        valueLength(out, address.length + 1);
        out.write(PduHeaders.FROM_ADDRESS_PRESENT_TOKEN);
        out.write(address, 0, address.length);
        out.write(PduHeaders.MESSAGE_CLASS);
        out.write(PduHeaders.MESSAGE_CLASS_PERSONAL);
        out.write(PduHeaders.MESSAGE_SIZE);
        longInteger(out, size);
        out.write(PduHeaders.EXPIRY);
        out.write(5);
        out.write(PduHeaders.VALUE_RELATIVE_TOKEN);
        longInteger(out, 7 * 24 * 3600);
        out.write(PduHeaders.CONTENT_LOCATION);
        text(out, location);
        return out.toByteArray();
    }

    private static void text(ByteArrayOutputStream out, String s) {
        byte[] b = (s + "\0").getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }

    /** A Value-length: one octet up to 30, else 31 and a uintvar. */
    private static void valueLength(ByteArrayOutputStream out, int length) {
        if (length < 31) {
            out.write(length);
            return;
        }
        out.write(31);
        boolean started = false;
        for (int shift = 28; shift > 0; shift -= 7) {
            int group = (length >> shift) & 0x7f;
            if (started |= group != 0) out.write(0x80 | group);
        }
        out.write(length & 0x7f);
    }

    /** A Long-integer of three octets: a length octet, then the value big-endian. */
    private static void longInteger(ByteArrayOutputStream out, long value) {
        out.write(3);
        out.write((int) (value >> 16) & 0xff);
        out.write((int) (value >> 8) & 0xff);
        out.write((int) value & 0xff);
    }
}
