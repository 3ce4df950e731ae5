/*
 * Checks under Robolectric that MainActivity starts a Capacitor bridge, moves the system font
 * scale into the WebView's text zoom and serves the FontScale plugin to web code. Each test builds
 * a fresh activity. The call helper drives the plugin through the WebView's JavaScript interface
 * and reads the reply from the last script the WebView evaluated, so the main looper must be idled
 * between posting and reading.
 */
package com.syroro.x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import com.getcapacitor.MessageHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit makes a new instance per test, so ids restart at 1 in each test and stay unique within
	 * it.
	 */
	private int callbackId;

	@Test
	public void startsBridgeWithWebViewAndPlugins() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNotNull(activity.getBridge());
		// The bridge's first page load must go to a localhost URL.
		assertTrue(Shadows.shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl().startsWith("http://localhost"));
		assertNotNull(activity.getBridge().getPlugin("FontScale"));
		assertNotNull(activity.getBridge().getPlugin("Stripe"));
	}

	@Test
	@Config(fontScale = 1.3f)
	public void storesSystemScaleRunsAtOneAndZoomsWebView() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		float stored = activity.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getFloat("original_font_scale", 0f);
		assertEquals(1.3f, stored, 0.001f);
		assertEquals(1.0f, activity.getResources().getConfiguration().fontScale, 0.001f);
		// A 1.3 system scale becomes 130 percent text zoom, while the configuration is reset to
		// 1.0.
		assertEquals(130, activity.getBridge().getWebView().getSettings().getTextZoom());
	}

	@Test
	@Config(fontScale = 3.5f)
	public void clampsStartZoomTo300() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A 3.5 scale would give 350, which is capped at 300.
		assertEquals(300, activity.getBridge().getWebView().getSettings().getTextZoom());
	}

	@Test
	@Config(fontScale = 1.3f)
	public void fontScalePluginAnswersTheWebLayer() throws Exception {
		WebView webView = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge().getWebView();
		assertEquals(1.3, call(webView, "getOriginalFontScale", "{}").getDouble("value"), 0.001);
		assertEquals(1.0, call(webView, "getCurrentFontScale", "{}").getDouble("value"), 0.001);
		// A request for 500 is clamped to 300, and the clamped value is both returned and applied.
		assertEquals(300, call(webView, "setWebViewTextZoom", "{\"zoom\":500}").getInt("zoom"));
		assertEquals(300, webView.getSettings().getTextZoom());
		assertEquals(300, call(webView, "getWebViewTextZoom", "{}").getInt("zoom"));
		// With no zoom option the plugin falls back to 100.
		assertEquals(100, call(webView, "setWebViewTextZoom", "{}").getInt("zoom"));
	}

	/** Posts a call as Capacitor's native-bridge.js does and returns the data of its reply. */
	private JSONObject call(WebView webView, String method, String options) throws Exception {
		String id = String.valueOf(++callbackId);
		MessageHandler bridge = (MessageHandler) Shadows.shadowOf(webView).getJavascriptInterface("androidBridge");
		bridge.postMessage("{\"callbackId\":\"" + id + "\",\"pluginId\":\"FontScale\",\"methodName\":\"" + method + "\",\"options\":" + options + "}");
		// Polls for up to five seconds, sleeping 10 ms between rounds.
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			// Plugin work is posted to the main looper, and idling it runs that work so the reply
			// script gets evaluated.
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			String js = Shadows.shadowOf(webView).getLastEvaluatedJavascript();
			// Matching on the id skips replies left over from earlier calls.
			if (js != null && js.contains("\"callbackId\":\"" + id + "\"")) {
				// The reply is the JSON argument between the first '(' and the last ')' of the
				// evaluated script.
				JSONObject reply = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
				assertTrue(reply.getBoolean("success"));
				return reply.getJSONObject("data");
			}
		}
		// Reached when no matching reply appears before the deadline.
		throw new AssertionError("no reply to " + method);
	}
}
