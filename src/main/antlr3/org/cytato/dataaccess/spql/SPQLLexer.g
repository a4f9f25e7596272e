/**
 * Lexer part of SPQL.g: turns query text into the tokens that SPQLParser reads. The token types
 * come from imports/SPQL.tokens, so they equal the parser's constants.
 */
lexer grammar SPQLLexer;

options {
    tokenVocab=SPQL;
}

@header {
package org.cytato.dataaccess.spql;
}

AND     : 'AND' ;
AS      : 'AS' ;
HAVING  : 'HAVING' ;
IN      : 'IN' ;
IS      : 'IS' ;
RETURN  : 'RETURN' ;
WHERE   : 'WHERE' ;

T__22 : '*' ;
T__23 : ',' ;
T__24 : '/' ;
T__25 : 'CN' ;
T__26 : 'CommonName' ;
T__27 : 'Occurrence' ;
T__28 : 'SN' ;
T__29 : 'ScientificName' ;
T__30 : 'Taxon' ;
T__31 : 'fromDate' ;
T__32 : 'lowerBound' ;
T__33 : 'toDate' ;
T__34 : 'upperBound' ;

ID  : ('a'..'z'|'A'..'Z'|'_') ('a'..'z'|'A'..'Z'|'0'..'9'|'_')* ;

INT : '0'..'9'+ ;

/** A leading '-' gives latitudes south and longitudes west. */
FLOAT : '-'? ('0'..'9')+ '.' ('0'..'9')+ EXPONENT? ;

COMMENT
    :   '//' ~('\n'|'\r')* {$channel=HIDDEN;}
    |   '/*' ( options {greedy=false;} : . )* '*/' {$channel=HIDDEN;}
    ;

WS  :   ( ' ' | '\t' | '\r' | '\n' ) {$channel=HIDDEN;} ;

STRING : '"' ( ESC_SEQ | ~('\\'|'"') )* '"' ;

fragment
EXPONENT : ('e'|'E') ('+'|'-')? ('0'..'9')+ ;

fragment
HEX_DIGIT : ('0'..'9'|'a'..'f'|'A'..'F') ;

fragment
ESC_SEQ
    :   '\\' ('b'|'t'|'n'|'f'|'r'|'\"'|'\''|'\\')
    |   UNICODE_ESC
    |   OCTAL_ESC
    ;

fragment
OCTAL_ESC
    :   '\\' ('0'..'3') ('0'..'7') ('0'..'7')
    |   '\\' ('0'..'7') ('0'..'7')
    |   '\\' ('0'..'7')
    ;

fragment
UNICODE_ESC : '\\' 'u' HEX_DIGIT HEX_DIGIT HEX_DIGIT HEX_DIGIT ;
