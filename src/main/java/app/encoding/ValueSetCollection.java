/*
 * Collection type that also declares asSet, which returns a Set.
 */
package app.encoding;

import java.util.Collection;
import java.util.Set;

public interface ValueSetCollection extends Collection
{
    Set asSet();
}
