package com.zendelia.sdk.connection;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

/**
 * HTTP connection object to serve HTTP request.
 */
public class HttpConnection implements Runnable {
	/**
	 * Value: 25000
	 */
	public static final int SOCKET_TIMEOUT = 25000;

	/**
	 * Value: 0
	 */
	public static final int DID_START = 0;
	
	/**
	 * Value: 1
	 */
	public static final int DID_ERROR = 1;
	
	/**
	 * Value: 2
	 */
	public static final int DID_SUCCEED = 2;

	/**
	 * Value: "statuscode_key"
	 */
	public static final String KEY_STATUSCODE = "statuscode_key";
	
	/**
	 * Value: "contenttype_key"
	 */
	public static final String KEY_CONTENTTYPE = "contenttype_key";

	/**
	 * Url for HTTP request
	 */
	private String url;

	/**
	 * HTTP post body
	 */
	private String body;
		
	/**
	 * HTTP Method (0 = GET, 1 = POST, 2 = PUT, 3 = DELETE)
	 */
	private int method;

	/**
	 * {@link HttpClient} object to perform HTTP request
	 */
	private HttpClient client;

	/**
	 * Message {@link Handler}
	 */
	private final Handler handler;
	
	
	/**
	 * Constructor
	 */
	public HttpConnection() {
		// The no-argument form creates its Handler on the calling thread, so it must be called on
		// a thread that has a Looper; messages are then delivered to that thread.
		this(new Handler());
	}

	/**
	 * Constructor with message {@link Handler}
	 * @param handler Message Handler
	 */
	public HttpConnection(Handler handler) {
		this.handler = handler;
	}
	
	/**
	 * Request given Url and method. Perform HTTP request in connection queue.
	 * @param method HTTP Method (0 = GET, 1 = POST, 2 = PUT, 3 = DELETE)
	 * @param url HTTP request Url
	 * @param body HTTP post body
	 */
	public void create(int method, String url, String body) {
		this.method = method;
		this.url = url;
		this.body = body;
		// The fields are set before queuing because run() reads them when the queue executes this
		// task.
		ConnectionManager.getInstance().push(this);
	}
	
	/**
	 * Shortcut for HTTP Method=GET. Perform HTTP GET request in connection queue.
	 * @param url Http GET request Url
	 */
	public void get(String url) {
		create(0, url, null);
	}

	/**
	 * Shortcut for HTTP Method=POST. Perform HTTP POST request in connection queue.
	 * @param url Http POST request Url
	 */
	public void post(String url, String body) {
		create(1, url, body);
	}
	
	/**
	 * Shortcut for HTTP Method=PUT. Perform HTTP PUT request in connection queue.
	 * @param url Http PUT request Url
	 */
	public void put(String url, String body) {
		create(2, url, body);
	}

	/**
	 * Shortcut for HTTP Method=DELETE. Perform HTTP DELETE request in connection queue.
	 * @param url Http DELETE request Url
	 */
	public void delete(String url) {
		create(3, url, null);
	}
	
	@Override
	public void run() {
		// DID_START is always sent first, before the client is built, so it arrives even when the
		// request later fails.
		handler.sendMessage(Message.obtain(handler, DID_START));
		client = new DefaultHttpClient();		
		client.getParams().setParameter(
				"http.protocol.handle-redirects", true);	
		
		HttpConnectionParams.setSoTimeout(client.getParams(),
				SOCKET_TIMEOUT);

		HttpResponse response = null;
		try {
			// Any method value other than 0 to 3 leaves response null, so handleResponse throws
			// and the catch reports DID_ERROR.
			switch (method) {
			case 0: // GET
				HttpGet get = new HttpGet(url);
				response = client.execute(get);
				break;

			case 1: // POST
				HttpPost post = new HttpPost(url);
				post.setEntity(new StringEntity(body));
				response = client.execute(post);
				break;
				
			case 2: // PUT
				HttpPut put = new HttpPut(url);
				put.setEntity(new StringEntity(body));
				response = client.execute(put);
				break;
				
			case 3: // DELETE
				HttpDelete delete = new HttpDelete(url);
				response = client.execute(delete);
				break;
	        }
				
            handleResponse(response);

		} catch (Exception e) {
			e.printStackTrace();
			handler.sendMessage(Message.obtain(handler, DID_ERROR, e));
		}
		
		client.getConnectionManager().shutdown();
		
		// Runs after success or after any caught Exception, so the queue is told the task finished
		// in both cases.
		ConnectionManager.getInstance().markTaskCompleted(this);
	}

	/**
	 * Handle HTTP response.
	 * @param response {@link HttpResponse} of HTTP request
	 * @throws IOException
	 */
	private void handleResponse(HttpResponse response) throws IOException {
		HttpEntity entity = response.getEntity();
		String content = "";
		Bundle bundle = new Bundle();
		
		if (entity != null) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					entity.getContent(), "UTF-8"), 8);
			String line = null;
			
			// Lines are joined without separators, so a body of "a\nb" becomes "ab".
			while ((line = reader.readLine()) != null) {
				content += line;
			}
			
			if (entity.getContentType() != null) {
				bundle.putString(KEY_CONTENTTYPE, entity.getContentType().getValue());
			}				
		}
		
		// DID_SUCCEED is sent for every status code, including 4xx and 5xx, and receivers read
		// KEY_STATUSCODE to tell them apart. A missing entity gives "" as content.
		Message msg = Message.obtain(handler, DID_SUCCEED, content);
		
		if (response.getStatusLine() != null) {
			bundle.putInt(KEY_STATUSCODE, response.getStatusLine().getStatusCode());
		}
		
		msg.setData(bundle);
		handler.sendMessage(msg);
	}
}
