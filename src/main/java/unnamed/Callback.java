package unnamed;

public interface Callback {
    // What the caller wants done when the host fires
    void call();
}
