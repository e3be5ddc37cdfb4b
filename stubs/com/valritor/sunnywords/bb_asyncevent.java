package com.valritor.sunnywords;

// Stand-in for the engine's async event pump (mojo's UpdateAsyncEvents): hands finished HTTP requests back on the game thread.
import java.util.concurrent.ConcurrentLinkedQueue;

class bb_asyncevent{
	static final ConcurrentLinkedQueue<c_HttpRequest> m__done=new ConcurrentLinkedQueue<>();
	/** Counts process starts: a request still running at a restart ended with its process. */
	static int m__start;
	static void m_reset(){
		m__start+=1;
		m__done.clear();
	}
	public static int g_UpdateAsyncEvents(){
		c_HttpRequest t_req;
		while((t_req=m__done.poll())!=null){
			if(t_req.m__start==m__start){
				t_req.m__onComplete.p_OnHttpRequestComplete(t_req);
			}
		}
		return 0;
	}
}
