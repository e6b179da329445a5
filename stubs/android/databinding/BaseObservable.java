package android.databinding;

/**
 * Stand-in for the data-binding library's BaseObservable (its AAR is not served; the served
 * baseLibrary jar holds only the interfaces). The app only extends it, so it holds nothing.
 */
public class BaseObservable {
}
