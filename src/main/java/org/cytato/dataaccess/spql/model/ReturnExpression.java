package org.cytato.dataaccess.spql.model;

/**
 * The RETURN clause: what the query returns and, after '*', the having part.
 */
public class ReturnExpression {

    private ReturnType type;
    private Type havingType;

    public ReturnType getType() {
        return type;
    }

    public void setType(ReturnType type) {
        this.type = type;
    }

    public Type getHavingType() {
        return havingType;
    }

    public void setHavingType(Type havingType) {
        this.havingType = havingType;
    }
}
