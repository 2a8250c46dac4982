// Tiny stand-in for Umeng push's Meizu channel receiver (its artifact is not served from a
// registry). Without the Meizu push service no Meizu broadcast arrives; pushes come through the
// main Umeng channel (PushAgent), so this receiver does nothing.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
