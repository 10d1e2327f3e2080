/*
 * Fluent contract for setting up a dialog: each setter returns the builder for chaining, show()
 * displays it, and ClickListener is the no-argument button callback.
 */
package unnamed;

public interface DialogBuilder {
    DialogBuilder setCancelable();

    DialogBuilder setNegativeListener(ClickListener clickListener);

    DialogBuilder setPositiveListener(ClickListener clickListener);

    void show();

    DialogBuilder setNegativeText(int textRes);

    DialogBuilder setPositiveText(int textRes);

    DialogBuilder setIconResource(int iconRes);

    public interface ClickListener {
        void onClick();
    }
}
