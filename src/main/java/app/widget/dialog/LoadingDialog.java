/*
 * Builds and shows a ProgressDialog from a message resource id, an indeterminate flag and a
 * maximum. Builder only collects the values, and show() applies them all to a new dialog at once
 * and returns it so the caller can dismiss it.
 */
package app.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog shown while a download runs: a plain progress dialog with a text.
 */
public class LoadingDialog extends ProgressDialog {

    /**
     * Package-private, so code outside this package gets a dialog only through Builder.show().
     */
    LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        /**
         * A string resource id that show() resolves; it must be set before show(), because 0 is
         * not a resource and getString would throw.
         */
        private int content;
        private boolean indeterminate;
        private int max;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(int resId) {
            this.content = resId;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        public LoadingDialog show() {
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setMessage(context.getString(content));
            dialog.setIndeterminate(indeterminate);
            dialog.setMax(max);
            dialog.show();
            return dialog;
        }
    }
}
