/*
 * Turns a token stream in the SPQL query language into a ParsingResult model by recursive descent,
 * with one public method per grammar rule. query() is the entry point: it calls terms(), then
 * optionally identifiers(), expressions() and returnExpression() in that fixed order, and each
 * rule builds and returns its own model object (TermWords, Condition, ParserCoordinate,
 * ParserDate, ReturnExpression or Type) for its caller to store. Every rule peeks at the next
 * token type with input.LA(1) to pick a branch. It brackets each nested rule call with pushFollow
 * and state._fsp-- so the follow-set stack in the shared state stays balanced. Any
 * RecognitionException caught in a rule is turned by reportError into an unchecked
 * RuntimeException, so a malformed query ends the parse with an exception instead of a partial
 * result.
 */
package org.cytato.dataaccess.spql;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.MismatchedSetException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;
import org.cytato.dataaccess.spql.model.Condition;
import org.cytato.dataaccess.spql.model.ConditionParameter;
import org.cytato.dataaccess.spql.model.ParserCoordinate;
import org.cytato.dataaccess.spql.model.ParserDate;
import org.cytato.dataaccess.spql.model.ParsingResult;
import org.cytato.dataaccess.spql.model.ReturnExpression;
import org.cytato.dataaccess.spql.model.ReturnType;
import org.cytato.dataaccess.spql.model.TermType;
import org.cytato.dataaccess.spql.model.TermWords;
import org.cytato.dataaccess.spql.model.Type;

public class SPQLParser extends Parser {

    /**
     * No other grammars are composed into this parser, so the delegate list is empty.
     */
    public Parser[] getDelegates() {
        return new Parser[] {};
    }

    /**
     * Starts with fresh recognizer state; use the two-argument constructor to pass existing state
     * in instead.
     */
    public SPQLParser(TokenStream input) {
        this(input, new RecognizerSharedState());
    }

    /**
     * The state object holds the follow-set stack pointer (_fsp) and the errorRecovery flag that
     * the rule methods below read and update.
     */
    public SPQLParser(TokenStream input, RecognizerSharedState state) {
        super(input, state);

    }

    public String[] getTokenNames() {
        return tokenNames;
    }

    public String getGrammarFileName() {
        return "/home/user/workspace/spql-parser/src/main/resources/SPQL.g";
    }

    /**
     * Every rule's catch block calls this before recover. A RecognitionException from any rule,
     * including the NoViableAltException and MismatchedSetException thrown directly inside the
     * rules, therefore leaves query() as a RuntimeException whose cause is the original error, and
     * recover is not reached.
     */
    @Override
    public void reportError(RecognitionException e) {
        // raises an exception on any recognition error
        throw new RuntimeException(e);
    }

    /**
     * Indexed by token type: slots 0 to 3 are reserved runtime types, 4 to 21 are the named tokens
     * below, and 22 to 34 are the quoted keywords and punctuation, so tokenNames[27] is
     * 'Occurrence' and tokenNames[23] is ','.
     */
    final public static String[] tokenNames = new String[] { "<invalid>",
	    "<EOR>", "<DOWN>", "<UP>", "AND", "AS", "COMMENT", "ESC_SEQ",
	    "EXPONENT", "FLOAT", "HAVING", "HEX_DIGIT", "ID", "IN", "INT",
	    "IS", "OCTAL_ESC", "RETURN", "STRING", "UNICODE_ESC", "WHERE",
	    "WS", "'*'", "','", "'/'", "'CN'", "'CommonName'", "'Occurrence'",
	    "'SN'", "'ScientificName'", "'Taxon'", "'fromDate'",
	    "'lowerBound'", "'toDate'", "'upperBound'" };

