package com.valritor.sunnywords;

/**
 * What the puzzle areas, keyboard keys and help button call on the puzzle scene.
 */
interface c_IPuzzleScene{
	void p_onWordCleared(c_WordData t_word);
	boolean p_removeLetters(String t_letters,c_Node2d t_sender);
	void p_onWordSolved(c_WordData t_word);
	void p_onWordFocusChanged(c_WordData t_word);
	void p_finalizeWordSolved(c_WordData t_word);
	/**
	 * A key asks this before p_addLetters; false leaves the letter on the keyboard.
	 */
	boolean p_canAddLetters(String t_letters);
	void p_addLetters(String t_letters);
	boolean p_canRemoveLetters(String t_letters);
	void p_showHelpDialog();
	void p_onMarkerFound(c_MarkerData t_marker,boolean t_byHint);
	void p_onMarkerHintRequested();
	void p_onMaxAttemptsReached();
}
