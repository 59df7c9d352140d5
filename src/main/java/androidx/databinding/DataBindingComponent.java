package androidx.databinding;

/** The app's binding component: the data binding build generates it; the app binds no adapters of its own. */
public interface DataBindingComponent {
}
