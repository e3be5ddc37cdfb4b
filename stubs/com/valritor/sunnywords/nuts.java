// Stands in for the platform natives "nuts": user locale, device info and wall clock from the JVM.
package com.valritor.sunnywords;

import java.util.Locale;

class nuts{
	/** Wall clock advance (ms) the Host/tests added; survives a new Host, as a restart does not turn back time. */
	static long m_advancedMs;
	public static String userLanguage(){
		return Locale.getDefault().getLanguage();
	}
	public static String userCountry(){
		return Locale.getDefault().getCountry();
	}
	/** Device info as JSON text, from what the JVM reports. */
	public static String androidDeviceInfo(){
		return "{\"sdk\":"+Runtime.version().feature()+",\"brand\":"+m_quote(System.getProperty("os.name"))+",\"device\":"+m_quote(System.getProperty("os.version"))
			+",\"model\":"+m_quote(System.getProperty("java.vm.name"))+",\"ABI\":"+m_quote(System.getProperty("os.arch"))+"}";
	}
	static String m_quote(String t_s){
		return "\""+t_s.replace("\\","\\\\").replace("\"","\\\"")+"\"";
	}
	public static int unixTime(){
		return (int)((System.currentTimeMillis()+m_advancedMs)/1000);
	}
}
