/*
 * Completion listener for a Task<Void> that ignores the result; RateResultCallback passes its
 * shared instance when launching the review flow.
 */
package app.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NoOpResultCallback implements OnCompleteListener<Void> {
    public static final NoOpResultCallback instance = new NoOpResultCallback();

    @Override
    public final void onComplete(final Task<Void> taskResult) {
    }
}
