package org.cytato.dataaccess.spql.model;

/**
 * The having part after RETURN '*': HAVING Occurrence or Taxon.
 */
public enum Type {
    OCCURRENCE, TAXON
}
