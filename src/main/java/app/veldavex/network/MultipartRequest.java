/*
 * Builds and sends a multipart/form-data POST one part at a time. The constructor opens the
 * connection and its output stream, so the request starts as soon as the object is made.
 * addFormField and addBitmapPart then write parts straight to that stream. readResponse must be
 * called last: it writes the closing boundary, sends the request and reads the reply lines. body
 * keeps a text copy of the header lines and field values, but not of the images.
 */
package app.veldavex.network;

import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class MultipartRequest {

    public final String boundary;
    public String charset;
    public HttpURLConnection connection;
    public PrintWriter writer;
    public OutputStream output;
    public StringBuilder body;

    public MultipartRequest(String url, String charset) throws IOException {
        this.charset = charset;
        // The boundary is built from the current time in milliseconds, so a time of 123 gives
        // ===123===. It appears in the Content-Type header and before every part.
        boundary = "===" + System.currentTimeMillis() + "===";
        URL u = new URL(url);
        connection = (HttpURLConnection) u.openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestProperty("Content-Type",
                "multipart/form-data; boundary=" + boundary);
        connection.setRequestProperty("User-Agent", "VeldaVexAndroidSdk");
        // getOutputStream connects, so every request property must be set before this line;
        // setting one afterwards throws IllegalStateException.
        output = connection.getOutputStream();
        // Auto-flush acts only on println, printf and format, so the append calls below flush by
        // hand.
        writer = new PrintWriter(new OutputStreamWriter(output, charset), true);
        body = new StringBuilder();
    }

    public List<String> readResponse() throws IOException {
        List<String> response = new ArrayList<>();

        // The closing boundary, with two trailing dashes, ends the multipart body; closing the
        // writer also closes the output stream and ends the request body.
        writer.append("\r\n").flush();
        writer.append("--" + boundary + "--").append("\r\n");
        writer.close();

        int status = connection.getResponseCode();
        // Only status 200 is read; any other code, including other 2xx codes, throws IOException.
        if (status == HttpURLConnection.HTTP_OK) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                response.add(line);
            }
            reader.close();
            connection.disconnect();
        } else {
            throw new IOException("Server returned non-OK status: " + status);
        }

        return response;
    }

    /**
     * Each field becomes one part: a boundary line, disposition and type headers, a blank line,
     * then the value.
     */
    public void addFormField(String name, String value) {
        writer.append("--" + boundary).append("\r\n");
        writer.append("Content-Disposition: form-data; name=\"" + name + "\"")
                .append("\r\n");
        writer.append("Content-Type: text/plain; charset=" + charset).append(
                "\r\n");
        writer.append("\r\n");
        writer.append(value).append("\r\n");
        writer.flush();

        body.append("\r\n");
        body.append(value).append("\r\n");
    }


    /**
     * The JPEG bytes go straight to the raw output stream, so the writer is flushed first; without
     * that, buffered header text could land after the image data. guessContentTypeFromName maps
     * the .jpeg name to image/jpeg.
     */
    public void addBitmapPart(String fieldName, String fileName, Bitmap bitmap) throws IOException {
        String actualFileName = fileName + ".jpeg";
        writer.append("--" + boundary).append("\r\n");
        writer.append(
                "Content-Disposition: form-data; name=\"" + fieldName
                        + "\"; filename=\"" + actualFileName + "\"")
                .append("\r\n");
        writer.append(
                "Content-Type: "
                        + URLConnection.guessContentTypeFromName(actualFileName))
                .append("\r\n");
        writer.append("Content-Transfer-Encoding: binary").append("\r\n");
        writer.append("\r\n");
        writer.flush();

        // Quality 100 keeps full JPEG quality and gives the largest files.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        output.flush();
        writer.append("\r\n");
        writer.flush();
    }

    public void addHeader(String name, String value) {
        writer.append(name + ": " + value).append("\r\n");
        writer.flush();

        body.append(name + ": " + value).append("\r\n");
    }
}
