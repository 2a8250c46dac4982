/*
 * Binds one titled group of area codes into a list cell. The title goes to textView, and each
 * non-empty map in the "areas" list becomes one AreaChildItem row in container. Rows left from an
 * earlier bind are rebound first and any extras are removed. New rows are created only for the
 * entries still left, so rebinding a recycled cell does not rebuild every row.
 */
package app.brivaria;

import app.ui.base.BaseFragment;
import app.ui.adapter.BaseItem;
import app.ui.adapter.ItemViewHolder;
import app.main.gen.R;
import app.databinding.BaseListBinding;

import com.ixtetec.framework.base.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class AreaItem extends BaseItem<Map<String, Object>, BaseListBinding> {
    public BaseActivity<?> activity;
    public BaseFragment callback;

    public AreaItem(BaseActivity<?> activity, BaseFragment callback, Map<String, Object> data) {
        super(data);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ui_areacode_cell;
    }

    @Override
    public void bindData(ItemViewHolder holder, int position) {

        // A missing title shows as an empty string. A missing "areas" list below is treated as
        // empty, which removes every reused row.
        String title = data.containsKey("title") ? (String) data.get("title") : "";

        binding.textView.setText(title);

        ArrayList<Map<String, String>> children;

        if (data.containsKey("areas")) {
            children = (ArrayList<Map<String, String>>) data.get("areas");
        } else {
            children = new ArrayList<>();
        }

        // 数据够用的时候尽可能复用 View, 不够再从头创建
        Iterator<Map<String, String>> iterator = children.iterator();
        // Starts at child 1, so the container's first child is never rebound or removed. Each
        // later child's tag must hold its AreaChildItem. Example: three old rows and two non-empty
        // areas rebind two rows, remove the third and add none.
        for (int i = 1; i < binding.container.getChildCount(); ) {
            AreaChildItem child = (AreaChildItem) (binding.container.getChildAt(i).getTag());
            boolean found = false;

            while (iterator.hasNext()) {
                Map<String, String> model = iterator.next();
                if (!model.isEmpty()) {
                    // Only the first entry of each map is used: its key is the shown text and its
                    // value is the code stored on click.
                    Map.Entry<String, String> entry = model.entrySet().iterator().next();
                    child.bind(entry.getKey(), entry.getValue());
                    found = true;
                    break;
                }
            }

            if (!found) {
                binding.container.removeView(child.getRootView());
            } else {
                i++;
            }
        }

        // Continues from where the reuse loop stopped in the same iterator, so only entries that
        // no old row took get new rows.
        while (iterator.hasNext()) {
            Map<String, String> model = iterator.next();
            if (model.isEmpty()) {
                continue;
            }

            Map.Entry<String, String> entry = model.entrySet().iterator().next();
            String key = entry.getKey();
            String value = entry.getValue();

            AreaChildItem item = new AreaChildItem(activity, callback, null, key, value);
            binding.container.addView(item.getRootView());
        }
    }
}
