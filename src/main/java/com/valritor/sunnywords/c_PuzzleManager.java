/*
 * Loads an encoded puzzle configuration and keeps, for each active language, an ordered list of
 * levels, each holding its puzzle configs. The constructor creates an empty level list for each
 * active language and then runs p_parseConfig, which appends levels to those lists. The query
 * methods look up the list for the current UI language, so a language with no list reads as having
 * no levels. Progress comes from c_ProgressManager, where status 2 counts as solved. p_loadPuzzle
 * turns a chosen config into puzzle data by building its file path.
 */
package com.valritor.sunnywords;

class c_PuzzleManager {
	/**
	 * Keyed by the long language code from bb_director.g_langCodesLong; holds lists only for
	 * languages whose c_Config.m_langActive flag is non-zero.
	 */
	c_StringMap2 m_levelsByLanguage = null;
	
	public final c_PuzzleManager m_PuzzleManager_new() {
		
		// The lists must exist before p_parseConfig runs, because it fetches each active
		// language's list with p_Get and appends to it without creating one.
		m_levelsByLanguage = (new c_StringMap2()).m_StringMap_new();
		for( int k = 0; k < bb_std_lang.length(c_Config.m_langActive); k = k + 1 ){
			if( c_Config.m_langActive[k] != 0 ){
				String lang = bb_director.g_langCodesLong[k];
				c_ArrayList levels = (new c_ArrayList()).m_ArrayList_new();
				m_levelsByLanguage.p_Set2(lang, levels);
			}
		}
		
		//load the encoded config and parse it
		String strData = bb_app.g_LoadString( "puzzles/config.txt" );
		p_parseConfig( strData );
	
		return this;
	}

	public final void p_parseConfig( String strData ) {
	
		if( strData.length() == 0 ){
			bb_std_lang.print( "ERROR: empty config file" );
			return;
		}
		
		// The XOR key is the currency manager's SKU prefix, so that value must match the key
		// config.txt was encoded with, or the JSON parse below fails.
		String xorKey = bb_.g_currencyManager.p_SKUPrefix();
		
		//base64 -> xor -> utf8
		String strText = bb_std_lang.fromChars( c_UTF8.m_decode( c_XORCipher.m_decode2( c_Base64.m_decode( strData ), xorKey ) ) );
			
		//decode the data
		c_JSONDataItem data = c_JSONData.m_ReadJSON( strText );
		if( data == null ){
			bb_std_lang.print( "ERROR: cannot parse config file" );
			return;
		}
		
		//get the puzzle config from the json data
		c_JSONObject jGameData = bb_std_lang.as(c_JSONObject.class, data );
		if( jGameData == null ){
			bb_std_lang.print( "ERROR: config is not in JSON format" );
			return ;
		}		
		
		//parse levels
		String strLevels = jGameData.p_GetItem2( "levels", "" );		
		// The "levels" entry lists level names in order, and each name is also the key of that
		// level's object in the same JSON object.
		String[] arrLevels = bb_std_lang.split( strLevels, "," );		
		
		if( bb_std_lang.length( arrLevels ) == 0 ){
			bb_std_lang.print( "ERROR: no levels in config file" );
			return;
		}
		
		for( int k = 0; k < bb_std_lang.length( arrLevels ); k = k + 1 ){
		
			String level = arrLevels[k].trim();
			
			// A name listed in "levels" that has no matching key is skipped without a message.
			if( !jGameData.m_values.p_Contains(level) ){
				continue;
			}
		
			c_JSONObject jLevelObj = bb_std_lang.as(c_JSONObject.class,  jGameData.p_GetItem( level ));			
		
			//parse puzzles			
			String strPuzzles = jLevelObj.p_GetItem2( "puzzles", "" );			
			String[] arrPuzzles = bb_std_lang.split( strPuzzles, "," );
			
			//parse tokens
			String strTokens = jLevelObj.p_GetItem2( "tokens", "" );			
			String[] arrTokens = bb_std_lang.split( strTokens, "," );
			
			if( bb_std_lang.length( arrPuzzles ) > 0 ){
					
				c_JSONArray languages = null;
				
				// Without a "languages" array the level goes to every active language; with one,
				// it goes only to active languages whose long code the array contains.
				if( jLevelObj.m_values.p_Contains("languages") ){
					languages = bb_std_lang.as(c_JSONArray.class, jLevelObj.p_GetItem("languages") );
				}
				
				for( int l = 0; l < bb_std_lang.length(c_Config.m_langActive); l = l + 1 ){
					if( c_Config.m_langActive[l] != 0 && (languages==null || languages.p_Contains(bb_director.g_langCodesLong[l])) ){
						String lang = bb_director.g_langCodesLong[l];
						c_ArrayList levels = m_levelsByLanguage.p_Get(lang);
						// The current size is the index this level will get in this language's
						// list. A level limited to some languages shifts later indexes: if level A
						// is only for one language, level B is index 1 there and index 0
						// elsewhere.
						int numExistingLevels = levels.p_Size();
						
						c_ArrayList2 puzzles = (new c_ArrayList2()).m_ArrayList_new();
						
						c_StringSet uniquePuzzles = (new c_StringSet()).m_StringSet_new();
						
						// A fresh set of configs is built for each language, so each language's
						// level holds its own objects even though they come from the same entries.
						for( int m = 0; m < bb_std_lang.length(arrPuzzles); m = m + 1 ){
							c_PuzzleConfig puzzle = (new c_PuzzleConfig()).m_PuzzleConfig_new(arrPuzzles[m].trim(), numExistingLevels, m);
							
							// A duplicate id is only logged; the puzzle is still added to the
							// level.
							if( uniquePuzzles.p_Contains(puzzle.m_id) ){
								bb_std_lang.print( "ERROR: duplicate puzzle id " + puzzle.m_id );
							}else{
								uniquePuzzles.p_Insert( puzzle.m_id );
							}
							
							// Tokens are matched to puzzles by position; with puzzles "a,b,c" and
							// tokens "5,3", puzzle c gets no token value and an error is logged, as
							// does a puzzle whose entry is empty.
							if( m < bb_std_lang.length(arrTokens) && arrTokens[m].trim().length() > 0 ){
								// A non-numeric token makes Integer.parseInt throw, which ends the
								// parse.
								puzzle.m_tokens = Integer.parseInt(arrTokens[m].trim());
							}else{
								bb_std_lang.print( "ERROR: no tokens for puzzle " + puzzle.m_id );
							}
							
							puzzles.p_Add2( puzzle );
						}
						
						// Levels are appended in the order they are listed in "levels".
						levels.p_Add( (new c_LevelConfig()).m_LevelConfig_new(puzzles, level) );
					}
				}
			}
		}	
	}
	
