package android.databinding;

/**
 * The component interface the data binding compiler would generate; no layout uses binding
 * adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
