/*
 * A CountDownTimer that drives one TextView. Each tick disables the view and shows the seconds
 * left, and finishing re-enables it with the verify-code label from the given context.
 */
package app.util2;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.R;

/**
 * 获取短信验证码按钮的倒计时: 计时中按钮不可点并显示剩余秒数, 结束后恢复
 */
public class SmsCountDownTimer extends CountDownTimer {
    private final TextView view;
    private final Context context;

    public SmsCountDownTimer(TextView view, long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        // Rounds up, so 1,200 ms left shows 2s and any fraction of a second still reads 1s.
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText(context.getString(R.string.get_verify_code));
    }
}
