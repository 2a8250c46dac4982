/*
 * getBody writes each form field and then each file as a part separated by BOUNDARY, and closes
 * with the final delimiter. The boundary in the body must match the one named in
 * getBodyContentType, since the server splits the parts by it. The reply bytes are always decoded
 * as UTF-8, and the string goes to the listener.
 */
package app.base.framework.net.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * A multipart/form-data POST of the form fields of getParams() and the files of getFiles(); the
 * reply is read as text.
 */
public abstract class MultipartRequest extends Request<String> {
    /**
     * Used in both the body delimiters and the content type header.
     */
    private static final String BOUNDARY = "----brivaria-form-boundary";
    private final Response.Listener<String> listener;

    public MultipartRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    public abstract Map<String, File> getFiles();

    @Override
    public abstract Map<String, String> getParams();

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // A field name=a becomes "--" + BOUNDARY, a Content-Disposition line naming
                    // it, a blank line, then "a" and CRLF. A null value is sent as an empty
                    // string.
                    write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n"
                            + (e.getValue() == null ? "" : e.getValue()) + "\r\n");
                }
            }
            Map<String, File> files = getFiles();
            if (files != null) {
                for (Map.Entry<String, File> e : files.entrySet()) {
                    write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                            + "\"; filename=\"" + e.getValue().getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                    // Each file is read whole into memory and sent with a generic binary type.
                    out.write(Files.readAllBytes(e.getValue().toPath()));
                    write(out, "\r\n");
                }
            }
            // The trailing "--" marks the last part.
            write(out, "--" + BOUNDARY + "--\r\n");
        } catch (IOException e) {
            // On a read failure, the bytes written so far are still returned as the body.
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The charset header is ignored; the reply is always decoded as UTF-8.
        return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
