package unnamed;

// Handed in by the caller of ParseUtils.subscribe
public interface CallbackHost {
    void register(CallbackWrapper wrapper);
}
