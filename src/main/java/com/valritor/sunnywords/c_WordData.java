/*
 * Holds one grid word: its position, direction, clue and which of its letters are revealed, plus
 * links to the crossing words that share its letters. p_setWord must run first, because it cleans
 * the word and sizes the letter-status, link and link-index arrays that every other method
 * indexes. p_linkTo fills the link arrays on both words. p_revealLetter and p_wordStatus2 follow
 * those links to reveal the matching letter in each linked word.
 */
package com.valritor.sunnywords;

class c_WordData{
	String m_id="";
	c_PuzzleConfig m_puzzleConfig=null;
	int m_col=0;
	int m_row=0;
	boolean m_isAcross=false;
	int m_status=0;//0-unsolved 1-solved
	String m_originalWord="";
	String m_word="";
	String m_clue="";
	/**
	 * One entry per letter: 1 means revealed, 0 means hidden. p_revealLetter sets the word status
	 * to 1 once every entry is 1.
	 */
	int[] m_letterStatus=new int[]{};
	/**
	 * Slot i holds the word that shares letter i, or null. m_linkedLetterIndex[i] is that letter's
	 * position inside the linked word.
	 */
	c_WordData[] m_linkedWords=new c_WordData[0];
	int[] m_linkedLetterIndex=new int[]{};
	boolean m_solvedByHint=false;
	public final void p_setWord(String t_newWord,String t_newClue,c_JSONArray t_revealedIndexes,float t_letterRevealPercentage){
		m_originalWord=t_newWord;
		// Spaces and hyphens are removed so that indexes count only letters; the text as given
		// stays in m_originalWord.
		m_word=bb_std_lang.replace(t_newWord," ","");
		m_word=bb_std_lang.replace(m_word,"-","");
		String t_trimmedClue=t_newClue.trim();
		m_clue=bb_std_lang.slice(t_trimmedClue,0,1).toUpperCase()+bb_std_lang.slice(t_trimmedClue,1);
		// Words are cut to 16 letters.
		if(m_word.length()>16){
			bb_std_lang.print("Error: the word is too long in "+m_puzzleConfig.m_id);
			m_word=bb_std_lang.slice(m_word,0,16);
		}
		m_letterStatus=new int[m_word.length()];
		// When no indexes are given, every letter stays 0 from the new array.
		if(t_revealedIndexes!=null){
			for(int t_i=0;t_i<bb_std_lang.length(m_letterStatus);t_i=t_i+1){
				if(t_revealedIndexes.p_Contains3(t_i)){
					m_letterStatus[t_i]=1;
				}else{
					m_letterStatus[t_i]=0;
				}
			}
		}
		// The seed comes from the first two character codes, so the same word always gets the same
		// random reveals; the old seed is restored afterwards. The loop makes
		// (int)(length*percentage) draws, so 8 letters at 0.25 gives 2, and a draw that lands on
		// an already revealed letter reveals nothing new.
		int t_currentSeed=bb_random.g_Seed;
		bb_random.g_Seed=m_word.charAt(0)+m_word.charAt(1);
		for(int t_i2=0;t_i2<(int)(m_word.length()*t_letterRevealPercentage);t_i2=t_i2+1){
			int t_currentIndex=(int)bb_random.g_Rnd3(m_word.length());
			if(m_letterStatus[t_currentIndex]==0){
				m_letterStatus[t_currentIndex]=1;
			}
		}
		bb_random.g_Seed=t_currentSeed;
		m_linkedWords=new c_WordData[m_word.length()];
		m_linkedLetterIndex=new int[m_word.length()];
	}
	/**
	 * Returns x as the crossing position in this word and y as its position in the other word.
	 * Example: across word at col 2 row 5 and down word at col 4 row 3 give x=4-2=2 and y=5-3=2. A
	 * result outside either word's length gives null.
	 */
	public final c_PointInt p_getIntersection(c_WordData t_otherWord){
		if(t_otherWord.m_isAcross==this.m_isAcross){
			return null;
		}
		c_PointInt t_intersectPoint=(new c_PointInt()).m_PointInt_new();
		if(this.m_isAcross==true){
			t_intersectPoint.m_x=t_otherWord.m_col-this.m_col;
			t_intersectPoint.m_y=this.m_row-t_otherWord.m_row;
		}else{
			t_intersectPoint.m_x=t_otherWord.m_row-this.m_row;
			t_intersectPoint.m_y=this.m_col-t_otherWord.m_col;
		}
		if(t_intersectPoint.m_x>=0 && t_intersectPoint.m_x<this.m_word.length() && t_intersectPoint.m_y>=0 && t_intersectPoint.m_y<t_otherWord.m_word.length()){
			return t_intersectPoint;
		}
		return null;
	}
	public final boolean p_isSolved(){
		return m_status==1;
	}
	/**
	 * Level 0 divides the length by g_Max(3,1); other levels divide by 6. One is added either way,
	 * so 7 letters on a later level allow 7/6+1=2 links.
	 */
	public final int p_getMaxLinkCount(){
		int t_maxLinks=0;
		int t_length=m_word.length();
		if(m_puzzleConfig.m_levelIndex==0){
			t_maxLinks=(int)((float)(t_length)/(float)(bb_math.g_Max(3,1)));
		}else{
			t_maxLinks=(int)(t_length/6.0f);
		}
		return t_maxLinks+1;
	}
	public final int p_getLinkCount(){
		int t_cnt=0;
		for(int t_i=0;t_i<bb_std_lang.length(m_linkedWords);t_i=t_i+1){
			if(m_linkedWords[t_i]!=null){
				t_cnt+=1;
			}
		}
		return t_cnt;
	}
	/**
	 * Starts at a random letter and walks forward with wrapping, returning the first unlinked
	 * slot. It returns -1 after coming back to the start.
	 */
	public final int p_getUnlinkedLetterIndex(){
		int t_startIndex=(int)bb_random.g_Rnd3(m_word.length());
		int t_index=t_startIndex;
		do{
			if(m_linkedWords[t_index]==null){
				return t_index;
			}
			t_index+=1;
			t_index=bb_utilities.g_wrapNumber(t_index,0,m_word.length()-1);
		}while(!(t_startIndex==t_index));
		return -1;
	}
	public final int p_getFirstUnlinkedLetterIndex(int t_testLetter){
		for(int t_i=0;t_i<m_word.length();t_i=t_i+1){
			if(m_word.charAt(t_i)==t_testLetter && m_linkedWords[t_i]==null){
				return t_i;
			}
		}
		return -1;
	}
	/**
	 * The letter is marked before the linked word is revealed. When the linked word calls back, it
	 * finds this letter already 1 and stops, which ends the recursion.
	 */
	public final void p_revealLetter(int t_index){
		m_letterStatus[t_index]=1;
		boolean t_fullyRevealed=true;
		for(int t_i=0;t_i<bb_std_lang.length(m_letterStatus);t_i=t_i+1){
			if(m_letterStatus[t_i]!=1){
				t_fullyRevealed=false;
				break;
			}
		}
		if(t_fullyRevealed==true){
			m_status=1;
		}
		c_WordData t_linkedWord=m_linkedWords[t_index];
		if(t_linkedWord!=null && t_linkedWord.p_isSolved()==false){
			if(t_linkedWord.m_letterStatus[m_linkedLetterIndex[t_index]]!=1){
				t_linkedWord.p_revealLetter(m_linkedLetterIndex[t_index]);
			}
		}
	}
	/**
	 * Fails when this word already has its link cap or has no unlinked letter equal to the other
	 * word's letter at t_letterIndex. Otherwise it records the link on both sides and copies a
	 * revealed state across in either direction.
	 */
	public final boolean p_linkTo(c_WordData t_newWord,int t_letterIndex){
		if(p_getLinkCount()>=p_getMaxLinkCount()){
			return false;
		}
		int t_index=p_getFirstUnlinkedLetterIndex(t_newWord.m_word.charAt(t_letterIndex));
		if(t_index<0){
			return false;
		}
		m_linkedWords[t_index]=t_newWord;
		m_linkedLetterIndex[t_index]=t_letterIndex;
		if(t_newWord.p_isSolved()==true || t_newWord.m_letterStatus[t_letterIndex]==1){
			p_revealLetter(t_index);
		}
		t_newWord.m_linkedWords[t_letterIndex]=this;
		t_newWord.m_linkedLetterIndex[t_letterIndex]=t_index;
		if(p_isSolved()==true || m_letterStatus[t_index]==1){
			t_newWord.p_revealLetter(t_letterIndex);
		}
		return true;
	}
	/**
	 * Hides every letter, including ones revealed by p_setWord; links are kept.
	 */
	public final void p_clearSolvedStatus(){
		m_status=0;
		for(int t_i=0;t_i<bb_std_lang.length(m_letterStatus);t_i=t_i+1){
			m_letterStatus[t_i]=0;
		}
		m_solvedByHint=false;
	}
	public final int p_wordStatus(){
		return m_status;
	}
	/**
	 * Setting 1 reveals the shared letter in each unsolved linked word; setting 0 hides no
	 * letters.
	 */
	public final void p_wordStatus2(int t_value){
		m_status=t_value;
		if(t_value==1){
			for(int t_i=0;t_i<bb_std_lang.length(m_linkedWords);t_i=t_i+1){
				c_WordData t_linkedWord=m_linkedWords[t_i];
				if(t_linkedWord!=null && t_linkedWord.p_isSolved()==false){
					if(t_linkedWord.m_letterStatus[m_linkedLetterIndex[t_i]]!=1){
						t_linkedWord.p_revealLetter(m_linkedLetterIndex[t_i]);
					}
				}
			}
		}
	}
	public final c_WordData m_WordData_new(){
		return this;
	}
}
