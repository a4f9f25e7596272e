package org.cytato.dataaccess.spql.model;

import org.cytato.dataaccess.spql.model.where.ParsableValue;

/**
 * A bound condition's value, kept as the latitude and longitude texts that the query gives.
 */
public class ParserCoordinate implements ParsableValue<double[]> {

    private final String latitude;
    private final String longitude;
    private double[] value;

    public ParserCoordinate(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The coordinate as {latitude, longitude}.
     */
    public double[] getValue() {
        return value;
    }

    /**
     * Text that is no number throws a NumberFormatException.
     */
    public void parse() throws Exception {
        value = new double[] { Double.parseDouble(latitude), Double.parseDouble(longitude) };
    }

    public String getTextValue() {
        return latitude + ", " + longitude;
    }
}