    /**
     * LA(1) returns this at end of input, and it matches none of the clause keywords, so every
     * optional clause in query() is skipped there.
     */
    public static final int EOF = -1;
    /**
     * T__22 to T__34 are the quoted literal tokens, and each value is the index of its text in
     * tokenNames, e.g. 24 is '/' and 32 is 'lowerBound'. The rule methods compare lookahead
     * against these raw numbers rather than the constants, so a renumbering must be applied in
     * both places.
     */
    public static final int T__22 = 22;
    public static final int T__23 = 23;
    public static final int T__24 = 24;
    public static final int T__25 = 25;
    public static final int T__26 = 26;
    public static final int T__27 = 27;
    public static final int T__28 = 28;
    public static final int T__29 = 29;
    public static final int T__30 = 30;
    public static final int T__31 = 31;
    public static final int T__32 = 32;
    public static final int T__33 = 33;
    public static final int T__34 = 34;
    /**
     * Of the named types, only AND, AS, FLOAT, HAVING, ID, IN, INT, IS, RETURN, STRING and WHERE
     * are matched by the rules in this class.
     */
    public static final int AND = 4;
    public static final int AS = 5;
    public static final int COMMENT = 6;
    public static final int ESC_SEQ = 7;
    public static final int EXPONENT = 8;
    public static final int FLOAT = 9;
    public static final int HAVING = 10;
    public static final int HEX_DIGIT = 11;
    public static final int ID = 12;
    public static final int IN = 13;
    public static final int INT = 14;
    public static final int IS = 15;
    public static final int OCTAL_ESC = 16;
    public static final int RETURN = 17;
    public static final int STRING = 18;
    public static final int UNICODE_ESC = 19;
    public static final int WHERE = 20;
    public static final int WS = 21;

    /**
     * Parses one whole query: the terms list is required, then IN, WHERE and RETURN clauses may
     * each appear once, and only in that order. For example, tokens for "puma" AS CN IN src WHERE
     * lowerBound IS 1.0 , 2.0 fill terms, plugins and conditions, and setReturnExpression is never
     * called.
     */
    public final org.cytato.dataaccess.spql.model.ParsingResult query()
	    throws RecognitionException {
	ParsingResult result = null;

	List<TermWords> t = null;
	List<String> i = null;
	List<Condition> e = null;
	ReturnExpression r = null;

	try {

	    result = new ParsingResult();

	    // query: terms ( IN identifiers )? ( WHERE expressions )? ( RETURN returnExpression )?
	    {
		// pushFollow records what may follow terms; the state._fsp-- after the call pops it again,
		// and the two must stay paired, or later error handling reads the wrong follow set.
		pushFollow(FOLLOW_terms_in_query49);
		t = terms();
		state._fsp--;

		result.setTerms(t);

		// alt1 defaults to 2, meaning skip; only a leading IN token selects the clause, so without
		// IN setPlugins is never called.
		int alt1 = 2;
		int LA1_0 = input.LA(1);

		if ((LA1_0 == IN)) {
		    alt1 = 1;
		}
		switch (alt1) {
		case 1:
		    // IN identifiers
		    {
			match(input, IN, FOLLOW_IN_in_query61);

			pushFollow(FOLLOW_identifiers_in_query65);
			i = identifiers();
			state._fsp--;

			result.setPlugins(i);

		    }
		    break;

		}

		// Each clause is tested once in sequence, so an IN that appears after WHERE is not taken
		// as a plugin list.
		int alt2 = 2;
		int LA2_0 = input.LA(1);

		if ((LA2_0 == WHERE)) {
		    alt2 = 1;
		}
		switch (alt2) {
		case 1:
		    // WHERE expressions
		    {
			match(input, WHERE, FOLLOW_WHERE_in_query79);

			pushFollow(FOLLOW_expressions_in_query83);
			e = expressions();
			state._fsp--;

			result.setConditions(e);

		    }
		    break;

		}

		// RETURN is the last clause tested; the method returns right after it.
		int alt3 = 2;
		int LA3_0 = input.LA(1);

		if ((LA3_0 == RETURN)) {
		    alt3 = 1;
		}
		switch (alt3) {
		case 1:
		    // RETURN returnExpression
		    {
			match(input, RETURN, FOLLOW_RETURN_in_query97);

			pushFollow(FOLLOW_returnExpression_in_query101);
			r = returnExpression();
			state._fsp--;

			result.setReturnExpression(r);

		    }
		    break;

		}

	    }

	} catch (RecognitionException re)

	{
	    // reportError throws before recover runs, so result is returned only when no
	    // RecognitionException occurred anywhere beneath this call.
	    reportError(re);
	    recover(input, re);
	}

	return result;

    }

