/* Stand-in (stubs/) for the Play services Tasks API: only the members this app calls. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
