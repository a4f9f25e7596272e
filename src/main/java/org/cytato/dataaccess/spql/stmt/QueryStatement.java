package org.cytato.dataaccess.spql.stmt;

import org.cytato.dataaccess.spql.model.ConditionParameter;
import org.cytato.dataaccess.spql.model.ReturnType;
import org.cytato.dataaccess.spql.model.TermType;
import org.cytato.dataaccess.spql.model.Type;
import org.cytato.dataaccess.spql.model.where.ParsableValue;

/**
 * Writes SPQL text into a {@link StringBuilder}, one clause a call, in the order SPQLParser reads
 * them: terms, IN, WHERE, RETURN. Each call hands the statement back so that calls chain.
 */
public class QueryStatement {

    private final StringBuilder query;
    private boolean hasCondition;

    public QueryStatement(StringBuilder query) {
        this.query = query;
    }

    /**
     * The words in double quotes, then AS SN or AS CN; a later term follows after a comma.
     */
    public QueryStatement term(TermType type, String... words) {
        if (query.length() > 0) {
            query.append(", ");
        }
        for (int i = 0; i < words.length; i++) {
            query.append(i > 0 ? ", \"" : "\"").append(words[i]).append('"');
        }
        query.append(type == TermType.SCIENTIFIC_NAME ? " AS SN" : " AS CN");
        return this;
    }

    public QueryStatement in(String... plugins) {
        query.append(" IN ").append(String.join(", ", plugins));
        return this;
    }

    /**
     * WHERE for the first condition, AND for the next, then the parameter, IS and the value's text.
     */
    public QueryStatement where(ConditionParameter parameter, ParsableValue<?> value) {
        query.append(hasCondition ? " AND " : " WHERE ");
        hasCondition = true;
        query.append(switch (parameter) {
            case LOWER_BOUND -> "lowerBound";
            case UPPER_BOUND -> "upperBound";
            case FROM_DATE -> "fromDate";
            case TO_DATE -> "toDate";
        }).append(" IS ").append(value.getTextValue());
        return this;
    }

    public QueryStatement returning(ReturnType type) {
        query.append(" RETURN ").append(switch (type) {
            case OCCURRENCE -> "Occurrence";
            case TAXON -> "Taxon";
            case ALL -> "*";
        });
        return this;
    }

    /**
     * The having part that follows RETURN *: HAVING Occurrence or Taxon.
     */
    public QueryStatement having(Type type) {
        query.append(type == Type.OCCURRENCE ? " HAVING Occurrence" : " Taxon");
        return this;
    }

    @Override
    public String toString() {
        return query.toString();
    }
}
