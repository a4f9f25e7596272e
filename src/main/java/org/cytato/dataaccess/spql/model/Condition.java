package org.cytato.dataaccess.spql.model;

import org.cytato.dataaccess.spql.model.where.ParsableValue;

/**
 * One condition of the WHERE clause: a parameter and its value as written.
 */
public class Condition {

    private ConditionParameter parameter;
    private ParsableValue<?> value;

    public ConditionParameter getParameter() {
        return parameter;
    }

    public void setParameter(ConditionParameter parameter) {
        this.parameter = parameter;
    }

    public ParsableValue<?> getValue() {
        return value;
    }

    public void setValue(ParsableValue<?> value) {
        this.value = value;
    }
}
