// Gives each owner (an object or a class) its logger.
package logging;

import com.lanviren.core.log.Logger;

public final class LoggerFactory {
    public static Logger getLogger(Object owner) {
        Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        return new Logger(c.getSimpleName().isEmpty() ? c.getName() : c.getSimpleName());
    }
}
