package app.enhance;

public final class CreateTaskLog implements w40.a_2 {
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

    /**
     * The value after "credits=" is the kind field. "res=2K" is fixed text for every task.
     */
    @Override
    public final Object invoke() {
        return com.google.firebase.storage.n_2.b("[Enhance] createTask taskId=", taskId, " model=", model, " res=2K credits=")
                .append(kind).append(" free=").append(free).toString();
    }
}
