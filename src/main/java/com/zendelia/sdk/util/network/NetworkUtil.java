package com.zendelia.sdk.util.network;

import com.zendelia.sdk.util.Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class for functionality related to the network connection.
 */
public class NetworkUtil {
	/**
	 * Private constructor to build an object in this class static.
	 */
	private NetworkUtil() {
	}
	
	/**
	 * Create a GET request string.
	 * 
	 * @param baseHostUrl The base enpoint to send the http GET request to.
	 * @param params The params to add to the GET request (ex: method -> getUserBucketList).
	 * @return a GET request with the given parameters, values URL encoded.
	 */
	public static String createHttpGetURL(String baseHostUrl, Map<String,String> params) {

		StringBuilder tmp = new StringBuilder();
		tmp.append(baseHostUrl);

		if (params == null || params.isEmpty()) {
			// no parameters have been passed to this method.
			return tmp.toString();
		}
		
		// now, we append the passed parameters to the url.
		tmp.append("&");		
		int loop = 0;
		
		for (String key : params.keySet()) {
			String value = params.get(key);
			
			tmp.append(key);
			tmp.append("=");
			if (value!=null)
				tmp.append(Util.encodeUrl(value));
			// Every key increments loop, so no "&" follows the last pair.
			if(loop != params.size() -1) {
				tmp.append("&");
			}
			loop++;
		}
		
		return tmp.toString();
	}
	
	/**
	 * This method returns the whole constructed HTTP Get out of a jSon.
	 * 
	 * @param Object jObject
	 * @return a GET request with the given parameters.
	 */
	public static String createHttpGetURLFromJSONObject(JSONObject jObject) throws JSONException
	{
		// trash string buffer.
		StringBuilder tmp = new StringBuilder();
		
		if(jObject==null){
			throw new IllegalArgumentException("Parameter jObject must not be null");
		}

		// 1) connect to the real json-tree.
		JSONObject myObj = getProviderRequest(jObject);

		// Returns "" when jObject has no keys.
		if(myObj==null){
			return tmp.toString();
		}
			
		// 2) now, construct the get - request.
		// 2.1) get the url.
		String url = myObj.getString("url");
		
		if(myObj.has("parameter")){
			// 2.2) now, get all parameters and the accordingly associated values.
			JSONObject parameter = myObj.getJSONObject("parameter");
			Iterator valueIter = parameter.keys();
	
			// 2.3) check, if there are some parameters inside of the map.
			if (parameter.length() > 0){
		        // append url.
		        tmp.append(url + "?");
				
				// now, we append all the predefined parameters to the url.
				tmp.append("&");
				int loop = 0;
				
				while(valueIter.hasNext()) {
					String key = (String)valueIter.next();
					String value = parameter.getString(key);
					
					// 2.4) now, process the exact parameters from the map.
					if(!key.equals("m")){
						tmp.append(key);
						tmp.append("=");
						tmp.append(value);
										
						// if we are not on the last run.
						if(loop != parameter.length() - (parameter.has("m") ? 1 : 0) -1) {
							tmp.append("&");
						}
						loop++;
					}			
				}
			}
			else{
				// append url - only.
				tmp.append(url);
			}
		}
		else{
			// append url - only.
			tmp.append(url);
		}
		
		return tmp.toString();
	}
	
	/**
	 * This method returns the response type for this json-object.
	 * 
	 * @param Object jObject
	 * @return the given response_type.
	 */
	@Deprecated
	public static String getRequestType(JSONObject jObject) throws JSONException{
		if(jObject==null){
			throw new IllegalArgumentException("Parameter jObject must not be null.");
		}
	
		JSONObject myObj = getProviderRequest(jObject);
		if(myObj != null){
			// Throws JSONException if the request has no "response_type".
			return myObj.getString("response_type");
		}
		return null;
	}
	
	/**
	 * Create a HashMap out of variable parameters.
	 * 
	 * @param params an even number of key/value pairs
	 * @return a HashMap<String,String> where the key/value pairs have been turned into entries
	 */
	@Deprecated
	public static Map<String,String> createAppropriateMapRequest(Object... params) {
		Map<String,String> paramsMap = new HashMap<String, String>();

		// Arguments alternate key, value. An odd count throws ArrayIndexOutOfBoundsException, a
		// non-String throws ClassCastException, and for a duplicate key the first value wins.
		for (int i=0;i<(params.length);i+=2) {
			String key = (String)params[i];
			String value = (String)params[i + 1];
			if (!paramsMap.containsKey(key)) {
				paramsMap.put(key, value);
			}
		}
		
		return paramsMap;
	}
	
	/**
	 * Obtain the first provider request entry from the
	 * given JSONObject. 
	 * 
	 * @param JsonObject jObject
	 * @return JSONObject
	 */
	@Deprecated
	private static JSONObject getProviderRequest(JSONObject jObject) throws JSONException{
		JSONObject myObj = null;
	
		if(jObject==null){
			throw new IllegalArgumentException("Parameter jObject must not be empty");
		}
		
		Iterator valueIter = jObject.keys();
	
		// Only the first key the iterator yields is used. Each of tree, "provider" and "request"
		// must be an object, otherwise JSONException.
		while(valueIter.hasNext()) {
			String tree = (String)valueIter.next();
			JSONObject parent = jObject.getJSONObject(tree);
			JSONObject provider = parent.getJSONObject("provider");
			myObj = provider.getJSONObject("request");
			break; // we found it.
		}
	
		return myObj;
	}
}
