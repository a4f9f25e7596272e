package org.cytato.dataaccess.spql.model;

/**
 * What a query returns: Occurrence, Taxon or '*' for all.
 */
public enum ReturnType {
    OCCURRENCE, TAXON, ALL
}
