/*
 * Lookups over a set of HTTP headers, either all of them or only those sharing a name.
 */
package unnamed;

import java.util.Iterator;

public abstract interface HeaderContainer {
    abstract HttpHeader[] getHeaders();
    abstract boolean containsHeader(String s);
    abstract HttpHeader[] getHeaders(String s);
    abstract HttpHeader getFirstHeader(String s);
    abstract HttpHeader getLastHeader(String s);
    /**
     * This single-header lookup is the only one that declares the checked AppException3.
     */
    abstract HttpHeader getHeader(String s) throws AppException3;
    abstract int countHeaders(String s);
    abstract Iterator headerIterator();
    abstract Iterator headerIterator(String s);
}