    /**
     * Collects one or more comma-separated terms in input order. Because words() also loops on
     * ',', a comma right after a quoted word continues that term's word list, while a comma after
     * the type keyword starts a new term. For example, "a" , "b" AS SN , "c" AS CN gives [a, b] as
     * SCIENTIFIC_NAME, then [c] as COMMON_NAME.
     */
    public final java.util.List<TermWords> terms()
	    throws RecognitionException {
	List<TermWords> termWords = null;
	TermWords t = null;
	TermWords tr = null;

	try {

	    termWords = new ArrayList<TermWords>();

	    // terms: t+=term ( ',' t+=term )*
	    {
		pushFollow(FOLLOW_term_in_terms170);
		t = term();
		state._fsp--;

		termWords.add(t);

		loop4: while (true) {
		    int alt4 = 2;
		    int LA4_0 = input.LA(1);

		    // 23 is ','; any other token ends the list without being consumed, and it is left for
		    // query() to test.
		    if ((LA4_0 == 23)) {
			alt4 = 1;
		    }

		    switch (alt4) {
		    case 1:
			// ',' term
			{
			    // Consumes the ',' that the lookahead just saw, so this match cannot fail here.
			    match(input, 23, FOLLOW_23_in_terms175);

			    pushFollow(FOLLOW_term_in_terms179);
			    tr = term();
			    state._fsp--;

			    termWords.add(tr);

			}
			break;

		    default:
			break loop4;
		    }
		}

	    }

	} catch (RecognitionException re)

	{
	    reportError(re);
	    recover(input, re);
	}

	return termWords;

    }

    /**
     * Reads the words, the AS keyword and one type keyword; 'ScientificName' and 'SN' both give
     * SCIENTIFIC_NAME, and 'CommonName' and 'CN' both give COMMON_NAME.
     */
    public final TermWords term()
	    throws RecognitionException {
	TermWords termWords = null;

	List<String> w = null;

	try {

	    termWords = new TermWords();

	    // term: w+=words AS ( ( 'ScientificName' | 'SN' ) | ( 'CommonName' | 'CN' ) )
	    {
		pushFollow(FOLLOW_words_in_term236);
		w = words();
		state._fsp--;

		// The words are stored before AS is matched; if AS or the type keyword is missing, the
		// exception ends the parse and this partly filled object is never returned.
		termWords.setWords(w);

		match(input, AS, FOLLOW_AS_in_term278);

		int alt5 = 2;
		int LA5_0 = input.LA(1);

		// 28 and 29 are 'SN' and 'ScientificName', and 25 and 26 are 'CN' and 'CommonName'; any
		// other token after AS throws NoViableAltException.
		if (((LA5_0 >= 28 && LA5_0 <= 29))) {
		    alt5 = 1;
		}

		else if (((LA5_0 >= 25 && LA5_0 <= 26))) {
		    alt5 = 2;
		} else {
		    NoViableAltException nvae = new NoViableAltException("",
			    5, 0, input);
		    throw nvae;
		}
		switch (alt5) {
		case 1:
		    // 'ScientificName' | 'SN'
		    {
			// The token set is tested again before consuming, because consume takes the keyword
			// without a single-type match; errorRecovery is then cleared, as a successful match
			// does.
			if ((input.LA(1) >= 28 && input.LA(1) <= 29)) {
			    input.consume();
			    state.errorRecovery = false;
			    termWords.setType(TermType.SCIENTIFIC_NAME);
			} else {
			    MismatchedSetException mse = new MismatchedSetException(
				    null, input);
			    throw mse;
			}
		    }
		    break;
		case 2:
		    // 'CommonName' | 'CN'
		    {
			if ((input.LA(1) >= 25 && input.LA(1) <= 26)) {
			    input.consume();
			    state.errorRecovery = false;
			    termWords.setType(TermType.COMMON_NAME);
			} else {
			    MismatchedSetException mse = new MismatchedSetException(
				    null, input);
			    throw mse;
			}
		    }
		    break;

		}

	    }

	} catch (RecognitionException re)

	{
	    reportError(re);
	    recover(input, re);
	}

	return termWords;

    }

