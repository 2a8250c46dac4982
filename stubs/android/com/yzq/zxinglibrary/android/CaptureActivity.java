// Stand-in for com.yzq.zxinglibrary's camera scanner (not served; there is no camera here): it
// finishes at once with RESULT_CANCELED, as when the user backs out of the scanner. A scan result
// comes back as the string extra "codedContent".
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
