// R8 short name of androidx.compose.foundation.lazy.LazyItemScope, used by the compiled Compose bodies
package c0

typealias v_2 = androidx.compose.foundation.lazy.LazyItemScope
