grammar ExtCss;

/*
 * The ExtCSS language: CSS 2.1 with nesting, &, variables, functions, rule-by-selector,
 * @include/@require, sprites, IE hacks and property abbreviations. The parser only builds the
 * sheet through StyleSheet and the parse.meta classes; they print it.
 */

tokens {
	CHARSET_SYM = '@charset';
	IMPORT_SYM = '@import';
	INCLUDE_SYM = '@include';
	REQUIRE_SYM = '@require';
	FUNCTION_SYM = '@function';
	MEDIA_SYM = '@media';
	PAGE_SYM = '@page';
	LBRACE = '{';
	RBRACE = '}';
	LPAREN = '(';
	RPAREN = ')';
	SEMI = ';';
	COLON = ':';
	COMMA = ',';
	SLASH = '/';
	EQUALS = '=';
	STAR = '*';
	PLUS = '+';
	MINUS = '-';
	GREATER = '>';
	TILDE = '~';
	DOT = '.';
	AMP = '&';
	LBRACKET = '[';
	RBRACKET = ']';
}

@header {
package taltetia.extcss.antlr;

import java.io.File;
import java.util.ArrayList;

import taltetia.extcss.parse.StyleSheet;
import taltetia.extcss.parse.meta.*;
}

@lexer::header {
package taltetia.extcss.antlr;
}

@members {
	private StyleSheet ss;

	private static String unquote(String str)
	{
		return str.substring(1, str.length() - 1);
	}
}

styleSheet[File file] returns [StyleSheet sheet]
	:	{ss = new StyleSheet(file); $sheet = ss;}
		(CHARSET_SYM STRING SEMI {ss.setCharSet(new CharSet($STRING.text));})?
		statement* EOF
	;

statement
	:	IMPORT_SYM ~SEMI* SEMI {ss.addImport($text);}
	|	INCLUDE_SYM STRING SEMI {ss.include(unquote($STRING.text));}
	|	REQUIRE_SYM STRING SEMI {ss.require(unquote($STRING.text));}
	|	functionDef
	|	variable
	|	media
	|	page
	|	atRule
	|	ruleSet
	;

media
	:	MEDIA_SYM {ss.newMedia(); ss.setMediumName($MEDIA_SYM.text);}
		medium (COMMA medium)* LBRACE ruleSet* RBRACE {ss.endScope();}
	;

medium
	:	(~(COMMA | LBRACE | RBRACE | SEMI))+ {ss.addMedium($text);}
	;

page
	:	PAGE_SYM {ss.newPageScope();} (p=pagePseudo {ss.addPagePseudo($p.text);})?
		LBRACE declaration* RBRACE {ss.endScope();}
	;

pagePseudo
	:	COLON IDENT
	;

// @font-face { declarations } is an ordinary rule set; an at-rule with head words holds rule sets.
atRule
	:	k=AT_KEYWORD {ss.newRuleSet(false); ss.addSelector($k.text);} LBRACE body RBRACE {ss.endScope();}
	|	k=AT_KEYWORD {ss.newRuleSet(true); ss.addSelector($k.text);}
		(w=~(LBRACE | RBRACE | SEMI | COLON) {ss.addSelector($w.text);})+
		LBRACE ruleSet* RBRACE {ss.endScope();}
	;

functionDef
@init {ArrayList<Arg> args = new ArrayList<Arg>();}
	:	FUNCTION_SYM IDENT {ss.newFunctionDef(); ss.setFnName($IDENT.text);}
		LPAREN (a=param {args.add($a.arg);} (COMMA a=param {args.add($a.arg);})*)? RPAREN {ss.setArgs(args);}
		LBRACE (variable | declaration | functionCall)* RBRACE {ss.endScope();}
	;

param returns [Arg arg]
	:	n=(VAR | AT_KEYWORD) (EQUALS v=argument)? {$arg = new Arg($n.text, $v.e);}
	;

variable
	:	VAR EQUALS v=expr end {ss.addVar($VAR.text, $v.e);}
	|	AT_KEYWORD COLON v=expr end {ss.addVar($AT_KEYWORD.text, $v.e);}
	;

ruleSet
	:	{ss.newRuleSet(false);} selectors LBRACE body RBRACE {ss.endScope();}
	;

selectors
	:	s=selector {ss.addSelector($s.text);} (COMMA s=selector {ss.addSelector($s.text);})*
	;

// Kept as written: the text between its first and last token, spaces included.
selector
	:	~(COMMA | LBRACE | RBRACE | SEMI | VAR | AT_KEYWORD | IMPORTANT | IE8_HACK
		| CHARSET_SYM | IMPORT_SYM | INCLUDE_SYM | REQUIRE_SYM | FUNCTION_SYM | MEDIA_SYM | PAGE_SYM)+
	;

