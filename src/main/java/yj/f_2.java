// R8 short name of androidx.compose.runtime statics (SnapshotStateKt, ComposerKt, Updater), used by the compiled Compose bodies; passes through to them
package yj;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

public final class f_2 {
    private f_2() {}

    // collectAsState(flow) in the caller's composition
    public static State n(StateFlow flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 8, 1);
    }

    // mutableStateOf(value) with the default policy
    public static MutableState K(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void F() {
        ComposablesKt.invalidApplier();
    }

    // Updater(composer).set(value, block)
    public static void S(Composer composer, Object value, Function2 block) {
        UpdaterSet.set(composer, value, block);
    }
}