    /**
     * Same comma loop as terms(), over quoted words; at least one word is required, and words are
     * kept in input order, duplicates included.
     */
    public final List<String> words()
	    throws RecognitionException {
	List<String> words = null;

	String w = null;

	try {

	    words = new ArrayList<String>();

	    // words: w+=word ( ',' w+=word )*
	    {
		pushFollow(FOLLOW_word_in_words356);
		w = word();
		state._fsp--;

		words.add(w);

		loop6: while (true) {
		    int alt6 = 2;
		    int LA6_0 = input.LA(1);

		    if ((LA6_0 == 23)) {
			alt6 = 1;
		    }

		    switch (alt6) {
		    case 1:
			// ',' word
			{
			    match(input, 23, FOLLOW_23_in_words363);

			    pushFollow(FOLLOW_word_in_words367);
			    w = word();
			    state._fsp--;

			    words.add(w);

			}
			break;

		    default:
			break loop6;
		    }
		}

	    }

	} catch (RecognitionException re)

	{
	    reportError(re);
	    recover(input, re);
	}

	return words;

    }

    /**
     * Returns the STRING token's text without its first and last character: a 7-character token
     * text gives substring(1, 6), which is the 5 inner characters.
     */
    public final String word()
	    throws RecognitionException {
	String word = null;

	Token STRING1 = null;

	try {
	    // word: STRING
	    {

		STRING1 = (Token) match(input, STRING, FOLLOW_STRING_in_word384);
		word = (STRING1 != null ? STRING1.getText() : null).substring(1,
			(STRING1 != null ? STRING1.getText() : null).length() - 1);

	    }

	} catch (RecognitionException re)

	{
	    reportError(re);
	    recover(input, re);
	}

	return word;

    }

    /**
     * Comma-separated ID list for the IN clause; at least one ID is required, and duplicates are
     * kept as given, in order.
     */
    public final List<String> identifiers()
	    throws RecognitionException {
	List<String> ids = null;

	String id = null;

	try {

	    ids = new ArrayList<String>();

	    // identifiers: id+=identifier ( ',' id+=identifier )*
	    {
		pushFollow(FOLLOW_identifier_in_identifiers407);
		id = identifier();
		state._fsp--;

		ids.add(id);

		loop7: while (true) {
		    int alt7 = 2;
		    int LA7_0 = input.LA(1);

		    if ((LA7_0 == 23)) {
			alt7 = 1;
		    }

		    switch (alt7) {
		    case 1:
			// ',' identifier
			{
			    match(input, 23, FOLLOW_23_in_identifiers412);

			    pushFollow(FOLLOW_identifier_in_identifiers416);
			    id = identifier();
			    state._fsp--;

			    ids.add(id);

			}
			break;

		    default:
			break loop7;
		    }
		}

	    }

	} catch (RecognitionException re)

	{
	    reportError(re);
	    recover(input, re);
	}

	return ids;

    }

    /**
     * Returns the ID token's text unchanged, with no stripping, unlike word().
     */
    public final String identifier()
	    throws RecognitionException {
	String id = null;

	Token ID2 = null;

	try {
	    // identifier : ID
	    {

		ID2 = (Token) match(input, ID, FOLLOW_ID_in_identifier434);
		id = ID2 != null ? ID2.getText() : null;

	    }

	} catch (RecognitionException re)

	{
	    reportError(re);
	    recover(input, re);
	}

	return id;

    }

    /**
     * Conditions joined by AND, returned in input order. A ',' is not a separator here, because
     * coordinate() consumes ',' inside a single bound condition.
     */
    public final List<Condition> expressions()
	    throws RecognitionException {
	List<Condition> conditions = null;

	Condition e = null;

	Condition er = null;

	try {

	    conditions = new ArrayList<Condition>();

	    // expressions : e+=expression ( AND e= expression )*
	    {
		pushFollow(FOLLOW_expression_in_expressions505);
		e = expression();
		state._fsp--;

		conditions.add(e);

		loop8: while (true) {
		    int alt8 = 2;
		    int LA8_0 = input.LA(1);

		    if ((LA8_0 == AND)) {
			alt8 = 1;
		    }

		    switch (alt8) {
		    case 1:
			// AND expression
			{
			    match(input, AND, FOLLOW_AND_in_expressions510);

			    pushFollow(FOLLOW_expression_in_expressions516);
			    er = expression();
			    state._fsp--;

			    conditions.add(er);

			}
			break;

		    default:
			break loop8;
		    }
		}

	    }

	} catch (RecognitionException re)

	{
	    reportError(re);
	    recover(input, re);
	}

	return conditions;

    }

