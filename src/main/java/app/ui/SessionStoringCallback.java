package app.ui;

import com.garvirex.MainActivity;

import x3.k_2;

public class SessionStoringCallback implements k_2.a_2 {
    public final MainActivity activity;
    public SessionStoringCallback(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void c(k_2 session) {
        // Each call overwrites drawerState, so the latest session wins.
        activity.drawerState = session;
    }
}
