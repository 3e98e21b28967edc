// R8 short name of the app's merged lazy-list item contents (captured values, kind); kind 1 is the help center's question row (lazylist.ItemContent's)
package b0

import app.helpdesk.HelpCenterState
import app.helpdesk.items
import lazylist.ItemContent

/** Kind 1 (the only one built): the row of [state]'s question at the index, opening its answer in the view model [owner]. */
fun s_2(state: HelpCenterState, kind: Int, owner: Any?) = ItemContent(state.items, kind, owner)
