/*
 * Performs an HTTPS GET. appendQuery encodes the parameter map into the URL. execute opens the
 * connection with the stored headers and 10-second connect and read timeouts. It reads the whole
 * body as UTF-8 and returns it with the status code as an HttpResponse. The stream and the
 * connection are closed on both the normal and the error path.
 */
package crashlytics.network;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import strings.StringConcat;
import text.TextJoiner;

public final class HttpRequest {
    /**
     * Request headers, copied onto the connection in execute; the map starts empty.
     */
    public final HashMap headers;
    public final Map<String, String> params;
    public final String url;

    public HttpRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    public static String appendQuery(String baseUrl, Map<String, String> map) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        // The first entry is written before the loop so that only later entries receive a leading
        // &.
        Map.Entry<String, String> entry = iterator.next();
        stringBuilder.append(entry.getKey());
        stringBuilder.append("=");
        stringBuilder.append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
        while (iterator.hasNext()) {
            entry = iterator.next();
            stringBuilder.append("&");
            stringBuilder.append(entry.getKey());
            stringBuilder.append("=");
            stringBuilder.append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        String query = stringBuilder.toString();
        if (query.isEmpty()) {
            return baseUrl;
        }
        // If the base URL already has a query, the new pairs are appended after an & unless the
        // base already ends in one. For example, "h?x=1" becomes "h?x=1&q=a".
        if (baseUrl.contains("?")) {
            return StringConcat.concat(baseUrl, !baseUrl.endsWith("&") ? "&".concat(query) : query);
        }
        return TextJoiner.join(baseUrl, "?", query);
    }

    public final HttpResponse execute() throws IOException {
        String body = null;
        InputStream inputStream = null;
        HttpsURLConnection connection = null;
        int responseCode;
        try {
            String requestUrl = HttpRequest.appendQuery(this.url, this.params);
            String message = "GET Request URL: " + requestUrl;
            // The full URL is logged only when verbose logging (level 2) is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            // The cast requires an https URL; any other scheme yields a different connection type
            // and a ClassCastException.
            connection = (HttpsURLConnection) new URL(requestUrl).openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            connection.connect();
            responseCode = connection.getResponseCode();
            // getInputStream throws for error status codes, which sends control to the catch block
            // with the status already read.
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                Reader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder builder = new StringBuilder();
                int read;
                // Reads in chunks of up to 8192 characters until the end of the stream.
                while ((read = bufferedReader.read(buffer)) != -1) {
                    builder.append(buffer, 0, read);
                }
                body = builder.toString();
            }
        }
        catch (Throwable throwable) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
            throw throwable;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        connection.disconnect();
        return new HttpResponse(responseCode, body);
    }
}
