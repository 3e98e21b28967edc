package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * The data binder mapper of the manufacturer order screen's layouts (mnu_order_details and its
 * included overview), in the generated form; androidx.databinding.DataBinderMapperImpl loads it
 * by name, as it loads a feature module's mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MNU_ORDER_DETAILS = 1;
  private static final int LAYOUT_MNU_ORDER_DETAILS_OVERVIEW = 2;
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
  private static final HashMap<String, Integer> LAYOUT_ID_KEYS = new HashMap<String, Integer>(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.mnu_order_details, LAYOUT_MNU_ORDER_DETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.tgtg.R.layout.mnu_order_details_overview, LAYOUT_MNU_ORDER_DETAILS_OVERVIEW);
    LAYOUT_ID_KEYS.put("layout/mnu_order_details_0", com.app.tgtg.R.layout.mnu_order_details);
    LAYOUT_ID_KEYS.put("layout/mnu_order_details_overview_0", com.app.tgtg.R.layout.mnu_order_details_overview);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MNU_ORDER_DETAILS: {
          if ("layout/mnu_order_details_0".equals(tag)) {
            return new OrderDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for mnu_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_MNU_ORDER_DETAILS_OVERVIEW: {
          if ("layout/mnu_order_details_overview_0".equals(tag)) {
            return new OrderDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for mnu_order_details_overview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = tag == null ? null : LAYOUT_ID_KEYS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
