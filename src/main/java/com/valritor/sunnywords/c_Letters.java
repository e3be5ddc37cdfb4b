/*
 * Picks a random capital letter code for "en" or "ru", uniformly or by a table of increasing
 * bounds; other languages give 0.
 */
package com.valritor.sunnywords;

class c_Letters
{
	static float[] m_freqEN;
	static float[] m_freqRU;

	public static int m_getRandomChar(String language, boolean considerFrequency)
	{
		float rnd = .0f;
		if (language.compareTo("en") == 0)
		{
			if (considerFrequency)
			{
				rnd = bb_random.g_Rnd();
				int i = 0;
				while (i < bb_std_lang.length(m_freqEN) - 1)
				{
					// Letter i when rnd lies strictly between bounds i and i+1; if no interval
					// matches, the uniform pick below is used.
					if (rnd > m_freqEN[i] && rnd < m_freqEN[i + 1])
					{
						return 65 + i;
					}
					i = i + 1;
				}
			}
			return 65 + (int)bb_random.g_Rnd3(26.0f);
		}
		if (language.compareTo("ru") == 0)
		{
			if (considerFrequency)
			{
				rnd = bb_random.g_Rnd();
				int i = 0;
				while (i < bb_std_lang.length(m_freqRU) - 1)
				{
					if (rnd > m_freqRU[i] && rnd < m_freqRU[i + 1])
					{
						if (i == 32/*Ё*/)
						{
							return 1025;
						}
						return 1040 + i;
					}
					i = i + 1;
				}
			}
			int ret = 1040 + (int)bb_random.g_Rnd3(33.0f);
			// Offset 32 is remapped to 1025, the same letter the table branch returns for index
			// 32.
			if (ret == 1072)
			{
				ret = 1025;
			}
			return ret;
		}
		return 0;
	}
	
	public static String m_getRandomLetter(String language, boolean considerFrequency)
	{
		return String.valueOf((char)m_getRandomChar(language, considerFrequency));
	}
}
