package org.cytato.dataaccess.spql.model;

/**
 * What a condition bounds: lowerBound and upperBound take a coordinate, fromDate and toDate a date.
 */
public enum ConditionParameter {
    LOWER_BOUND, UPPER_BOUND, FROM_DATE, TO_DATE
}
