/*
 * The whole view is built in code: a rounded, mostly opaque black panel with a spinner above a
 * text line. The text line stays hidden until setMessage gives it non-empty text. The window is
 * made transparent and undimmed, so only the panel shows over the screen.
 */
package app.util2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal spinner with an optional message, bound to the context it was made with.
 */
public class LoadingDialog extends Dialog {
    public final Context context;
    public final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
        // Must run before setContentView, because the platform rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        int padding = ScreenUtils.dpToPx(20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xCC is 204 of 255, so the panel is about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(ScreenUtils.dpToPx(8));
        layout.setBackground(background);

        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setVisibility(View.GONE);
        layout.addView(messageView);

        setContentView(layout);
        // The transparent window background keeps the default dialog frame from showing around the
        // rounded panel. A dim amount of 0 leaves the screen behind at full brightness.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0f);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // Null or empty text hides the line again, and since GONE takes no space, the panel holds
        // the spinner alone.
        messageView.setVisibility(StringUtils.isValidString(message) ? View.VISIBLE : View.GONE);
    }
}
