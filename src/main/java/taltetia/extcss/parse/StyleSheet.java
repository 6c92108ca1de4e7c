/*
 * Holds one parsed ExtCSS source and drives the whole build. Callers open nested scopes with the
 * newX methods and close them with endScope, and the add and set methods fill whichever scope is
 * current. output then renders the charset, the imports and the current scope as text. run walks a
 * file or directory and parses each file with an accepted suffix into parsedList; only after every
 * file is parsed does it lay out each sheet's sprite and write its CSS. The static lookups go
 * through the most recently constructed sheet and through Scope.nowScope.
 */
package taltetia.extcss.parse;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.antlr.runtime.ANTLRInputStream;
import org.antlr.runtime.CommonTokenStream;

import taltetia.extcss.antlr.ExtCssLexer;
import taltetia.extcss.antlr.ExtCssParser;
import taltetia.extcss.parse.format.Format;
import taltetia.extcss.parse.format.NormalFormat;
import taltetia.extcss.parse.meta.Arg;
import taltetia.extcss.parse.meta.CharSet;
import taltetia.extcss.parse.meta.Expr;
import taltetia.extcss.parse.meta.Rule;
import taltetia.extcss.parse.meta.Sprite;
import taltetia.extcss.parse.scope.FunctionDef;
import taltetia.extcss.parse.scope.Media;
import taltetia.extcss.parse.scope.PageScope;
import taltetia.extcss.parse.scope.RuleSet;
import taltetia.extcss.parse.scope.Scope;
import taltetia.extcss.test.Log;
import taltetia.extcss.util.FileUtil;
import taltetia.extcss.util.Str;
import taltetia.extcss.util.img.CssSprite;

public class StyleSheet {
	/**
	 * Innermost open scope. Each newX method links a new scope to it as parent and endScope steps
	 * back, so once every scope is closed it is the global scope again.
	 */
	private Scope nowScope;
	private CharSet charSet;
	private ArrayList <String> imports = new ArrayList <String> ();
	private File file;
	private CssSprite cssSprite; 
	
	/**
	 * Set by every constructor, so regRuleSet and getRuleSet work on the most recently constructed
	 * sheet.
	 */
	public static StyleSheet nowStyleSheet = null; 
	/**
	 * Maps a selector to its rule list. Several selectors may share one list, and registering the
	 * same selector again replaces the earlier list.
	 */
	public HashMap <String , ArrayList<Rule>> ruleSetsMap = new HashMap<String , ArrayList<Rule>>();
	public static String SUFFIX = "css";
	public static Format format = new NormalFormat();
	/**
	 * runExtCssFile parses only files with these suffixes; other files in a traversed directory
	 * are skipped.
	 */
	public static HashSet <String> allowFileSuffix = new HashSet<String>();
	static{
		allowFileSuffix.add("txt");
		allowFileSuffix.add("extcss");
		allowFileSuffix.add("ext");
	}
	//记录被解析过的文件，用于css的生成
	public static ArrayList <StyleSheet> parsedList = new ArrayList<StyleSheet>(); 
	
	public StyleSheet(File file){
		this.nowStyleSheet = this;
		this.file = file;
		this.cssSprite = new CssSprite(file); 
		this.nowScope = Scope.creatGlobalScope();
	}
	
	/**
	 * Each newX pushes a scope: the new scope takes the current one as parent and stays current
	 * until endScope.
	 */
	public RuleSet newRuleSet(boolean isHeadAt){
		this.nowScope = new RuleSet(this.nowScope , isHeadAt);
		return (RuleSet)this.nowScope;
	}
	public FunctionDef newFunctionDef(){
		this.nowScope = new FunctionDef(this.nowScope);
		return (FunctionDef)this.nowScope;
	}
	public Media newMedia(){
		this.nowScope = new Media(this.nowScope);
		return (Media)this.nowScope;
	}
	public PageScope newPageScope(){
		this.nowScope = new PageScope(this.nowScope);
		return (PageScope)this.nowScope;
	}
	
