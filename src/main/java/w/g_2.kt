// R8 short name of foundation-layout's merged composed-modifier factories (switched by kind); kind 19 is navigationBarsPadding's
package w

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class g_2(private val kind: Int) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.navigationBarsPadding()
}
