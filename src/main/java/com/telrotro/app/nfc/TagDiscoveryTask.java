/*
 * Identifies an Android NFC tag on a background thread and reports it to a listener. discoverTag
 * wraps the tag and identifies a product only for Type V tags, using the byte-reversed tag ID. For
 * the six listed product variants it opens an St25dvTag session. doInBackground stores the session
 * and product type in fields. onPostExecute passes them, with any exception, to the listener.
 */
package com.telrotro.app.nfc;

import nfc.NfcTag;

import nfccore.TagTypes.TagType;
import nfccore.ByteUtils;
import nfccore.NfcException;
import nfccore.Products;
import nfccore.Products.Product;

import st25dv.St25dvTag;

import android.nfc.Tag;
import android.os.AsyncTask;
import android.util.Log;

public class TagDiscoveryTask extends AsyncTask<Tag, Void, NfcException> {
	private DiscoveryListener listener;
	private St25dvTag session;
	private Product productType;
	private Tag tag;

	public interface DiscoveryListener {
		void onTagDiscovered(St25dvTag session, Product productType, NfcException e);
	}

	public static class DiscoveryResult {
		public St25dvTag session;
		public Product productType;
	}

	public TagDiscoveryTask(TagDiscoveryTask.DiscoveryListener listener) {
		this.listener = listener;
	}

	// Static method does not persist product type between calls
	public static TagDiscoveryTask.DiscoveryResult discoverTag(Tag androidTag) throws NfcException {
		// Every path that returns a result starts from an unknown product with no session.
		TagDiscoveryTask.DiscoveryResult result = new TagDiscoveryTask.DiscoveryResult();
		result.session = null;
		result.productType = Product.PRODUCT_UNKNOWN;

		Log.v("TagDiscovery", "Starting TagDiscovery");

		// A null tag returns null, not a result object.
		if (androidTag == null) {
			Log.e("TagDiscovery", "androidTag cannot be null!");
			NfcCredentialManager.INSTANCE.logNfc("discover tag", "null tag object");

			return null;
		}

		nfc.NfcTag t = nfc.NfcTag.create(androidTag);

		// An unwrappable tag gives an unknown result, not an exception.
		if (t == null) {
			result.session = null;
			result.productType = Product.PRODUCT_UNKNOWN;

			return result;
		}

		// PRODUCT IDENTIFICATION ///////
		byte[] tagId = androidTag.getId();

		// Tags of other types are never identified, so they end up with no session.
		if (t.tagType == TagType.NFC_TAG_TYPE_V) {
			// the tag ID byte order is reversed before identification
			tagId = ByteUtils.reverse(tagId);

			result.productType = Products.identify(t, tagId);
		} else {
			result.productType = Product.PRODUCT_UNKNOWN;
		}

		// TAG IDENTIFICATION ///
		try {
			switch (result.productType) {
			case PRODUCT_ST_ST25DV64K_I:
			case PRODUCT_ST_ST25DV64K_J:
			case PRODUCT_ST_ST25DV16K_I:		
			case PRODUCT_ST_ST25DV16K_J:		
			case PRODUCT_ST_ST25DV04K_I:
			case PRODUCT_ST_ST25DV04K_J:
				// If this constructor throws, session stays null and the catch below marks the
				// product unknown.
				result.session = new St25dvTag(t, tagId);
				
				NfcCredentialManager.INSTANCE.logNfc("discover tag", "Tag discovery found 25DV");
				break;
			default:
				// we do not know this product, auto-nullify session
				result.session = null;
				result.productType = Product.PRODUCT_UNKNOWN;
				break;
			}
		} catch (NfcException e) {
			result.productType = Product.PRODUCT_UNKNOWN;
		}

		if (result.session != null) {
			
			// If reading the name throws, the empty default leaves the session's name unchanged.
			String manufacturerName = "";
			try {
				manufacturerName = result.session.getManufacturerName();
			}
			catch (NfcException e) {
				// keep the empty manufacturer name
			}
			
			// The session is renamed after the product enum only when the manufacturer name
			// matches this exact string.
			if (manufacturerName.equals("STMicroelectronics")) {
				result.session.setName(result.productType.toString());
			}
		}

		return result;
	}

	@Override
	protected NfcException doInBackground(Tag... tags) {
		// Only the first tag passed to execute is used.
		tag = tags[0];

		DiscoveryResult r;

		try {
			r = discoverTag(tag);
		} catch (NfcException e) {
			// On failure the fields are cleared and the exception becomes the task result.
			session = null;
			productType = Product.PRODUCT_UNKNOWN;

			return e;
		}

		session = r.session;
		productType = r.productType;

		NfcCredentialManager.INSTANCE.logNfc("discover tag", "Tag discovery done: " + session);

		return null;
	}

	@Override
	protected void onPostExecute(NfcException e) {
		if (e != null) {
			NfcCredentialManager.INSTANCE.logNfc("discover tag", "Tag discovery error: " + e.getMessage());
		}

		// The listener is called on every outcome. When the tag is not recognised, session is
		// null.
		listener.onTagDiscovered(session, productType, e);
	}
}
