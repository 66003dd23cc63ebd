/*
 * Runs a subclass's runInBackground on the AsyncTask worker thread while the UI thread shows an
 * indeterminate, cancelable progress dialog, titled with the loading string plus an ellipsis;
 * onPreExecute opens the dialog and onPostExecute dismisses it.
 */
package videoplayer.musicplayer.mp4player.mediaplayer;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public abstract class LoadingTask extends AsyncTask<Void, Void, Void> {
   private Context context;
   private ProgressDialog progressDialog;

    public abstract void runInBackground();

    public LoadingTask(Context context) {
        this.context = context;
    }

    protected void onPostExecute(Void aVoid) {
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Dropping the dialog and context references after completion keeps the finished task from
        // holding on to the Context.
        this.progressDialog = null;
        this.context = null;
        super.onPostExecute(aVoid);
    }

    protected void onPreExecute() {
        if (this.context != null) {
            StringBuilder title = new StringBuilder(String.valueOf(this.context.getApplicationContext().getString(R.string.loading))).append("…");
            ProgressDialog dialog = ProgressDialog.show(this.context, title.toString(), this.context.getApplicationContext().getString(R.string.please_wait), true);
            this.progressDialog = dialog;
            dialog.setCancelable(true);
        }
        super.onPreExecute();
    }

    protected Void doInBackground(Void... params) {
        runInBackground();
        return null;
    }
}
