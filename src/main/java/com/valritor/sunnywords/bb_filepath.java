package com.valritor.sunnywords;

class bb_filepath{
	/**
	 * Everything before the last slash, e.g. "puzzles/cw/a/en.txt" gives "puzzles/cw/a"; "" without
	 * a slash.
	 */
	public static String g_ExtractDir(String t_path){
		int t_i=bb_filepath.g_LastSeparator(t_path);
		if(t_i==-1){
			return "";
		}
		return t_path.substring(0,t_i);
	}
	/**
	 * Drops the directory and the extension: "df/garden.txt" gives "garden".
	 */
	public static String g_StripAll(String t_path){
		// With no separator, -1+1 starts at 0 and keeps the whole name.
		String t_name=t_path.substring(bb_filepath.g_LastSeparator(t_path)+1);
		// Only the last dot counts: "a.b.txt" gives "a.b".
		int t_i=t_name.lastIndexOf(".");
		if(t_i==-1){
			return t_name;
		}
		return t_name.substring(0,t_i);
	}
	public static int g_LastSeparator(String t_path){
		// Either slash counts; -1 when neither occurs.
		return Math.max(t_path.lastIndexOf("/"),t_path.lastIndexOf("\\"));
	}
}
