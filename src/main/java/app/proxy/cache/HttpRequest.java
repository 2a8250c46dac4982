/*
 * A plain mutable holder. A new instance means a full request, with partial false and rangeStart
 * 0.
 */
package app.proxy.cache;

/**
 * A proxy client's request: partial is set when it asked for a byte range, which then starts at
 * rangeStart.
 */
public class HttpRequest {
    public boolean partial;
    public long rangeStart;
}
