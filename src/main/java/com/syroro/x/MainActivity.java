package com.syroro.x;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.getcapacitor.BridgeActivity;
import com.getcapacitor.community.stripe.StripePlugin;

/**
 * Takes the system font scale out of native resources and applies it to web content instead.
 * attachBaseContext runs before onCreate: it saves the system scale in "app_settings" and attaches
 * a context whose scale is forced to 1.0. Each onStart turns the saved scale into a WebView
 * text-zoom percentage, and FontScalePlugin reads the same saved value.
 */
public class MainActivity extends BridgeActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.d("MainActivity", "Registering FontScalePlugin");
		registerPlugin(FontScalePlugin.class);
		Log.d("MainActivity", "FontScalePlugin registered successfully");
		Log.d("MainActivity", "Registering StripePlugin");
		registerPlugin(StripePlugin.class);
		Log.d("MainActivity", "StripePlugin registered successfully");
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Read from newBase before the override, so this is still the system's scale.
		Configuration config = newBase.getResources().getConfiguration();
		float originalFontScale = config.fontScale;

		SharedPreferences sharedPreferences =
			newBase.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
		// apply() writes to disk in the background, but the value is already in memory for the
		// read in configureWebViewTextZoom.
		sharedPreferences.edit().putFloat("original_font_scale", originalFontScale).apply();

		Context adjustedContext = adjustFontScale(newBase, 1.0f);
		super.attachBaseContext(adjustedContext);
	}

	@Override
	public void onStart() {
		super.onStart();
		configureWebViewTextZoom();
	}

	private void configureWebViewTextZoom() {
		WebView webView = getBridge().getWebView();
		if (webView != null) {
			SharedPreferences sharedPreferences = getSharedPreferences("app_settings", Context.MODE_PRIVATE);
			float originalFontScale = sharedPreferences.getFloat("original_font_scale", 1.0f);

			// Turns the scale into a percentage: 1.3 gives 130, and 3.5 gives 350, which the next
			// line limits to 300.
			int textZoom = Math.round(originalFontScale * 100);
			textZoom = Math.max(50, Math.min(300, textZoom));

			webView.getSettings().setTextZoom(textZoom);

			Log.d("MainActivity", "WebView TextZoom set to: " + textZoom + "% (fontScale: " + originalFontScale + ")");
		}
	}

	private Context adjustFontScale(Context context, float scale) {
		// Works on a copy, so the configuration of the incoming context's resources stays
		// unchanged.
		Configuration config = new Configuration(context.getResources().getConfiguration());
		config.fontScale = scale;
		return context.createConfigurationContext(config);
	}
}
