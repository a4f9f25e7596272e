package org.cytato.dataaccess.spql;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.cytato.dataaccess.spql.model.ConditionParameter;
import org.cytato.dataaccess.spql.model.ParserCoordinate;
import org.cytato.dataaccess.spql.model.ParserDate;
import org.cytato.dataaccess.spql.model.ParsingResult;
import org.cytato.dataaccess.spql.model.ReturnType;
import org.cytato.dataaccess.spql.model.TermType;
import org.cytato.dataaccess.spql.model.Type;
import org.junit.Test;

public class SPQLQueryBuilderTest {

    @Test
    public void buildsQueryThatParsesBack() throws Exception {
        String query = SPQLQueryBuilder.buildQuery()
                .term(TermType.SCIENTIFIC_NAME, "Salmo salar", "Salmo trutta")
                .term(TermType.COMMON_NAME, "salmon")
                .in("museum", "survey")
                .where(ConditionParameter.LOWER_BOUND, new ParserCoordinate("40.5", "-3.2"))
                .where(ConditionParameter.TO_DATE, new ParserDate("12", "05", "2010"))
                .returning(ReturnType.ALL).having(Type.OCCURRENCE).toString();

        ParsingResult result = SPQLParserTest.parse(query);
        assertEquals(Arrays.asList("Salmo salar", "Salmo trutta"), result.getTerms().get(0).getWords());
        assertEquals(TermType.SCIENTIFIC_NAME, result.getTerms().get(0).getType());
        assertEquals(Arrays.asList("salmon"), result.getTerms().get(1).getWords());
        assertEquals(TermType.COMMON_NAME, result.getTerms().get(1).getType());
        assertEquals(Arrays.asList("museum", "survey"), result.getPlugins());
        assertEquals(ConditionParameter.LOWER_BOUND, result.getConditions().get(0).getParameter());
        assertEquals("40.5, -3.2", result.getConditions().get(0).getValue().getTextValue());
        assertEquals(ConditionParameter.TO_DATE, result.getConditions().get(1).getParameter());
        assertEquals("12/05/2010", result.getConditions().get(1).getValue().getTextValue());
        assertEquals(ReturnType.ALL, result.getReturnExpression().getType());
        assertEquals(Type.OCCURRENCE, result.getReturnExpression().getHavingType());
    }

    @Test
    public void startsEachStatementAfresh() {
        SPQLQueryBuilder.buildQuery().term(TermType.SCIENTIFIC_NAME, "Salmo salar");

        assertEquals("\"salmon\" AS CN", SPQLQueryBuilder.buildQuery().term(TermType.COMMON_NAME, "salmon").toString());
    }
}