	/**
	 * Calls must pair with the newX methods, or later rules land in the wrong scope and output
	 * starts from an inner scope.
	 */
	public void endScope(){
		if(this.nowScope==null){
			return ;
		}
		this.nowScope = this.nowScope.getParent();
	}
	
	/**
	 * The selector, argument, medium and page-pseudo setters act only when the current scope has
	 * the matching type, and otherwise do nothing.
	 */
	public void addSelector(String selector){
		if(this.nowScope instanceof RuleSet){
			((RuleSet)this.nowScope).addSelector(selector);
		}
	}
	public void addAllSelector(ArrayList <String> selector){
		if(this.nowScope instanceof RuleSet){
			((RuleSet)this.nowScope).addAllSelector(selector);
		}
	}
	
	public void addRule(Rule rule){
		this.nowScope.addRule(rule);
	}
	
	public void setCharSet(CharSet charSet){
		this.charSet = charSet;
	}

	/**
	 * Registers the function under fnName in the enclosing scope as well as naming it. A
	 * FunctionDef without a parent is neither registered nor named.
	 */
	public void setFnName(String fnName){
		if(this.nowScope instanceof FunctionDef){
			if(this.nowScope.getParent() != null){
				FunctionDef fnDef = (FunctionDef)this.nowScope;
				this.nowScope.getParent().addFunction(fnName , fnDef);
				fnDef.setFnName(fnName);
			}
		}
	}
	
	public void setArgs(ArrayList <Arg> args){
		if(this.nowScope instanceof FunctionDef){
			((FunctionDef)this.nowScope).setArgs(args);
		}
	}
	
	public void setMediumName(String mediumName){
		if(this.nowScope instanceof Media){
			System.out.println(mediumName);
			
			((Media)this.nowScope).setMediumName(mediumName);
		}
	}
	
	public void addMedium(String medium){
		if(this.nowScope instanceof Media){
			((Media)this.nowScope).addMedium(medium);
		}
	}
	public void addPagePseudo(String pagePseudo){
		if(this.nowScope instanceof PageScope){
			((PageScope)this.nowScope).addPagePseudo(pagePseudo);
		}
	}
	
	public Sprite createSprite(Expr expr){
		return new Sprite(this.cssSprite , expr);
	}
	
	public void addImport(String importStr){
		if(importStr.charAt(importStr.length()-1) != ';'){
			importStr += ";";
		}
		imports.add(importStr);
	}
	
	public void addVar(String var , Expr expr){//添加变量
		if(var==null||this.nowScope==null){
			return ;
		}
		this.nowScope.addVar(var, expr);
	}
	
	/**
	 * The order is the charset, then the imports joined by newlines, then the current scope's own
	 * rendering.
	 */
	public String output(){
		if(this.nowScope==null){
			return "Error Scope";
		}
		StringBuffer ret = new StringBuffer();
		if(this.charSet != null){
			ret.append(this.charSet.toString());
		}
		if(this.imports!=null){
			ret.append(Str.ArrayList2String(imports ,  "\n" , true));
		}
		//变量由最外层的scope输出,相关的scope由scope自己去控制
		if(this.nowScope != null){
			ret.append(this.nowScope.output());
		}
		return ret.toString();
	}
	
	/**
	 * Parses the named file relative to this one. Only if that file ended back at its global scope
	 * does this copy its imports and merge its scope with the flag set. A file that cannot be read
	 * or parsed is ignored.
	 */
	public void include(String fileName){
		StyleSheet ret = parse(getFileRealPath(fileName));
		if(ret==null){
			return ;
		}
		Scope includeScope = ret.nowScope;
		if(includeScope.isGlobal()){
			imports.addAll(ret.imports);
			this.nowScope.merge(includeScope, true);
		}
	}
	
	/**
	 * Works like include but merges with the flag cleared and does not copy the other file's
	 * imports.
	 */
	public void require(String fileName){
		StyleSheet ret = parse(getFileRealPath(fileName));
		if(ret==null){
			return ;
		}
		Scope includeScope = ret.nowScope;
		if(includeScope.isGlobal()){
			this.nowScope.merge(includeScope, false);
		}
	}
	
	private String getFileRealPath(String fileName){
		return FileUtil.getFileRealPath(this.file, fileName);
	}
	
	

