/*
 * Resolves binding classes for the search module's layouts. getDataBinder turns a layout id into a
 * local number from 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root's tag and constructs
 * the matching binding. getLayoutId maps a tag back to the layout id through InnerLayoutIdLookup;
 * the two tables list the same three layouts. collectDependencies adds the mapper of the
 * data-binding base adapters so its bindings are also found.
 */
package com.zaldanor.android.picturexx.search;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.search.databinding.ActivityMushroomSearchBindingImpl;
import com.zaldanor.android.picturexx.search.databinding.ActivitySearchBindingImpl;
import com.zaldanor.android.picturexx.search.databinding.ItemStatementBannerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper of the com.zaldanor.android.picturexx.search module: its three layouts, each root tagged
 * "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbers start at 1 because SparseIntArray.get returns 0 for an absent key; a 0 means the
   * layout is not this module's, and null is returned.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mushroom_search, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_statement_banner, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        // A root without a tag cannot be matched to a layout variant.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          // A root carrying another tag for the same layout id makes this fail with
          // IllegalArgumentException rather than fall back.
          if ("layout/activity_mushroom_search_0".equals(tag)) {
            return new ActivityMushroomSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mushroom_search is invalid. Received: " + tag);
        case 2:
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        case 3:
          if ("layout/item_statement_banner_0".equals(tag)) {
            return new ItemStatementBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_statement_banner is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With several roots, only the first one's tag and the layout id decide the binding.
    return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0.
    Integer tmpVal = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, named "_all", is known; any other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_mushroom_search_0", R.layout.activity_mushroom_search);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/item_statement_banner_0", R.layout.item_statement_banner);
    }
  }
}
