/*
 * Shows one area code row, and when it is tapped it stores the row's value as the account's
 * country code and asks the lifecycle listener to navigate back. AreaItem creates these rows or
 * rebinds existing ones through bind, so one instance can show different codes over its life.
 */
package app.brivaria;

import android.view.View;

import app.account.AccountManager;
import app.base.BaseViewController;
import app.ui.base.BaseFragment;
import app.ui.listener.DebouncedClickListener;
import app.main.gen.R;
import app.databinding.RelativeTextBinding;

import com.ixtetec.framework.base.BaseActivity;

public class AreaChildItem extends BaseViewController<RelativeTextBinding> {

    public String areaValue;

    public AreaChildItem(BaseActivity<?> activity, BaseFragment callback, RelativeTextBinding binding, String key, String value) {
        super(activity, callback, binding);

        DebouncedClickListener l = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // areaValue is read at click time, not at construction, so a row that AreaItem has
                // rebound stores its newest value.
                AccountManager.INSTANCE.setCountryCode(areaValue);

                AreaChildItem.this.lifecycleListener.navigateBack();
            }
        };

        this.binding.getRoot().setOnClickListener(l);

        bind(key, value);
    }

    public void bind(String key, String value) {
        areaValue = value;
        binding.valueText.setText(key);
        binding.labelText.setText(areaValue);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_areacode_item;
    }

}
