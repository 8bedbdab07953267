/*
 * Shares one lazily built AsyncHttpClient, with a 10-second timeout and persistent cookies, until
 * release drops it and the next call rebuilds it.
 */
package com.zenmevan.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;

public class HttpClientHolder{
	private static AsyncHttpClient client = null;
	
	public static AsyncHttpClient getHttpClient(Context appContext) {
		// Only the first caller's context reaches the cookie store.
		if(client==null){
			client = new AsyncHttpClient();
	        client.setTimeout(10000);
	        PersistentCookieStore myCookieStore = new PersistentCookieStore(appContext);
	        client.setCookieStore(myCookieStore);
		}
		return client;
	}
	
	public static AsyncHttpClient newHttpClient(Context appContext,boolean isSync){
		return new AsyncHttpClient();
	}

    private HttpClientHolder(){}

    public static void release(){
    	if(client!=null)
    		client = null;
    }
}