    /**
     * Chooses the condition kind from the keyword alone, without consuming it: 32 'lowerBound' or
     * 34 'upperBound' go to boundCondition, and 31 'fromDate' or 33 'toDate' go to dateCondition.
     * Any other token throws NoViableAltException.
     */
    public final Condition expression()
	    throws RecognitionException {
	Condition condition = null;

	Condition bc = null;

	Condition dc = null;

	try {

	    // expression : boundCondition | dateCondition
	    {
		// expression
		// : boundCondition
		// | dateCondition

		int alt9 = 2;
		int LA9_0 = input.LA(1);

		if ((LA9_0 == 32 || LA9_0 == 34)) {
		    alt9 = 1;
		} else if ((LA9_0 == 31 || LA9_0 == 33)) {
		    alt9 = 2;
		} else {
		    NoViableAltException nvae = new NoViableAltException("",
			    9, 0, input);
		    throw nvae;
		}

		switch (alt9) {
		case 1:
		    // boundCondition
		    {
			pushFollow(FOLLOW_boundCondition_in_expression533);
			bc = boundCondition();
			state._fsp--;

			condition = bc;
		    }
		    break;
		case 2:
		    // dateCondition
		    {
			pushFollow(FOLLOW_dateCondition_in_expression541);
			dc = dateCondition();
			state._fsp--;

			condition = dc;
		    }
		    break;

		}
	    }

	} catch (RecognitionException re)

	{
	    reportError(re);
	    recover(input, re);
	}

	return condition;

    }

    /**
     * Builds a Condition whose parameter is LOWER_BOUND or UPPER_BOUND and whose value is the
     * ParserCoordinate after IS. For example, upperBound IS 10.5 , 3.2 gives UPPER_BOUND with
     * coordinate texts "10.5" and "3.2".
     */
    public final Condition boundCondition()
	    throws RecognitionException {
	Condition condition = null;

	ParserCoordinate c = null;

	try {

	    condition = new Condition();

	    // boundCondition : ( 'lowerBound' | 'upperBound' ) IS coordinate
	    {
		// ( 'lowerBound' | 'upperBound' )
		int alt10 = 2;
		int LA10_0 = input.LA(1);

		if ((LA10_0 == 32)) {
		    alt10 = 1;
		} else if ((LA10_0 == 34)) {
		    alt10 = 2;
		} else {
		    NoViableAltException nvae = new NoViableAltException("",
			    10, 0, input);
		    throw nvae;
		}

		switch (alt10) {
		case 1:

		    // 'lowerBound'

		    {
			match(input, 32, FOLLOW_32_in_boundCondition561);
			condition
				.setParameter(ConditionParameter.LOWER_BOUND);
		    }
		    break;
		case 2:

		    // 'upperBound'

		    {
			match(input, 34, FOLLOW_34_in_boundCondition567);
			condition
				.setParameter(ConditionParameter.UPPER_BOUND);
		    }
		    break;

		}

		// IS is required between the keyword and the value; its follow set is taken from this
		// rule's own constant, separate from the one used in dateCondition.
		match(input, IS, FOLLOW_IS_in_boundCondition574);

		pushFollow(FOLLOW_coordinate_in_boundCondition580);
		c = coordinate();
		state._fsp--;

		condition.setValue(c);

	    }

	} catch (RecognitionException re)

	{
	    reportError(re);
	    recover(input, re);
	}

	return condition;

    }

