package app.error;

/**
 * The error a request reports to ResultCallback.onError.
 */
public class RequestError extends Exception {
}
