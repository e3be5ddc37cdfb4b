/*
 * Builds every interface text once, when the class loads, as a ten-slot array indexed by language
 * id, the same ids as m_language. m_t does this for single strings and m_t2 for string lists.
 * Callers pick a slot with the current id, so m_play[5] is "Spielen", while m_play[3], Spanish, is
 * "Play".
 */
package com.valritor.sunnywords;

/**
 * UI texts, each an array indexed by language id; languages that are not offered repeat English.
 */
class c_UIText{
	/**
	 * One text per language id from its English, Russian, German and Japanese versions.
	 */
	static String[] m_t(String t_en,String t_ru,String t_de,String t_ja){
		// The slot order must follow m_language: Russian goes to id 2, German to 5 and Japanese to
		// 7, and the seven other slots get t_en. A new translation needs both a parameter here and
		// its slot in this array.
		return new String[]{t_en,t_en,t_ru,t_en,t_en,t_de,t_en,t_ja,t_en,t_en};
	}
	static String[][] m_t2(String[] t_en,String[] t_ru,String[] t_de,String[] t_ja){
		// Same mapping as m_t, but the inner arrays are stored by reference. The seven English
		// slots hold one and the same array object, so a write into one of them shows in all of
		// them.
		return new String[][]{t_en,t_en,t_ru,t_en,t_en,t_de,t_en,t_ja,t_en,t_en};
	}
	/**
	 * Each language's name in that language.
	 */
	static String[] m_language=new String[]{"English","Français","Русский","Español","Italiano","Deutsch","Português","日本語","中文","한국어"};
	static String[] m_play=m_t("Play","Играть","Spielen","プレイ");
	static String[] m_chooseLanguage=m_t("Language","Язык","Sprache","言語");
	static String[] m_bonus=m_t("Bonus","Бонус","Bonus","ボーナス");
	/**
	 * Each language lists four phrases, so a caller picking one by index must stay below four.
	 */
	static String[][] m_bravoText=m_t2(new String[]{"Well done!","Excellent!","Great job!","Bravo!"},new String[]{"Отлично!","Молодец!","Превосходно!","Браво!"},new String[]{"Gut gemacht!","Ausgezeichnet!","Super!","Bravo!"},new String[]{"よくできました!","すばらしい!","おみごと!","やったね!"});
	static String[] m_cancel=m_t("Cancel","Отмена","Abbrechen","キャンセル");
	/**
	 * The Japanese text equals that of m_cancel, so in Japanese the button and the result read
	 * alike.
	 */
	static String[] m_cancelled=m_t("Cancelled","Отменено","Abgebrochen","キャンセル");
	static String[] m_close=m_t("Close","Закрыть","Schließen","閉じる");
	static String[] m_coins=m_t("coins","монет","Münzen","コイン");
	static String[] m_eraseWarning=m_t("All progress in this language will be lost. Reset anyway?","Весь прогресс на этом языке будет удалён. Всё равно сбросить?","Der gesamte Fortschritt in dieser Sprache geht verloren. Trotzdem zurücksetzen?","この言語の進行状況はすべて消えます。リセットしますか?");
	static String[] m_error=m_t("Error","Ошибка","Fehler","エラー");
	static String[] m_failureText=m_t("Out of attempts","Попытки закончились","Keine Versuche mehr","チャンスがなくなりました");
	static String[] m_getCoins=m_t("Get coins","Получить монеты","Münzen holen","コインを入手");
	static String[] m_help=m_t("Hints","Подсказки","Tipps","ヒント");
	/**
	 * Per language, by purchase result: 0 paid, 1 nothing happened, 2 and 3 cancelled, 4 error.
	 */
	static String[][] m_iapMsg=m_t2(new String[]{"Thank you! The coins have been added to your balance.","No purchase was made.","The purchase was cancelled.","The purchase was cancelled. You have not been charged.","The purchase could not be completed. Please try again later."},new String[]{"Спасибо! Монеты зачислены на ваш счёт.","Покупка не совершена.","Покупка отменена.","Покупка отменена. Деньги не списаны.","Не удалось завершить покупку. Попробуйте позже."},new String[]{"Danke! Die Münzen wurden deinem Guthaben gutgeschrieben.","Es wurde nichts gekauft.","Der Kauf wurde abgebrochen.","Der Kauf wurde abgebrochen. Es wurde nichts berechnet.","Der Kauf konnte nicht abgeschlossen werden. Bitte versuche es später erneut."},new String[]{"ありがとうございます!コインが追加されました。","購入はありませんでした。","購入はキャンセルされました。","購入はキャンセルされました。料金はかかっていません。","購入を完了できませんでした。あとでもう一度お試しください。"});
	static String[] m_level=m_t("Level","Уровень","Level","レベル");
	static String[] m_loading=m_t("Loading...","Загрузка...","Wird geladen...","読み込み中...");
	static String[] m_notificationTitle=m_t("Free coins","Бесплатные монеты","Gratis-Münzen","無料コイン");
	static String[] m_nxt=m_t("Next","Далее","Weiter","次へ");
	static String[] m_of=m_t("of","из","von","/");
	static String[] m_rate=m_t("Rate","Оценить","Bewerten","評価する");
	/**
	 * Start of the rating prompt; one of the two endings below follows it ({0}: coins given).
	 */
	static String[] m_rateInvitationStart=m_t("Do you like the game? ","Вам нравится игра? ","Gefällt dir das Spiel? ","ゲームは楽しいですか?");
	/**
	 * {0} stays in the text, and whoever shows it must put the coin count there. The English,
	 * Russian and German starts end with a space so either ending can be appended directly; the
	 * Japanese start has none.
	 */
	static String[] m_rateInvitationWithCoins=m_t("Rate it and get {0} coins!","Оцените её и получите {0} монет!","Bewerte es und erhalte {0} Münzen!","評価すると{0}コインがもらえます!");
	static String[] m_rateInvitationFree=m_t("Please take a moment to rate it.","Пожалуйста, найдите минутку, чтобы оценить её.","Bitte nimm dir kurz Zeit, es zu bewerten.","ぜひ評価をお願いします。");
	static String[] m_reset=m_t("Reset","Сбросить","Zurücksetzen","リセット");
	static String[] m_rules=m_t("Rules","Правила","Regeln","ルール");
	static String[] m_solved=m_t("Solved","Решено","Gelöst","クリア");
	static String[] m_success=m_t("Success","Готово","Erfolg","成功");
	static String[] m_thankYou=m_t("Thank you for playing!","Спасибо, что играете!","Danke fürs Spielen!","遊んでくれてありがとう!");
	static String[] m_tryAgain=m_t("Try again","Ещё раз","Nochmal","もう一度");
}
