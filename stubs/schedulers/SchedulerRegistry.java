// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// the scheduler used when none is given: it runs work at once.
package schedulers;

import scheduling.Scheduler;

public class SchedulerRegistry {
    public static final Scheduler defaultScheduler = Runnable::run;
}
