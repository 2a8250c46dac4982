package app.constants;

public class StatusCodes {

    // 依次递减分配的状态码
    public static int lastCode = -1;
    /**
     * Each post-decrement hands out the current value, so codes run -1, -2 … -8 in declaration
     * order and lastCode ends at -9.
     */
    public  static final int CODE_MINUS_ONE   = lastCode--,
                             CODE_MINUS_TWO   = lastCode--, CODE_MINUS_THREE = lastCode--,
                             CODE_MINUS_FOUR  = lastCode--, CODE_MINUS_FIVE  = lastCode--,
                             CODE_MINUS_SIX   = lastCode--, CODE_MINUS_SEVEN = lastCode--,
                             CODE_MINUS_EIGHT = lastCode--;
}