    /**
     * Same shape as boundCondition, but with FROM_DATE or TO_DATE as the parameter and a
     * ParserDate as the value.
     */
    public final Condition dateCondition()
	    throws RecognitionException {
	Condition condition = null;

	ParserDate d = null;

	try {

	    condition = new Condition();

	    // dateCondition : ( 'fromDate' | 'toDate' ) IS date
	    {
		// ( 'fromDate' | 'toDate' )
		int alt11 = 2;
		int LA11_0 = input.LA(1);

		if ((LA11_0 == 31)) {
		    alt11 = 1;
		} else if ((LA11_0 == 33)) {
		    alt11 = 2;
		} else {
		    NoViableAltException nvae = new NoViableAltException("",
			    11, 0, input);
		    throw nvae;
		}

		switch (alt11) {
		case 1:

		    // 'fromDate'

		    {
			match(input, 31, FOLLOW_31_in_dateCondition601);
			condition.setParameter(ConditionParameter.FROM_DATE);
		    }
		    break;
		case 2:

		    // 'toDate'

		    {
			match(input, 33, FOLLOW_33_in_dateCondition608);
			condition.setParameter(ConditionParameter.TO_DATE);
		    }
		    break;

		}

		match(input, IS, FOLLOW_IS_in_dateCondition616);

		pushFollow(FOLLOW_date_in_dateCondition623);
		d = date();
		state._fsp--;

		condition.setValue(d);

	    }

	} catch (RecognitionException re)

	{
	    reportError(re);
	    recover(input, re);
	}

	return condition;

    }

    /**
     * Matches INT '/' INT '/' INT (24 is '/') and passes the three token texts to ParserDate in
     * input order and unconverted; 1/2/3 gives "1", "2", "3". No range or calendar check is done
     * in this method.
     */
    public final ParserDate date()
	    throws RecognitionException {
	ParserDate date = null;

	Token f = null;
	Token s = null;
	Token t = null;

	try {

	    // date : f= INT '/' s= INT '/' t= INT
	    {
		f = (Token) match(input, INT, FOLLOW_INT_in_date640);

		match(input, 24, FOLLOW_24_in_date642);

		s = (Token) match(input, INT, FOLLOW_INT_in_date646);

		match(input, 24, FOLLOW_24_in_date648);

		t = (Token) match(input, INT, FOLLOW_INT_in_date652);

		date = new ParserDate((f != null ? f.getText() : null),
			(s != null ? s.getText() : null),
			(t != null ? t.getText() : null));

	    }

	} catch (RecognitionException re)

	{
	    reportError(re);
	    recover(input, re);
	}

	return date;

    }

    /**
     * Two FLOAT tokens separated by ',' (23); the first text becomes lat and the second lon, and
     * both are passed as strings without conversion.
     */
    public final ParserCoordinate coordinate()
	    throws RecognitionException {
	ParserCoordinate coordinate = null;

	Token lat = null;
	Token lon = null;

	try {

	    // coordinate : lat= FLOAT ',' lon= FLOAT
	    {
		lat = (Token) match(input, FLOAT, FOLLOW_FLOAT_in_coordinate667);

		match(input, 23, FOLLOW_23_in_coordinate669);

		lon = (Token) match(input, FLOAT, FOLLOW_FLOAT_in_coordinate673);

		coordinate = new ParserCoordinate(
			(lat != null ? lat.getText() : null),
			(lon != null ? lon.getText() : null));

	    }

	} catch (RecognitionException re)

	{
	    reportError(re);
	    recover(input, re);
	}

	return coordinate;

    }

