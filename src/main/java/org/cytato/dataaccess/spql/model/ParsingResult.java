/*
 * Holds what SPQLParser reads from one query: the terms, the plugin names after IN, the WHERE
 * conditions and the RETURN clause, each set once and read back through plain getters.
 */
package org.cytato.dataaccess.spql.model;

import java.util.List;

/**
 * What SPQLParser reads from a query. A clause that the query leaves out stays null.
 */
public class ParsingResult {

    private List<TermWords> terms;
    private List<String> plugins;
    private List<Condition> conditions;
    private ReturnExpression returnExpression;

    /**
     * Getters hand back the stored list itself and setters keep the caller's list, so changing
     * that list after parsing changes this result.
     */
    public List<TermWords> getTerms() {
        return terms;
    }

    public void setTerms(List<TermWords> terms) {
        this.terms = terms;
    }

    public List<String> getPlugins() {
        return plugins;
    }

    public void setPlugins(List<String> plugins) {
        this.plugins = plugins;
    }

    public List<Condition> getConditions() {
        return conditions;
    }

    public void setConditions(List<Condition> conditions) {
        this.conditions = conditions;
    }

    public ReturnExpression getReturnExpression() {
        return returnExpression;
    }

    public void setReturnExpression(ReturnExpression returnExpression) {
        this.returnExpression = returnExpression;
    }
}