	public final int p_getLevelCount() {
		// Reads the current UI language on each call, so the count follows any change of UI
		// language.
		c_ArrayList levels = m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if( levels == null ){
			return 0;
		}
		return levels.p_Size();
	}
	
	//returns the list of puzzles contained in a level, indices 0 ... count
	public final c_ArrayList2 p_getLevelConfig( int levelIndex ) {
		c_ArrayList levels = m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if( levels == null ){
			return null;
		}
		// An out-of-range index is logged and yields null; p_loadNextPuzzle relies on this null to
		// stop once it runs past the last level.
		if( levelIndex < 0 || levelIndex >= levels.p_Size() ){
			bb_std_lang.print( "ERROR: there is no level " + String.valueOf(levelIndex) );
			return null;
		}
		
		c_LevelConfig level = levels.p_Get2(levelIndex);
		return level.m_puzzles;
	}
	
	public final int p_getPuzzleCount( int levelIndex ) {
		c_ArrayList levels = m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if( levels == null ){
			return 0;
		}
		if( levelIndex < 0 || levelIndex >= levels.p_Size() ){
			return 0;
		}
		
		c_LevelConfig level = levels.p_Get2(levelIndex);
		return level.m_puzzles.p_Size();
	}
	
	public final c_PuzzleData p_loadPuzzle( c_PuzzleConfig puzzle ) {
	
		String baseName;		
		// Types 0 and 1 share a file named after the UI language code, type 2 names the file from
		// its id through g_StripAll, and type 3 always uses "data".
		switch( puzzle.m_type ){
			case 0:
			case 1:
				baseName = bb_director.g_uiLanguageCode(true);
				break;
			case 2:
				baseName = bb_filepath.g_StripAll(puzzle.m_id);
				break;
			case 3:
				baseName = "data";
				break;
			default:
				baseName = "";
				bb_std_lang.print( "ERROR: unknown puzzle type " + String.valueOf(puzzle.m_type) + " in " + puzzle.m_id );
		}
		
		// For example, a type 3 puzzle with id "p1" resolves to "puzzles/p1/data.txt".
		String file = puzzle.m_id + "/" + baseName + ".txt";
		
		return (new c_PuzzleData()).m_PuzzleData_new(puzzle, "puzzles/" + file);
	}
	
