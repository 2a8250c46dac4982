/*
 * Shows the area code list grouped by title, with a touch strip on titleView that jumps the list
 * to a group. onBindingReady wires up the header, the strip and the RecyclerView, then runs
 * loadAreas off the main thread through an RxJava Observable. loadAreas also sets selectedIndex to
 * the group that holds the account's current country code, and onNext fills the adapter and
 * scrolls there. The strip handler later writes selectedIndex as well, so both treat it as the
 * group currently scrolled to.
 */
package app.brivaria;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.AccountManager;
import app.ui.base.BindingFragment;
import app.ui.HeadHelper;
import app.ui.adapter.ItemAdapter;
import app.util2.PhoneUtil;
import app.util2.ResourceUtils;
import app.util2.RxSchedulers;
import app.main.gen.R;
import app.databinding.RecyclerHeaderBinding;

import com.ixtetec.framework.view.UIHead;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 地区列表
 */

public class AreaListFragment extends BindingFragment<RecyclerHeaderBinding> {

    public final ItemAdapter adapter = new ItemAdapter();
    public int selectedIndex = 0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindingReady(@Nullable Bundle savedInstanceState) {

        binding.titleView.setOnTouchListener(touchListener);
        binding.headerView.setListener(headListener);
        binding.headerView.setTitle(ResourceUtils.getString2(R.string.nation_area));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);

        // The code is read once, before the background work starts, so loadAreas compares against
        // the value at bind time.
        String currentCountryCode = AccountManager.INSTANCE.getCountryCode();
        // Any exception thrown inside loadAreas reaches onError instead of the caller, as RxJava's
        // create does for its emitter body.
        Observable.<List<AreaItem>>create(emitter -> {
            loadAreas(currentCountryCode, emitter);
        }).compose(RxSchedulers.ioToAndroidMain()).subscribe(new Observer<List<AreaItem>>() {
            public Disposable disposable;

            @Override
            public void onSubscribe(Disposable disposable1) {
                disposable = disposable1;
            }

            @Override
            public void onNext(List<AreaItem> areaItems) {
                adapter.setItems(areaItems);
                // loadAreas has set selectedIndex by this point. It stays 0 when no group holds
                // the current code.
                binding.recyclerView.scrollToPosition(selectedIndex);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // disposable is set in onSubscribe, which RxJava calls before any other callback.
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        });

    }

    public final UIHead.HeadListener headListener = new UIHead.HeadListener() {
        @Override
        public void onBack() {
            navigateBack();
        }

        @Override
        public void onItemClick(View view) {

        }

        @Override
        public void onClose() {

            HeadHelper.applyHead(this);

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_areacode_sel;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final View.OnTouchListener touchListener = this::handleIndexTouch;

    // 按触摸位置在索引条上的比例滚动到对应分组
    private boolean handleIndexTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return false;
        }

        int height = binding.titleView.getHeight();
        // Maps the touch height to a group in float math, then truncates. Example: 20 groups on a
        // 500 px strip and a touch at y=260 give 260*20/500 = 10.4, so group 10.
        int position = (int) (event.getY() * adapter.getItemCount() / height);
        // Clamps touches above or below the strip to the first or last group. With no groups the
        // result is 0.
        position = Math.max(0, Math.min(adapter.getItemCount() - 1, position));
        // An unchanged index skips the scroll, which avoids repeated scrolls during a drag; the touch is
        // still taken, so a press on the selected group keeps getting the drag's moves.
        if (selectedIndex == position) {
            return true;
        }

        selectedIndex = position;
        binding.recyclerView.scrollToPosition(selectedIndex);
        return true;
    }

    private void loadAreas(String currentCountryCode, ObservableEmitter<List<AreaItem>> emitter)
            throws Exception {

        ArrayList<Map<String, Object>> results = PhoneUtil.getAreaList();

        List<AreaItem> items = new ArrayList<>();
        boolean inited = false;

        for (Map<String, Object> area : results) {
            ArrayList<Map<String, String>> children;
            if (area.containsKey("areas")) {
                children = (ArrayList<Map<String, String>>) area.get("areas");
            } else {
                children = new ArrayList<>();
            }

            // Groups with no areas are skipped and never become items, so selectedIndex counts
            // only the groups that are kept.
            if (children == null || children.isEmpty()) {
                continue;
            }

            // Only the first group that holds the current code sets selectedIndex. Later matches
            // are ignored.
            if (!inited) {

                for (Map<String, String> child : children) {

                    Map.Entry<String, String> model = child.entrySet().iterator().next();
                    String value = model.getValue();

                    if (value.equals(currentCountryCode)) {
                        // items.size() is this group's index, because the group is added just
                        // below.
                        selectedIndex = items.size();
                        inited = true;
                        break;
                    }

                }
            }

            items.add(new AreaItem(activity, AreaListFragment.this, area));
        }

        emitter.onNext(items);
        emitter.onComplete();
    }
}
