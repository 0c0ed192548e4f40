package stubs.server;

/** Stub server (stubs/): a handler's refusal, answered as {"error": message} with its HTTP status. */
public final class HttpError extends RuntimeException {
    public final int status;

    public HttpError(int status, String message) {
        super(message);
        this.status = status;
    }
}