	//returns the puzzle data for the first puzzle in the level that player hasn't solved
	//returns null if no unsolved puzzles are available
	public final c_PuzzleData p_loadUnsolvedPuzzle( int levelIndex ) {
		
		c_ArrayList2 puzzles = p_getLevelConfig( levelIndex );
		
		if( puzzles == null ){
			return null;
		}
		
		c_IEnumerator2 iter = puzzles.p_ObjectEnumerator();
		while( iter.p_HasNext() ){
			c_PuzzleConfig puzzle = iter.p_NextObject();
			
			// Scans in level order and loads the first puzzle whose stored status is anything
			// other than 2.
			if( c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress( puzzle.m_id ))!=2 ){
				return p_loadPuzzle( puzzle );
			}
		}
		
		return null;
	}
	
	/**
	 * Counts the level's puzzles with status 2 for the current UI language. forcedSolvedPuzzle is
	 * matched by reference to its config, so it must wrap the very object held in this level's
	 * list.
	 */
	public final int p_getSolvedCount( int levelIndex, c_PuzzleData forcedSolvedPuzzle ) {
		c_ArrayList levels = m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if( levels == null ){
			return 0;
		}
		if( levelIndex < 0 || levelIndex >= levels.p_Size() ){
			return 0;
		}
		
		c_LevelConfig level = levels.p_Get2(levelIndex);

		int solvedCount = 0;
		
		for( int k=0; k<level.m_puzzles.p_Size(); ++k ){
			c_PuzzleConfig puzzle = level.m_puzzles.p_Get2(k);
			
			boolean isSolved;
			
			if( forcedSolvedPuzzle!=null && puzzle == forcedSolvedPuzzle.m_puzzleConfig ){
				//the given puzzle data overrides the stored progress
				isSolved = forcedSolvedPuzzle.m_status == 2;
			}else{
				isSolved = c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress( puzzle.m_id )) == 2;
			}
			
			if( isSolved ){
				solvedCount += 1;
			}
		}
		
		return solvedCount;
	}
	
	//returns next puzzle in the same level, or in the following levels if this one is done
	//a puzzleIndex of -1 starts at the first puzzle of the level
	public final c_PuzzleData p_loadNextPuzzle( int levelIndex, int puzzleIndex, boolean inOrder ) {
		
		c_ArrayList2 puzzles = p_getLevelConfig( levelIndex );
		
		if( puzzles == null ){
			return null;
		}
		
		int n = puzzles.p_Size();
		
		// In-order mode only tries the next index; at the end of the level it falls through to the
		// next level.
		if( inOrder ){
			if( puzzleIndex+1 < n ){
				return p_loadPuzzle( puzzles.p_Get2(puzzleIndex+1) );
			}
		}else{
			//search for an unsolved puzzle, wrapping around the level
			int k = puzzleIndex+1;
			// Starting one past puzzleIndex, the loop visits each puzzle once and relies on
			// g_wrapNumber to bring the index back into 0..n-1. With n = 3 and puzzleIndex 1 it
			// checks 2, 0 and 1, then stops on reaching 2 again.
			k = bb_utilities.g_wrapNumber(k, 0, n-1);
			int k0 = k;
			
			do{
				c_PuzzleConfig puzzle = puzzles.p_Get2(k);
				if( c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress( puzzle.m_id )) != 2 ){
					return p_loadPuzzle( puzzle );
				}				
				k += 1;
				k = bb_utilities.g_wrapNumber(k, 0, n-1);
			}while( k!=k0 );
		}
		
		//current level completed, let's continue to next one
		return p_loadNextPuzzle( levelIndex+1, -1, false );
	}
}
