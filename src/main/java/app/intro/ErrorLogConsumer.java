/*
 * Shared RxJava error handler that only prints each throwable's stack trace.
 */
package app.intro;

public final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override // Consumer
    public void accept(Throwable th) {
        th.printStackTrace();
    }
}
