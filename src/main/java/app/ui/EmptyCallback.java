package app.ui;

import com.garvirex.MainActivity;

import v3.b_2;
import v3.l_2;

/**
 * Holds no state; o() ignores every event it receives.
 */
public class EmptyCallback extends b_2 {
    public EmptyCallback(MainActivity activity) {
    }
    @Override
    public void o(l_2 event) {

    }
}
