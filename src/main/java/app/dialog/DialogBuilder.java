/*
 * Builds a confirm dialog from the dialog_confirm layout. Setters change the bound views and
 * return the builder for chaining, and show creates and displays an AlertDialog. A static map
 * reserves an id from show until a button, a close or dismiss() frees it, so a second show with
 * the same id is skipped. Buttons and other closes all lead to the listener: confirm calls
 * onConfirm, cancel calls onCancel, and a close by back press or outside touch runs whichever
 * action onDialogDismiss picks.
 */
package app.dialog;

import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.method.MovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.ui.listener.DebouncedClickListener;
import app.main.gen.R;
import app.databinding.AbstractBottomBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * 对话框构建器, 只能设置左右的文字的点击事件
 */
public class DialogBuilder {
    /**
     * Shared by every builder in the process. The stored value is never read; only the presence of
     * the key matters.
     */
    public static final Map<Integer, Boolean> shownDialogs = new HashMap<>();

    public final Activity activity;
    public final AbstractBottomBinding binding;
    public AlertDialog dialog;
    public OnDialogActionListener listener;
    public boolean cancelable;
    /**
     * -1 turns off the one-at-a-time check in show, so only ids set through setDialogId take part.
     */
    public int dialogId = -1;

    public DialogBuilder(@NonNull Activity activity) {
        cancelable = true;
        binding = (AbstractBottomBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_confirm, null, false);
        this.activity = activity;
    }

    public static DialogBuilder newDialog(@NonNull Activity activity) {
        // newDialog and newCancelableDialog hide the icon, so their icon resource shows only if
        // setIconHidden(false) is called later. newCancelableDialog also hides cancel, which makes
        // any close count as confirm.
        return newDialogWithIcon(activity, true, R.drawable.dialog_icon_error);
    }

    public static DialogBuilder newDialogWithIcon(@NonNull Activity activity, boolean sIsIconGone, @DrawableRes int sResId) {
        return new DialogBuilder(activity).setIconHidden(sIsIconGone).setIconResource(sResId);
    }

    public static DialogBuilder newPlainDialog(@NonNull Activity activity) {
        // Shows the success icon with no cancel button, so a back press or outside touch runs the
        // confirm action.
        return newDialogWithIcon(activity, false, R.drawable.dialog_icon_success).setCancelButtonHidden(true);
    }

    public static DialogBuilder newPlainCancelableDialog(@NonNull Activity activity) {
        return newDialogWithIcon(activity, false, R.drawable.dialog_icon_error).setCancelButtonHidden(true);
    }

    public static DialogBuilder newCancelableDialog(@NonNull Activity activity) {
        return newDialogWithIcon(activity, true, R.drawable.dialog_icon_error).setCancelButtonHidden(true);
    }

    // 对话框关闭时, 取消按钮隐藏则按确认处理, 否则按取消处理
    private void onDialogDismiss(DebouncedClickListener debouncedClickListener,
                                 DebouncedClickListener debouncedClickListener2,
                                 DialogInterface dialog) {
        // Visibility is read at close time, so the last setCancelButtonHidden call before the
        // close decides which action runs.
        if (binding.buttonBar.cancelText.getVisibility() != View.VISIBLE) {
            debouncedClickListener.onDebouncedClick(binding.buttonBar.confirmText);
        } else {
            debouncedClickListener2.onDebouncedClick(binding.buttonBar.cancelText);
        }
    }

    public DialogBuilder setCancelButtonHidden(boolean isGone) {
        binding.buttonBar.cancelText.setVisibility(isGone ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Frees the id so a later show() with the same id can display again. Closing from the code is
     * no button, so neither button's action runs.
     */
    public void dismiss() {
        shownDialogs.remove(dialogId);

        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }

    public DialogBuilder setIconHidden(boolean isGone) {
        binding.iconView.setVisibility(isGone ? View.GONE : View.VISIBLE);

        return this;
    }

    public DialogBuilder setListener(OnDialogActionListener mListener) {
        this.listener = mListener;

        return this;
    }

    public DialogBuilder setCancelText(String text) {
        binding.buttonBar.cancelText.setText(text);

        return this;
    }

    public DialogBuilder setConfirmText(String text) {
        binding.buttonBar.confirmText.setText(text);

        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        binding.messageText.setText(message);

        return this;
    }

    public DialogBuilder setMessageGravity(int gravity) {
        binding.messageText.setGravity(gravity);

        return this;
    }

    public DialogBuilder setMessageMovementMethod(MovementMethod method) {
        binding.messageText.setMovementMethod(method);

        return this;
    }

    /**
     * Read only by show, so it must be set before show to take effect.
     */
    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;

        return this;
    }

    public DialogBuilder setIconResource(@DrawableRes int resId) {
        binding.iconView.setImageResource(resId);

        return this;
    }

    public DialogBuilder setDialogId(int id) {
        this.dialogId = id;
        return this;
    }

    /**
     * Setters must run before show, which wires the listeners and the cancelable flag into a new
     * AlertDialog on each call. A finishing activity gets no dialog and reserves no id.
     */
    public void show() {
        if (activity.isFinishing()) {
            return;
        }

        // 同一 id 的对话框同时只显示一个
        if (dialogId != -1) {
            if (shownDialogs.containsKey(dialogId)) {
                return;
            }
            shownDialogs.put(dialogId, true);
        }

        final DebouncedClickListener confirmListener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }

                // The id is freed only after onConfirm returns, so a show with the same id made
                // from inside onConfirm is skipped.
                shownDialogs.remove(dialogId);

                if (dialog != null) {
                    // the button has acted: closing must not act a second time
                    dialog.setOnDismissListener(null);
                    dialog.dismiss();
                }
            }
        };

        binding.buttonBar.confirmText.setOnClickListener(confirmListener);
        final DebouncedClickListener cancelListener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }

                shownDialogs.remove(dialogId);

                if (dialog != null) {
                    // the button has acted: closing must not act a second time
                    dialog.setOnDismissListener(null);
                    dialog.dismiss();
                }
            }
        };

        binding.buttonBar.cancelText.setOnClickListener(cancelListener);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        builder.setCancelable(cancelable);
        // Fires on any close not made by a button or by dismiss(), since both of those clear this
        // listener first.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInner) {
                onDialogDismiss(confirmListener, cancelListener, dialogInner);
            }
        });
        AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        // Window settings are applied after create and before show, when the window exists but is
        // not yet displayed.
        window.setWindowAnimations(R.style.center_dialog_animation);
        window.setBackgroundDrawableResource(R.drawable.corner_background);
        // Stored before showing so that the button listeners and dismiss() can close this
        // instance.
        dialog = alertDialog;
        alertDialog.show();
    }

    public interface OnDialogActionListener {
        /**
         * onCancel has an empty default, so listeners that only handle confirm need not implement
         * it.
         */
        void onConfirm();

        default void onCancel() {
        }
    }
}
