/*
 * Stand-in for the Facebook SDK's session, sign-in dialogs and Graph requests; Facebook's service
 * cannot be reached from here. The session is an access token and its expiry. authorize and dialog
 * show a plain two-button dialog in place of Facebook's screens: confirming calls the listener's
 * onComplete (authorize then holds a new token), cancelling calls onCancel. request answers from
 * the state kept here as the service would answer this user.
 */
package com.facebook.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Facebook {

	private static final long SESSION_LENGTH_MS = 60L * 24 * 60 * 60 * 1000;

	private final String appId;
	private String accessToken = null;
	private long accessExpires = 0;
	private final List<Bundle> photos = new ArrayList<Bundle>();
	private final List<Bundle> feed = new ArrayList<Bundle>();

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId) {
		this.appId = appId;
	}

	/** Valid while a token is held and its expiry, where one is set, has not passed. */
	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public void authorize(Activity activity, final String[] permissions, int activityCode,
			final DialogListener listener) {
		confirm(activity, "Log in to Facebook", "Allow this app to post to your wall?", "Log in",
				new Runnable() {
					public void run() {
						accessToken = UUID.randomUUID().toString();
						accessExpires = System.currentTimeMillis() + SESSION_LENGTH_MS;
						Bundle values = new Bundle();
						values.putString("access_token", accessToken);
						values.putString("expires_in", String.valueOf(SESSION_LENGTH_MS / 1000));
						listener.onComplete(values);
					}
				}, listener);
	}

	/** Sign-in here happens in the dialogs themselves, so there is no activity result to take. */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	public void dialog(Context context, String action, final Bundle parameters, final DialogListener listener) {
		confirm(context, "Facebook: " + action, parameters.getString("description"), "Share",
				new Runnable() {
					public void run() {
						feed.add(parameters);
						Bundle values = new Bundle();
						values.putString("post_id", "post_" + feed.size());
						listener.onComplete(values);
					}
				}, listener);
	}

	public String request(String graphPath) throws MalformedURLException, IOException {
		return request(graphPath, new Bundle(), "GET");
	}

	public String request(String graphPath, Bundle parameters, String httpMethod)
			throws MalformedURLException, IOException {
		try {
			if (!isSessionValid()) {
				return error("OAuthException", "An active access token must be used to query information about the current user.");
			}
			if (graphPath.equals("me") && httpMethod.equals("GET")) {
				return new JSONObject().put("id", userId()).toString();
			}
			if (graphPath.equals("me/photos") && httpMethod.equals("POST")) {
				if (parameters.getByteArray("picture") == null) {
					return error("OAuthException", "(#324) Requires upload file");
				}
				photos.add(parameters);
				return new JSONObject().put("id", userId() + "_" + photos.size()).toString();
			}
			if (graphPath.equals("me/photos") && httpMethod.equals("GET")) {
				JSONArray data = new JSONArray();
				for (int i = 0; i < photos.size(); i++) {
					data.put(new JSONObject().put("id", userId() + "_" + (i + 1))
							.put("name", photos.get(i).getString("name")));
				}
				return new JSONObject().put("data", data).toString();
			}
			return error("GraphMethodException", "Unsupported " + httpMethod + " request to " + graphPath);
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	/** Ends the session; without one, answers an error as the service does. */
	public String logout(Context context) throws MalformedURLException, IOException {
		if (!isSessionValid()) {
			try {
				return error("OAuthException", "No active session to log out of.");
			} catch (JSONException e) {
				throw new IOException(e);
			}
		}
		accessToken = null;
		accessExpires = 0;
		return "true";
	}

	public String getAccessToken() {
		return accessToken;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	private String userId() {
		return String.valueOf(Math.abs((appId + accessToken).hashCode()));
	}

	private static String error(String type, String message) throws JSONException {
		return new JSONObject().put("error", new JSONObject().put("type", type).put("message", message)).toString();
	}

	private static void confirm(Context context, String title, String message, String yes,
			final Runnable onYes, final DialogListener listener) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						onYes.run();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onCancel();
					}
				})
				.setCancelable(false)
				.show();
	}
}
