/*
 * Checked exception that carries either no details or a wrapped cause.
 */
package ads.internal;

public final class PayloadException extends Exception {

    public PayloadException() {
        super();
    }

    public PayloadException(Throwable cause) {
        super(cause);
    }
}
