/*
 * Maps the three billing layouts of the payment module, fragment_billing_a, fragment_billing_b and
 * fragment_billing_retain, to their binding classes. getDataBinder turns a resource id into a
 * local constant from 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's
 * tag to equal that layout's "_0" tag before building the matching Impl. getLayoutId goes the
 * other way through InnerLayoutIdLookup, from tag to resource id. Adding a layout needs a new
 * constant, an entry in both tables and a case in the switch, all kept in step.
 */
package com.zaldanor.android.picturexx.payment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.payment.databinding.FragmentBillingABindingImpl;
import com.zaldanor.android.picturexx.payment.databinding.FragmentBillingBBindingImpl;
import com.zaldanor.android.picturexx.payment.databinding.FragmentBillingRetainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binds the layouts of the payment module, the billing page's steps, to their binding classes by resource id and root view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for ids that are not in the
   * table.
   */
  private static final int LAYOUT_FRAGMENTBILLINGA = 1;

  private static final int LAYOUT_FRAGMENTBILLINGB = 2;

  private static final int LAYOUT_FRAGMENTBILLINGRETAIN = 3;

  /**
   * The capacity of 3 matches the three entries below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.payment.R.layout.fragment_billing_a, LAYOUT_FRAGMENTBILLINGA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.payment.R.layout.fragment_billing_b, LAYOUT_FRAGMENTBILLINGB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldanor.android.picturexx.payment.R.layout.fragment_billing_retain, LAYOUT_FRAGMENTBILLINGRETAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, fragment_billing_b's id gives 2 and picks the second case. An id from another
    // module gives 0 and reaches the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each layout here needs a tagged root, so a null tag throws before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBILLINGA: {
          // The tag check catches a view whose layout id and tag disagree, such as
          // fragment_billing_a's id with a fragment_billing_retain root. It throws
          // IllegalArgumentException naming the tag it received.
          if ("layout/fragment_billing_a_0".equals(tag)) {
            return new FragmentBillingABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_a is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGB: {
          if ("layout/fragment_billing_b_0".equals(tag)) {
            return new FragmentBillingBBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_b is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGRETAIN: {
          if ("layout/fragment_billing_retain_0".equals(tag)) {
            return new FragmentBillingRetainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_retain is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No billing layout is bound from several roots, so this overload returns null for every id
    // once views[0] has a tag.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null or unknown tag gives 0, the same value the id lookup gives for a miss.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Only id 0, "_all", is known; any other id gives null.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed so that the framework also consults it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // The keys are the same strings that getDataBinder compares against the root tag.
      sKeys.put("layout/fragment_billing_a_0", com.zaldanor.android.picturexx.payment.R.layout.fragment_billing_a);
      sKeys.put("layout/fragment_billing_b_0", com.zaldanor.android.picturexx.payment.R.layout.fragment_billing_b);
      sKeys.put("layout/fragment_billing_retain_0", com.zaldanor.android.picturexx.payment.R.layout.fragment_billing_retain);
    }
  }
}
