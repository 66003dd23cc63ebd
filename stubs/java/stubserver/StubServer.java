/*
 * Stand-in (stubs/) for the servers the app calls: the media catalogue (getdata), the social-video
 * link resolver (youtube / instagram / facebook), the ad server (adserver, tokens), YouTube's video
 * search and the hot-search keys. One JDK HTTP server on 127.0.0.1 that computes every answer from
 * the data folder it is started with; the folder's format is in the README.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class StubServer {
    private final HttpServer server;
    private final File dataDir;
    private final Gson gson = new Gson();
    private final List<String> tokens = Collections.synchronizedList(new ArrayList<>());

    private StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/getdata", this::catalogue);
        server.createContext("/smvd/get/", this::resolve);
        server.createContext("/media/", ex -> file(ex, "media"));
        server.createContext("/files/", ex -> file(ex, "files"));
        server.createContext("/adserver/public/api/adserver", this::adSettings);
        server.createContext("/adserver/public/api/adserver/tokens", this::token);
        server.createContext("/youtube/v3/search", this::search);
        server.createContext("/api/hotsearch", this::hotSearch);
        server.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) over the given data folder. */
    public static StubServer start(int port, File dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The FCM tokens sent to the ad server so far. */
    public List<String> receivedTokens() {
        return new ArrayList<>(tokens);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("stub server on http://127.0.0.1:" + s.port() + "/ serving " + args[1]);
    }

    // ---- catalogue -------------------------------------------------------------------------

    /** games.json, music.json and videos.json become CRMData's three lists, numbered and dated. */
    private void catalogue(HttpExchange ex) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("game_data", section(ex, "games.json", "game_image"));
        body.put("music_data", section(ex, "music.json", "music_image"));
        body.put("video_data", section(ex, "videos.json", "video_image"));
        json(ex, 200, body);
    }

    private List<Map<String, Object>> section(HttpExchange ex, String name, String imageKey) throws IOException {
        File f = new File(dataDir, name);
        if (!f.isFile()) return new ArrayList<>();
        List<Map<String, Object>> rows = gson.fromJson(Files.readString(f.toPath()),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        if (rows == null) return new ArrayList<>();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = iso.format(new Date(f.lastModified()));
        int id = 1;
        for (Map<String, Object> row : rows) {
            for (Map.Entry<String, Object> e : row.entrySet()) {
                if (e.getKey().endsWith("_url") || e.getKey().endsWith("_image")) {
                    e.setValue(absolute(ex, String.valueOf(e.getValue())));
                }
            }
            row.put("id", id++);
            row.put("image_url", row.get(imageKey));
            row.put("created_at", date);
            row.put("updated_at", date);
        }
        return rows;
    }

    // ---- link resolver ---------------------------------------------------------------------

    /**
     * A page URL names its video by its "v" parameter or else its last path segment; every file in
     * media/ named "<video>-<quality>.<ext>" is one link, lowest quality first.
     */
    private void resolve(HttpExchange ex) throws IOException {
        String page = query(ex.getRequestURI()).get("url");
        String video = page == null ? null : videoName(page);
        File[] files = new File(dataDir, "media").listFiles();
        List<Map<String, String>> links = new ArrayList<>();
        if (video != null && files != null) {
            Arrays.sort(files, (a, b) -> Integer.compare(quality(a.getName()), quality(b.getName())));
            for (File f : files) {
                if (f.getName().startsWith(video + "-")) {
                    Map<String, String> link = new LinkedHashMap<>();
                    link.put("link", absolute(ex, "media/" + f.getName()));
                    link.put("quality", quality(f.getName()) + "p");
                    links.add(link);
                }
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        if (links.isEmpty()) {
            body.put("success", false);
            body.put("message", "No video found at " + page);
            json(ex, 404, body);
            return;
        }
        body.put("success", true);
        body.put("title", video);
        body.put("src_url", page);
        body.put("links", links);
        json(ex, 200, body);
    }

    private static String videoName(String page) {
        URI uri = URI.create(page.trim());
        String v = query(uri).get("v");
        if (v != null) return v;
        String path = uri.getPath() == null ? "" : uri.getPath();
        String[] parts = path.split("/");
        for (int i = parts.length - 1; i >= 0; i--) {
            if (!parts[i].isEmpty()) return parts[i];
        }
        return null;
    }

    private static int quality(String fileName) {
        String q = fileName.replaceAll("^.*-(\\d+)p?\\.[^.]*$", "$1");
        return q.matches("\\d+") ? Integer.parseInt(q) : 0;
    }

    // ---- ad server -------------------------------------------------------------------------

    /** The ad settings are ads.json as it stands; without it, no network section. */
    private void adSettings(HttpExchange ex) throws IOException {
        File f = new File(dataDir, "ads.json");
        Object body = f.isFile() ? gson.fromJson(Files.readString(f.toPath()), Object.class) : new LinkedHashMap<>();
        json(ex, 200, body);
    }

    private void token(HttpExchange ex) throws IOException {
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String token = parse(form).get("token");
        Map<String, Object> body = new LinkedHashMap<>();
        if (token == null || token.isEmpty()) {
            body.put("success", false);
            body.put("message", "no token");
            json(ex, 400, body);
            return;
        }
        tokens.add(token);
        body.put("success", true);
        body.put("message", "token stored");
        json(ex, 200, body);
    }

    // ---- video search ----------------------------------------------------------------------

    /**
     * The videos of youtube.json whose title holds the query (any case), maxResults at a time; the
     * page token names the offset of the next page.
     */
    private void search(HttpExchange ex) throws IOException {
        // Unlike the YouTube Data API, which refuses a search without a key and a part parameter,
        // this stub needs neither and ignores both when sent.
        Map<String, String> params = query(ex.getRequestURI());
        String q = params.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        String token = params.get("pageToken");
        int size = Integer.parseInt(params.getOrDefault("maxResults", "5"));
        // Real page tokens are opaque strings, but this stub accepts only its own "page-N" form,
        // where N is the offset into the matching list; for example, "page-5" with maxResults 5
        // starts at the sixth match.
        if (token != null && !token.matches("page-\\d+")) {
            json(ex, 400, Collections.singletonMap("message", "invalid page token " + token));
            return;
        }
        List<Map<String, String>> matching = new ArrayList<>();
        for (Map<String, String> video : this.<Map<String, String>>list("youtube.json")) {
            // Matching is a case-insensitive substring test on the title alone and keeps the
            // file's order, not YouTube's relevance ranking over more than the title.
            if (video.get("title").toLowerCase(Locale.ROOT).contains(q)) matching.add(video);
        }
        int from = token == null ? 0 : Math.min(Integer.parseInt(token.substring(5)), matching.size());
        int to = Math.min(from + size, matching.size());
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, String> video : matching.subList(from, to)) {
            Map<String, Object> item = new LinkedHashMap<>();
            // Every item here is a video, and the type parameter is ignored, whereas the real
            // search also returns channels and playlists unless type=video is sent.
            item.put("id", Map.of("kind", "youtube#video", "videoId", video.get("videoId")));
            item.put("snippet", Map.of("title", video.get("title"), "channelTitle", video.get("channelTitle")));
            items.add(item);
        }
        // The real response also carries kind, etag, regionCode and pageInfo, and each item has
        // its own etag and a fuller snippet with description, thumbnails and publishedAt; this
        // stub returns only items and, when more matches remain, nextPageToken.
        Map<String, Object> body = new LinkedHashMap<>();
        if (to < matching.size()) body.put("nextPageToken", "page-" + to);
        body.put("items", items);
        json(ex, 200, body);
    }

    /** The hot-search keys are hotsearch.json's list of strings. */
    private void hotSearch(HttpExchange ex) throws IOException {
        json(ex, 200, Collections.singletonMap("allname", this.<String>list("hotsearch.json")));
    }

    private <T> List<T> list(String name) throws IOException {
        File f = new File(dataDir, name);
        List<T> rows = f.isFile() ? gson.fromJson(Files.readString(f.toPath()), new TypeToken<List<Object>>() { }.getType()) : null;
        return rows == null ? new ArrayList<>() : rows;
    }

    // ---- helpers ---------------------------------------------------------------------------

    private void file(HttpExchange ex, String folder) throws IOException {
        String name = ex.getRequestURI().getPath().replaceFirst("^/" + folder + "/", "");
        File dir = new File(dataDir, folder).getCanonicalFile();
        File f = new File(dir, name).getCanonicalFile();
        if (!f.isFile() || !f.getParentFile().equals(dir)) {
            json(ex, 404, Collections.singletonMap("message", "not found"));
            return;
        }
        String type = Files.probeContentType(f.toPath());
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, f.length());
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(f.toPath(), out);
        }
    }

    /** Relative links in the data folder point at this server. */
    private String absolute(HttpExchange ex, String link) {
        if (link.contains("://")) return link;
        return "http://127.0.0.1:" + port() + "/" + link.replaceFirst("^/", "");
    }

    private static Map<String, String> query(URI uri) {
        return parse(uri.getRawQuery());
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return params;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
        return params;
    }

    private void json(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
