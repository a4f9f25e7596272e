/*
 * Contract for a value with a text form, a typed value and a parse step.
 */
package org.cytato.dataaccess.spql.model.where;

public interface ParsableValue<T> {

	public T getValue();

	/**
	 * Declared to throw any checked exception, so callers must handle Exception.
	 */
	public void parse() throws Exception;
	
	public String getTextValue();
	
}
