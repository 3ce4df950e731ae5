/*
 * Gives the web layer, as the Capacitor plugin "FontScale", the saved original font scale, the
 * context's current scale and read and write access to the bridge WebView's text zoom. The scale
 * getters resolve at once with a "value" field. The zoom methods post their work to the UI thread,
 * where the WebView is used, and resolve with a "zoom" field or reject when there is no WebView.
 */
package com.syroro.yourapostel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.webkit.WebView;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "FontScale")
public class FontScalePlugin extends Plugin {
	@PluginMethod
	public void getOriginalFontScale(PluginCall call) {
		SharedPreferences sharedPreferences =
			getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
		// Reads the scale saved under "original_font_scale" in "app_settings", or 1.0 if none has
		// been saved.
		float originalFontScale = sharedPreferences.getFloat("original_font_scale", 1.0f);

		JSObject ret = new JSObject();
		ret.put("value", originalFontScale);
		call.resolve(ret);
	}

	@PluginMethod
	public void getCurrentFontScale(PluginCall call) {
		Configuration config = getContext().getResources().getConfiguration();
		float currentFontScale = config.fontScale;

		JSObject ret = new JSObject();
		ret.put("value", currentFontScale);
		call.resolve(ret);
	}

	@PluginMethod
	public void setWebViewTextZoom(PluginCall call) {
		int zoom = call.getInt("zoom", 100);

		// Limits out-of-range requests instead of rejecting them: 10 gives 50 and 500 gives 300.
		final int safeZoom = Math.max(50, Math.min(300, zoom));

		getActivity().runOnUiThread(() -> {
			WebView webView = getBridge().getWebView();
			if (webView != null) {
				webView.getSettings().setTextZoom(safeZoom);
				JSObject ret = new JSObject();
				ret.put("zoom", safeZoom);
				call.resolve(ret);
			} else {
				call.reject("WebView not available");
			}
		});
	}

	@PluginMethod
	public void getWebViewTextZoom(PluginCall call) {
		// Reads the zoom on the UI thread, so the call resolves later, from inside the posted
		// task.
		getActivity().runOnUiThread(() -> {
			WebView webView = getBridge().getWebView();
			if (webView != null) {
				int zoom = webView.getSettings().getTextZoom();
				JSObject ret = new JSObject();
				ret.put("zoom", zoom);
				call.resolve(ret);
			} else {
				call.reject("WebView not available");
			}
		});
	}
}
