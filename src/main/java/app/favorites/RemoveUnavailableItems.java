package app.favorites;

import com.app.tgtg.model.remote.item.ItemInformation;
import com.app.tgtg.model.remote.item.response.Item;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import app.paging.ui.ItemType2;
import app.paging.ui.ListItem;
import vm.CollectionUtils2;

/**
 * Coroutine step that makes the favorites list match the current set of favourite ids.
 */
public final class RemoveUnavailableItems extends an.i_2 implements Function2 {
    public final FavoritesFragment owner;

    public RemoveUnavailableItems(FavoritesFragment favoritesFragment, ym.f_2 continuation) {
        super(2, continuation);
        this.owner = favoritesFragment;
    }

    @Override
    public final ym.f_2 create(Object obj, ym.f_2 continuation) {
        return new RemoveUnavailableItems(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveUnavailableItems) create((pn.d0_2) obj, (ym.f_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zm.a_2 coroutineSingletons = zm.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FavoritesFragment favoritesFragment = this.owner;
        List<String> list = (List) favoritesFragment.getViewModel().favoriteIdsFlow.getValue();
        ItemListAdapter itemListAdapter = favoritesFragment.favoritesAdapter;
        List<ListItem> list2 = itemListAdapter.items2;
        // Starts as the shared empty iterable, so a null adapter list yields no ids and no
        // removals.
        Iterable iterable = vm.i0_2.b;
        if (list2 != null) {
            Iterable iterable2 = (Iterable) list2;
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : iterable2) {
                // Rows of type ITEM_EXTRA_1 are skipped, so they are neither counted as ids nor
                // removed.
                if (((ListItem) obj2).itemType != ItemType2.ITEM_EXTRA_1) {
                    arrayList.add(obj2);
                }
            }
            iterable = arrayList;
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj3 : iterable) {
            Item item2 = (Item) ((ListItem) obj3).payload;
            ItemInformation information = item2 != null ? item2.getInformation() : null;
            String itemId = information != null ? information.getItemId() : null;
            if (itemId != null) {
                arrayList2.add(itemId);
            }
        }
        // If any favourite id is missing from the shown rows, a single-item removal cannot add it,
        // so the full list is refreshed. An empty row list also falls through to the removal pass.
        if (!arrayList2.isEmpty() && !arrayList2.containsAll(list)) {
            favoritesFragment.refreshList();
        } else {
            int i = 0;
            for (Object obj4 : iterable) {
                int i2 = i + 1;
                // An int index that has wrapped negative means more than Integer.MAX_VALUE rows
                // were seen; this throws instead of notifying a bad position.
                if (i < 0) {
                    CollectionUtils2.throwIndexOverflow();
                    throw null;
                }
                Item item3 = (Item) ((ListItem) obj4).payload;
                // The index counts filtered rows, not adapter rows, so it only matches adapter
                // positions when no ITEM_EXTRA_1 row comes before this one.
                if (item3 != null && !list.contains(item3.getInformation().getItemId())) {
                    favoritesFragment.removeItem(item3);
                    itemListAdapter.notifyItemChanged(i);
                }
                i = i2;
            }
        }
        return Unit.INSTANCE;
    }
}
