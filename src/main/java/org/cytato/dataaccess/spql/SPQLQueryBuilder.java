package org.cytato.dataaccess.spql;

import org.cytato.dataaccess.spql.stmt.QueryStatement;

/**
 * Entry point for building SPQL queries backed by a {@link StringBuilder}.
 */
public class SPQLQueryBuilder {

    /**
     * Each call wraps a fresh StringBuilder, so two statements never share a buffer.
     */
    public static QueryStatement buildQuery() {
        return new QueryStatement(new StringBuilder());
    }
}
