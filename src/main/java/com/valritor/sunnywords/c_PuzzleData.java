/*
 * Loads one puzzle from an encoded file and holds its playable content: crossword words with grid
 * positions, image markers, or a plain word list linked by shared letters, depending on the config
 * type. p_init8 decodes the text, reads saved progress, and passes both to one parser chosen by
 * type. Each parser restores per-element status and letter state from the keys "s<uid>" and
 * "o<uid>". Crossword parsing ends in p_trimGrid, which sizes the grid and moves all words so the
 * top-left cell is (1,1). The solved checks, save calls and navigation helpers all read the word
 * or marker list built here.
 */
package com.valritor.sunnywords;

class c_PuzzleData
{
	c_PuzzleConfig m_puzzleConfig;
	int m_status; //0: locked, 1: unsolved, 2:solved
	String m_imageFolder="";
	String[] m_imageFile=bb_std_lang.stringArray(2);
	/**
	 * Filled by p_initCrosswordData or p_initWordList and left null for marker puzzles, which is
	 * why p_isSolved and p_getSolvedCount2 check it for null.
	 */
	c_ArrayList10 m_wordList;
	int m_cols;
	int m_rows;
	/**
	 * Filled only by p_initMarkerData, for type 2 puzzles.
	 */
	c_ArrayList11 m_markers;
	/**
	 * Cache built by p_createSortedList; p_getNextUnsolvedWord builds it on first use and does not
	 * rebuild it later.
	 */
	c_ArrayList10 m_sortedList;
	/**
	 * Linear scan with exact, case-sensitive string comparison.
	 */
	public final boolean p_hasWord(String t_word){
		c_IEnumerator3 t_enumerator=m_wordList.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_WordData t_wordData=t_enumerator.p_NextObject();
			if(t_wordData.m_word.compareTo(t_word)==0){
				return true;
			}
		}
		return false;
	}
	public final void p_addWord(c_WordData t_word){
		if(m_puzzleConfig.m_type==0){
			//share revealed letters with crossing words
			for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
				c_WordData t_otherWord=m_wordList.p_Get2(t_i);
				// The code uses the intersection's x as the letter index in t_word and y as the
				// index in t_otherWord.
				c_PointInt t_crossing=t_word.p_getIntersection(t_otherWord);
				if(t_crossing!=null){
					// Revealed state (letter status 1) flows both ways across the shared cell, so
					// a solved word reveals the crossing letter of the other word and vice versa.
					if(t_word.p_isSolved() || t_word.m_letterStatus[t_crossing.m_x]==1){
						t_otherWord.m_letterStatus[t_crossing.m_y]=1;
					}
					if(t_otherWord.p_isSolved() || t_otherWord.m_letterStatus[t_crossing.m_y]==1){
						t_word.m_letterStatus[t_crossing.m_x]=1;
					}
				}
			}
		}
		// Added only after the scan, so the new word is never compared with itself.
		m_wordList.p_Add9(t_word);
	}
	/**
	 * The largest column and row reached are tracked, with each word reaching length-1 cells
	 * beyond its start. For example, an across word of length 5 at column 3 ends at column 7; if
	 * the smallest column is also 3, m_cols = 7 - 3 + 1 = 5.
	 */
	public final void p_trimGrid(){
		//compute grid dimensions
		int t_topLeftX=999999;
		int t_topLeftY=999999;
		int t_rows=0;
		int t_cols=0;
		for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
			c_WordData t_wordData=m_wordList.p_Get2(t_i);
			if(t_wordData.m_col<t_topLeftX){
				t_topLeftX=t_wordData.m_col;
			}
			if(t_wordData.m_row<t_topLeftY){
				t_topLeftY=t_wordData.m_row;
			}
			if(t_wordData.m_isAcross){
				if(t_wordData.m_col+t_wordData.m_word.length()-1>t_cols){
					t_cols=t_wordData.m_col+t_wordData.m_word.length()-1;
				}
				if(t_wordData.m_row>t_rows){
					t_rows=t_wordData.m_row;
				}
			}else{
				if(t_wordData.m_row+t_wordData.m_word.length()-1>t_rows){
					t_rows=t_wordData.m_row+t_wordData.m_word.length()-1;
				}
				if(t_wordData.m_col>t_cols){
					t_cols=t_wordData.m_col;
				}
			}
		}
		
			//shift to (1,1)
			int t_colOffset=1-t_topLeftX;
			int t_rowOffset=1-t_topLeftY;
			m_rows=t_rows-t_topLeftY+1;
			m_cols=t_cols-t_topLeftX+1;
			if(t_colOffset!=0 || t_rowOffset!=0){
				for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
					c_WordData t_wordData=m_wordList.p_Get2(t_i);
					t_wordData.m_col+=t_colOffset;
					t_wordData.m_row+=t_rowOffset;
				}
			}
	}
	/**
	 * Lines that are blank or start with ';' are skipped. A line starting with '*' that holds
	 * "Across" or "Down" switches the direction. Before any such header, "Width:n" and "Height:n"
	 * are read. After a header, each line is split on ':' into the word, "col,row", and a third
	 * field for p_setWord.
	 */
	public final void p_initCrosswordData(String t_data,c_JSONObject t_savedData){
		m_wordList=(new c_ArrayList10()).m_ArrayList_new();
		String[] t_lines=bb_std_lang.split(t_data,"\n");
		int t_mode=0;
		int t_uid=0;
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
			String t_line=t_lines[t_i].trim();
			if(t_line.length()==0 || bb_std_lang.slice(t_line,0,1).compareTo(";")==0){
			}else{
				if(bb_std_lang.slice(t_line,0,1).compareTo("*")==0){
					if(t_line.indexOf("Across")!=-1){
						t_mode=1;
					}else{
						if(t_line.indexOf("Down")!=-1){
							t_mode=2;
						}
					}
				}
				String[] t_fields=bb_std_lang.split(t_line,":");
				if(bb_std_lang.length(t_fields)<2){
				}else{
					if(t_mode==0){
						if(t_fields[0].compareTo("Width")==0){
							// Both values are overwritten by p_trimGrid at the end of parsing.
							m_cols=Integer.parseInt(t_fields[1].trim());
						}else{
							if(t_fields[0].compareTo("Height")==0){
								m_rows=Integer.parseInt(t_fields[1].trim());
							}
						}
					}else{
						String[] t_coords=bb_std_lang.split(t_fields[1].trim(),",");
						if(bb_std_lang.length(t_coords)!=2){
							bb_std_lang.print("Error: Incomplete coordinates in "+t_data);
						}else{
							c_WordData t_wordData=(new c_WordData()).m_WordData_new();
							// The uid counts parsed words across both sections, so it matches the
							// keys used when saving progress.
							t_wordData.m_id=String.valueOf(t_uid);
							t_wordData.m_puzzleConfig=m_puzzleConfig;
							t_wordData.m_col=Integer.parseInt(t_coords[0].trim());
							t_wordData.m_row=Integer.parseInt(t_coords[1].trim());
							t_wordData.m_isAcross=t_mode==1;
							c_JSONArray t_letterArray=null;
							if(t_savedData!=null){
								if(t_savedData.m_values.p_Contains("o"+String.valueOf(t_uid))){
									t_letterArray=bb_std_lang.as(c_JSONArray.class,t_savedData.p_GetItem("o"+String.valueOf(t_uid)));
								}
								t_wordData.m_status=t_savedData.p_GetItem3("s"+String.valueOf(t_uid),0);
							}
							// Examples: level 0, puzzle 0 gives 0.3/1 + 0.3/1 = 0.6; level 1,
							// puzzle 2 gives 0.3/2 + 0.3/13 ≈ 0.17. The value never drops below
							// 0.15.
							float t_maxOpacity=bb_math.g_Max2(0.3f/(m_puzzleConfig.m_levelIndex+1)+0.3f/(m_puzzleConfig.m_levelIndex*10+m_puzzleConfig.m_puzzleIndex+1),0.15f);
							t_wordData.p_setWord(t_fields[0].trim(),t_fields[2].trim(),t_letterArray,t_maxOpacity);
							// A duplicate is reported here, but it is still added to the list.
							if(p_hasWord(t_wordData.m_word)){
								bb_std_lang.print("ERROR: duplicate word "+t_wordData.m_word);
							}
							p_addWord(t_wordData);
							t_uid+=1;
						}
					}
				}
			}
		}
		// Runs after every word is placed, because it needs the minimum position over all of them.
		p_trimGrid();
	}
	/**
	 * Each non-blank line is passed whole to MarkerData, and the uid counts only non-blank lines.
	 */
	public final void p_initMarkerData(String t_data,c_JSONObject t_savedData){
		m_markers=(new c_ArrayList11()).m_ArrayList_new();
		String[] t_lines=bb_std_lang.split(t_data,"\n");
		int t_uid=0;
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
			String t_line=t_lines[t_i].trim();
			if(t_line.length()==0){
			}else{
				c_MarkerData t_markerData=(new c_MarkerData()).m_MarkerData_new(String.valueOf(t_uid),t_line);
				m_markers.p_Add10(t_markerData);
				if(t_savedData!=null){
					t_markerData.m_status=t_savedData.p_GetItem3("s"+String.valueOf(t_uid),0);
				}
				t_uid+=1;
			}
		}
	}
	/**
	 * The text is scanned for a "[code]" line that matches the UI language code. Only the first
	 * non-empty line after it is read, as comma-separated words. Words over 15 characters, or
	 * holding a space, hyphen, apostrophe or period, are rejected. Duplicates are skipped without
	 * taking a uid, so the ids stay contiguous.
	 */
	public final void p_initWordList(String t_data,c_JSONObject t_savedData){
		float t_maxOpacity=bb_math.g_Max2(0.3f/(m_puzzleConfig.m_levelIndex+1)+0.3f/(m_puzzleConfig.m_levelIndex*10+m_puzzleConfig.m_puzzleIndex+1),0.15f);
		m_wordList=(new c_ArrayList10()).m_ArrayList_new();
		String[] t_lines=bb_std_lang.split(t_data,"\n");
		int t_mode=0;
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
			String t_line=t_lines[t_i].trim();
			if(t_line.length()==0){
			}else{
				if(t_mode==0){
					if(t_line.charAt(0)==91){
						String t_code=bb_std_lang.replace(bb_std_lang.replace(t_line,"[",""),"]","");
						t_code=t_code.trim().toLowerCase();
						if(t_code.compareTo(bb_director.g_uiLanguageCode(true))==0){
							t_mode=1;
						}
					}
				}else{
					String[] t_words=bb_std_lang.split(t_line,",");
					int t_uid=0;
					for(int t_j=0;t_j<bb_std_lang.length(t_words);t_j=t_j+1){
						String t_word=t_words[t_j].trim();
						if(t_word.length()==0){
						}else{
							if(t_word.length()>15){
								bb_std_lang.print("ERROR: word "+t_word+" is too long in "+m_puzzleConfig.m_id);
							}else{
								if(t_word.indexOf(" ")!=-1 || t_word.indexOf("-")!=-1 || t_word.indexOf("'")!=-1 || t_word.indexOf(".")!=-1){
									bb_std_lang.print("ERROR: cannot use word "+t_word+" in "+m_puzzleConfig.m_id);
								}else{
									c_WordData t_wordData=(new c_WordData()).m_WordData_new();
									t_wordData.m_id=String.valueOf(t_uid);
									t_wordData.m_puzzleConfig=m_puzzleConfig;
									t_wordData.m_isAcross=true;
									c_JSONArray t_letterArray=null;
									if(t_savedData!=null){
										if(t_savedData.m_values.p_Contains("o"+String.valueOf(t_uid))){
											t_letterArray=bb_std_lang.as(c_JSONArray.class,t_savedData.p_GetItem("o"+String.valueOf(t_uid)));
										}
										t_wordData.m_status=t_savedData.p_GetItem3("s"+String.valueOf(t_uid),0);
									}
									// The flag passed to the upper-casing is whether
									// g_uiLanguageId equals 5.
									t_wordData.p_setWord(bb_utilities.g_toUpperWithEszett(t_word,bb_director.g_uiLanguageId==5),"",t_letterArray,t_maxOpacity);
									if(p_hasWord(t_wordData.m_word)){
										bb_std_lang.print("ERROR: duplicate word "+t_wordData.m_word);
									}else{
										p_addWord(t_wordData);
										t_uid+=1;
									}
								}
							}
						}
					}
					// Ends the scan, so later language sections are never read.
					break;
				}
			}
		}
		if(m_wordList.p_Size()==0){
			return;
		}
		// The global seed is replaced by one derived from the first word and restored afterwards,
		// so every load of the same list links the words identically. For example, "AB" gives
		// 1*65*66 = 4290.
		int t_seedBackup=bb_random.g_Seed;
		bb_random.g_Seed=1;
		String t_firstWord=m_wordList.p_Get2(0).m_word;
		for(int t_i2=0;t_i2<m_wordList.p_Get2(0).m_word.length();t_i2=t_i2+1){
			bb_random.g_Seed*=(int)t_firstWord.charAt(t_i2);
		}
		for(int t_i3=0;t_i3<m_wordList.p_Size();t_i3=t_i3+1){
			c_WordData t_wordData2=m_wordList.p_Get2(t_i3);
			// The number of links still wanted, kept at zero or more.
			int t_intersections=bb_math.g_Clamp(t_wordData2.p_getMaxLinkCount()-t_wordData2.p_getLinkCount(),0,9999999);
			for(int t_j2=0;t_j2<t_intersections;t_j2=t_j2+1){
				int t_letterIndex=t_wordData2.p_getUnlinkedLetterIndex();
				if(t_letterIndex<0){
					break;
				}
				// The scan starts at a random word and moves through the list in a cycle. It stops
				// at the first other word whose p_linkTo accepts the letter, or after one full
				// round.
				int t_start=(int)bb_random.g_Rnd3(m_wordList.p_Size());
				for(int t_candidate=t_start;;){
					if(t_candidate!=t_i3 && m_wordList.p_Get2(t_candidate).p_linkTo(t_wordData2,t_letterIndex)){
						break;
					}
					t_candidate+=1;
					t_candidate=bb_utilities.g_wrapNumber(t_candidate,0,m_wordList.p_Size()-1);
					if(t_candidate==t_start){
						break;
					}
				}
			}
		}
		bb_random.g_Seed=t_seedBackup;
	}
	public final void p_init8(c_PuzzleConfig t_puzzleConfig,String t_path,String t_data64){
		m_puzzleConfig=t_puzzleConfig;
		// Base64, then XOR with the SKU prefix as the key, then UTF-8, before any parsing.
		String t_text=bb_std_lang.fromChars(c_UTF8.m_decode(c_XORCipher.m_decode2(c_Base64.m_decode(t_data64),bb_.g_currencyManager.p_SKUPrefix())));
		// Progress is read before parsing, because each parser restores element state from it.
		c_JSONObject t_savedData=c_ProgressManager.m_getPuzzleProgress(t_puzzleConfig.m_id);
		m_status=c_ProgressManager.m_getPuzzleStatus(t_savedData);
		if(t_puzzleConfig.m_type==0){
			m_imageFolder=bb_filepath.g_ExtractDir(t_path)+"/";
			m_imageFile[0]="1.jpg";
			p_initCrosswordData(t_text,t_savedData);
		}else{
			if(t_puzzleConfig.m_type==1){
				// Type 1 crosswords set no image folder or file.
				p_initCrosswordData(t_text,t_savedData);
			}else{
				if(t_puzzleConfig.m_type==2){
					m_imageFolder=bb_filepath.g_ExtractDir(t_path)+"/";
					m_imageFile[0]="a.jpg";
					m_imageFile[1]="b.jpg";
					p_initMarkerData(t_text,t_savedData);
				}else{
					if(t_puzzleConfig.m_type==3){
						m_imageFolder=bb_filepath.g_ExtractDir(t_path)+"/";
						m_imageFile[0]="1.jpg";
						p_initWordList(t_text,t_savedData);
					}
				}
			}
		}
	}
	public final c_PuzzleData m_PuzzleData_new(c_PuzzleConfig t_puzzleConfig,String t_path){
		p_init8(t_puzzleConfig,t_path,bb_app.g_LoadString(t_path));
		return this;
	}
	/**
	 * If no status 2 is stored, a list whose elements are all solved sets status 2 and keeps it.
	 * An empty list counts as solved.
	 */
	public final boolean p_isSolved(){
		if(m_status==2){
			return true;
		}
		if(m_wordList!=null){
			for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
				if(!m_wordList.p_Get2(t_i).p_isSolved()){
					return false;
				}
			}
			m_status=2;
		}
		if(m_markers!=null){
			for(int t_i2=0;t_i2<m_markers.p_Size();t_i2=t_i2+1){
				if(!m_markers.p_Get2(t_i2).p_isSolved()){
					return false;
				}
			}
			m_status=2;
		}
		return m_status==2;
	}
	/**
	 * A solved puzzle is recorded with its word count; an unsolved puzzle with status 1 is
	 * recorded as unlocked. Storage is written only when t_force is set.
	 */
	public final void p_save2(boolean t_force){
		if(p_isSolved()){
			c_ProgressManager.m_markPuzzleAsSolved(m_puzzleConfig.m_id,m_wordList.p_Size());
		}else{
			if(m_status==1){
				c_ProgressManager.m_unlockPuzzle(m_puzzleConfig.m_id);
			}
		}
		if(t_force){
			c_ProgressManager.m_saveData(true);
		}
	}
	/**
	 * Unless the whole puzzle is now solved, only this word's status and letter states are
	 * recorded.
	 */
	public final void p_save3(c_WordData t_wordData,boolean t_force){
		if(p_isSolved()){
			c_ProgressManager.m_markPuzzleAsSolved(m_puzzleConfig.m_id,m_wordList.p_Size());
		}else{
			c_ProgressManager.m_updateElementStatus(m_puzzleConfig.m_id,t_wordData.m_id,t_wordData.m_status,t_wordData.m_letterStatus);
		}
		if(t_force){
			c_ProgressManager.m_saveData(true);
		}
	}
	public final void p_save4(c_MarkerData t_markerData,boolean t_force){
		if(p_isSolved()){
			c_ProgressManager.m_markPuzzleAsSolved(m_puzzleConfig.m_id,m_markers.p_Size());
		}else{
			c_ProgressManager.m_updateElementStatus(m_puzzleConfig.m_id,t_markerData.m_id,t_markerData.m_status,bb_std_lang.emptyIntArray);
		}
		if(t_force){
			c_ProgressManager.m_saveData(true);
		}
	}
	/**
	 * Only status 2 is lowered, back to unsolved, and markers are left as they are.
	 */
	public final void p_clearSolvedStatus(){
		if(m_status==2){
			m_status=1;
		}
		if(m_wordList!=null){
			for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
				m_wordList.p_Get2(t_i).p_clearSolvedStatus();
			}
		}
	}
	/**
	 * Uses the global random source as it stands, and returns null when every word is solved.
	 */
	public final c_WordData p_getRandomUnsolvedWord(){
		c_ArrayList10 t_unsolvedWords=(new c_ArrayList10()).m_ArrayList_new();
		for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
			c_WordData t_wordData=m_wordList.p_Get2(t_i);
			if(!t_wordData.p_isSolved()){
				t_unsolvedWords.p_Add9(t_wordData);
			}
		}
		if(t_unsolvedWords.p_Size()>0){
			return t_unsolvedWords.p_Get2((int)bb_random.g_Rnd3(t_unsolvedWords.p_Size()));
		}
		return null;
	}
	public final c_ArrayList10 p_createSortedList(){
		m_sortedList=(new c_ArrayList10()).m_ArrayList_new();
		m_sortedList.p_AddAll(m_wordList);
		m_sortedList.p_Sort(false,(new c_WordSorter()).m_WordSorter_new());
		return m_sortedList;
	}
	/**
	 * Words are counted by m_status == 1, while markers are counted through p_isSolved.
	 */
	public final int p_getSolvedCount2(){
		int t_count=0;
		if(m_wordList!=null){
			for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
				if(m_wordList.p_Get2(t_i).m_status==1){
					t_count+=1;
				}
			}
		}
		if(m_markers!=null){
			for(int t_i2=0;t_i2<m_markers.p_Size();t_i2=t_i2+1){
				if(m_markers.p_Get2(t_i2).p_isSolved()){
					t_count+=1;
				}
			}
		}
		return t_count;
	}
	/**
	 * Only marker puzzles are reset. Each marker is persisted at status 0, then storage is written
	 * once.
	 */
	public final void p_eraseProgress(){
		if(m_puzzleConfig.m_type==2){
			c_IEnumerator4 t_enumerator=m_markers.p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_MarkerData t_markerData=t_enumerator.p_NextObject();
				t_markerData.m_status=0;
				c_ProgressManager.m_updateElementStatus(m_puzzleConfig.m_id,t_markerData.m_id,t_markerData.m_status,bb_std_lang.emptyIntArray);
			}
			c_ProgressManager.m_saveData(true);
		}
	}
	/**
	 * Returns -1 when every marker is solved.
	 */
	public final int p_getNextUnsolvedMarkerIndex(){
		for(int t_i=0;t_i<m_markers.p_Size();t_i=t_i+1){
			if(!m_markers.p_Get2(t_i).p_isSolved()){
				return t_i;
			}
		}
		return -1;
	}
	/**
	 * Steps forward from the reference word in sorted order, wrapping around. The reference word
	 * is checked last, so it is returned when it is the only unsolved word. For example, with 3
	 * words and base index 1, the indices checked are 2, 0, 1.
	 */
	public final c_WordData p_getNextUnsolvedWord(c_WordData t_referenceWord){
		if(m_sortedList==null){
			p_createSortedList();
		}
		int t_baseIndex=bb_utilities.g_wrapNumber(m_sortedList.p_IndexOf2(t_referenceWord),0,m_sortedList.p_Size()-1);
		int t_i=t_baseIndex;
		do{
			t_i+=1;
			t_i=bb_utilities.g_wrapNumber(t_i,0,m_sortedList.p_Size()-1);
			c_WordData t_wordData=m_sortedList.p_Get2(t_i);
			if(!t_wordData.p_isSolved()){
				return t_wordData;
			}
		}while(!(t_i==t_baseIndex));
		return null;
	}
	/**
	 * Creates the object without loading anything, so every list stays null.
	 */
	public final c_PuzzleData m_PuzzleData_new2(){
		return this;
	}
}
