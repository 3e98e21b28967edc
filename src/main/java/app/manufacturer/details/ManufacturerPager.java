package app.manufacturer.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.tgtg.R;
import com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel;
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerLayoutManager;
import com.app.tgtg.model.remote.item.response.Item;
import com.app.tgtg.model.remote.item.response.ItemState;

import java.util.ArrayList;

import app.databinding.ManufacturerBinding;
import app.favorites.HostBinding;
import app.favorites.LinearItemsSpec;
import app.feedback.reasons.ApiError;
import app.feedback.reasons.ApiError2;
import app.feedback.reasons.NetworkError;
import app.nps.NpsItem;
import app.ui.Destination;
import app.ui.ImageLoader;
import errors.ErrorWithAction;
import errors.NoConnectionError;
import holder.ValueHolder;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The manufacturer (delivery) tab: a paged list of the manufacturers' items, the NPS rating row
 * for delivered orders and an info row; pages come from FragmentManufacturerViewModel, the
 * callbacks of this package (ManufacturerObserver by kind, ManufacturerActionTask,
 * ManufacturerRatingListener) do the work on the list.
 */
public final class ManufacturerPager extends HiltComponentFragment implements ItemContract {

  /** Injected on first attach (HiltComponentFragment.injectIfNeeded). */
  public ImageLoader imageLoader;

  /** Null outside onCreateView..onDestroyView. */
  public ManufacturerBinding binding;

  private FragmentManufacturerViewModel viewModel;

  public final PagingManufacturerAdapter pagingManufacturerAdapter =
      new PagingManufacturerAdapter(this, new ArrayList<>());

  /** The delivered orders waiting for a rating, rebuilt with every page. */
  public final ArrayList<NpsItem> ratingList = new ArrayList<>();

  public final Lazy<Object> loadingController = LazyKt.lazy(new FragmentActionLambda(this, 0));

  public boolean errorShown;

  /** Set when a page arrived; the layout manager then asks for the next page if the list fits. */
  public boolean pendingLoad;

  public FragmentManufacturerViewModel getViewModel() {
    if (viewModel == null) {
      viewModel = new ViewModelProvider(this).get(FragmentManufacturerViewModel.class);
    }
    return viewModel;
  }

  @Override
  public Destination getScreen() {
    return Destination.MANUFACTURER;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.manufacturer_list, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ManufacturerLayoutManager layoutManager = new ManufacturerLayoutManager(this);
    binding.rvSpinner.setLayoutManager(layoutManager);
    binding.rvSpinner.setAdapter(pagingManufacturerAdapter);
    binding.rvSpinner.addOnScrollListener(
        new LinearItemsSpec(this, getViewModel().getPageSize(), layoutManager, new HostBinding(this, 1)));
    binding.refreshLayout.setOnRefreshListener(this::refresh);

    FragmentManufacturerViewModel model = getViewModel();
    ManufacturerObserver pageObserver = new ManufacturerObserver(this, 1);
    model.getItemsLiveData().observe(getViewLifecycleOwner(), holder -> {
      // A page is handled once; a value seen again after a configuration change is skipped.
      if (!holder.dirty) {
        holder.dirty = true;
        pageObserver.invoke(holder.value);
        pendingLoad = true;
      }
    });
    ManufacturerObserver loadingObserver = new ManufacturerObserver(this, 2);
    model.getLoadingLiveData().observe(getViewLifecycleOwner(), loadingObserver::invoke);
    ManufacturerObserver errorObserver = new ManufacturerObserver(this, 3);
    model.getErrorLiveData().observe(getViewLifecycleOwner(), holder -> {
      if (!holder.dirty) {
        holder.dirty = true;
        errorObserver.invoke(holder.value);
      }
    });
    refresh();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  /** Clears the list and loads the first page again. */
  public void refresh() {
    FragmentManufacturerViewModel model = getViewModel();
    if (pagingManufacturerAdapter.items != null) {
      pagingManufacturerAdapter.items.clear();
      pagingManufacturerAdapter.notifyDataSetChanged();
    }
    errorShown = false;
    pendingLoad = false;
    model.setPage(model.getFirstPage());
    model.setLastPage(false);
    model.setLoading(false);
    if (binding != null) {
      binding.errorView.setVisibility(View.GONE);
      binding.rvSpinner.scrollToPosition(0);
    }
    new ManufacturerActionTask(this, 0).run();
  }

  /** The error view's retry. */
  public void onRetry() {
    refresh();
  }

  /** Shows or hides the list (the tab is left for another one or comes back). */
  public void setVisible(boolean visible) {
    if (binding != null) {
      binding.rvSpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  /** An error of a page request: a missing connection, one with a retry (a failed load), or any other. */
  public void handleError(ApiError2 error) {
    int kind;
    if (error instanceof NetworkError || error instanceof NoConnectionError) {
      kind = 2;
    } else if (error instanceof ApiError || error instanceof ErrorWithAction || error instanceof errors.ApiError) {
      kind = 1;
    } else {
      kind = 3;
    }
    new ManufacturerActionTask(this, kind).run();
  }

  /** The list gives way to the error view, with the reason's words; an error with an action retries on its button. */
  public static void showReason(ManufacturerPager pager, ApiError2 reason) {
    FragmentManufacturerViewModel model = pager.getViewModel();
    model.setLoading(false);
    ManufacturerBinding binding = pager.binding;
    if (binding == null) {
      return;
    }
    binding.refreshLayout.setRefreshing(false);
    binding.rvSpinner.setVisibility(View.GONE);
    binding.message.setVisibility(View.GONE);
    binding.errorView.setErrorState(reason);
    if (reason instanceof ErrorWithAction) {
      ErrorWithAction withAction = (ErrorWithAction) reason;
      binding.errorView.setOnClickListener(v -> withAction.getAction().invoke());
    } else {
      binding.errorView.setOnClickListener(v -> pager.onRetry());
    }
  }

  /** A noticeable scroll: a pull-to-refresh in progress is not shown over a moving list. */
  public static void onListScrolled(ManufacturerPager pager) {
    ManufacturerBinding binding = pager.binding;
    if (binding != null && binding.refreshLayout.isRefreshing() && !pager.getViewModel().isLoading()) {
      binding.refreshLayout.setRefreshing(false);
    }
  }

  /**
   * The first layout after a page shows every row without scrolling, so the scroll listener
   * would never ask for more: the next page is asked for here.
   */
  public static void triggerLoad(ManufacturerPager pager) {
    FragmentManufacturerViewModel model = pager.getViewModel();
    ManufacturerBinding binding = pager.binding;
    if (binding == null) {
      return;
    }
    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvSpinner.getLayoutManager();
    boolean lastRowShown = layoutManager != null
        && layoutManager.findLastVisibleItemPosition() >= pager.pagingManufacturerAdapter.getItemCount() - 1;
    if (lastRowShown && !model.isLoading() && !model.isLastPage()) {
      model.setLoading(true);
      new ManufacturerActionTask(pager, 0).run();
    }
  }

  /** Whether the item can be bought now (shown first; the rest follow the separator row). */
  public static boolean isFirstItem(ManufacturerPager pager, Item item) {
    ItemState state = item.getItemState();
    if (state == ItemState.SOLD_OUT || state == ItemState.SALES_ENDED || state == ItemState.INACTIVE_TODAY) {
      return false;
    }
    return item.getItemsAvailable() > 0;
  }
}
