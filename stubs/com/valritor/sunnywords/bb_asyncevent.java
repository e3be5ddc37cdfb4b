package com.valritor.sunnywords;

// Stand-in for the engine's async event pump (mojo's UpdateAsyncEvents): hands finished HTTP requests back on the game thread.
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

class bb_asyncevent{
	static final ConcurrentLinkedQueue<c_HttpRequest> m__done=new ConcurrentLinkedQueue<>();
	static final ConcurrentLinkedQueue<CompletableFuture<Void>> m__pending=new ConcurrentLinkedQueue<>();
	public static int g_UpdateAsyncEvents(){
		c_HttpRequest t_req;
		while((t_req=m__done.poll())!=null){
			t_req.m__onComplete.p_OnHttpRequestComplete(t_req);
		}
		return 0;
	}
	/** Blocks until the requests sent so far have finished (or the time is up); the host's tests use it instead of sleeping. */
	static boolean g_AwaitPending(long t_ms){
		CompletableFuture<Void> t_f;
		try{
			while((t_f=m__pending.poll())!=null){
				t_f.get(t_ms,TimeUnit.MILLISECONDS);
			}
			return true;
		}catch(Exception t_e){
			return false;
		}
	}
}