	/**
	 * Maps every selector to the same rule list object.
	 */
	public static void regRuleSet(ArrayList<String> selectors , ArrayList<Rule> ruleset){
		int len = selectors.size();
		for(int i=0;i<len;i++){
			regRuleSet(selectors.get(i), ruleset);
		}
	}
	
	public static void regRuleSet(String selector , ArrayList<Rule> ruleset){
		nowStyleSheet.ruleSetsMap.put(selector, ruleset);
	}
	
	public static ArrayList<Rule> getRuleSet(String selector){
		return nowStyleSheet.ruleSetsMap.get(selector);
	}
	
	/**
	 * These three lookups use Scope.nowScope, not this sheet's nowScope field.
	 */
	public static Expr getVariable(String name){
		return Scope.nowScope.getVariable(name);
	}
	
	public static ArrayList<Rule> getFunctionCall(String name , ArrayList<Expr> args){
		return Scope.nowScope.getFunctionCall(name , args);
	}
	
	public static FunctionDef getFunctionDef(String name){
		return Scope.nowScope.getFunctionDef(name);
	}
	
	/**
	 * Writes output() to a path derived from the source file and SUFFIX.
	 */
	public void createCss(){
		String newFilePath = FileUtil.changeFileNameBySuffix(this.file, SUFFIX);
		FileUtil.writeFileContent(newFilePath, output());
	}
	
	public static StyleSheet parse(String fileName){
		return parse(new File(fileName));
	}
	
	/**
	 * Returns null when the file cannot be opened or when lexing or parsing throws, because ret is
	 * assigned only after parser.styleSheet returns.
	 */
	public static StyleSheet parse(File file){
		StyleSheet ret = null;
        String fileName = file.getName();
        Log.info("Parse Begin (File :"+fileName+")");
		ANTLRInputStream input;
		try{
			InputStream in = new FileInputStream(file);
			input = new ANTLRInputStream(in);
		}catch(Exception e){
			Log.err("File :"+fileName+" no exist");
	        Log.info("Parse Err (File :"+fileName+")");
			return null;
		}
	        
		try {
	        ExtCssLexer lexer = new ExtCssLexer(input);
	        CommonTokenStream tokens = new CommonTokenStream(lexer);
	        ExtCssParser parser = new ExtCssParser(tokens);
            ret = parser.styleSheet(file);
            Log.info("Parse Suc (File :"+fileName+")");
		}catch(Exception e) {
	        e.printStackTrace();
	        Log.info("Parse Err (File :"+fileName+")");
		}
		
		return ret;
	}
	
	/**
	 * Must stay public with a single File parameter, because run looks it up by name with
	 * getMethod, which finds only public methods.
	 */
	public static void runExtCssFile(File file){//执行文件，加入待生成列表
		String suffix = FileUtil.getSuffix(file.getName());
		if(allowFileSuffix.contains(suffix)){
			StyleSheet ret = parse(file);
			if(ret!=null){
				parsedList.add(ret);
			}
		}
		
	}
	
	private void beforeOutput(){//规整sprite
		this.cssSprite.generate();
	}
	
	/**
	 * Each sheet's sprite is generated before its CSS is written.
	 */
	private static void generate(){//创建文件
		int len = parsedList.size();
		for(int i=0;i<len;i++){
			StyleSheet item = parsedList.get(i);
			item.beforeOutput();
			item.createCss();
		}
	}
	
	/**
	 * All files are parsed during the traversal, and nothing is written until generate runs
	 * afterwards. Any exception, including a failed method lookup, is printed and logged rather
	 * than thrown.
	 */
	public static void run(File file){//遍历文件夹下所有文件
		
	    Method callback;
		try {
			callback = StyleSheet.class.getMethod("runExtCssFile", File.class);
		    FileUtil.traverseDir(file, callback);
		    
		    generate();//创建文件
		} catch (Exception e) {
			e.printStackTrace();
			Log.err("ExtCSS run Err : "+e.getMessage());
		}
		
	}
	
	public static void run(String fileName){
		run(new File(fileName));
	}

}
