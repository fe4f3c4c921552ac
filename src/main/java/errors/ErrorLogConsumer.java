/* Logs an Rx error (kind 6: a background order load). */
package errors;

import com.lanviren.core.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer implements Consumer<Throwable> {
    public final Logger logger;
    /**
     * Stored but not read here; logging is the same for every kind.
     */
    public final int kind;

    public ErrorLogConsumer(Logger logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // Only logs the error and does not rethrow it.
        logger.error(error);
    }
}