    /**
     * Branches on one lookahead token: 27 'Occurrence' gives OCCURRENCE, 30 'Taxon' gives TAXON,
     * and 22 '*' gives ALL with an optional having type. Other tokens throw NoViableAltException.
     */
    public final ReturnExpression returnExpression()
	    throws RecognitionException {
	ReturnExpression returnExpression = null;

	Type he = null;

	try {

	    returnExpression = new ReturnExpression();

	    {

		// returnExpression
		// : 'Occurrence'
		// | 'Taxon'
		// | '*' ( havingExpression )?

		int alt13 = 3;
		switch (input.LA(1)) {
		case 27: {
		    alt13 = 1;
		}
		    break;
		case 30: {
		    alt13 = 2;
		}
		    break;
		case 22: {
		    alt13 = 3;
		}
		    break;
		default:
		    NoViableAltException nvae = new NoViableAltException("",
			    13, 0, input);

		    throw nvae;
		}

		switch (alt13) {
		case 1: {
		    // 'Occurrence'

		    match(input, 27, FOLLOW_27_in_returnExpression753);

		    returnExpression.setType(ReturnType.OCCURRENCE);

		}
		    break;
		case 2: {
		    // 'Taxon'

		    match(input, 30, FOLLOW_30_in_returnExpression784);

		    returnExpression.setType(ReturnType.TAXON);

		}
		    break;
		case 3: {
		    // '*' ( havingExpression )?

		    match(input, 22, FOLLOW_22_in_returnExpression714);

		    int alt12 = 2;
		    int LA12_0 = input.LA(1);

		    // HAVING or a bare 'Taxon' (30) after '*' starts a havingExpression; any other token
		    // leaves the having part out.
		    if ((LA12_0 == HAVING || LA12_0 == 30)) {
			alt12 = 1;
		    }
		    switch (alt12) {
		    // havingExpression
		    case 1: {

			pushFollow(FOLLOW_havingExpression_in_returnExpression719);

			he = havingExpression();

			state._fsp--;

			// Set only when the having branch ran; after a plain '*', setHavingType is never
			// called.
			returnExpression.setHavingType(he);

		    }
			break;

		    }

		    // ALL is set after the optional having part, whether or not that part was present.
		    returnExpression.setType(ReturnType.ALL);

		}
		    break;

		}

	    }

	} catch (RecognitionException re)

	{
	    reportError(re);
	    recover(input, re);
	}

	return returnExpression;

    }

    /**
     * Maps HAVING 'Occurrence' to Type.OCCURRENCE and a lone 'Taxon' without HAVING to Type.TAXON,
     * so * HAVING Occurrence and * Taxon are the two accepted forms after '*'.
     */
    public final Type havingExpression()
	    throws RecognitionException {
	Type type = null;

	try {
	    // havingExpression
	    {
		// havingExpression
		// : HAVING 'Occurrence'
		// | 'Taxon'

		int alt14 = 2;
		int LA14_0 = input.LA(1);

		if ((LA14_0 == HAVING)) {
		    alt14 = 1;
		} else if ((LA14_0 == 30)) {
		    alt14 = 2;
		} else {
		    NoViableAltException nvae = new NoViableAltException("",
			    14, 0, input);
		    throw nvae;
		}

		switch (alt14) {
		case 1:
		    // HAVING 'Occurrence'
		    {
			match(input, HAVING, FOLLOW_HAVING_in_havingExpression798);

			match(input, 27, FOLLOW_27_in_havingExpression826);

			type = Type.OCCURRENCE;

		    }
		    break;
		case 2:
		    // 'Taxon'
		    {
			match(input, 30, FOLLOW_30_in_havingExpression858);

			type = Type.TAXON;

		    }
		    break;

		}
	    }

	} catch (RecognitionException re)

	{
	    reportError(re);
	    recover(input, re);
	}

	return type;

    }

