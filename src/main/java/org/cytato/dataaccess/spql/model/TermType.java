package org.cytato.dataaccess.spql.model;

/**
 * The kind of name a term's words are: ScientificName/SN or CommonName/CN.
 */
public enum TermType {
    SCIENTIFIC_NAME, COMMON_NAME
}
