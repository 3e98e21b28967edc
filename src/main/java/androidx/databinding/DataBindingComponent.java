package androidx.databinding;

/**
 * The app's data binding component, as the data binding compiler generates it. The layouts use
 * only static binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