    /**
     * Follow sets handed to match and pushFollow, one per matched element. They are bit sets over
     * token types that the runtime consults only when handling an error; they do not choose
     * branches, which the LA(1) tests in each rule do.
     */
    public static final BitSet FOLLOW_terms_in_query49 = new BitSet(
	    new long[] { 0x0000000000122002L });
    public static final BitSet FOLLOW_IN_in_query61 = new BitSet(
	    new long[] { 0x0000000000001000L });
    public static final BitSet FOLLOW_identifiers_in_query65 = new BitSet(
	    new long[] { 0x0000000000120002L });
    public static final BitSet FOLLOW_WHERE_in_query79 = new BitSet(
	    new long[] { 0x0000000780000000L });
    public static final BitSet FOLLOW_expressions_in_query83 = new BitSet(
	    new long[] { 0x0000000000020002L });
    public static final BitSet FOLLOW_RETURN_in_query97 = new BitSet(
	    new long[] { 0x0000000048400000L });
    public static final BitSet FOLLOW_returnExpression_in_query101 = new BitSet(
	    new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_term_in_terms170 = new BitSet(
	    new long[] { 0x0000000000800002L });
    public static final BitSet FOLLOW_23_in_terms175 = new BitSet(
	    new long[] { 0x0000000000040000L });
    public static final BitSet FOLLOW_term_in_terms179 = new BitSet(
	    new long[] { 0x0000000000800002L });
    public static final BitSet FOLLOW_words_in_term236 = new BitSet(
	    new long[] { 0x0000000000000020L });
    public static final BitSet FOLLOW_AS_in_term278 = new BitSet(
	    new long[] { 0x0000000036000000L });
    public static final BitSet FOLLOW_set_in_term319 = new BitSet(
	    new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_set_in_term331 = new BitSet(
	    new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_word_in_words356 = new BitSet(
	    new long[] { 0x0000000000800002L });
    public static final BitSet FOLLOW_23_in_words363 = new BitSet(
	    new long[] { 0x0000000000040000L });
    public static final BitSet FOLLOW_word_in_words367 = new BitSet(
	    new long[] { 0x0000000000800002L });
    public static final BitSet FOLLOW_STRING_in_word384 = new BitSet(
	    new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_identifier_in_identifiers407 = new BitSet(
	    new long[] { 0x0000000000800002L });
    public static final BitSet FOLLOW_23_in_identifiers412 = new BitSet(
	    new long[] { 0x0000000000001000L });
    public static final BitSet FOLLOW_identifier_in_identifiers416 = new BitSet(
	    new long[] { 0x0000000000800002L });
    public static final BitSet FOLLOW_ID_in_identifier434 = new BitSet(
	    new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_expression_in_expressions505 = new BitSet(
	    new long[] { 0x0000000000000012L });
    public static final BitSet FOLLOW_AND_in_expressions510 = new BitSet(
	    new long[] { 0x0000000780000000L });
    public static final BitSet FOLLOW_expression_in_expressions516 = new BitSet(
	    new long[] { 0x0000000000000012L });
    public static final BitSet FOLLOW_boundCondition_in_expression533 = new BitSet(
	    new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_dateCondition_in_expression541 = new BitSet(
	    new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_32_in_boundCondition561 = new BitSet(
	    new long[] { 0x0000000000008000L });
    public static final BitSet FOLLOW_34_in_boundCondition567 = new BitSet(
	    new long[] { 0x0000000000008000L });
    public static final BitSet FOLLOW_IS_in_boundCondition574 = new BitSet(
	    new long[] { 0x0000000000000200L });
    public static final BitSet FOLLOW_coordinate_in_boundCondition580 = new BitSet(
	    new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_31_in_dateCondition601 = new BitSet(
	    new long[] { 0x0000000000008000L });
    public static final BitSet FOLLOW_33_in_dateCondition608 = new BitSet(
	    new long[] { 0x0000000000008000L });
    public static final BitSet FOLLOW_IS_in_dateCondition616 = new BitSet(
	    new long[] { 0x0000000000004000L });
    public static final BitSet FOLLOW_date_in_dateCondition623 = new BitSet(
	    new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_INT_in_date640 = new BitSet(
	    new long[] { 0x0000000001000000L });
    public static final BitSet FOLLOW_24_in_date642 = new BitSet(
	    new long[] { 0x0000000000004000L });
    public static final BitSet FOLLOW_INT_in_date646 = new BitSet(
	    new long[] { 0x0000000001000000L });
    public static final BitSet FOLLOW_24_in_date648 = new BitSet(
	    new long[] { 0x0000000000004000L });
    public static final BitSet FOLLOW_INT_in_date652 = new BitSet(
	    new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_FLOAT_in_coordinate667 = new BitSet(
	    new long[] { 0x0000000000800000L });
    public static final BitSet FOLLOW_23_in_coordinate669 = new BitSet(
	    new long[] { 0x0000000000000200L });
    public static final BitSet FOLLOW_FLOAT_in_coordinate673 = new BitSet(
	    new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_27_in_returnExpression753 = new BitSet(
	    new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_30_in_returnExpression784 = new BitSet(
	    new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_22_in_returnExpression714 = new BitSet(
	    new long[] { 0x0000000040000402L });
    public static final BitSet FOLLOW_havingExpression_in_returnExpression719 = new BitSet(
	    new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_HAVING_in_havingExpression798 = new BitSet(
	    new long[] { 0x0000000008000000L });
    public static final BitSet FOLLOW_27_in_havingExpression826 = new BitSet(
	    new long[] { 0x0000000000000002L });
    public static final BitSet FOLLOW_30_in_havingExpression858 = new BitSet(
	    new long[] { 0x0000000000000002L });

}
