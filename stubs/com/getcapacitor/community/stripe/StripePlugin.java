// Stand-in for the Stripe payment plugin of @capacitor-community/stripe: it registers under the
// plugin's name so that the app starts, and takes no payment.
package com.getcapacitor.community.stripe;

import com.getcapacitor.Plugin;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * Declares no methods, unlike the real plugin.
 */
@CapacitorPlugin(name = "Stripe")
public class StripePlugin extends Plugin {
}
