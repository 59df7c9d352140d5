package app.web;

public abstract class BasePresenter<V> {

    /**
     * Null means no view is attached; getView then throws instead of returning null.
     */
    public V view;

    /**
     * Returns the attached view.
     * @throws IllegalStateException if no view is attached
     */
    public V getView() throws IllegalStateException {
        if (view == null) {
            throw new IllegalStateException("Cannot get null view from Presenter.");
        }
        return view;
    }

    /**
     * Presenter that screens hand their context to for checking (HK and SG builds).
     */
    public static final BasePresenter<Object> instance = new BasePresenter<Object>() {
    };

    /**
     * Attaches the context as the view and reads it back, so a null context throws
     * IllegalStateException.
     */
    public void checkContext(V context) {
        view = context;
        getView();
    }

}
