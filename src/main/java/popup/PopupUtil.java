package popup;

/**
 * The app's popups: toasts with a title, dialogs and popup windows.
 */
public class PopupUtil {
}
