package com.valritor.sunnywords;

/**
 * Bonus coins and alarms. Alarm times are unix seconds kept in the shared preferences under
 * "alarm<id>". Alarm 1 is the periodic coin bonus, checked when the puzzle scene resumes. Alarm 0
 * is the regeneration alarm of currency 1; this game never schedules it, and the purchase
 * processor cancels it once currency 1 is at its cap.
 */
class c_BonusManager{
	static int m_COINS_FOR_RATING=50;
	static int m_COINS_FOR_SOLVED_WORD=2;
	static int m_MAX_REGENERATION_BALANCE=5;
	static int m_PERIODIC_BONUS_COINS=20;
	static int m_PERIODIC_ALARM_SECONDS=86400;
	public static boolean m_hasRated(){
		return bb_director.g_sharedPreferences.p_GetItem5("rated",false);
	}
	public static void m_setRated(boolean t_rated){
		bb_director.g_sharedPreferences.p_AddPrim("rated",t_rated);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	/**
	 * Sets the periodic alarm one period from now; t_overwrite=false keeps an alarm that is already
	 * pending.
	 */
	public static void m_setNextPeriodicAlarm(boolean t_overwrite){
		// Any stored alarm1 counts as pending, even one whose time has already passed.
		if(!t_overwrite && bb_director.g_sharedPreferences.m_values.p_Contains("alarm1")){
			return;
		}
		bb_director.g_sharedPreferences.p_AddPrim2("alarm1",nuts.unixTime()+m_PERIODIC_ALARM_SECONDS);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	/**
	 * When the alarm's time has passed, credits the periodic bonus coins, sets the next periodic
	 * alarm and returns true.
	 */
	public static boolean m_processBonusAlarm(int t_id){
		int t_time=bb_director.g_sharedPreferences.p_GetItem3("alarm"+String.valueOf(t_id),0);
		// An unset alarm reads as 0 and never fires. A set one fires on the first check at or
		// after its time, however late that check comes.
		if(t_time==0 || nuts.unixTime()<t_time){
			return false;
		}
		bb_.g_currencyManager.p_addToBalance(0,m_PERIODIC_BONUS_COINS);
		// This overwrites, so the next alarm is a full period from this call, not from the old
		// alarm time. Processed a day late, it still comes 86400 s after now.
		m_setNextPeriodicAlarm(true);
		return true;
	}
	public static void m_cancelBonusAlarm(int t_id){
		bb_director.g_sharedPreferences.p_RemoveItem("alarm"+String.valueOf(t_id));
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public static boolean m_canShowRewardedAds(){
		return BBRewardedAds.isAvailable();
	}
}
