package com.valritor.sunnywords;

/**
 * Handles this frame's input; true when it consumed it.
 */
interface c_IUserInputReceiver{
	/**
	 * Takes no event: implementations read the touch state themselves, as c_KeyboardArea does.
	 */
	boolean p_receiveInput();
}
