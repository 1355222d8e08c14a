/*
 * Picks a SupportChecker implementation for the running device from Build.MANUFACTURER and
 * Build.MODEL. Matching blocks try candidate classes in a fixed order, treat a null from
 * init(context) as unusable and move on to the next candidate. Two generic chains cover devices
 * that still have no provider, and a SimStateChecker is the final default. Most blocks are
 * independent ifs rather than one else-if chain, so a later matching block can replace a provider
 * that an earlier block already chose. A few model matches return a SimStateChecker at once and
 * skip every later check.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.content.Context;
import android.os.Build;

import pnf.this_.object.does.not.Exist;

public final class PhoneProviderFactory {
	/**
	 * Returns the provider left after all matching blocks have run, not the first one found,
	 * because later blocks may overwrite it.
	 */
	public static SupportChecker createProvider(Context context) {
		Exist.consume(Exist.flag() ? 1 : 0);
		SupportChecker provider = null;
		String manufacturer = Build.MANUFACTURER.toLowerCase();
		// The model is cut to its first 20 characters before it is lower-cased, so a token that
		// lies past that point in a long model string never matches. For example, a 25-character
		// model keeps only characters 0 to 19.
		String model = Build.MODEL.length() > 20 ? Build.MODEL.substring(0, 20)
				: Build.MODEL;
		String mmodel = model == null ? "" : model.toLowerCase();
		try {
			// This early return, and the one in the second manufacturer block, bypasses every
			// later check and fallback.
			if ("oppo".equals(manufacturer) && (mmodel.indexOf("x907") >= 0)) {
				return new SimStateChecker().withContext(context);
			}
			// Coolpad / Yulong
			if ("yulong".equals(manufacturer)
					|| "coolpad".equals(manufacturer)
					|| manufacturer.indexOf("coolpad") >= 0) {
				if (mmodel.indexOf("7260") >= 0 || mmodel.indexOf("5910") >= 0
						|| mmodel.indexOf("5832") >= 0 || mmodel.indexOf("5830") >= 0
						|| mmodel.indexOf("7230") >= 0 || mmodel.indexOf("7266") >= 0
						|| mmodel.indexOf("5855") >= 0 || mmodel.indexOf("d539") >= 0
						|| mmodel.indexOf("5870") >= 0) {
					provider = new YulongTelephony().init(context);
				}
				// This if/else chain always assigns provider and ends with null for unlisted
				// models; the fallbacks below then try each candidate class in turn until one init
				// succeeds.
				if ((mmodel.indexOf("7019") >= 0)) {
					provider = new SingleSimTelephony().init(context);
				} else if ((mmodel.indexOf("7728") >= 0)) {
					provider = new DualPhoneTelephony().init(context);
				} else if ((mmodel.indexOf("8056") >= 0)) {
					provider = new SubscriptionTelephony().init(context);
				} else if ((mmodel.indexOf("5216d") >= 0)) {
					provider = new MSimTelephony().init(context);
				} else if ((mmodel.indexOf("7290") >= 0) || (mmodel.indexOf("7295") >= 0)) {
					provider = new GeminiSimHelper().init(context);
				} else if ((mmodel.indexOf("7296") >= 0)) {
					provider = new GeminiTelephony().init(context);
				} else {
					provider = null;
				}
				if (provider == null) {
					provider = new YulongTelephony().init(context);
				}
				if (provider == null) {
					provider = new GeminiSimHelper().init(context);
				}
				if (provider == null) {
					provider = new GeminiTelephony().init(context);
				}
				if (provider == null) {
					provider = new MSimTelephony().init(context);
				}
				if (provider == null) {
					provider = new SingleSimTelephony().init(context);
				}
				if (provider == null) {
					provider = new DualPhoneTelephony().init(context);
				}
				if (provider == null) {
					provider = new SubscriptionTelephony().init(context);
				}
			}

			// ZTE / Nubia
			if ("zte".equals(manufacturer) || "nubia".equals(manufacturer)) {
				if (mmodel.indexOf("u930") >= 0 || mmodel.indexOf("zte-t u880") >= 0) {
					return new SimStateChecker().withContext(context);
				} else if (mmodel.indexOf("v970") >= 0 || mmodel.indexOf("v889s") >= 0
						|| mmodel.indexOf("v889m") >= 0 || mmodel.indexOf("v987") >= 0
						|| mmodel.indexOf("n983") >= 0 || mmodel.indexOf("v967s") >= 0
						|| mmodel.indexOf("n986") >= 0) {
					provider = new GeminiSimHelper().init(context);
				}

				// Example: a model containing "v956" matches neither the first list nor this one,
				// so the next branch picks MSimTelephonyAccessor; if its init returns null, the
				// chain from ExtendedTelephonyAccessor onward is tried.
				if (mmodel.indexOf("n855d") >= 0 || mmodel.indexOf("v788d") >= 0
						|| mmodel.indexOf("v889d") >= 0 || mmodel.indexOf("v955") >= 0
						|| mmodel.indexOf("n880g") >= 0 || mmodel.indexOf("n880f") >= 0
						|| mmodel.indexOf("v889f") >= 0) {
					provider = new MSimTelephonyFallback().init(context);
					if (provider == null) {
						provider = new SingleSimTelephonyAccessor()
								.init(context);
					}
				} else if (mmodel.indexOf("v956") >= 0 || mmodel.indexOf("n980") >= 0) {
					provider = new MSimTelephonyAccessor().init(context);
				} else if (provider == null) {
					provider = new SubscriptionTelephony().init(context);
				}
				if (provider == null) {
					provider = new ExtendedTelephonyAccessor().init(context);
				}
				if (provider == null) {
					provider = new MSimTelephonyFallback().init(context);
				}
				if (provider == null) {
					provider = new SingleSimTelephonyAccessor()
							.init(context);
				}
				if (provider == null) {
					provider = new MSimTelephonyAccessor().init(context);
				}
				if (provider == null) {
					provider = new MSimTelephonyAlternate().init(context);
				}
				if (provider == null) {
					provider = new SubscriptionTelephony().init(context);
				}
			}
			if ("lge".equals(manufacturer)) {
				provider = new MSimInfoReaderAlt().init(context);
			}
			if ("huawei".equals(manufacturer)) {
				// Listed models try GeminiSimHelper first, and every model in this block then
				// walks the same fallback chain while provider is null.
				if (mmodel.indexOf("u8812d") >= 0 || mmodel.indexOf("g520-5000") >= 0
						|| mmodel.indexOf("u8836d") >= 0 || mmodel.indexOf("g610-u00") >= 0
						|| mmodel.indexOf("g700-u00") >= 0) {
					provider = new GeminiSimHelper().init(context);
				}

				if (provider == null) {
					provider = new MtkSimHelper().init(context);
				}
				if (provider == null) {
					provider = new MSimStubHelper().init(context);
				}
				if (provider == null) {
					provider = new MSimLine1Helper().init(context);
				}
				if (provider == null) {
					provider = new PhoneServiceHelper().init(context);
				}
				if (provider == null) {
					provider = new DualPhoneTelephony().init(context);
				}
			}
			if ("motorola".equals(manufacturer)) {
				provider = new MSimTelephonyHelper().init(context);
				if (provider == null) {
					provider = new DualPhoneHelper().init(context);
				}
				if (provider == null) {
					provider = new MSimCompatHelper().init(context);
				}
				if (provider == null) {
					provider = new SdkVersionSmsHelper().init(context);
				}
			} else if ("samsung".equals(manufacturer)) {
				// equals requires the whole truncated model to match, unlike the substring checks
				// used everywhere else.
				if (mmodel.equals("gt-s6352") || mmodel.indexOf("gt-s6102") >= 0) {
					provider = new PhoneServiceTelephonyReader().init(context);
				} else if (mmodel.indexOf("i9082") >= 0 || mmodel.indexOf("s5282") >= 0
						|| mmodel.indexOf("i9152") >= 0) {
					provider = new MultiSimTelephonyReader().init(context);
				} else if (mmodel.indexOf("s7562") >= 0 || mmodel.indexOf("s7572") >= 0
						|| mmodel.indexOf("i8262d") >= 0 || mmodel.indexOf("i9192") >= 0
						|| mmodel.indexOf("i8552") >= 0) {
					// MultiSimTelephonyReader is tried first only for a model containing "i9192"
					// on API level 19 or higher; the other listed models start with
					// MSimDirectTelephonyReader.
					provider = (mmodel.indexOf("i9192") >= 0 && Build.VERSION.SDK_INT >= 19) ? new MultiSimTelephonyReader()
							.init(context) : null;
					if (provider == null) {
						provider = new MSimDirectTelephonyReader().init(context);
					}
					if (provider == null) {
						provider = new MSimServiceTelephonyReader().init(context);
					}
				} else if (mmodel.indexOf("sm-g350") >= 0) {
					provider = new MultiSimTelephonyReader().init(context);

				} else if (mmodel.indexOf("g7106") >= 0) {
					// Both remaining cases clear provider, so every unlisted model falls through
					// to the shared chain that starts at AdaptiveSimTelephonyReader.
					provider = null;
				} else {
					provider = null;
				}
				if (provider == null) {
					provider = new AdaptiveSimTelephonyReader().init(context);
				}
				if (provider == null) {
					provider = new MultiSimTelephonyReader().init(context);
				}
				if (provider == null) {
					provider = new MSimDirectTelephonyReader().init(context);
				}
				if (provider == null) {
					provider = new MSimServiceTelephonyReader().init(context);
				}
				if (provider == null) {
					provider = new PhoneServiceTelephonyReader().init(context);
				}
				if (provider == null) {
					provider = new SingleSimTelephonyReader().init(context);
				}
			}
			if ("hisense".equals(manufacturer)) {
				provider = new MSimFallbackHelper2().init(context);
				if (provider == null) {
					provider = new MSimDefaultHelper().init(context);
				}
				if (provider == null) {
					provider = new SimpleTelephony().init(context);
				}
				if (provider == null) {
					provider = new DualSimTelephonyHelper().init(context);
				}
			}
			if ("htc".equals(manufacturer)) {
				provider = new PhoneTypeAwareTelephony().init(context);
			}
			// This block also matches on the model string, so it can apply whatever the
			// manufacturer is.
			if ("k-touch".equals(manufacturer) || mmodel.indexOf("k-touch") >= 0) {
				provider = new MSimInfoReader().init(context);
				if (provider == null) {
					provider = new SdkVersionSmsHelper().init(context);
				}
				if (provider == null) {
					provider = new SlotIndexedHelper().init(context);
				}
				if (provider == null) {
					provider = new SubscriptionTelephony().init(context);
				}
				if (provider == null) {
					provider = new DualPhoneTelephony().init(context);
				}
			}
			// This model check runs for every manufacturer and assigns provider unconditionally.
			// It replaces any result from the blocks above, even when its own chain ends in null.
			if (mmodel.indexOf("la-") >= 0) {
				provider = new MSimTelephonyInfo().init(context);
				if (provider == null) {
					provider = new SubscriptionInfoReader().init(context);
				}
			}
			// Lenovo
			if ("lenovo".equals(manufacturer)) {
				// This if/else always assigns provider, so for this manufacturer a result from the
				// "la-" model check above is replaced here.
				if (mmodel.indexOf("a278t") >= 0 || mmodel.indexOf("a390t") >= 0) {
					provider = new SubscriptionTelephony().init(context);
				} else if (mmodel.indexOf("a376") >= 0) {
					provider = null;
				} else {
					provider = null;
				}
				if (mmodel.indexOf("s868t") >= 0) {
					provider = new PhoneMsmsTelephonyInfo().init(context);
				}
				if ((mmodel.indexOf("s680") >= 0) || (mmodel.indexOf("s850e") >= 0)
						|| (mmodel.indexOf("a600e") >= 0) || (mmodel.indexOf("a765e") >= 0)
						|| (mmodel.indexOf("a820e") >= 0) || (mmodel.indexOf("a580") >= 0)
						|| (mmodel.indexOf("s870e") >= 0) || (mmodel.indexOf("a706") >= 0)
						|| (mmodel.indexOf("s686") >= 0) || (mmodel.indexOf("a630e") >= 0)) {
					provider = new MSimManagerTelephonyInfo().init(context);
					if (provider == null) {
						provider = new MSimServiceTelephonyInfo().init(context);
					}
				} else if ((mmodel.indexOf("a780") >= 0)) {
					provider = new MSimManagerTelephonyInfo().init(context);
					if (provider == null) {
						provider = new PhoneTelephonyInfo().init(context);
					}
				}
				// Here MtkSimHelper is considered only on API level 19 or higher; the generic
				// fallback below still tries it on any level.
				if (provider == null && Build.VERSION.SDK_INT >= 19) {
					provider = new MtkSimHelper().init(context);
				}

				if (provider == null) {
					provider = new GeminiSimHelper().init(context);
				}
				if (provider == null) {
					provider = new MSimManagerTelephonyInfo().init(context);
					if (provider == null) {
						provider = new MSimServiceTelephonyInfo().init(context);
					}
					if (provider == null) {
						provider = new PhoneMsmsTelephonyInfo().init(context);
					}
					if (provider == null) {
						provider = new PhoneTelephonyInfo().init(context);
					}
					if (provider == null) {
						provider = new SubscriptionTelephony().init(context);
					}
				}
			}
			// Like the "la-" check, these model checks overwrite provider for any manufacturer,
			// including with null.
			if ((mmodel.indexOf("st21i") >= 0) || (mmodel.indexOf("lg-p700") >= 0)) {
				provider = new MSimFallbackHelper().init(context);
			}
			if ((mmodel.indexOf("m35c") >= 0)) {
				provider = new MSimTelephonyReader().init(context);
			}
			if ("haier".equals(manufacturer)) {
				provider = new SubscriptionTelephony().init(context);
			}
			if ("sprd".equals(manufacturer) || "bird".equals(manufacturer)) {
				provider = new SubscriptionTelephony().init(context);
			}
			if ("asus".equals(manufacturer)) {
				provider = new DefaultTelephonyInfo().init(context);
			}
			if ("baidu".equals(manufacturer) || "bl".equals(manufacturer)) {
				provider = new MSimTelephonyReader2().init(context);
				if (provider == null) {
					provider = new MSimTelephonyWrapper().init(context);
				}
			}
			// Unlike the model checks above, these two only fill in a provider when none has been
			// chosen yet.
			if (mmodel.indexOf("hm note 1lte") >= 0 && provider == null) {
				provider = new DualSimTelephony().init(context);
			}
			if (mmodel.indexOf("hm 1sw") >= 0 && provider == null) {
				provider = new MSimFallbackHelper().init(context);
			}

			// generic fallbacks for any device
			if (provider == null) {
				provider = new GeminiSimHelper().init(context);
				if (provider == null) {
					provider = new MtkSimHelper().init(context);
				}
				if (provider == null) {
					provider = new MSimHelper().init(context);
				}
			}
			if (provider == null) {
				provider = new MSimFallbackHelper().init(context);
				if (provider == null) {
					provider = new MSimTelephonyReader().init(context);
				}
				if (provider == null) {
					provider = new MSimTelephonyInfo().init(context);
					if (provider == null) {
						provider = new SubscriptionInfoReader().init(context);
					}
				}
				if (provider == null) {
					provider = new SubscriptionTelephony().init(context);
				}
				if (provider == null) {
					provider = new DualPhoneTelephony().init(context);
				}
				if (provider == null) {
					provider = new PhoneMsmsTelephonyInfo().init(context);
				}
				if (provider == null) {
					provider = new PhoneServiceTelephonyReader().init(context);
				}
			}
		} catch (Throwable ignored) {
			// a failing provider keeps whatever was found so far
		}

		// single-SIM checker as the last resort
		if (provider == null) {
			// This step sits outside the try, so it still runs after a caught Throwable. A throw
			// skips every check after the failing candidate, so this step may be the only source
			// of a provider.
			provider = new SimStateChecker().withContext(context);
		}
		return provider;
	}

}
