/*
 * Broadcast receiver that takes the referrer extra from an install broadcast, URL-decodes it and
 * extracts an invite code from its utm_content parameter. The code is stored through
 * InviteCodePreferences. Any decoding or parsing failure is swallowed, so a malformed referrer
 * stores nothing.
 */
package com.fennetec.tracker.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import unnamed.CacheStorage;
import unnamed.InviteCodePreferences;

/**
 * Broadcast receiver for play store invitation code retrival
 */

public class ReferrerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			new StringBuilder()
					.append("intent - ")
					.append(URLDecoder.decode(describeIntent(intent), "utf-8"));

			if (null != intent && intent.hasExtra("referrer")) {
				// A missing referrer value makes URLDecoder.decode throw a NullPointerException,
				// which the RuntimeException catch absorbs.
				String referrer = URLDecoder.decode(intent.getStringExtra("referrer"), "utf-8");
				if (referrer.contains("utm_content")) {
					int indexOfReferrer = referrer.indexOf("utm_content");
					String substring = referrer.substring(indexOfReferrer);
					// Index 12 skips the 11 characters of utm_content plus the following
					// separator. The next 8 characters are kept and dashes are removed. For
					// example, utm_content=AB-CD-EF... keeps AB-CD-EF and stores ABCDEF. If fewer
					// than 20 characters follow the match, substring throws and nothing is stored.
					String inviteCode = substring.substring(12, 20).replace("-", "");
					context.getApplicationContext();
					InviteCodePreferences codePreferences = new InviteCodePreferences(
							new CacheStorage()
					);
					codePreferences.setInviteCode(inviteCode);
				}
			}
		} catch (UnsupportedEncodingException | RuntimeException ignored) {
			// ignore failures
		}
	}

	/**
	 * Builds an action, data and extras description for a non-null intent. A null intent yields an
	 * empty string.
	 */
	private static String describeIntent(Intent intent) {
		if (null == intent) {
			return "";
		}

		StringBuilder sb = new StringBuilder();
		sb.append("action: ").append(intent.getAction()).append(" data: ").append(intent.getDataString()).append(" extras: ");
		if (null != intent.getExtras()) {
			for (String k : intent.getExtras().keySet()) {
				sb.append(k).append('=').append(intent.getExtras().get(k)).append(' ');
			}
		}
		return sb.toString();
	}

}
