/*
 * Runs its TaskAction each time getInstance is called and always returns -1, passing the name and
 * true to BaseTask.
 */
package app.task;

import app.util.TaskAction;

public final class TimedTask extends BaseTask {
    public final TaskAction action;

    public TimedTask(TaskAction action, String name) {
        super(name, true);
        this.action = action;
    }

    @Override
    public final long getInstance() {
        action.invoke();
        return -1;
    }
}
