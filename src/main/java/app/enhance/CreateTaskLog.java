/*
 * Formats a createTask message from the task id, model, kind and free flag. invoke builds a new
 * string on each call and changes no state.
 */
package app.enhance;

public final class CreateTaskLog implements kotlin.jvm.functions.Function0 {
    public final String taskId;
    public final String model;
    public final int kind;
    public final boolean free;

    public CreateTaskLog(String taskId, String model, int kind, boolean free) {
        this.taskId = taskId;
        this.model = model;
        this.kind = kind;
        this.free = free;
    }

    @Override
    public final Object invoke() {
        // "res=2K" is fixed text, and the kind field is printed under the label "credits=".
        return new StringBuilder().append("[Enhance] createTask taskId=").append(taskId).append(" model=").append(model).append(" res=2K credits=")
                .append(kind).append(" free=").append(free).toString();
    }
}