body
	:	bodyItem*
	;

bodyItem
	:	(selectors LBRACE)=> ruleSet
	|	(declaration)=> declaration
	|	variable
	|	functionDef
	|	(IDENT LPAREN)=> functionCall
	|	s=selector end {ss.addRule(new RuleBySel($s.text));}
	;

declaration
@init {boolean important = false, hack = false;}
	:	p=property COLON v=expr (IMPORTANT {important = true;} | IE8_HACK {hack = true;})* end
		{ss.addRule(new Declaration($p.text, $v.e, important, hack));}
	;

property
	:	STAR? IDENT
	;

functionCall
@init {ArrayList<Expr> args = new ArrayList<Expr>();}
	:	IDENT LPAREN (a=argument {args.add($a.e);} (COMMA a=argument {args.add($a.e);})*)? RPAREN end
		{ss.addRule(new FunctionCall($IDENT.text, args));}
	;

// The last ';' before '}' may be left out.
end
	:	SEMI
	|	{input.LA(1) == RBRACE}?
	;

expr returns [Expr e]
@init {$e = new Expr();}
	:	terms[$e] (COMMA {$e.addTerm(new Operator(","));} terms[$e])*
	;

// One argument of a call or a default: an expr without top-level commas.
argument returns [Expr e]
@init {$e = new Expr();}
	:	terms[$e]
	;

terms[Expr e]
	:	term[$e] ((SLASH {$e.addTerm(new Operator("/"));})? term[$e])*
	;

term[Expr e]
@init {boolean call = false;}
	:	(u=MINUS | u=PLUS)? NUMBER
		{
			Num num = new Num($NUMBER.text);
			if($u != null) num.setUnaryOperator($u.text);
			$e.addTerm(num);
		}
	|	HASH {$e.addTerm(new HexColor($HASH.text));}
	|	STRING {$e.addTerm(new Str($STRING.text));}
	|	URI {$e.addTerm(new URI($URI.text));}
	|	v=(VAR | AT_KEYWORD) {$e.addTerm(new Variable($v.text));}
	|	IE_FUNCTION {$e.addTerm(new Ident($IE_FUNCTION.text));}
	|	IDENT (options {greedy = true; k = 1;} : LPAREN {call = true;} x=expr? RPAREN)?
		{
			if(!call) $e.addTerm(new Ident($IDENT.text));
			else if($IDENT.text.equals("sprite")) $e.addTerm(ss.createSprite($x.e));
			else $e.addTerm(new CssFunction($IDENT.text, $x.e));
		}
	;

IMPORTANT
	:	'!' WS_CHAR* 'important'
	;

IE8_HACK
	:	'\\9'
	;

// alpha(...), expression(...) and progid:...(...) are kept exactly as written.
IE_FUNCTION
	:	'alpha' PARENS
	|	'expression' PARENS
	|	'progid:' (~('(' | ';' | '}'))* PARENS
	;

URI
	:	'url(' (~')')* ')'
	;

STRING
	:	'"' (~('"' | '\\' | '\n') | '\\' .)* '"'
	|	'\'' (~('\'' | '\\' | '\n') | '\\' .)* '\''
	;

AT_KEYWORD
	:	'@' NAME
	;

VAR
	:	'$' NMCHAR+
	;

HASH
	:	'#' NMCHAR+
	;

NUMBER
	:	(DIGIT+ ('.' DIGIT+)? | '.' DIGIT+) (('a'..'z' | 'A'..'Z')+ | '%')?
	;

IDENT
	:	NAME
	;

// Characters that only appear inside selectors, such as the attribute operators |= ^= $=.
OTHER
	:	'|' | '^' | '$' | '?' | '%' | '!'
	;

COMMENT
	:	'/*' (options {greedy=false;} : .)* '*/' {skip();}
	;

WS
	:	WS_CHAR+ {$channel = HIDDEN;}
	;

fragment WS_CHAR
	:	' ' | '\t' | '\r' | '\n' | '\f'
	;

fragment PARENS
	:	'(' (PARENS | ~('(' | ')'))* ')'
	;

fragment NAME
	:	'-'? NMSTART NMCHAR*
	;

fragment NMSTART
	:	'a'..'z' | 'A'..'Z' | '_' | '\u0080'..'\uFFFE'
	;

fragment NMCHAR
	:	NMSTART | DIGIT | '-'
	;

fragment DIGIT
	:	'0'..'9'
	;
