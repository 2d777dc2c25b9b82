package com.mivilia.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the music-message server, which can't be had: a small working replacement on loopback.
 * It holds a mood list and the mivilias it is sent, and answers the SDK's calls (server_root and
 * end_user_url in assets/mivilia.properties point here):
 * GET moods.json (the moods and their clips), POST note.json (clip_id, message: 201 with a new guid),
 * GET note/{guid} (that mivilia), and GET audio/{id}.wav (the clip's audio, a tone as long as the clip).
 * Every call but audio needs a non-empty api_key. Start it with {@code MiviliaServer.start(8907)}.
 */
public class MiviliaServer {

    private static MiviliaServer sServer;

    private static final Gson GSON = new Gson();

    // mood name, then per clip: song name, artist, sub label, lyric line, length in ms
    private static final String[][][] MOODS = {
            {{"Happy"}, {"Sunny Side Street", "The Loopbacks", "Feeling good", "The sun came out for you", "6000"},
                    {"Jump Around the Block", "Nine Eight Zero", "Let's dance", "Jump up, jump up, get down", "5000"}},
            {{"Sad"}, {"Rain on the Window", "Grey Skies", "Missing you", "Every drop falls for you", "7000"}},
            {{"Love"}, {"Only Yours", "Heart Signal", "Thinking of you", "You're the one for me", "6000"},
                    {"Two Hearts", "The Loopbacks", "Be mine", "Two hearts, one beat", "4000"}},
    };

    private final HttpServer mHttp;
    private final Map<String, Map<String, Object>> mNotes = new ConcurrentHashMap<String, Map<String, Object>>();

    /**
     * Starts the server on 127.0.0.1 at the port; later calls do nothing. A port already bound is left
     * as it is: Robolectric loads this class once per sandbox, so another copy in this JVM may serve it.
     */
    public static synchronized void start(int port) throws IOException {
        if (sServer == null) {
            try {
                sServer = new MiviliaServer(port);
            } catch (BindException e) {
                System.err.println("MiviliaServer: port " + port + " is already served");
            }
        }
    }

    private MiviliaServer(int port) throws IOException {
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mHttp.createContext("/", this::handle);
        mHttp.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            if (path.matches("/audio/\\d+\\.wav")) {
                int id = Integer.parseInt(path.replaceAll("\\D", ""));
                Map<String, Object> clip = clip(id, base);
                if (clip == null) {
                    reply(ex, 404, "text/plain", "No such clip");
                } else {
                    reply(ex, 200, "audio/wav", tone(Integer.parseInt((String) clip.get("time_ms")), 330 + 55 * id));
                }
            } else if (query.getOrDefault("api_key", "").isEmpty()) {
                reply(ex, 401, "text/plain", "An api_key is needed");
            } else if (path.equals("/moods.json") && ex.getRequestMethod().equals("GET")) {
                reply(ex, 200, "application/json", GSON.toJson(moods(base)));
            } else if (path.equals("/note.json") && ex.getRequestMethod().equals("POST")) {
                Map<String, String> body = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
                Map<String, Object> clip = body.containsKey("clip_id") && body.get("clip_id").matches("\\d+")
                        ? clip(Integer.parseInt(body.get("clip_id")), base) : null;
                if (clip == null) {
                    reply(ex, 422, "text/plain", "Unknown clip_id");
                    return;
                }
                Map<String, Object> note = new HashMap<String, Object>();
                note.put("guid", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
                note.put("message", body.getOrDefault("message", ""));
                note.put("music_clip", clip);
                mNotes.put((String) note.get("guid"), note);
                reply(ex, 201, "application/json", GSON.toJson(note));
            } else if (path.startsWith("/note/") && mNotes.containsKey(path.substring(6))) {
                reply(ex, 200, "application/json", GSON.toJson(mNotes.get(path.substring(6))));
            } else {
                reply(ex, 404, "text/plain", "Not found");
            }
        } finally {
            ex.close();
        }
    }

    private static List<Map<String, Object>> moods(String base) {
        List<Map<String, Object>> moods = new ArrayList<Map<String, Object>>();
        int id = 0;
        for (String[][] mood : MOODS) {
            List<Map<String, Object>> clips = new ArrayList<Map<String, Object>>();
            for (int i = 1; i < mood.length; i++) {
                Map<String, Object> clip = new LinkedHashMap<String, Object>();
                clip.put("id", ++id);
                clip.put("file_url", base + "audio/" + id + ".wav");
                clip.put("song_name", mood[i][0]);
                clip.put("artist", mood[i][1]);
                clip.put("sub_label", mood[i][2]);
                clip.put("lyrics", mood[i][3]);
                clip.put("time_ms", mood[i][4]);
                clips.add(clip);
            }
            Map<String, Object> entry = new LinkedHashMap<String, Object>();
            entry.put("name", mood[0][0]);
            entry.put("music_clips", clips);
            moods.add(entry);
        }
        return moods;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> clip(int id, String base) {
        for (Map<String, Object> mood : moods(base)) {
            for (Map<String, Object> clip : (List<Map<String, Object>>) mood.get("music_clips")) {
                if ((Integer) clip.get("id") == id) {
                    return clip;
                }
            }
        }
        return null;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<String, String>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    /** A mono 8 kHz 8-bit PCM WAV file: a sine tone of the given length and pitch. */
    private static byte[] tone(int millis, int hertz) {
        int rate = 8000;
        int samples = rate * millis / 1000;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples);
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + samples, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, rate, 4);
        le(out, rate, 4);
        le(out, 1, 2);
        le(out, 8, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, samples, 4);
        for (int i = 0; i < samples; i++) {
            out.write(128 + (int) (60 * Math.sin(2 * Math.PI * hertz * i / rate)));
        }
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i));
        }
    }

    private static void reply(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : ((String) body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + (body instanceof String ? "; charset=utf-8" : ""));
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
