/*
 * Builds queries through SPQLQueryBuilder and QueryStatement, checking that the text parses back
 * to what assertFullQuery expects and that each statement starts empty.
 */
package org.cytato.dataaccess.spql;

import static org.junit.Assert.assertEquals;

import org.cytato.dataaccess.spql.model.ConditionParameter;
import org.cytato.dataaccess.spql.model.ParserCoordinate;
import org.cytato.dataaccess.spql.model.ParserDate;
import org.cytato.dataaccess.spql.model.ReturnType;
import org.cytato.dataaccess.spql.model.TermType;
import org.cytato.dataaccess.spql.model.Type;
import org.junit.Test;

public class SPQLQueryBuilderTest {

    @Test
    public void buildsQueryThatParsesBack() throws Exception {
        // Yields the parsesEveryClause query with AS CN for CommonName, ending WHERE lowerBound IS
        // 40.5, -3.2 AND toDate IS 12/05/2010 RETURN * HAVING Occurrence.
        String query = SPQLQueryBuilder.buildQuery()
                .term(TermType.SCIENTIFIC_NAME, "Salmo salar", "Salmo trutta")
                .term(TermType.COMMON_NAME, "salmon")
                .in("museum", "survey")
                .where(ConditionParameter.LOWER_BOUND, new ParserCoordinate("40.5", "-3.2"))
                .where(ConditionParameter.TO_DATE, new ParserDate("12", "05", "2010"))
                .returning(ReturnType.ALL).having(Type.OCCURRENCE).toString();

        SPQLParserTest.assertFullQuery(SPQLParserTest.parse(query));
    }

    @Test
    public void startsEachStatementAfresh() {
        SPQLQueryBuilder.buildQuery().term(TermType.SCIENTIFIC_NAME, "Salmo salar");

        // term puts a comma before any earlier text, so a shared buffer would give a leading comma
        // here.
        assertEquals("\"salmon\" AS CN", SPQLQueryBuilder.buildQuery().term(TermType.COMMON_NAME, "salmon").toString());
    }
}
