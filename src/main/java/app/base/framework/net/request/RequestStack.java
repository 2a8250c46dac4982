package app.base.framework.net.request;

import com.android.volley.toolbox.HurlStack;

/**
 * The HTTP stack of ImageLoader's upload queue.
 */
public class RequestStack extends HurlStack {
}
