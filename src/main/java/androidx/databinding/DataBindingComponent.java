package androidx.databinding;

/**
 * The component that data binding generates for the app and hands to every binding. The app's
 * binding adapters are all static, so it carries no adapter instances.
 */
public interface DataBindingComponent {
}
