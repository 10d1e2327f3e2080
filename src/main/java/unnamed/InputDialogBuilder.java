package unnamed;

/**
 * Adds a text callback whose boolean result decides whether the dialog closes.
 */
public interface InputDialogBuilder extends DialogBuilder {
    public interface InputClickListener {
        boolean onClick(String input);
    }
}
