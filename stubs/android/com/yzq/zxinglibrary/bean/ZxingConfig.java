// Part of a small stand-in for the com.yzq.zxinglibrary QR library (not served from a registry).
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/** The scanner's options, handed to CaptureActivity as the extra "zxingConfig". */
public class ZxingConfig implements Serializable {
    private boolean playBeep;
    private boolean shake;

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }
}
