package org.cytato.dataaccess.spql.model;

import java.util.List;

/**
 * One term of a query: its quoted words and the kind of name they are.
 */
public class TermWords {

    private List<String> words;
    private TermType type;

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    public TermType getType() {
        return type;
    }

    public void setType(TermType type) {
        this.type = type;
    }
}
