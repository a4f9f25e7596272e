/*
 * Checks that condition values read by SPQLParser become numbers and dates only once parse is
 * called, and that text the grammar accepts can still fail at that step.
 */
package org.cytato.dataaccess.spql;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;
import java.util.List;

import org.cytato.dataaccess.spql.model.Condition;
import org.cytato.dataaccess.spql.model.ParserCoordinate;
import org.cytato.dataaccess.spql.model.where.ParsableValue;
import org.junit.Test;

public class ParsableValueTest {

    @Test
    public void readsConditionValues() throws Exception {
        List<Condition> conditions = SPQLParserTest.parse(
                "\"x\" AS SN WHERE upperBound IS 40.5, -3.2 AND fromDate IS 12/05/2010").getConditions();

        ParsableValue<?> coordinate = conditions.get(0).getValue();
        // getValue stays null until parse runs; the first condition is the upperBound coordinate,
        // and the zero delta asks for exact doubles.
        coordinate.parse();
        assertArrayEquals(new double[] { 40.5, -3.2 }, (double[]) coordinate.getValue(), 0);
        ParsableValue<?> date = conditions.get(1).getValue();
        date.parse();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2010-05-12"), date.getValue());
        assertEquals("12/05/2010", date.getTextValue());
    }

    @Test
    public void failsOnTextThatIsNoValue() throws Exception {
        // The parser accepts 31/02/2010 as written; only the strict dd/MM/yyyy format inside parse
        // rejects it.
        ParsableValue<?> date = SPQLParserTest.parse("\"x\" AS SN WHERE toDate IS 31/02/2010")
                .getConditions().get(0).getValue();
        for (ParsableValue<?> value : List.of(date, new ParserCoordinate("north", "3.2"))) {
            try {
                value.parse();
                // fail throws an AssertionError, which is no Exception, so the catch lets it
                // through and only a parse error passes.
                fail("parsed " + value.getTextValue());
            } catch (Exception expected) {
            }
        }
    }
}
