package b.a.f0;

/**
 * Common parent of the app's static helper classes.
 */
public class BaseUtil {
}
