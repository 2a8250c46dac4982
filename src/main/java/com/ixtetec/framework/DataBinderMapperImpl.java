/*
 * Maps this module's data-binding layouts to their generated binding classes for the androidx
 * data-binding runtime. A layout resource id is first translated through layoutIdMap to a local
 * number from 1 to 16, which selects a case in getDataBinder. The view's root tag must then equal
 * "layout/<name>_0" for that layout, or the call throws. getLayoutId goes the other way: it turns
 * such a tag into a resource id by reflection on R.layout and accepts it only if the id is in the
 * same map. collectDependencies adds the base adapters mapper so the runtime also consults it.
 */
package com.ixtetec.framework;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.DraggableImageBindingImpl;
import app.binding.FrameTextBinding;
import app.binding.HeaderBinding;
import app.binding.ImageViewerBindingImpl;
import app.binding.NetworkRefreshBinding;
import app.binding.OkRefreshBindingImpl;
import app.binding.ProgressTextBinding;
import app.binding.RecyclerPageBindingImpl;
import app.binding.RefreshListBinding;
import app.binding.SingleTextFrameBinding;
import app.binding.TextFrameBinding;
import app.binding.TextFrameBindingImpl;
import app.binding.VideoPreviewBindingImpl;
import app.binding.WebViewBinding;
import app.binding.ContentViewBinding;
import app.binding.DualTextRetryBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local case numbers 1 to 16 used by getDataBinder; the
   * capacity of 16 matches the entries put below. An absent key reads back as 0, which every
   * lookup here treats as not belonging to this module.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(16);

  static {
    layoutIdMap.put(R.layout.fragment_base_rv, 1);
    layoutIdMap.put(R.layout.fragment_select_frame, 2);
    layoutIdMap.put(R.layout.fragment_web, 3);
    layoutIdMap.put(R.layout.item_empty, 4);
    layoutIdMap.put(R.layout.item_error, 5);
    layoutIdMap.put(R.layout.item_load_more, 6);
    layoutIdMap.put(R.layout.item_loading, 7);
    layoutIdMap.put(R.layout.item_net_error, 8);
    layoutIdMap.put(R.layout.item_no_more, 9);
    layoutIdMap.put(R.layout.item_none, 10);
    layoutIdMap.put(R.layout.ui_head, 11);
    layoutIdMap.put(R.layout.ui_network_error_tips, 12);
    layoutIdMap.put(R.layout.ui_recycler_view, 13);
    layoutIdMap.put(R.layout.ui_refresh_header, 14);
    layoutIdMap.put(R.layout.view_draggable_simple_image, 15);
    layoutIdMap.put(R.layout.view_image_viewr, 16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The runtime also queries the returned mappers, so layouts of the base adapters module
    // resolve without being listed in layoutIdMap.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Layout id for a root tag "layout/<name>_0" of this module, 0 for any other tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix, so
      // "layout/item_empty_0" becomes "item_empty", then reads the static int field of that name
      // on R.layout. A name with no such field throws NoSuchFieldException, which the catch below
      // turns into 0.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field that exists but belongs to a layout outside layoutIdMap still gives 0, because the
      // map returns 0 for unknown keys.
      return layoutIdMap.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * This module's layouts declare no variables, so only id 0 ("_all") has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unknown layout ids map to 0 and skip straight to the null return, leaving them to the
    // dependency mappers.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is written by the layout compiler, so a null tag means the view was not
      // inflated from a data-binding layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts only the _0 root tag of its own layout. For example, a view tagged
          // "layout/item_error_0" passed with the item_empty id throws instead of getting a
          // TextFrameBinding.
          if ("layout/fragment_base_rv_0".equals(tag)) {
            return new RecyclerPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_rv is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_select_frame_0".equals(tag)) {
            return new VideoPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_frame is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_empty_0".equals(tag)) {
            return new TextFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_error_0".equals(tag)) {
            return new TextFrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_error is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_load_more_0".equals(tag)) {
            return new ProgressTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_loading_0".equals(tag)) {
            return new FrameTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_net_error_0".equals(tag)) {
            return new DualTextRetryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_net_error is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_no_more_0".equals(tag)) {
            return new SingleTextFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_no_more is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_none_0".equals(tag)) {
            return new ContentViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_none is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/ui_head_0".equals(tag)) {
            return new HeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ui_head is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/ui_network_error_tips_0".equals(tag)) {
            return new NetworkRefreshBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ui_network_error_tips is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/ui_recycler_view_0".equals(tag)) {
            return new RefreshListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ui_recycler_view is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/ui_refresh_header_0".equals(tag)) {
            return new OkRefreshBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ui_refresh_header is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/view_draggable_simple_image_0".equals(tag)) {
            return new DraggableImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_draggable_simple_image is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/view_image_viewr_0".equals(tag)) {
            return new ImageViewerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_image_viewr is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the map is read, so no tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a mapped layout an untagged first view still
      // throws, and every other path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
