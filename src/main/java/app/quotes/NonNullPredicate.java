package app.quotes;

import java.util.function.Predicate;

/**
 * A shared stateless instance that passes non-null values.
 */
public final class NonNullPredicate implements Predicate{
    public static final NonNullPredicate INSTANCE = new NonNullPredicate();

    @Override
    public final boolean test(Object value) {
        // A non-null value that is not a String throws ClassCastException.
        return (String)value != null;
    }

}
