package com.ixtetec.framework.receiver;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * 魅族测试
 */
public class MeizuTestReceiver extends MeizuPushReceiver {
}
