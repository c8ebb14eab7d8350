package app.ui;

import r6.a_2;
import r6.k_2;

public final class NoOpResultCallback implements a_2 {
    /**
     * One stateless instance serves every caller; the task result is never read.
     */
    public static final NoOpResultCallback instance = new NoOpResultCallback();

    @Override
    public final void a(final k_2 taskResult) {
    }
}
