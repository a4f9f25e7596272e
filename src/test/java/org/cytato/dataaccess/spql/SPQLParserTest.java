/*
 * Runs queries through the lexer and SPQLParser and checks the ParsingResult for every clause, for
 * left-out clauses and comments, for each RETURN form and for queries the grammar must reject. The
 * parse helper and assertFullQuery are package-level so ParsableValueTest and SPQLQueryBuilderTest
 * reuse them.
 */
package org.cytato.dataaccess.spql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.cytato.dataaccess.spql.model.Condition;
import org.cytato.dataaccess.spql.model.ConditionParameter;
import org.cytato.dataaccess.spql.model.ParsingResult;
import org.cytato.dataaccess.spql.model.ReturnExpression;
import org.cytato.dataaccess.spql.model.ReturnType;
import org.cytato.dataaccess.spql.model.TermType;
import org.cytato.dataaccess.spql.model.Type;
import org.junit.Test;

public class SPQLParserTest {

    static ParsingResult parse(String query) throws Exception {
        // Wraps the text in a character stream, lexes it into tokens and starts the query rule,
        // which returns the whole result.
        return new SPQLParser(new CommonTokenStream(new SPQLLexer(new ANTLRStringStream(query)))).query();
    }

    @Test
    public void parsesEveryClause() throws Exception {
        // The second term uses the long CommonName form; SPQLQueryBuilderTest writes the same
        // query with CN, so both spellings meet the same checks.
        assertFullQuery(parse("\"Salmo salar\", \"Salmo trutta\" AS SN, \"salmon\" AS CommonName"
                + " IN museum, survey WHERE lowerBound IS 40.5, -3.2 AND toDate IS 12/05/2010"
                + " RETURN * HAVING Occurrence"));
    }

    /**
     * The result of the query that parsesEveryClause reads, which SPQLQueryBuilderTest builds too.
     */
    static void assertFullQuery(ParsingResult result) {
        assertEquals(2, result.getTerms().size());
        assertEquals(Arrays.asList("Salmo salar", "Salmo trutta"), result.getTerms().get(0).getWords());
        assertEquals(TermType.SCIENTIFIC_NAME, result.getTerms().get(0).getType());
        assertEquals(Arrays.asList("salmon"), result.getTerms().get(1).getWords());
        assertEquals(TermType.COMMON_NAME, result.getTerms().get(1).getType());
        assertEquals(Arrays.asList("museum", "survey"), result.getPlugins());
        // Conditions keep the order they are written in, and a coordinate's text comes back as
        // latitude, comma and space, then longitude.
        Condition bound = result.getConditions().get(0);
        assertEquals(ConditionParameter.LOWER_BOUND, bound.getParameter());
        assertEquals("40.5, -3.2", bound.getValue().getTextValue());
        Condition date = result.getConditions().get(1);
        assertEquals(ConditionParameter.TO_DATE, date.getParameter());
        assertEquals("12/05/2010", date.getValue().getTextValue());
        assertEquals(2, result.getConditions().size());
        assertEquals(ReturnType.ALL, result.getReturnExpression().getType());
        assertEquals(Type.OCCURRENCE, result.getReturnExpression().getHavingType());
    }

    @Test
    public void leavesOutOptionalClausesAndHiddenText() throws Exception {
        // The block comment and the line comment are skipped before parsing, and ScientificName is
        // read as the long form of SN.
        ParsingResult result = parse("/* a fish */ \"x\" AS ScientificName // to the end\n");

        assertEquals(Arrays.asList("x"), result.getTerms().get(0).getWords());
        // Each left-out clause leaves its field null rather than an empty list.
        assertNull(result.getPlugins());
        assertNull(result.getConditions());
        assertNull(result.getReturnExpression());
    }

    @Test
    public void readsEachReturnForm() throws Exception {
        assertReturn("RETURN Occurrence", ReturnType.OCCURRENCE, null);
        assertReturn("RETURN Taxon", ReturnType.TAXON, null);
        assertReturn("RETURN *", ReturnType.ALL, null);
        // Taxon follows * without HAVING, while Occurrence takes HAVING, as the full query in
        // parsesEveryClause shows.
        assertReturn("RETURN * Taxon", ReturnType.ALL, Type.TAXON);
    }

    private static void assertReturn(String clause, ReturnType type, Type havingType) throws Exception {
        ReturnExpression expression = parse("\"x\" AS SN " + clause).getReturnExpression();
        assertEquals(type, expression.getType());
        assertEquals(havingType, expression.getHavingType());
    }

    @Test
    public void failsOnMalformedQueries() throws Exception {
        // In order: AS is missing, the coordinate is given in whole numbers, depth is no known
        // parameter, and HAVING stands before Taxon, which the grammar does not take.
        for (String query : new String[] { "\"x\" SN", "\"x\" AS SN WHERE lowerBound IS 40, 3",
                "\"x\" AS SN WHERE depth IS 4.0, 3.0", "\"x\" AS SN RETURN * HAVING Taxon" }) {
            try {
                parse(query);
                fail("parsed " + query);
            } catch (RuntimeException expected) {
                // A grammar error surfaces as a RuntimeException whose cause is the
                // RecognitionException, so other failures do not count as a pass.
                assertTrue(query, expected.getCause() instanceof RecognitionException);
            }
        }
    }
}
