package org.cytato.dataaccess.spql.model;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.cytato.dataaccess.spql.model.where.ParsableValue;

/**
 * A date condition's value, kept as the day, month and year texts that the query gives.
 */
public class ParserDate implements ParsableValue<Date> {

    private final String day;
    private final String month;
    private final String year;
    private Date value;

    public ParserDate(String day, String month, String year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public Date getValue() {
        return value;
    }

    /**
     * Reads the text as day/month/year; text that is no date throws a ParseException.
     */
    public void parse() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        format.setLenient(false);
        value = format.parse(getTextValue());
    }

    public String getTextValue() {
        return day + "/" + month + "/" + year;
    }
}
