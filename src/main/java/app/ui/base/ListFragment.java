/*
 * Base for list screens built on a RecyclerPage layout: onBindingReady builds a RecyclerPage over
 * the binding's recycler view and the view model, and routes its cell building, clicks, long
 * clicks, layout manager and scroll checks back to overridable methods here. Cells come from
 * buildItems, which by default hands the whole list to createItems; optional header and footer
 * views go into the toolbar and bottom containers. The list helpers delegate to listManager, which
 * exists only once the view has been created.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerPageBinding;
import app.ui.adapter.Item;
import app.ui.adapter.StatefulItemAdapter;
import ui.recycler.RecyclerPage;
import app.util2.ViewUtils2;
import app.viewmodel.CellListViewModel;

import com.ixtetec.framework.R;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class ListFragment<VM extends CellListViewModel, A extends StatefulItemAdapter> extends ViewModelFragment<RecyclerPageBinding, VM>
{

    public A adapter;
    /**
     * Null until onBindingReady runs, so the scroll and reload helpers must not be called before
     * onCreateView.
     */
    public RecyclerPage<A> listManager = null;

    /** The name subclasses read the adapter under. */
    public A getMAdapter()
    {
        return adapter;
    }

    public void refreshData()
    {
        // A refresh goes through the view model, not through the list.
        viewModel.reset();
    }

    public void reloadAdapter()
    {
        listManager.showLoadMoreEnd();
    }

    public void scrollToOffset(int x, int y)
    {
        listManager.smoothScrollByOffset(x,y);
    }

    public void scrollToItem(int index)
    {
       listManager.scrollToPositionSmooth(index);
    }

    /**
     * The default returns an empty list, so a subclass that overrides neither this nor buildItems
     * shows no cells.
     */
    public List<Item> createItems(@NotNull List<Object> list)
    {
        return Collections.emptyList();
    }

    public RecyclerView.LayoutManager createLayoutManager()
    {
        return null;
    }

    public View createFooterView()
    {
        return null;
    }

    public View createHeaderView()
    {
        return null;
    }

    public boolean isPositionEnabled(int position)
    {
        return true;
    }

    public void onItemClick(Item item)
    {

    }

    public boolean onItemLongClick(Item item)
    {
        return false;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_base_rv;
    }

    @Override
    public void onBindingReady(Bundle savedInstanceState)
    {
        RecyclerPage.CellListener listener = new RecyclerPage.CellListener()
        {
            @Override
            public List<Item> buildCells(int position, List<?> list, RecyclerPage<?> listManager)
            {
                // Unchecked cast: the page list that RecyclerPage passes in is treated as a list
                // of plain objects.
                return ListFragment.this.buildItems(position, (List<Object>) list);
            }

            @Override
            public boolean onCellLongClick(Item item, RecyclerPage<?> listManager)
            {
                return ListFragment.this.onItemLongClick(item);
            }

            @Override
            public void onCellClick(Item item, RecyclerPage<?> listManager)
            {
                ListFragment.this.onItemClick(item);
            }

            @Override
            public RecyclerView.LayoutManager createLayoutManager(RecyclerPage<?> listManager)
            {
                return ListFragment.this.createLayoutManager();
            }

            @Override
            public boolean shouldScrollToPosition(int position, RecyclerPage<?> listManager)
            {
                return isPositionEnabled(position);
            }
        };

        // viewModel is already set here, because ViewModelFragment.onCreate runs before
        // onCreateView calls this method.
        listManager = new RecyclerPage<>(activity, this, binding.uiRecyclerView, viewModel, listener);
        adapter = listManager.getAdapter();
        View header = createHeaderView();
        if (header != null) {
            // A view that has a parent cannot be added again, so it is detached first; this lets
            // an override return a view it reuses.
            ViewUtils2.removeFromParent(header);
            binding.flToolbarContainer.addView(header);
        }
        View footer = createFooterView();
        if (footer != null) {
            ViewUtils2.removeFromParent(footer);
            binding.flBottomContainer.addView(footer);
        }
    }

    public void reloadData()
    {
        listManager.swapRefreshView();
    }

    /**
     * The default ignores position; overrides can use it.
     */
    public List<Item> buildItems(int position, @NotNull List<Object> list)
    {
        return createItems(list);
    }
}
