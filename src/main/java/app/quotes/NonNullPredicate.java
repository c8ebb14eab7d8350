/*
 * Predicate that accepts any non-null string, shared through one stateless instance.
 */
package app.quotes;

import java.util.function.Predicate;

public final class NonNullPredicate implements Predicate<String>{
    public static final NonNullPredicate INSTANCE = new NonNullPredicate();

    @Override
    public final boolean test(String value) {
        return value != null;
    }

}
