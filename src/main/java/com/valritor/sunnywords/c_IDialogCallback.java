package com.valritor.sunnywords;

/**
 * Owner of a popup: told which button closed it (-1 for the close cross or back) and when to
 * show or hide the shade behind it.
 */
interface c_IDialogCallback{
	/**
	 * t_dialog is the popup that closed, so one owner can serve several popups.
	 */
	void p_onButtonPressed(c_Popup t_dialog,int t_buttonIndex);
	void p_showDialogShade(boolean t_show);
}
