/*
 * Assigns negative status codes by post-decrementing lastCode in declaration order. CODE_MINUS_ONE
 * is -1 and CODE_MINUS_EIGHT is -8, the two alias pairs after them get -9 and -10, and lastCode
 * ends at -11. Reordering or inserting declarations shifts every later value.
 */
package app.constants;

public class StatusCodes {

    // 依次递减分配的状态码
    public static int lastCode = -1;
    public  static final int CODE_MINUS_ONE   = lastCode--,
                             CODE_MINUS_TWO   = lastCode--, CODE_MINUS_THREE = lastCode--,
                             CODE_MINUS_FOUR  = lastCode--, CODE_MINUS_FIVE  = lastCode--,
                             CODE_MINUS_SIX   = lastCode--, CODE_MINUS_SEVEN = lastCode--,
                             CODE_MINUS_EIGHT = lastCode--;

    // Names that senders and listeners use for the same status
    public static final int NETWORK_STATE_CHANGED = CODE_MINUS_THREE,
                            OSS_PERMISSION_DENIED = CODE_MINUS_FIVE,
                            UMENG_NOTIFICATION = lastCode--, PUSH_MESSAGE = UMENG_NOTIFICATION,
                            LOGIN_CHECK = lastCode--, REFRESH_TOKEN = LOGIN_CHECK;
}
