package app.intro;

public final class ErrorLogConsumer<T> implements r.b.k.b<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override // r.b.k.b
    public void accept(Throwable th) {
        // Only prints the stack trace, so the stream error is not reported anywhere else.
        th.printStackTrace();
    }
}
