package unnamed;

// What a host fires: passes each call on to its Callback
public class CallbackWrapper implements Callback {
    private final Callback callback;

    public CallbackWrapper(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void call() {
        callback.call();
    }
}
